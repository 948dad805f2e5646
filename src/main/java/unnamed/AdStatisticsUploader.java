package unnamed;

import com.alibaba.fastjson.JSON;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.statistics.bean.AdPosResultBean;
import com.xm.ark.adcore.ad.statistics.bean.AdStatisticsBean;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.base.utils.SceneUtil;
import com.xm.ark.sensorsdata.StatisticsDataAUtils;
import com.xm.ark.statistics.StatisticsManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告统计上报：把广告核心填好的 {@link StatisticsAdBean} 等统计数据连同各事件的参数转成一条事件，
 * 交给 {@link StatisticsManager} 上传
 */
public final class AdStatisticsUploader {

    public static final String TAG = StringDecoder.decryptLabel("");

    private AdStatisticsUploader() {
    }

    public static String generateSessionId() {
        return SceneUtil.newSessionId();
    }

    public static String createSessionId() {
        return generateSessionId();
    }

    public static String newRequestId() {
        return generateSessionId();
    }

    /**
     * 用广告位配置补全统计数据
     */
    public static void fillPositionConfig(StatisticsAdBean bean, PositionConfigBean config) {
        if (bean == null || config == null) {
            return;
        }
        bean.setAdPosDbId(config.getCpAdPosId());
        bean.setvAdPosId(config.getVAdPosId());
        bean.setvAdPosName(config.getVadPosName());
        bean.setAdPosName(config.getAdPosName());
        bean.setAdPositionType(config.getAdPositionType());
        bean.setAdPositionTypeName(config.getAdPositionTypeName());
        bean.setStgId(config.getStgId());
        bean.setStgName(config.getStgName());
        bean.setCrowdId(config.getCrowdId());
        bean.setAdModule(config.getModuleId());
        bean.setAdModuleName(config.getModuleName());
        bean.setEcpmLimit(config.getEcpmLimit());
        bean.setShowLimit(config.getShowLimit());
        bean.setAutoStrategyType(config.getAutoStrategyType());
        bean.setAutoStrategyTypeConfig(config.getAutoStrategyType());
    }

    public static void upload(StatisticsAdBean bean) {
        uploadBean(StringDecoder.decryptLabel(""), bean, null);
    }

    public static void report(StatisticsAdBean bean) {
        uploadBean(StringDecoder.decryptLabel(""), bean, null);
    }

    public static void report(AdPosResultBean bean) {
        upload(StringDecoder.decryptLabel(""), toJson(bean));
    }

    public static void upload(String event, JSONObject params) {
        StatisticsManager.getInstance(AdApplicationHolder.getApplication()).uploadEvent(event, params);
    }

    public static void upload(String positionId, String strategyId) {
        upload(StringDecoder.decryptLabel(""), params(StringDecoder.decryptLabel(""), positionId,
                StringDecoder.decryptLabel(""), strategyId));
    }

    public static void upload(int type, String message) {
        upload(StringDecoder.decryptLabel(""), params(StringDecoder.decryptLabel(""), type,
                StringDecoder.decryptLabel(""), message));
    }

    public static void upload(StatisticsAdBean bean, String cacheScene, int cacheEvent, String positionId) {
        uploadBean(StringDecoder.decryptLabel(""), bean, params(StringDecoder.decryptLabel(""), cacheScene,
                StringDecoder.decryptLabel(""), cacheEvent, StringDecoder.decryptLabel(""), positionId));
    }

    public static void uploadFilterType(StatisticsAdBean bean, int filterType) {
        uploadBean(StringDecoder.decryptLabel(""), bean, params(StringDecoder.decryptLabel(""), filterType));
    }

    public static void uploadError(StatisticsAdBean bean, int code, String message) {
        uploadBean(StringDecoder.decryptLabel(""), bean, result(code, message));
    }

    public static void uploadStatistics(StatisticsAdBean bean, int code, String message) {
        uploadBean(StringDecoder.decryptLabel(""), bean, result(code, message));
    }

    public static void uploadLoadFail(StatisticsAdBean bean, int code, String message) {
        uploadBean(StringDecoder.decryptLabel(""), bean, result(code, message));
    }

    public static void uploadIntercept(StatisticsAdBean bean, int interceptCode) {
        uploadBean(StringDecoder.decryptLabel(""), bean, params(StringDecoder.decryptLabel(""), interceptCode));
    }

