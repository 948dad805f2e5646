/*
 * Clamping, min/max and progression helpers for Int, Long, Float and Double. The clamping
 * functions throw IllegalArgumentException on an empty range rather than choosing a bound.
 */
package unnamed

public fun Int.coerceIn(minimumValue: Int, maximumValue: Int): Int {
    // Example: 15.coerceIn(0, 10) takes the second branch and returns 10, while coerceIn(10, 0)
    // throws before any comparison is made.
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    return when {
        this < minimumValue -> minimumValue
        this > maximumValue -> maximumValue
        else -> this
    }
}

public inline fun maxOf(a: Double, b: Double): Double {
    return kotlin.math.max(a, b)
}

public inline fun min(a: Int, b: Int): Int {
    return kotlin.math.min(a, b)
}

public infix fun IntProgression.step(step: Int): IntProgression {
    require(step > 0) { "Step must be positive, was: $step." }
    // Keeps the direction of the receiver. For example, (10 downTo 1) step 3 gets step -3 and
    // visits 10, 7, 4, 1. A step of zero or below fails the require above.
    return IntProgression.fromClosedRange(first, last, if (this.step > 0) step else -step)
}

public inline fun minOf(a: Float, b: Float): Float {
    return kotlin.math.min(a, b)
}

public fun Long.coerceIn(minimumValue: Long, maximumValue: Long): Long {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    return when {
        this < minimumValue -> minimumValue
        this > maximumValue -> maximumValue
        else -> this
    }
}

public infix fun Int.until(to: Int): IntRange {
    // For Int.MIN_VALUE, to - 1 would wrap around to Int.MAX_VALUE, so that case returns the empty
    // range. Otherwise, 0 until 3 gives 0..2.
    if (to <= Int.MIN_VALUE) return IntRange.EMPTY
    return IntRange(this, to - 1)
}

public inline fun minOf(a: Long, b: Long): Long {
    return kotlin.math.min(a, b)
}

public inline fun maxOf(a: Int, b: Int): Int {
    return kotlin.math.max(a, b)
}

public fun Long.coerceIn(range: ClosedRange<Long>): Long {
    // An empty range, such as LongRange.EMPTY (1..0), throws here. A range with start equal to
    // endInclusive is valid and always returns that value.
    if (range.isEmpty()) throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
    return when {
        this < range.start -> range.start
        this > range.endInclusive -> range.endInclusive
        else -> this
    }
}

public infix fun Int.downTo(to: Int): IntProgression {
    // Counts down by 1 from this to to. When to is greater than this, the progression is empty.
    return IntProgression.fromClosedRange(this, to, -1)
}

public infix fun Long.coerceAtLeast(minimumValue: Long): Long {
    return if (this < minimumValue) minimumValue else this
}
