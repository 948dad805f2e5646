/*
 * Wraps a Runnable as a node for a coroutine ThreadSafeHeap, ordered by scheduled time and then by
 * insertion count.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.internal.ThreadSafeHeap

private class TimedRunnable(
  private val runnable: java.lang.Runnable,
  private val count: kotlin.Long = 0,
  @JvmField val time: kotlin.Long = 0
): kotlin.Comparable<TimedRunnable>, java.lang.Runnable, kotlinx.coroutines.internal.ThreadSafeHeapNode {
    /**
     * heap and index record where the node sits while ThreadSafeHeap holds it.
     */
    override var heap: ThreadSafeHeap<*>? = null

    override var index: Int = 0

    /**
     * When times are equal, count decides, so tasks due at the same time run in submission order;
     * time 10 with count 3 sorts before time 10 with count 4, and any task at time 5 sorts before
     * both. Keys are compared directly, so extreme Long values cannot overflow.
     */
    override fun compareTo(other: TimedRunnable): Int {
        // Order by time first, then by insertion count
        val thisKey = if (time == other.time) count else time
        val otherKey = if (time == other.time) other.count else other.time
        return when {
            thisKey < otherKey -> -1
            thisKey == otherKey -> 0
            else -> 1
        }
    }

    override fun run() {
        runnable.run()
    }

    override fun toString(): String {
        return "TimedRunnable(time=$time, run=$runnable)"
    }
}
