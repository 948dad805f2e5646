/*
 * Represents a closed range with Double bounds whose contains and isEmpty use plain <=
 * comparisons, so a NaN value is never contained.
 */
package unnamed

private class ClosedRangeImpl(
    override val start: Double,
    override val endInclusive: Double
) : ClosedFloatingPointRange<Double> {
    override fun lessThanOrEquals(a: Double, b: Double): Boolean = a <= b

    override fun contains(value: Double): Boolean = value >= start && value <= endInclusive

    // written as a negation so that NaN bounds count as empty
    override fun isEmpty(): Boolean = !(start <= endInclusive)

    /**
     * Any two empty ranges are equal whatever their bounds, e.g. 2.0..1.0 equals 5.0..3.0;
     * non-empty ranges need both bounds equal by ==.
     */
    override fun equals(other: Any?): Boolean {
        return other is ClosedRangeImpl &&
                (isEmpty() && other.isEmpty() || start == other.start && endInclusive == other.endInclusive)
    }

    override fun hashCode(): Int {
        // Every empty range hashes to -1, which matches equals treating all empty ranges as one.
        return if (isEmpty()) -1 else 31 * start.hashCode() + endInclusive.hashCode()
    }

    override fun toString(): String = "$start..$endInclusive"
}
