/*
 * Runs a block on an AutoCloseable and closes it afterwards, so that an exception from the block
 * stays the one that is thrown. The suppressions allow the internal InlineOnly annotation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.PublishedApi
import kotlin.SinceKotlin
import kotlin.internal.InlineOnly

@SinceKotlin("1.2")
@InlineOnly
public inline fun <T : AutoCloseable?, R> T.use(block: (T) -> R): R {
    // The block's failure is recorded here so that closeFinally knows which exception it must
    // keep.
    var exception: Throwable? = null
    try {
        return block(this)
    } catch (e: Throwable) {
        exception = e
        throw e
    } finally {
        this.closeFinally(exception)
    }
}

@SinceKotlin("1.2")
@PublishedApi
internal fun AutoCloseable?.closeFinally(cause: Throwable?) = when {
    this == null -> {}
    cause == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            // A close failure is attached to the block's exception as suppressed, not thrown in
            // its place. When the block succeeded, a close exception propagates.
            cause.addSuppressed(closeException)
        }
}
