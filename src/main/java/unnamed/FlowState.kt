package unnamed

/**
 * The app's flow state: the audit switch the tool-launch provider fetches ([flag], true while the
 * app runs in its restricted, natural-traffic form), and the launch flow's progress.
 */
object FlowState {
    @JvmStatic
    var flag: Boolean = false

    private var started = false
    private var finished = false
    private var currentStep = ""

    @JvmStatic
    fun isActive(): Boolean = flag

    @JvmStatic
    fun isBlocked(): Boolean = flag

    @JvmStatic
    fun isNatural(): Boolean = flag

    @JvmStatic
    fun isPromptEnabled(): Boolean = !flag

    @JvmStatic
    fun getState(): Int = if (flag) 1 else 0

    @JvmStatic
    fun setStarted(value: Boolean) {
        started = value
    }

    @JvmStatic
    fun setCurrentStep(step: String) {
        currentStep = step
    }

    @JvmStatic
    fun setFinished(value: Boolean) {
        finished = value
    }

    @JvmStatic
    fun isDeferredStart(): Boolean = started && !finished

    @JvmStatic
    fun isReady(): Boolean = finished
}
