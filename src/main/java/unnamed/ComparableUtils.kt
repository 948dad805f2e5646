/*
 * A non-instantiable holder of comparison helpers that forward to ComparatorSupport and
 * ComparableSelection, with @JvmStatic exposing each one as a static method to Java callers.
 */
package unnamed

import kotlin.SinceKotlin

class ComparableUtils private constructor() : ComparableUtilsBase() {
    companion object {
        @JvmStatic
        fun <T : Comparable<T>> naturalOrder(): Comparator<T> = ComparatorSupport.naturalOrder()

        @SinceKotlin("1.1")
        @JvmStatic
        fun <T : Comparable<T>> maxOf(a: T, b: T): T = ComparableSelection.maxOf(a, b)

        @JvmStatic
        fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = ComparatorSupport.compareValues(a, b)
    }
}
