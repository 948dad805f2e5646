package unnamed

/**
 * Returns the ratio of the circumference of a circle to its diameter.
 */
public const val PI: Double = 3.141592653589793

/**
 * Returns the base of the natural logarithm, approximately 2.718.
 */
public const val E: Double = 2.718281828459045

@SinceKotlin("1.2")
public fun doNothing() {}

@SinceKotlin("1.2")
public inline fun Double.roundToInt(): Int = MathFunctions.roundToInt(this)

@Suppress("NOTHING_TO_INLINE")
public inline fun Int.sign(): Int = MathFunctions.sign(this)

@Suppress("NOTHING_TO_INLINE")
public inline fun Long.sign(): Int = MathFunctions.sign(this)

@SinceKotlin("1.2")
public fun noOperation() {}
