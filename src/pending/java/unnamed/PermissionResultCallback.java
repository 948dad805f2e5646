package unnamed;

import java.util.List;

/**
 * Callback for permission request result.
 */
public interface PermissionResultCallback {

    void onRequestResult(com.permissionx.guolindev.request.oo0OOOoo requestScope, List<String> allDenied,
                         boolean allGranted);

}
