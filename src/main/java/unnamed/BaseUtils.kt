/*
 * An empty open class with no members, usable only as a type to extend.
 */
package unnamed

open class BaseUtils
