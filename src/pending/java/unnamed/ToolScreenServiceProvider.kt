/*
 * Passes screen-capture requests, reached through the ARouter route path, on to CaptureScreenUtils
 * and keeps no state of its own.
 */
package unnamed

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.elravo.toolscreen.utils.CaptureScreenUtils

@Route(path = "/toolscreen/provider/ToolScreenService")
class ToolScreenServiceProvider : PrimaryProvider {
    /**
     * The context is ignored, and nothing is prepared here.
     */
    override fun init(context: Context?) {
    }

    override fun isCapturing(): Boolean {
        return CaptureScreenUtils.isCapturing()
    }

    override fun startCapture(context: Context) {
        CaptureScreenUtils.startCapture(context)
    }

    override fun stopCapture(context: Context) {
        // The context is not passed on, because stopping takes no arguments.
        CaptureScreenUtils.stopCapture()
    }

    /**
     * Disabling clears both the regular and the temporary capture flags.
     */
    override fun disableCapture() {
        CaptureScreenUtils.setCapture(false)
        CaptureScreenUtils.setCaptureTemporary(false)
    }

    override fun isCaptureEnabled(): Boolean {
        return CaptureScreenUtils.isCaptureEnabled()
    }
}
