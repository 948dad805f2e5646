/*
 * Iterates ints from first toward last by step and stops when the value equals last.
 */
package unnamed

import java.util.NoSuchElementException

class IntStepIterator(first: kotlin.Int, private val last: kotlin.Int, val step: kotlin.Int): kotlin.collections.IntIterator() {
            /**
             * A positive step needs first <= last, any other step needs first >= last; an empty
             * iterator parks nextValue at last.
             */
            private var hasMoreValues = if (step > 0) first <= last else first >= last
            private var nextValue = if (hasMoreValues) first else last

            override fun hasNext(): kotlin.Boolean {
                return hasMoreValues
            }

            override fun nextInt(): kotlin.Int {
                val nextVal = nextValue
                // Reaching last ends the iteration: the first time it is returned and
                // hasMoreValues is cleared, and the next call throws. For example, 1 to 5 by 2
                // yields 1, 3 and 5; an empty iterator throws on the first call.
                if (nextVal == last) {
                    if (!hasMoreValues) {
                        throw NoSuchElementException()
                    }
                    hasMoreValues = false
                } else {
                    nextValue += step
                }
                return nextVal
            }
        }
