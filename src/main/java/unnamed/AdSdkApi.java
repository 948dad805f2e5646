/*
 * Declares the contract an ad SDK wrapper implements: setup with an Application, privacy consent
 * handling, user identity, remote switch and config lookup, ad requests and teardown. Apart from
 * createSceneParams, every method returns void, so queried results such as privacy status, switch
 * state, config and the requested ad arrive through IResponse callbacks.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.telravik.tool.network.response.IResponse;
import com.xm.ark.adcore.core.SceneAdParams;

public interface AdSdkApi {
    void initSdk(Application app, boolean enableDebug);

    void setDebugEnabled(Application enableLog, boolean enableAlg);

    void preloadAds(Application enableLog);

    void setUserId(String enableAlg);

    void initialize(Application app);

    void showPrivacyDialog(Context activity);

    void checkPrivacyStatus(Context activity, IResponse<Boolean> callback);

    void logout();

    SceneAdParams createSceneParams(Application app);

    void registerLifecycle(Application app);

    void fetchSwitchState(IResponse<Boolean> callback);

    void fetchConfig(IResponse<JSONObject> callback);

    void release();

    void requestAd(Context context, boolean b, String requestInfo, boolean mute, IResponse<Object> iResponse);

    void onAppCreate(Application app);
}
