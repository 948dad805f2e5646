package unnamed

object ComparableSelection {
    /** Returns the greater of two values; if they are equal, returns the first. */
    fun <T : Comparable<T>> maxOf(a: T, b: T): T = if (a >= b) a else b
}
