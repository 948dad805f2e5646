/*
 * Holds the settings the bucket library is started with. BucketConfig.Builder collects values
 * through chained setters, and build copies them into a new BucketConfig, which is then handed to
 * BucketBootstrap.init and kept there. Apart from setFlags, setExtra and setHandler, a built
 * config offers only getters, so most values are fixed once build returns. build is more than a
 * plain copy: it also switches NetworkChecker and DebugLog from the strictMode value, and it fills
 * appName from signature when no name was given.
 */
package com.telravik.tool.bucket;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.telravik.tool.utils.DebugLog;
import com.telravik.tool.utils.NetworkChecker;

import java.util.List;

import unnamed.ActivityPredicate;
import unnamed.EcpmConfig;

/**
 * The class has an implicit public constructor, so an instance can be made without the Builder.
 * Such an instance carries the field initialisers below, which differ from the Builder's for
 * verbose, retryCount and threadCount.
 */
public class BucketConfig {

    /**
     * This is set only from Builder.setLaunchClass. build copies the builder value without any
     * check, so that setter must be called first for this field to be non-null.
     */
    @NonNull
    private Class<?> launchClass;
    /**
     * This is one of three fields that stay writable after build, through setFlags.
     */
    private int flags;

    /**
     * No Builder setter and no line in build touches webUrl, legacyUrl, webTestUrl, apiTestUrl or
     * apiUrl, so every instance returns these initial values from their getters.
     */
    private String webUrl = "https://tool.host.example/";
    private String bucketName;
    private String legacyUrl = "http://legacy.host.example/";
    private String appName = "";
    /**
     * This value is kept unless Builder.setProductPrefix replaces it. The Builder starts with the
     * same string, so an unset prefix is identical on both paths.
     */
    private String productPrefix = "17305_prdid_";
    @NonNull
    private String secret = "";
    /**
     * build also passes this flag to NetworkChecker.setEnabled and DebugLog.setEnabled, so its
     * value reaches those two classes and is not just stored here.
     */
    private boolean strictMode;
    private String sourceUrl;
    private String webTestUrl = "https://testtool.host.example/";
    private Object extra;
    private boolean autoTrack;
    /**
     * This holds the same List object the Builder was given, so later changes to that list show
     * through getInterceptors.
     */
    private List<Class<?>> interceptors;
    private String productId;
    private String apiTestUrl = "https://testtool.host.example/";
    @NonNull
    private Class<?> factoryClass;
    /**
     * Neither the setter nor build range-checks this value, and 0 is the default in both classes.
     */
    private int sampleRate = 0;
    /**
     * This defaults to 0 here but to 1 in the Builder, so a built config with no setRetryCount
     * call reports 1.
     */
    private int retryCount;
    private boolean logEnabled;
    private String sessionKey;
    private String channel;
    private String signature = "";
    private String analyticsUrl = "https://sensors.analytics.example:4006/sa?project=demo";
    private boolean encrypted = false;
    private String lang = "";
    private String nonce = "";
    private String rawPayload = "";
    private String region = "";
    private String ticket = "";
    private String serverTag = "";
    private boolean compressed = false;
    private ActivityPredicate callback;
    private String ownerName = "";
    /**
     * This is false here but true in the Builder, so a built config reports true unless
     * setVerbose(false) was called.
     */
    private boolean verbose;
    /**
     * The timeout is stored as text, not a number. Nothing here parses it, so a non-numeric value
     * is accepted as it is.
     */
    private String timeout = "200000";
    /**
     * This field is exposed under the names getHandler and setHandler, and it may be replaced
     * after build.
     */
    private EcpmConfig config;
    private String channelCode;
    private String tag;
    private String token = "";
    private String appVersion = "";
    /**
     * This defaults to 1 here but to 0 in the Builder, so a built config returns 0 from
     * getThreadCount unless setThreadCount was called.
     */
    private int threadCount = 1;
    private String schemaVersion = "1";
    private String apiUrl = "https://tool.host.example/";
    private String deviceModel = "";
    private String deviceId = "";
    private String payloadKey = "";
    private String analyticsTestUrl = "http://sensorstest.analytics.example/sa?project=demo_test";

