/*
 * Runs a test body against a context, then fails if the context recorded any exception that is not
 * a cancellation.
 */
package unnamed

import java.util.concurrent.CancellationException

@Deprecated(level = DeprecationLevel.WARNING, message = "This API has been deprecated to integrate with Structured Concurrency.", replaceWith = ReplaceWith(expression = """testContext.runBlockingTest(testBody)""", imports = ["kotlin.coroutines.test"]))
fun runTestChecked(testContext: TestContext = TestContext(), testBody: TestContext.() -> Unit) {
    testBody(testContext)

    val uncaughtExceptions = testContext.exceptions
    // Cancellations count as expected outcomes, but one other exception among them is enough to
    // throw an AssertionError that lists every recorded exception.
    val allExceptionsAreCancellationException = uncaughtExceptions.all { it is CancellationException }
    if (uncaughtExceptions.isNotEmpty() && !allExceptionsAreCancellationException) {
        throw AssertionError("Coroutine encountered unhandled exceptions:\n${testContext.exceptions}")
    }
}
