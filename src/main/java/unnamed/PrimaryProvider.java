/*
 * ARouter provider contract for screen capture: callers obtain it through the router, start and
 * stop capture with a Context, disable it and query its state.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Screen capture service.
 */
public interface PrimaryProvider extends IProvider {
    boolean isCapturing();

    void startCapture(Context context);

    void stopCapture(Context context);

    void disableCapture();

    boolean isCaptureEnabled();
}
