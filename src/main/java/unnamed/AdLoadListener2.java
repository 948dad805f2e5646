/*
 * Contract through which a listener judges a previous AdLoader and receives load outcomes and
 * failure codes.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

public interface AdLoadListener2 {

    boolean checkLoader(AdLoader previousLoader);

    int getPriority();

    void onLoadFailed(int errorCode);

    String getChannelName();

    void onLoadResult(AdLoader previousLoader, boolean success);
}
