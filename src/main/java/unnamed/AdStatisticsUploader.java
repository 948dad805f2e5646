/*
 * Turns ad statistics beans into uploads for StatisticsManager. Each report, upload, track and
 * reportX method goes through send, except upload(String, JSONObject). send converts the bean to a
 * property map with a fastjson round trip and uploads it under one event name, followed by the
 * remaining arguments in order. Nothing is sent while AdApplicationHolder has no application.
 * Session and request ids are random UUIDs.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.statistics.bean.AdPosResultBean;
import com.xm.ark.adcore.ad.statistics.bean.AdStatisticsBean;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.statistics.StatisticsManager;

import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;

/**
 * 广告统计上报：广告加载、展示、点击等各阶段的统计数据与结果码
 */
public class AdStatisticsUploader {

    public static final String TAG = StringDecoder.decryptLabel("");

    public static String createSessionId() {
        // A new random UUID on each call, in the 36-character 8-4-4-4-12 hex form.
        return UUID.randomUUID().toString();
    }

    public static String newRequestId() {
        // Same format as createSessionId. Each call gives a new id rather than the current
        // session's.
        return createSessionId();
    }

    /**
     * 把广告位配置的限制策略带进统计
     */
    public static void fillPositionConfig(StatisticsAdBean bean, PositionConfigBean config) {
        // Does nothing when either argument is null. Otherwise the three limit fields are copied
        // onto the bean, ready for the next send.
        if (bean != null && config != null) {
            bean.setLimitStg(config.getLimitStg());
            bean.setLimitPlatform(config.getLimitPlatform());
            bean.setLimitAdId(config.getLimitAdId());
        }
    }

    private static void send(Object bean, Object... args) {
        // Checked first, so calls made before the application is set are dropped rather than
        // queued.
        if (AdApplicationHolder.getApplication() == null) {
            return;
        }
        Map<String, Object> properties = null;
        try {
            // Serializing to JSON and parsing it back gives a fastjson JSONObject, which is a Map.
            // A failure is swallowed and leaves properties null, and the upload still goes out.
            properties = bean != null ? JSON.parseObject(JSON.toJSONString(bean)) : null;
        } catch (Exception ignored) {
        }
        // Every call uses the same event name. The varargs are passed on in order:
        // uploadBiddingResult(bean, true, 1.5) sends [true, 1.5], and send(bean) sends an empty
        // array.
        StatisticsManager.getInstance(AdApplicationHolder.getApplication())
                .upload(StringDecoder.decryptLabel(""), properties, args);
    }

    public static void report(StatisticsAdBean bean) {
        send(bean);
    }

    public static void report(AdPosResultBean bean) {
        send(bean);
    }

    public static void upload(StatisticsAdBean bean) {
        send(bean);
    }

    public static void upload(String event, JSONObject params) {
        if (AdApplicationHolder.getApplication() != null) {
            // Goes straight to uploadEvent with the caller's name and JSON, skipping the bean
            // conversion. It is also dropped when there is no application.
            StatisticsManager.getInstance(AdApplicationHolder.getApplication()).uploadEvent(event, params);
        }
    }

    public static void upload(int type, String message) {
        // With no bean, properties are null and only the type and message are sent.
        send(null, type, message);
    }

    public static void upload(StatisticsAdBean bean, String cacheKey, int type, String positionId) {
        send(bean, cacheKey, type, positionId);
    }

    public static void upload(String positionId, String strategyId) {
        send(null, positionId, strategyId);
    }

    public static void uploadStatistics(StatisticsAdBean bean, int code, String message) {
        send(bean, code, message);
    }

    public static void uploadLoadFail(StatisticsAdBean bean, int code, String message) {
        send(bean, code, message);
    }

    public static void uploadIntercept(StatisticsAdBean bean, int code) {
        send(bean, code);
    }

    public static void uploadError(StatisticsAdBean bean, int code, String message) {
        send(bean, code, message);
    }

    public static void uploadFilterType(StatisticsAdBean bean, int filterType) {
        send(bean, filterType);
    }

    public static void uploadClick(StatisticsAdBean bean) {
        send(bean);
    }

    public static void uploadShow(StatisticsAdBean bean, AdStatisticsBean statistics, int code, String message) {
        send(bean, code, message);
    }

    public static void uploadReward(StatisticsAdBean bean) {
        send(bean);
    }

    public static void uploadClose(StatisticsAdBean bean) {
        send(bean);
    }

    public static void uploadStimulateError(StatisticsAdBean bean, ErrorInfo errorInfo) {
        // A null errorInfo sends code 0 and a null message.
        send(bean, errorInfo != null ? errorInfo.getCode() : 0, errorInfo != null ? errorInfo.getMessage() : null);
    }

    public static void uploadStimulateSuccess(StatisticsAdBean bean) {
        send(bean);
    }

    public static void uploadBiddingResult(StatisticsAdBean bean, boolean win, double ecpm) {
        send(bean, win, ecpm);
    }

    public static void uploadLoadResult(StatisticsAdBean bean, long startTime, long finishTime, long take) {
        // The three longs are sent as given. send neither computes take nor checks it against the
        // other two.
        send(bean, startTime, finishTime, take);
    }

    public static void uploadStgRequest(StatisticsAdBean bean) {
        send(bean);
    }

    public static void trackShowFail(StatisticsAdBean bean, AdStatisticsBean statistics, int code, String message) {
        send(bean, code, message);
    }

    public static void trackBidResult(StatisticsAdBean bean, boolean win, int ecpm) {
        send(bean, win, ecpm);
    }

    public static void reportFailure(StatisticsAdBean bean, int code, String message) {
        send(bean, code, message);
    }

    public static void reportBidInfo(StatisticsAdBean bean, long bidPrice, long bidPriceLow, long bidPriceHigh) {
        send(bean, bidPrice, bidPriceLow, bidPriceHigh);
    }

    public static void reportError(StatisticsAdBean bean, AdStatisticsBean statistics, int code, String message) {
        send(bean, code, message);
    }
}
