/*
 * Open base class for a result with a status, a code and a message, which default to 0, 0 and
 * empty.
 */
package com.wk.callmodule.data.model

open class ApiResult (
    var status: Int = 0,
    var code: Int = 0,
    var message: String = ""
)
