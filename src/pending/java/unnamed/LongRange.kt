package unnamed

internal class LongRange(start: Long, endInclusive: Long) : LongProgression2(start, endInclusive, 1), ClosedRange<Long> {
    override val start: Long get() = getStart2()
    override val endInclusive: Long get() = getEndInclusive2()

    override operator fun contains(value: Long): Boolean = getStart2() <= value && value <= getEndInclusive2()

    override fun isEmpty(): Boolean = getStart2() > getEndInclusive2()

    override fun equals(other: Any?): Boolean {
        if (other is LongRange) {
            return (isEmpty() && other.isEmpty()) ||
                    (getStart2() == other.getStart2() && getEndInclusive2() == other.getEndInclusive2())
        }
        return false
    }

    override fun hashCode(): Int =
        if (isEmpty()) -1
        else (31 * (getStart2() xor (getStart2() ushr 32)) + (getEndInclusive2() xor (getEndInclusive2() ushr 32))).toInt()

    override fun toString(): String = "${getStart2()}..${getEndInclusive2()}"

    companion object {
        val EMPTY = LongRange(1, 0)
    }
}
