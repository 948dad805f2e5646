package com.xm.ark.adcore.core;

import android.app.Activity;

import com.xm.ark.adcore.ad.loader.ResultCallback;

import org.json.JSONObject;

import java.util.List;

import unnamed.AdLoadListener;
import unnamed.PrivacyPolicyListener;

/**
 * 广告 SDK 初始化参数
 */
public class SceneAdParams {

    /**
     * 请求头提供者
     */
    public interface RequestHeaderHandler {
        JSONObject getRequestHeader();
    }

    private boolean isDebug;
    private int netMode;
    private String gdtAppId;
    private String productId;
    private String appId;
    private String csjAppId;
    private String kuaiShouAppId;
    private String appKey;
    private String channel;
    private String appVersion;
    private int appVersionCode;
    private String appName;
    private int flowState;
    private String baiduAppId;
    private String wxAppId;
    private String mobvistaAppId;
    private String mobvistaAppKey;
    private String policyUrl;
    private RequestHeaderHandler requestHeaderHandler;
    private boolean useLocalConfig;
    private Class<?> beforeLogoutHint;
    private boolean keepAlive;
    private boolean canShowNotification;
    private boolean enableDebugTools;
    private String gameAppId;
    private int auditMode;
    private List<String> hostWhiteList;
    private boolean needRequestPermission;
    private Integer templateId;
    private String oaid;
    private String shumeiAppId;
    private Class<? extends Activity> mainActivityClass;
    private ResultCallback<Boolean> auditModeHandler;
    private ExtraRewardParamCreator extraRewardParamCreator;
    private PrivacyPolicyListener privacyPolicyListener;
    private Class<?> launchPageChecker;
    private boolean enableAdClickStatisticsInstall;
    private boolean enableInnerAttribution = true;
    private AdLoadListener customAttributionController;
    private String activityChannel;
    private List<String> privacyActivityChannel;
    private int privacyMode;
    private int privacyDialogStyle;
    private boolean canWriteLogFile;

    public static Builder builder() {
        return new Builder();
    }

    public boolean isDebug() {
        return isDebug;
    }

    public int getAuditMode() {
        return auditMode;
    }

    /**
     * 0：正式服务端，1：测试服务端
     */
    public int getNetMode() {
        return netMode;
    }

    public String getProductId() {
        return productId;
    }

    public boolean isEnableDebugTools() {
        return enableDebugTools;
    }

    public RequestHeaderHandler getRequestHeaderHandler() {
        return requestHeaderHandler;
    }

    public Class<? extends Activity> getMainActivityClass() {
        return mainActivityClass;
    }

    public ResultCallback<Boolean> getAuditModeHandler() {
        return auditModeHandler;
    }

    public ExtraRewardParamCreator getExtraRewardParamCreator() {
        return extraRewardParamCreator;
    }

    /**
     * 是否统计点击广告后的应用安装
     */
    public boolean isEnableAdClickStatisticsInstall() {
        return enableAdClickStatisticsInstall;
    }

    /**
     * 设备 id SDK 的 app key，OAID 由此 SDK 取
     */
    public String getShuMengAppKey() {
        return shumeiAppId;
    }

    public PrivacyPolicyListener getPrivacyPolicyListener() {
        return privacyPolicyListener;
    }

    public void setPrivacyPolicyListener(PrivacyPolicyListener privacyPolicyListener) {
        this.privacyPolicyListener = privacyPolicyListener;
    }

    /**
     * 启动页筛选器（{@code ItemFilter<Runnable>} 的实现类）
     */
    public Class<?> getLaunchPageChecker() {
        return launchPageChecker;
    }

    /**
     * 是否由 SDK 自己做归因（设备预判与激活）
     */
    public boolean isEnableInnerAttribution() {
        return enableInnerAttribution;
    }

    /**
     * 接入方自己的归因判断，没有时为 null
     */
    public AdLoadListener getCustomAttributionController() {
        return customAttributionController;
    }

    /**
     * 归因得到的渠道
     */
    public void setActivityChannel(String activityChannel) {
        this.activityChannel = activityChannel;
    }

    /**
     * 这些归因渠道的用户不弹隐私协议
     */
    public List<String> getPrivacyActivityChannel() {
        return privacyActivityChannel;
    }

