/*
 * Closed unsigned long range with step 1, using the inherited startLong and endInclusiveLong for
 * bounds, membership, emptiness, equality and text.
 */
package unnamed

import kotlin.ExperimentalUnsignedTypes
import kotlin.SinceKotlin

@Suppress("UNUSED")
@SinceKotlin("1.5")
class LongRangeValue private constructor(start: ULong, endInclusive: ULong) :
    UnsignedLongProgression(start, endInclusive, 1L), ClosedValueRange<ULong> {

    override val start: ULong get() = startLong
    override val endInclusive: ULong get() = endInclusiveLong

    override operator fun contains(value: ULong): Boolean {
        return startLong <= value && value <= endInclusiveLong
    }

    override fun isEmpty(): Boolean = startLong > endInclusiveLong

    override fun equals(other: Any?): Boolean {
        // Every empty range equals every other empty range, whatever its bounds, so hashCode
        // returns -1 for all of them.
        return other is LongRangeValue && (isEmpty() && other.isEmpty() ||
            startLong == other.startLong && endInclusiveLong == other.endInclusiveLong)
    }

    override fun hashCode(): Int {
        // Each bound is folded to an Int by xoring its upper 32 bits into its lower bits, and the
        // start's fold is weighted by 31.
        return if (isEmpty()) -1 else 31 * (startLong xor (startLong shr 32)).toInt() + (endInclusiveLong xor (endInclusiveLong shr 32)).toInt()
    }

    override fun toString(): String = "$startLong..$endInclusiveLong"

    companion object {
        /**
         * Start MAX_VALUE above end MIN_VALUE makes isEmpty true.
         */
        val empty: LongRangeValue = LongRangeValue(ULong.MAX_VALUE, ULong.MIN_VALUE)
    }
}
