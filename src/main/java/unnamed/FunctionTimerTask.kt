/*
 * Adapts a lambda with a TimerTask receiver into a TimerTask, so the action can call cancel on its
 * own task.
 */
package unnamed

@PublishedApi()
internal class FunctionTimerTask(private val action: java.util.TimerTask.() -> Unit): java.util.TimerTask() {
        override fun run() {
            action()
        }
    }
