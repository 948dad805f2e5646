/*
 * Builds CancellationException values that carry a cause, plus a function that does nothing.
 */
package unnamed

import java.util.concurrent.CancellationException

@SinceKotlin("1.4")
inline fun cancellationWithCause(cause: Throwable?): CancellationException = CancellationException(cause?.toString()).apply {
    initCause(cause)
}

@SinceKotlin("1.4")
inline fun cancellationWithMessage(message: String?, cause: Throwable?): CancellationException = CancellationException(message).apply {
    initCause(cause)
}

@SinceKotlin("1.4")
fun noop() { /* nothing */ }
