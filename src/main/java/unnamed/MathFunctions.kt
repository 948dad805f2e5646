/*
 * Static math helpers for Java callers; roundToInt throws on NaN and rounds ties upward.
 */
package unnamed

import kotlin.math.roundToInt

object MathFunctions {
    @JvmStatic
    fun roundToInt(x: Double): Int = x.roundToInt()

    @JvmStatic
    fun sign(x: Int): Int = Integer.signum(x)

    @JvmStatic
    fun sign(x: Long): Int = java.lang.Long.signum(x)
}
