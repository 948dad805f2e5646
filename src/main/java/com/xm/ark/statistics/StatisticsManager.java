package com.xm.ark.statistics;

import android.content.Context;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.wp.host.StringDecoder;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

import java.util.Map;

/**
 * 广告事件统计：事件与属性以 JSON 发往统计服务端
 */
public class StatisticsManager {

    private static volatile StatisticsManager instance;

    private static String referrer;

    private final StatisticsNetController netController;

    private StatisticsManager(Context context) {
        netController = new StatisticsNetController(context);
    }

    public static StatisticsManager getInstance(Context context) {
        if (instance == null) {
            synchronized (StatisticsManager.class) {
                if (instance == null) {
                    instance = new StatisticsManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 广告跳转带来的来源，随后续事件上报
     */
    public static void setReferrer(String value) {
        referrer = value;
    }

    public void report(String sceneAdId, String sourceType, String positionId, int adStyle, Map<String, Object> extra) {
        upload(StringDecoder.decode(""), extra, sceneAdId, sourceType, positionId, adStyle);
    }

    public void reportAdOperate(String callbackId, String positionId, UROIAdEnum.Operate operate, String sourceType, Double ecpm, String title) {
        upload(StringDecoder.decode(""), null, callbackId, positionId, operate.name(), sourceType, ecpm, title);
    }

    public void reportAdClick(SceneAdRequest request, String positionId, String sceneAdId, int adStyle,
                              Map<String, Object> extra, Map<String, Object> transparent) {
        upload(StringDecoder.decode(""), extra, request != null ? request.getAdProductId() : null, positionId, sceneAdId, adStyle, transparent);
    }

    public void reportAdShow(SceneAdRequest request, String positionId, String sceneAdId, int adStyle,
                             Map<String, Object> extra, Map<String, Object> transparent) {
        upload(StringDecoder.decode(""), extra, request != null ? request.getAdProductId() : null, positionId, sceneAdId, adStyle, transparent);
    }

    public void reportCacheRecord(String key, long value) {
        upload(StringDecoder.decode(""), null, key, value);
    }

    public void trackAdStatus(int status, String adPosId, String sourceId, String placementId, String message) {
        upload(StringDecoder.decode(""), null, status, adPosId, sourceId, placementId, message);
    }

    public void trackAdConfigEvent(int status, String adPosId, String sourceId, String placementId, String message) {
        upload(StringDecoder.decode(""), null, status, adPosId, sourceId, placementId, message);
    }

    /**
     * 上报一个事件：属性与按顺序排列的参数
     */
    public void upload(String event, Map<String, Object> properties, Object... args) {
        JSONObject json = properties != null ? new JSONObject(properties) : new JSONObject();
        try {
            json.put(StringDecoder.decode(""), event);
            json.put(StringDecoder.decode(""), referrer);
            for (int i = 0; i < args.length; i++) {
                json.put(String.valueOf(i), args[i] instanceof Map ? new JSONObject((Map<?, ?>) args[i]) : args[i]);
            }
        } catch (Exception ignored) {
        }
        netController.post(json);
    }

    private static final class StatisticsNetController extends BaseNetController {

        StatisticsNetController(Context context) {
            super(context);
        }

        @Override
        protected String getFunName() {
            return StringDecoder.decode("");
        }

        void post(JSONObject json) {
            requestBuilder().Url(getUrl(StringDecoder.decode(""))).Json(json).build().request();
        }
    }
}
