/*
 * Alias for kotlinx-coroutines' deprecated TestCoroutineContext, with the deprecation warning
 * suppressed.
 */
package unnamed

@Suppress("DEPRECATION")
typealias TestContext = kotlinx.coroutines.test.TestCoroutineContext
