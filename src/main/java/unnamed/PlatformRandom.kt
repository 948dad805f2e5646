package unnamed

import java.util.concurrent.ThreadLocalRandom
import kotlin.random.Random

/** A [Random] backed by the current thread's [ThreadLocalRandom]. */
internal class PlatformRandom : Random() {
    override fun nextBits(bitCount: Int): Int =
        if (bitCount == 0) 0 else ThreadLocalRandom.current().nextInt().ushr(32 - bitCount)
}