    /**
     * 隐私协议弹窗模式：0 按归因结果决定是否弹窗，其他值总是弹窗
     */
    public int getPrivacyMode() {
        return privacyMode;
    }

    public int getPrivacyDialogStyle() {
        return privacyDialogStyle;
    }

    public boolean isCanWriteLogFile() {
        return canWriteLogFile;
    }

    public static final class Builder {

        private final SceneAdParams p = new SceneAdParams();

        public Builder isDebug(boolean isDebug) {
            p.isDebug = isDebug;
            return this;
        }

        public Builder netMode(int netMode) {
            p.netMode = netMode;
            return this;
        }

        public Builder gdtAppId(String gdtAppId) {
            p.gdtAppId = gdtAppId;
            return this;
        }

        public Builder productId(String productId) {
            p.productId = productId;
            return this;
        }

        public Builder appId(String appId) {
            p.appId = appId;
            return this;
        }

        public Builder csjAppId(String csjAppId) {
            p.csjAppId = csjAppId;
            return this;
        }

        public Builder kuaiShouAppId(String kuaiShouAppId) {
            p.kuaiShouAppId = kuaiShouAppId;
            return this;
        }

        public Builder appKey(String appKey) {
            p.appKey = appKey;
            return this;
        }

        public Builder channel(String channel) {
            p.channel = channel;
            return this;
        }

        public Builder appVersion(String appVersion) {
            p.appVersion = appVersion;
            return this;
        }

        public Builder appVersionCode(int appVersionCode) {
            p.appVersionCode = appVersionCode;
            return this;
        }

        public Builder appName(String appName) {
            p.appName = appName;
            return this;
        }

        public Builder flowState(int flowState) {
            p.flowState = flowState;
            return this;
        }

        public Builder baiduAppId(String baiduAppId) {
            p.baiduAppId = baiduAppId;
            return this;
        }

        public Builder wxAppId(String wxAppId) {
            p.wxAppId = wxAppId;
            return this;
        }

        public Builder mobvistaAppId(String mobvistaAppId) {
            p.mobvistaAppId = mobvistaAppId;
            return this;
        }

        public Builder mobvistaAppKey(String mobvistaAppKey) {
            p.mobvistaAppKey = mobvistaAppKey;
            return this;
        }

        public Builder policyUrl(String policyUrl) {
            p.policyUrl = policyUrl;
            return this;
        }

        public Builder requestHeaderProvider(RequestHeaderHandler requestHeaderHandler) {
            p.requestHeaderHandler = requestHeaderHandler;
            return this;
        }

        public Builder useLocalConfig(boolean useLocalConfig) {
            p.useLocalConfig = useLocalConfig;
            return this;
        }

        public Builder beforeLogoutHint(Class<?> beforeLogoutHint) {
            p.beforeLogoutHint = beforeLogoutHint;
            return this;
        }

        public Builder keepAlive(boolean keepAlive) {
            p.keepAlive = keepAlive;
            return this;
        }

        public Builder canShowNotification(boolean canShowNotification) {
            p.canShowNotification = canShowNotification;
            return this;
        }

        public Builder enableDebugTools(boolean enableDebugTools) {
            p.enableDebugTools = enableDebugTools;
            return this;
        }

        public Builder gameAppId(String gameAppId) {
            p.gameAppId = gameAppId;
            return this;
        }

        public Builder auditMode(int auditMode) {
            p.auditMode = auditMode;
            return this;
        }

        public Builder hostWhiteList(List<String> hostWhiteList) {
            p.hostWhiteList = hostWhiteList;
            return this;
        }

        public Builder needRequestPermission(boolean needRequestPermission) {
            p.needRequestPermission = needRequestPermission;
            return this;
        }

        public Builder templateId(Integer templateId) {
            p.templateId = templateId;
            return this;
        }

        public Builder oaid(String oaid) {
            p.oaid = oaid;
            return this;
        }

        public Builder shumeiAppId(String shumeiAppId) {
            p.shumeiAppId = shumeiAppId;
            return this;
        }

        public SceneAdParams build() {
            return p;
        }
    }
}
