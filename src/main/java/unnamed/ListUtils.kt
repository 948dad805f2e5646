/*
 * Declares a non-instantiable subclass of BaseUtils with no members of its own.
 */
package unnamed

class ListUtils private constructor() : BaseUtils()
