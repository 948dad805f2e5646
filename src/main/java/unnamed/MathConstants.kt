/*
 * Computes floating-point constants once: ln 2, machine epsilon as the ulp of 1.0 (2^-52), its
 * square and fourth roots (2^-26 and 2^-13), and their reciprocals (2^26 and 2^13).
 */
package unnamed

import kotlin.jvm.JvmField
import kotlin.math.ln
import kotlin.math.sqrt
import kotlin.math.ulp

private object MathConstants {
    @JvmField val LN_2: Double = ln(2.0)
    @JvmField val EPSILON: Double = 1.0.ulp
    @JvmField val SQRT_EPSILON: Double = sqrt(EPSILON)
    @JvmField val FOURTH_ROOT_EPSILON: Double = sqrt(SQRT_EPSILON)
    @JvmField val INV_SQRT_EPSILON: Double = 1.0 / SQRT_EPSILON
    @JvmField val INV_FOURTH_ROOT_EPSILON: Double = 1.0 / FOURTH_ROOT_EPSILON
}
