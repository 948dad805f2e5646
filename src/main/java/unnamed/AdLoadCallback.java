/*
 * Callback that receives the loaded ad loader on success, or a bare failure signal.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

public interface AdLoadCallback {
    void onLoaded(AdLoader adLoader);
    void onFailed();
}
