/*
 * ARouter IProvider service that, on request, hands out account values, the eCPM configuration and
 * environment switches.
 */
package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface EcpmApi extends IProvider {
    String getToken();

    EcpmConfig getConfig();

    String getUserId();

    boolean isDebug();

    boolean isEnabled();

    String getChannel();

    String getRegion();
}
