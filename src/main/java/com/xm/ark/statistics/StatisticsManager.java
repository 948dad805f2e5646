/*
 * Records ad SDK statistics by first inserting each event into a local Room table, then uploading
 * the rows in batches from one worker thread. Every report method builds a JSONObject of
 * properties and passes it to uploadEvent, which posts the insert and an upload attempt to the
 * worker handler. uploadCached reads up to 50 of the oldest rows and posts them; on success it
 * deletes exactly those rows and moves to the next batch. The uploading and uploadAgain flags keep
 * only one request in flight, and Volley delivers responses to the same handler, so the DAO and
 * the flags are touched only on that thread.
 */
package com.xm.ark.statistics;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.android.volley.ExecutorDelivery;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NoCache;
import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.wp.host.StringDecoder;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.utils.TimeCompat;
import com.xm.ark.statistics.cache.repository.Stat;
import com.xm.ark.statistics.cache.repository.StatDao;
import com.xm.ark.statistics.cache.repository.StatDatabase;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

import unnamed.StatUtils;

/**
 * 广告 SDK 的统计上报入口：每条统计先存进缓存库，再批量上传，上传成功后才从库里删除，
 * 上传不了（无网络、服务端失败）的留在库里，下次再发
 */
public class StatisticsManager {

    private static final String DATABASE_NAME = "sceneadsdk_statistics.db";

    /**
     * 一次上传的最多条数
     */
    private static final int UPLOAD_LIMIT = 50;

    private static volatile StatisticsManager instance;

    /**
     * Static, so once set it is added to every later event until it changes; a null or empty value
     * adds nothing.
     */
    private static String referrer;

    private final Context context;

    private final Handler workHandler;

    private final StatNetController netController;

    /**
     * 上传请求的结果直接回到工作线程，和缓存库的读写在同一个线程
     */
    private final RequestQueue requestQueue;

    private StatDao statDao;

    /**
     * True while one batch request is in flight; read and written only on the worker thread.
     */
    private boolean uploading;

    /**
     * 上传途中又有新的统计进来：这次上传结束后再传一次
     */
    private boolean uploadAgain;

