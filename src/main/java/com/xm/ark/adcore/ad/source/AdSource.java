/*
 * Base class for one ad SDK source. Subclasses supply the source type and the two-argument init,
 * while this class keeps a volatile ready flag that initSucceed and initFailed write and isReady
 * reads. The three-argument init runs the subclass init and then reports to the callback, so
 * readiness has to be read from isReady. Most methods return fixed defaults that subclasses can
 * override. Each method times itself and prints the elapsed time with a decoded label only when it
 * exceeds a very large constant.
 */
package com.xm.ark.adcore.ad.source;

import android.app.Activity;
import android.content.Context;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.core.SceneAdParams;

/**
 * 广告源。
 * <p/>
 * 每一个sdk对应一个AdSource的实现。
 */

public abstract class AdSource {

    /**
     * 是否需要在Activity启动时调用initWhenActivityStart进行广告sdk的初始化。
     * 默认为：true
     */
    protected boolean needHandleActivityStart = true;

    /**
     * 返回当前广告源的类型。
     */
    public abstract String getSourceType();

    /**
     * 返回真实的广告源类型，默认与getSourceType()相同。
     */
    public String getRealSourceType() {

        // Unless overridden, the result is whatever getSourceType returns at the moment of the
        // call.
        long startTimestamp = System.currentTimeMillis();
        String __result = getSourceType();

        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1703816604373L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return __result;
    }

    /**
     * 返回广告sdk的版本号
     */
    public int getVersionCode() {

        long startTimestamp = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1703816604373L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        // Defaults to 0, meaning no version is known; a subclass must override this to report one.
        return 0;
    }

    /**
     * 返回广告sdk的版本名称
     */
    public String getVersionName() {

        long startTimestamp = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1703816604373L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        // Returns null, not an empty string, when a subclass does not override it, so callers must
        // handle null.
        return null;
    }

    /**
     * 初始化广告源，完成后通过回调返回成功结果
     *
     * @param context    用于获取App的Context
     * @param sceneParam 当前的场景信息参数
     */
    public void init(Context context, SceneAdParams sceneParam, final InitCallback initCallback) {

        long startTimestamp = System.currentTimeMillis();
        // The subclass init runs synchronously first. The callback then always receives true with
        // a null message, even if that init called initFailed, so a failure shows only through
        // isReady.
        init(context, sceneParam);
        // A null callback is allowed and simply skipped.
        if (initCallback != null) {
            initCallback.onResult(true, null);
        }

        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1703816604373L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * 初始化广告源
     *
     * @param context    用于获取App的Context
     * @param sceneParam 当前的场景信息参数
     */
    public abstract void init(Context context, SceneAdParams sceneParam);

    /**
     * 是否支持异步获取广告结果。
     */
    public boolean isSupportAsynCallback() {

        long startTimestamp = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1703816604373L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        // Defaults to false; a subclass returns true to declare that it can deliver ad results
        // asynchronously.
        return false;
    }

    /**
     * 标记当前的广告源初始化失败。
     */
    protected void initFailed() {

        long startTimestamp = System.currentTimeMillis();
        // Because the flag is volatile, any thread calling isReady after this returns sees false.
        this.ready = false;

        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1703816604373L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * 标记当前的广告源初始化成功。
     */
    public void initSucceed() {

        long startTimestamp = System.currentTimeMillis();
        // Because the flag is volatile, any thread calling isReady after this returns sees true.
        this.ready = true;

        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1703816604373L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * 在Activity启动时初始化广告源
     *
     * @param activity 当前的activity
     */
    public void initWhenActivityStart(Activity activity) {

        // Does nothing by default; a subclass overrides this to do setup that needs the activity.
        long startTimestamp = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1703816604373L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * 默认为false，初始化成功后置为true
     */
    private volatile boolean ready;

    /**
     * 广告源是否已经初始化
     */
    public boolean isReady() {

        long startTimestamp = System.currentTimeMillis();
        // Reads the volatile flag once. StubAdSource overrides this method and does not read the
        // flag at all.
        boolean __result = ready;

        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1703816604372L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return __result;
    }

    /**
     * Deprecated; returns true for every adType unless a subclass overrides it.
     */
    @Deprecated
    public boolean canCache(int adType) {

        long startTimestamp = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1703816604373L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return true;
    }

    public void setRealSourceType(String sourceType) {

        long startTimestamp = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1703816604373L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Deprecated; returns false for every adType unless a subclass overrides it.
     */
    @Deprecated
    public boolean isVideoAd(int adType) {

        long startTimestamp = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1703816604373L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return false;
    }

    /**
     * 修改广告源个性化开关
     */
    public void personalEnable(boolean enable) {

        long startTimestamp = System.currentTimeMillis();
        String __result = getSourceType()
                + StringDecoder.decryptLabel("");

        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1703816604373L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * 广告初始化结果回调
     */
    public interface InitCallback {

        /**
         * 初始化结果回调
         *
         * @param success true - 成功；false - 失败；
         * @param message 失败信息
         */
        void onResult(boolean success, String message);
    }
}
