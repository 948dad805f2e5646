/*
 * Supplies the platform random source and looks up regex groups by name, which works only when the
 * match result is a java.util.regex.Matcher.
 */
package unnamed

import java.util.regex.MatchResult
import java.util.regex.Matcher
import kotlin.random.Random

internal open class PlatformRegexImpl : PlatformRegexBase() {

    override fun defaultPlatformRandom(): Random = PlatformRandom()

    override fun matchNamedGroup(matchResult: MatchResult, name: String): MatchGroup? {

        val matcher: Matcher? = matchResult as? Matcher
        if (matcher == null) {
            throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")
        }
        val range = IntegerRange(matcher.start(name), matcher.end(name) - 1)

        // A named group that took no part in the match has start -1, so a negative start yields
        // null.
        return if (range.start >= 0)
            MatchGroup(matcher.group(name), IntRange(range.start, range.endInclusive))
        else
            null
    }
}