    private StatisticsManager(Context context) {
        // Holding the application context keeps the singleton from holding an Activity for its
        // whole lifetime.
        this.context = context.getApplicationContext();
        workHandler = StatUtils.createHandler(StatisticsManager.class.getSimpleName());
        netController = new StatNetController(this.context);
        // With a thread pool of 1 and NoCache, requests go straight to the network one at a time.
        requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()), 1, new ExecutorDelivery(workHandler));
        requestQueue.start();
    }

    /**
     * Only the Context passed on the first call is used; later calls ignore their argument.
     */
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

    public static void setReferrer(String referrer) {
        StatisticsManager.referrer = referrer;
    }

    /**
     * 隐私状态变化：allow 为 false 表示已同意，补发缓存
     */
    public void updatePrivacyState(boolean allow) {
        if (!allow) {
            workHandler.post(this::uploadCached);
        }
    }

    public void uploadEvent(String eventName, JSONObject properties) {
        // When properties is given it is changed in place, so the caller's object gains the
        // referrer key.
        JSONObject content = properties != null ? properties : new JSONObject();
        if (!TextUtils.isEmpty(referrer)) {
            put(content, StringDecoder.decryptLabel(""), referrer);
        }
        // The Stat is built on the calling thread and captures the content at this moment; the
        // insert and the upload attempt run in that order on the worker thread, so the new row is
        // part of the next batch read.
        final Stat stat = StatUtils.createStat(eventName, content);
        workHandler.post(() -> {
            getStatDao().insert(stat);
            uploadCached();
        });
    }

    /**
     * 上报一个事件：属性与按顺序排列的参数
     */
    public void upload(String event, Map<String, Object> properties, Object... args) {
        JSONObject json = toJson(properties);
        for (int i = 0; i < args.length; i++) {
            // Positional arguments become keys "0", "1" and so on and overwrite properties with
            // the same names, and a Map argument becomes a nested object; for example upload("e",
            // null, "x", 5) records {"0":"x","1":5}.
            put(json, String.valueOf(i), args[i] instanceof Map ? new JSONObject((Map<?, ?>) args[i]) : args[i]);
        }
        uploadEvent(event, json);
    }

    public void trackAdConfigEvent(int status, String adPosId, String sourceType, String placementId, String message) {
        uploadEvent(StringDecoder.decryptLabel(""), adStatus(status, adPosId, sourceType, placementId, message));
    }

    public void trackAdStatus(int status, String adPosId, String sourceType, String placementId, String message) {
        uploadEvent(StringDecoder.decryptLabel(""), adStatus(status, adPosId, sourceType, placementId, message));
    }

    public void report(String sceneAdId, String sourceType, String positionId, int adStyle, Map<String, Object> extra) {
        JSONObject properties = toJson(extra);
        put(properties, StringDecoder.decryptLabel(""), sceneAdId);
        put(properties, StringDecoder.decryptLabel(""), sourceType);
        put(properties, StringDecoder.decryptLabel(""), positionId);
        put(properties, StringDecoder.decryptLabel(""), adStyle);
        uploadEvent(StringDecoder.decryptLabel(""), properties);
    }

    public void reportAdOperate(String callbackId, String positionId, UROIAdEnum.Operate operate, String sourceType,
                                Double ecpm, String title) {
        JSONObject properties = new JSONObject();
        put(properties, StringDecoder.decryptLabel(""), callbackId);
        put(properties, StringDecoder.decryptLabel(""), positionId);
        // A null value, such as a missing operate, leaves its key out, because Android's
        // JSONObject.put drops keys set to null.
        put(properties, StringDecoder.decryptLabel(""), operate != null ? operate.name() : null);
        put(properties, StringDecoder.decryptLabel(""), sourceType);
        // A NaN or infinite ecpm makes put throw; the helper logs it and the key is left out.
        put(properties, StringDecoder.decryptLabel(""), ecpm);
        put(properties, StringDecoder.decryptLabel(""), title);
        uploadEvent(StringDecoder.decryptLabel(""), properties);
    }

    public void reportAdClick(SceneAdRequest request, String positionId, String sceneAdId, int adStyle,
                              Map<String, Object> extra, Map<String, Object> transparent) {
        uploadEvent(StringDecoder.decryptLabel(""), adAction(request, positionId, sceneAdId, adStyle, extra, transparent));
    }

    public void reportAdShow(SceneAdRequest request, String positionId, String sceneAdId, int adStyle,
                             Map<String, Object> extra, Map<String, Object> transparent) {
        uploadEvent(StringDecoder.decryptLabel(""), adAction(request, positionId, sceneAdId, adStyle, extra, transparent));
    }

    public void reportCacheRecord(String key, long value) {
        JSONObject properties = new JSONObject();
        put(properties, StringDecoder.decryptLabel(""), key);
        put(properties, StringDecoder.decryptLabel(""), value);
        uploadEvent(StringDecoder.decryptLabel(""), properties);
    }

    private JSONObject adStatus(int status, String adPosId, String sourceType, String placementId, String message) {
        JSONObject properties = new JSONObject();
        put(properties, StringDecoder.decryptLabel(""), status);
        put(properties, StringDecoder.decryptLabel(""), adPosId);
        put(properties, StringDecoder.decryptLabel(""), sourceType);
        put(properties, StringDecoder.decryptLabel(""), placementId);
        put(properties, StringDecoder.decryptLabel(""), message);
        return properties;
    }

    private JSONObject adAction(SceneAdRequest request, String positionId, String sceneAdId, int adStyle,
                                Map<String, Object> extra, Map<String, Object> transparent) {
        // Extra values go in first, then transparent values, then the fixed keys, and each later
        // put overwrites an earlier one with the same name.
        JSONObject properties = toJson(extra);
        if (transparent != null) {
            for (Map.Entry<String, Object> entry : transparent.entrySet()) {
                put(properties, entry.getKey(), entry.getValue());
            }
        }
        if (request != null) {
            put(properties, StringDecoder.decryptLabel(""), request.getAdProductId());
        }
        put(properties, StringDecoder.decryptLabel(""), positionId);
        put(properties, StringDecoder.decryptLabel(""), sceneAdId);
        put(properties, StringDecoder.decryptLabel(""), adStyle);
        return properties;
    }

    private static JSONObject toJson(Map<String, Object> map) {
        JSONObject json = new JSONObject();
        if (map != null) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                put(json, entry.getKey(), entry.getValue());
            }
        }
        return json;
    }

    /**
     * Catches JSONException, so one bad value never stops an event from being recorded.
     */
    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opened lazily on first use; every caller runs on the worker thread, so no lock is needed.
     */
    private StatDao getStatDao() {
        if (statDao == null) {
            statDao = StatDatabase.open(context, DATABASE_NAME).getStatDao();
        }
        return statDao;
    }

    /**
     * 在工作线程上把库里缓存的统计批量上传，成功后删除并继续下一批
     */
    private void uploadCached() {
        // A call that arrives during an upload only sets the flag, and the running request's
        // callbacks decide whether to start another pass.
        if (uploading) {
            uploadAgain = true;
            return;
        }
        // Rows come back in ascending id order, at most 50 at a time, so 120 cached rows go up as
        // batches of 50, 50 and 20.
        final List<Stat> stats = getStatDao().getStats(UPLOAD_LIMIT);
        JSONObject data = stats.isEmpty() ? null : StatUtils.buildStatsJson(stats, TimeCompat.currentTimeMillis());
        // There is nothing to send when the table is empty or when StatUtils builds no body, and
        // uploading stays false.
        if (data == null) {
            return;
        }
        uploading = true;
        // Cleared here so that it records only events arriving while this batch is in flight.
        uploadAgain = false;
        requestQueue.add(new JsonObjectRequest(Request.Method.POST, netController.getUploadUrl(), data, response -> {
            // Only the rows that were sent are deleted, matched by id, so rows inserted in the
            // meantime stay for the next pass, which always follows a success.
            getStatDao().delete(stats);
            onUploadFinished(true);
        }, error -> onUploadFinished(uploadAgain)));
    }

    private void onUploadFinished(boolean next) {
        uploading = false;
        if (next) {
            uploadCached();
        }
    }

    /**
     * Supplies BaseNetController with the name and path it uses to form the upload address.
     */
    private static class StatNetController extends BaseNetController {

        StatNetController(Context context) {
            super(context);
        }

        @Override
        protected String getFunName() {
            return StringDecoder.decryptLabel("");
        }

        String getUploadUrl() {
            return getUrl(StringDecoder.decryptLabel(""));
        }
    }
}
