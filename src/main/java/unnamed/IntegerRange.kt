/*
 * Inclusive int range with step 1, built on IntegerProgression; membership is a check against both
 * bounds.
 */
package unnamed

class IntegerRange(start: kotlin.Int, endInclusive: kotlin.Int): IntegerProgression(start, endInclusive, 1), BoundedRange<kotlin.Int> {
            override val start: kotlin.Int get() = first
            override val endInclusive: kotlin.Int get() = last
            override fun contains(value: kotlin.Int): kotlin.Boolean = containsInt(value)
            fun containsInt(i: kotlin.Int): kotlin.Boolean = first <= i && i <= last
            /**
             * Any two empty ranges are equal whatever their bounds; non-empty ranges are equal
             * only when both bounds match.
             */
            override fun equals(other: kotlin.Any?): kotlin.Boolean = other is IntegerRange && (isEmpty() && other.isEmpty() || first == other.first && last == other.last)
            /**
             * Empty ranges all hash to -1, matching equals; a non-empty range such as 2..7 hashes
             * to 31*2+7 = 69.
             */
            override fun hashCode(): kotlin.Int = if (isEmpty()) -1 else 31 * first + last
            override fun isEmpty(): kotlin.Boolean = first > last
            override fun toString(): kotlin.String = "${first}..${last}"
            companion object {
                /**
                 * 1..0 is empty because first > last, and one shared instance is returned by
                 * EMPTY.
                 */
                private val EMPTYinstance = IntegerRange(1, 0)
                val EMPTY: IntegerRange get() = EMPTYinstance
            }
        }
