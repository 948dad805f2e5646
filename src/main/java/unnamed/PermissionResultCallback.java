/*
 * Single callback taking the request scope, the denied permissions and whether every permission
 * was granted.
 */
package unnamed;

import java.util.List;

/**
 * Callback for permission request result.
 */
public interface PermissionResultCallback {

    void onRequestResult(com.permissionx.guolindev.request.ExplainScope requestScope, List<String> allDenied,
                         boolean allGranted);

}
