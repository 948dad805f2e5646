package unnamed

/** The comparison copies of this package, as one object. */
object ComparatorSupport {
    fun <T : Comparable<T>> naturalOrder(): Comparator<T> = unnamed.naturalOrder()

    fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = unnamed.compareValues(a, b)
}
