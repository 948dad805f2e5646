/*
 * A closed Long range with step 1, in which every empty range equals every other empty range.
 */
package unnamed

internal class LongRange(start: Long, endInclusive: Long) : LongProgression2(start, endInclusive, 1), ClosedRange<Long> {

    override operator fun contains(value: Long): Boolean = start <= value && value <= endInclusive

    override fun isEmpty(): Boolean = start > endInclusive

    override fun equals(other: Any?): Boolean {
        if (other is LongRange) {
            // Any two empty ranges are equal, e.g. 1..0 and 9..3, so hashCode gives -1 for all of
            // them to match.
            return (isEmpty() && other.isEmpty()) ||
                    (start == other.start && endInclusive == other.endInclusive)
        }
        return false
    }

    override fun hashCode(): Int =
        if (isEmpty()) -1
        else (31 * (start xor (start ushr 32)) + (endInclusive xor (endInclusive ushr 32))).toInt()

    override fun toString(): String = "${start}..${endInclusive}"

    companion object {
        val EMPTY = LongRange(1, 0)
    }
}
