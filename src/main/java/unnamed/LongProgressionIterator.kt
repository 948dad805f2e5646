/*
 * Steps an unsigned long from first toward last by a signed step and stops once the value equals
 * last.
 */
package unnamed

import java.util.NoSuchElementException

import kotlin.SinceKotlin

/**
 * 按步长遍历无符号长整数区间的迭代器.
 */
@SinceKotlin("1.3")
private class LongProgressionIterator(first: ULong, last: ULong, step: Long) : ULongIterator() {
    private val finalElement: ULong = last

    /**
     * A positive step needs first <= last, and any other step needs first >= last; otherwise
     * hasNext starts false.
     */
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    // 负步长按补码相加
    private val step: ULong = step.toULong()
    private var next: ULong = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextULong(): ULong {
        val value = next
        // Stopping needs next to land exactly on finalElement: first 0, last 6, step 2 yields 0,
        // 2, 4, 6.
        if (value == finalElement) {
            // Once the last element has been returned, a further call throws.
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value
    }
}
