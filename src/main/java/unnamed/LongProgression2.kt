package unnamed

/**
 * A progression of values of type `Long`.
 */
public open class LongProgression2(
    start: Long,
    endInclusive: Long,
    val step: Long
) : Iterable<Long> {

    /**
     * Creates LongProgression within the specified bounds of a closed range.
     *
     * The progression starts with the [start] value and goes toward the [endInclusive] value not excluding it, with the specified [step].
     * In order to go backwards the [step] must be negative.
     *
     * [step] must be greater than `Long.MIN_VALUE` to avoid overflow on negation.
     */
    init {
        if (step == 0L) throw kotlin.IllegalArgumentException("Step must be non-zero.")
        if (step == Long.MIN_VALUE) throw kotlin.IllegalArgumentException("Step must be greater than Long.MIN_VALUE to avoid overflow on negation.")
    }

    /**
     * The first element in the progression.
     */
    public val start: Long = start

    /**
     * The last element in the progression.
     */
    public val endInclusive: Long = LongProgression.fromClosedRange(start, endInclusive, step).last

    /**
     * An iterator over the progression of values.
     */
    override fun iterator(): LongIterator = LongRangeIterator(start, endInclusive, step)

    /**
     * Checks if the progression is empty.
     *
     * Progression with a positive step is empty if its first element is greater than the last element.
     * Progression with a negative step is empty if its first element is less than the last element.
     */
    public open fun isEmpty(): Boolean = if (step > 0) start > endInclusive else start < endInclusive

    override fun equals(other: Any?): Boolean =
        other is LongProgression2 && (isEmpty() && other.isEmpty() ||
                start == other.start && endInclusive == other.endInclusive && step == other.step)

    override fun hashCode(): Int =
        if (isEmpty()) -1
        else (31 * ((start xor (start ushr 32)) * 31 + (endInclusive xor (endInclusive ushr 32)))
                + (step xor (step ushr 32))).toInt()

    override fun toString(): String = if (step > 0) "$start..$endInclusive step $step" else "$start downTo $endInclusive step ${-step}"

    companion object {
        /**
         * Creates LongProgression within the specified bounds of a closed range.
         *
         * The progression starts with the [rangeStart] value and goes toward the [rangeEnd] value not excluding it, with the specified [step].
         * In order to go backwards the [step] must be negative.
         *
         * [step] must be greater than `Long.MIN_VALUE` to avoid overflow on negation.
         */
        public fun create(rangeStart: Long, rangeEnd: Long, step: Long): LongProgression2 = LongProgression2(rangeStart, rangeEnd, step)
    }
}
