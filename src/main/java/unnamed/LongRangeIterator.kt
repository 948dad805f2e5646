/*
 * Iterates from first toward last by step and ends once last itself has been returned; whether any
 * value remains is decided up front from the step's sign.
 */
package unnamed

class LongRangeIterator(first: Long, private val last: Long, val step: Long) : LongIterator() {
    private var hasRemaining = if (step > 0) first <= last else first >= last
    private var next: Long = if (hasRemaining) first else last

    override fun hasNext(): Boolean = hasRemaining

    override fun nextLong(): Long {
        val value = next
        // Reaching last ends iteration, and asking again after that, or on an empty range, throws.
        if (value == last) {
            if (!hasRemaining) throw kotlin.NoSuchElementException()
            hasRemaining = false
        }
        else {
            next += step
        }
        return value
    }
}
