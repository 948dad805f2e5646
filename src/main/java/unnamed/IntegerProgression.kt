/*
 * Int progression built like Kotlin's IntProgression. Construction rejects a zero step and
 * Int.MIN_VALUE, and last is snapped to the final value actually reached.
 */
package unnamed

/**
 * A progression of values of type `Int`, iterated by [IntStepIterator].
 */
open class IntegerProgression(start: Int, endInclusive: Int, val step: Int) : Iterable<Int> {
    init {
        if (step == 0) throw IllegalArgumentException("Step must be non-zero.")
        if (step == Int.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")
    }

    val first: Int = start

    /**
     * fromClosedRange snaps last onto the step grid. For example, 1 to 10 with step 4 gives 1, 5,
     * 9, so last is 9, not 10.
     */
    val last: Int = IntProgression.fromClosedRange(start, endInclusive, step).last

    override fun iterator(): IntIterator = IntStepIterator(first, last, step)

    open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    override fun equals(other: Any?): Boolean =
        other is IntegerProgression && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last && step == other.step)

    /**
     * Every empty progression hashes to -1, which matches equals treating any two empty
     * progressions as equal.
     */
    override fun hashCode(): Int = if (isEmpty()) -1 else 31 * (31 * first + last) + step

    override fun toString(): String = if (step > 0) "$first..$last step $step" else "$first downTo $last step ${-step}"
}