    public String getBucketName() {
        return bucketName;
    }

    @Deprecated
    public int getThreadCount() {
        return threadCount;
    }

    public String getLang() {
        return lang;
    }

    public ActivityPredicate getCallback() {
        return callback;
    }

    public String getRawPayload() {
        return rawPayload;
    }

    public String getToken() {
        return token;
    }

    public String getTag() {
        return tag;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public boolean getAutoTrack() {
        return autoTrack;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public Class<?> getFactoryClass() {
        return factoryClass;
    }

    public String getProductPrefix() {
        return productPrefix;
    }

    public String getNonce() {
        return nonce;
    }

    public String getProductId() {
        return productId;
    }

    /**
     * Called before the config's values are read for a notification; a built config is complete,
     * so there is nothing left to get ready.
     */
    public void prepare() {
    }

    public String getAnalyticsTestUrl() {
        return analyticsTestUrl;
    }

    public String getTimeout() {
        return timeout;
    }

    public String getRegion() {
        return region;
    }

    public String getAnalyticsUrl() {
        return analyticsUrl;
    }

    public String getChannel() {
        return channel;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    /**
     * This replaces the object after build, so code that called getExtra earlier may still hold
     * the previous one.
     */
    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public String getWebTestUrl() {
        return webTestUrl;
    }

    public Class<?> getLaunchClass() {
        return launchClass;
    }

    @NonNull
    public String getSecret() {
        return secret;
    }

    public boolean getStrictMode() {
        return strictMode;
    }

    public boolean getCompressed() {
        return compressed;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    /**
     * This is null when setInterceptors was never called, because the Builder has no default list.
     */
    public List<Class<?>> getInterceptors() {
        return interceptors;
    }

    /**
     * After build this may hold the signature rather than a name, through the fallback at the end
     * of build.
     */
    public String getAppName() {
        return appName;
    }

    public Object getExtra() {
        return extra;
    }

    public String getPayloadKey() {
        return payloadKey;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getSignature() {
        return signature;
    }

    public boolean getEncrypted() {
        return encrypted;
    }

    public boolean getVerbose() {
        return verbose;
    }

    public boolean getLogEnabled() {
        return logEnabled;
    }

    public String getSchemaVersion() {
        return schemaVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public int getFlags() {
        return flags;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getTicket() {
        return ticket;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getLegacyUrl() {
        return legacyUrl;
    }

    public String getApiTestUrl() {
        return apiTestUrl;
    }

    /**
     * This returns the EcpmConfig field named config. It is null unless setHandler on the Builder
     * or on this class supplied one.
     */
    public EcpmConfig getHandler() {
        return config;
    }

    public void setHandler(EcpmConfig config) {
        this.config = config;
    }

    public String getServerTag() {
        return serverTag;
    }

    /**
     * Each setter returns this so that calls can be chained. build may be called more than once,
     * and each call makes a new BucketConfig that shares any list, object or class references
     * already set.
     */
    public static final class Builder {

        /**
         * This has no default, so build copies null unless setLaunchClass was called. The same
         * holds for factoryClass below.
         */
        @NonNull
        private Class<?> launchClass;
        private int flags;
        @NonNull
        private Class<?> factoryClass;
        private ActivityPredicate callback;
        private String appName = "";
        @NonNull
        private String secret = "";
        private boolean verbose = true;
        private String deviceModel = "";
        private boolean strictMode;
        private String signature = "";
        private String analyticsUrl = "https://sensors.analytics.example:4006/sa?project=demo";
        private boolean encrypted = false;
        private String lang = "";
        private String nonce = "";
        private int retryCount = 1;
        private String region = "";
        private String analyticsTestUrl = "http://sensorstest.analytics.example/sa?project=demo_test";
        private boolean compressed = false;
        private String ticket = "";
        private String productId;
        private Object extra;
        private String productPrefix = "17305_prdid_";
        private String ownerName = "";
        private String timeout = "200000";
        private List<Class<?>> interceptors;
        private boolean logEnabled;
        private String sessionKey;
        private EcpmConfig config;
        private String channel;
        private String tag;
        private String token = "";
        private String serverTag = "";
        private int sampleRate = 0;
        private String schemaVersion = "1";
        private boolean autoTrack;
        private String rawPayload = "";
        private String deviceId = "";
        private String sourceUrl;
        private String appVersion = "";
        private String payloadKey = "";
        private String channelCode;
        private String bucketName;
        private int threadCount;
        // 仅保存在Builder中，build时不会传入BucketConfig
        private String networkTag = "bbznet";

        /**
         * This is the same as new Builder(), and each call starts from the defaults above.
         */
        public static Builder create() {
            return new Builder();
        }

        public Builder setOwnerName(String str) {
            this.ownerName = str;
            return this;
        }

        public Builder setAppVersion(String str) {
            this.appVersion = str;
            return this;
        }

        public Builder setHandler(EcpmConfig config) {
            this.config = config;
            return this;
        }

        public Builder setSchemaVersion(String str) {
            this.schemaVersion = str;
            return this;
        }

        public Builder setCompressed(boolean z) {
            this.compressed = z;
            return this;
        }

        public Builder setChannelCode(String str) {
            this.channelCode = str;
            return this;
        }

        public Builder setDeviceModel(String str) {
            this.deviceModel = str;
            return this;
        }

        public Builder setSessionKey(String str) {
            this.sessionKey = str;
            return this;
        }

        /**
         * The caller keeps ownership of the list, and build passes the same reference on to the
         * config.
         */
        public Builder setInterceptors(@NonNull List<Class<?>> list) {
            this.interceptors = list;
            return this;
        }

        public Builder setLang(String str) {
            this.lang = str;
            return this;
        }

        public Builder setRawPayload(String str) {
            this.rawPayload = str;
            return this;
        }

        public Builder setFactoryClass(@NonNull Class<?> cls) {
            this.factoryClass = cls;
            return this;
        }

        public Builder setCallback(ActivityPredicate activityPredicate) {
            this.callback = activityPredicate;
            return this;
        }

        public Builder setPayloadKey(String str) {
            this.payloadKey = str;
            return this;
        }

        public Builder setSecret(@NonNull String str) {
            this.secret = str;
            return this;
        }

        public Builder setEncrypted(boolean z) {
            this.encrypted = z;
            return this;
        }

        public Builder setProductPrefix(String str) {
            this.productPrefix = str;
            return this;
        }

        public Builder setBucketName(String str) {
            this.bucketName = str;
            return this;
        }

        /**
         * build copies the builder fields one by one into a new instance and then changes shared
         * state: NetworkChecker and DebugLog are switched to strictMode, so the last build call
         * sets them for the whole process. An empty appName is also replaced. A new field needs
         * its own line here, or the built config keeps that field's own default.
         */
        public BucketConfig build() {
            BucketConfig bucketConfig = new BucketConfig();
            bucketConfig.ticket = this.ticket;
            bucketConfig.appVersion = this.appVersion;
            bucketConfig.lang = this.lang;
            bucketConfig.signature = this.signature;
            bucketConfig.productPrefix = this.productPrefix;
            bucketConfig.analyticsUrl = this.analyticsUrl;
            bucketConfig.payloadKey = this.payloadKey;
            bucketConfig.nonce = this.nonce;
            bucketConfig.timeout = this.timeout;
            bucketConfig.deviceModel = this.deviceModel;
            bucketConfig.token = this.token;
            bucketConfig.serverTag = this.serverTag;
            bucketConfig.schemaVersion = this.schemaVersion;
            bucketConfig.analyticsTestUrl = this.analyticsTestUrl;
            bucketConfig.appName = this.appName;
            bucketConfig.rawPayload = this.rawPayload;
            bucketConfig.deviceId = this.deviceId;
            bucketConfig.ownerName = this.ownerName;
            bucketConfig.region = this.region;
            bucketConfig.sampleRate = this.sampleRate;
            bucketConfig.strictMode = this.strictMode;
            bucketConfig.retryCount = this.retryCount;
            bucketConfig.verbose = this.verbose;
            bucketConfig.channelCode = this.channelCode;
            bucketConfig.channel = this.channel;
            bucketConfig.logEnabled = this.logEnabled;
            bucketConfig.config = this.config;
            bucketConfig.factoryClass = this.factoryClass;
            bucketConfig.launchClass = this.launchClass;
            bucketConfig.secret = this.secret;
            bucketConfig.flags = this.flags;
            bucketConfig.extra = this.extra;
            bucketConfig.interceptors = this.interceptors;
            bucketConfig.bucketName = this.bucketName;
            bucketConfig.sessionKey = this.sessionKey;
            bucketConfig.encrypted = this.encrypted;
            bucketConfig.compressed = this.compressed;
            bucketConfig.callback = this.callback;
            bucketConfig.sourceUrl = this.sourceUrl;
            bucketConfig.productId = this.productId;
            bucketConfig.tag = this.tag;
            bucketConfig.autoTrack = this.autoTrack;
            bucketConfig.threadCount = this.threadCount;
            // These are static calls, not part of the returned config. Building a second config
            // with strictMode false therefore turns both switches off even for code that still
            // uses the first config.
            NetworkChecker.setEnabled(this.strictMode);
            DebugLog.setEnabled(this.strictMode);
            // TextUtils.isEmpty is true for null or "", so appName falls back to signature. With
            // appName "" and signature "abc" the result is "abc"; if both are empty it stays "",
            // and a signature set to null gives a null appName.
            if (TextUtils.isEmpty(this.appName)) {
                bucketConfig.appName = this.signature;
            }
            return bucketConfig;
        }

        public Builder setSourceUrl(String str) {
            this.sourceUrl = str;
            return this;
        }

        public Builder setRetryCount(int i) {
            this.retryCount = i;
            return this;
        }

        public Builder setChannel(String str) {
            this.channel = str;
            return this;
        }

        /**
         * This reaches the global switches only when build runs, not when this setter is called.
         */
        public Builder setStrictMode(boolean z) {
            this.strictMode = z;
            return this;
        }

        public Builder setServerTag(String str) {
            this.serverTag = str;
            return this;
        }

        public Builder setSignature(String str) {
            this.signature = str;
            return this;
        }

        public Builder setRegion(String str) {
            this.region = str;
            return this;
        }

        public Builder setLaunchClass(@NonNull Class<?> cls) {
            this.launchClass = cls;
            return this;
        }

        public Builder setAutoTrack(boolean z) {
            this.autoTrack = z;
            return this;
        }

        public Builder setToken(String str) {
            this.token = str;
            return this;
        }

        public Builder setTicket(String str) {
            this.ticket = str;
            return this;
        }

        public Builder setTag(String str) {
            this.tag = str;
            return this;
        }

        public Builder setExtra(Object obj) {
            this.extra = obj;
            return this;
        }

        public Builder setSampleRate(int i) {
            this.sampleRate = i;
            return this;
        }

        public Builder setDeviceId(String str) {
            this.deviceId = str;
            return this;
        }

        public Builder setNetworkTag(String str) {
            this.networkTag = str;
            return this;
        }

        public Builder setAnalyticsUrl(String str) {
            this.analyticsUrl = str;
            return this;
        }

        public Builder setNonce(String str) {
            this.nonce = str;
            return this;
        }

        public Builder setTimeout(String str) {
            this.timeout = str;
            return this;
        }

        public Builder setVerbose(boolean z) {
            this.verbose = z;
            return this;
        }

        public Builder setFlags(int i) {
            this.flags = i;
            return this;
        }

        public Builder setProductId(String str) {
            this.productId = str;
            return this;
        }

        public Builder setAppName(String str) {
            this.appName = str;
            return this;
        }

        /**
         * This is still copied by build despite the deprecation, and it is the only way to set
         * threadCount through the Builder.
         */
        @Deprecated
        public Builder setThreadCount(int i) {
            this.threadCount = i;
            return this;
        }

        public Builder setLogEnabled(boolean z) {
            this.logEnabled = z;
            return this;
        }

        public Builder setAnalyticsTestUrl(String str) {
            this.analyticsTestUrl = str;
            return this;
        }

    }
}
