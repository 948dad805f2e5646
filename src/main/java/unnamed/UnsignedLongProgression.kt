/*
 * ULong progression that snaps its end to the last value the step actually reaches from start.
 */
package unnamed

/**
 * A progression of values of type `ULong`.
 */
open class UnsignedLongProgression(start: ULong, endInclusive: ULong, val step: Long) {
    init {
        if (step == 0L) throw IllegalArgumentException("Step must be non-zero.")
        if (step == Long.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Long.MIN_VALUE to avoid overflow on negation.")
    }

    val startLong: ULong = start

    val endInclusiveLong: ULong = when {
        // Example: start 1, end 10, step 4 gives 10 − (9 % 4) = 9, the last of 1, 5, 9. With step
        // 3 the end stays 10.
        step > 0 && start <= endInclusive -> endInclusive - (endInclusive - start) % step.toULong()
        step < 0 && start >= endInclusive -> endInclusive + (start - endInclusive) % (-step).toULong()
        else -> endInclusive
    }

    open fun isEmpty(): Boolean = if (step > 0) startLong > endInclusiveLong else startLong < endInclusiveLong
}
