package unnamed

import java.util.regex.MatchResult
import kotlin.random.Random

/** Platform hooks for named regex groups and the default random source. */
internal open class PlatformRegexBase {
    open fun defaultPlatformRandom(): Random = PlatformRandom()

    open fun matchNamedGroup(matchResult: MatchResult, name: String): MatchGroup? =
        throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")
}