    public static void uploadLoadResult(StatisticsAdBean bean, long startTime, long finishTime, long requestTake) {
        uploadBean(StringDecoder.decryptLabel(""), bean, params(StringDecoder.decryptLabel(""), startTime,
                StringDecoder.decryptLabel(""), finishTime, StringDecoder.decryptLabel(""), requestTake));
    }

    public static void uploadStgRequest(StatisticsAdBean bean) {
        uploadBean(StringDecoder.decryptLabel(""), bean, null);
    }

    public static void uploadClick(StatisticsAdBean bean) {
        uploadBean(StringDecoder.decryptLabel(""), bean, null);
    }

    public static void uploadShow(StatisticsAdBean bean, AdStatisticsBean sourceStatistics, int code, String message) {
        uploadBean(StringDecoder.decryptLabel(""), bean, merge(result(code, message), sourceStatistics));
    }

    public static void trackShowFail(StatisticsAdBean bean, AdStatisticsBean sourceStatistics, int code, String message) {
        uploadBean(StringDecoder.decryptLabel(""), bean, merge(result(code, message), sourceStatistics));
    }

    public static void uploadReward(StatisticsAdBean bean) {
        uploadBean(StringDecoder.decryptLabel(""), bean, null);
    }

    public static void uploadClose(StatisticsAdBean bean) {
        uploadBean(StringDecoder.decryptLabel(""), bean, null);
    }

    public static void uploadStimulateSuccess(StatisticsAdBean bean) {
        uploadBean(StringDecoder.decryptLabel(""), bean, null);
    }

    public static void uploadStimulateError(StatisticsAdBean bean, ErrorInfo error) {
        uploadBean(StringDecoder.decryptLabel(""), bean, error == null ? null : result(error.getCode(), error.getMessage()));
    }

    public static void uploadBiddingResult(StatisticsAdBean bean, boolean win, int ecpm) {
        uploadBean(StringDecoder.decryptLabel(""), bean, params(StringDecoder.decryptLabel(""), win,
                StringDecoder.decryptLabel(""), ecpm));
    }

    public static void trackBidResult(StatisticsAdBean bean, boolean win, int ecpm) {
        uploadBean(StringDecoder.decryptLabel(""), bean, params(StringDecoder.decryptLabel(""), win,
                StringDecoder.decryptLabel(""), ecpm));
    }

    public static void reportFailure(StatisticsAdBean bean, int code, String message) {
        uploadBean(StringDecoder.decryptLabel(""), bean, result(code, message));
    }

    public static void reportBidInfo(StatisticsAdBean bean, long bidPrice, long bidPriceLow, long bidPriceHigh) {
        uploadBean(StringDecoder.decryptLabel(""), bean, params(StringDecoder.decryptLabel(""), bidPrice,
                StringDecoder.decryptLabel(""), bidPriceLow, StringDecoder.decryptLabel(""), bidPriceHigh));
    }

    public static void reportError(StatisticsAdBean bean, AdStatisticsBean sourceStatistics, int code, String message) {
        uploadBean(StringDecoder.decryptLabel(""), bean, merge(result(code, message), sourceStatistics));
    }

    /**
     * 统计数据（含计算出的各段耗时）、它带的事件数据和本次事件的参数合成一条事件上传
     */
    private static void uploadBean(String event, StatisticsAdBean bean, JSONObject params) {
        if (bean == null) {
            return;
        }
        JSONObject json = toJson(bean);
        try {
            StatisticsDataAUtils.mergeJSONObject(bean.getEventDataJsonObject(), json);
            StatisticsDataAUtils.mergeJSONObject(params, json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        upload(event, json);
    }

    private static JSONObject merge(JSONObject params, AdStatisticsBean sourceStatistics) {
        if (sourceStatistics != null) {
            try {
                StatisticsDataAUtils.mergeJSONObject(toJson(sourceStatistics), params);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return params;
    }

    private static JSONObject result(int code, String message) {
        return params(StringDecoder.decryptLabel(""), code, StringDecoder.decryptLabel(""), message);
    }

    private static JSONObject params(Object... keysAndValues) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
                json.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    private static JSONObject toJson(Object bean) {
        try {
            return new JSONObject(JSON.toJSONString(bean));
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }
}
