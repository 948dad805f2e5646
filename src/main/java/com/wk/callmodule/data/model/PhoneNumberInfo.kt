package com.wk.callmodule.data.model

/**
 * 号码归属地
 */
data class PhoneNumberInfo(val province: String = "", val city: String = "")
