/*
 * Fetches interactive ad data over HTTP and hands the outcome back on the UI thread. One lazily
 * created instance holds the application context and a UrlRequestController. loadAd asks that
 * controller for JSON, turns one field into an HdAdBean and wraps it in HdAdData. fetchUrl fires a
 * GET through the shared Volley queue and ignores the reply. Request errors and unusable beans
 * reach the callback through notifyFail.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.adsources.hudong_ad.data.HdAdData;
import com.xm.ark.base.net.NetWorker;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.common.HdAdBean;

import org.json.JSONObject;

/**
 * 互动广告加载器
 */
public class HdAdManager {

    private static final String TAG = StringDecoder.decode("");

    private Context context;
    private final UrlRequestController adRequester;

    private HdAdManager(Context context) {
        // The singleton keeps the application context rather than the caller's, so it does not
        // hold an Activity for its whole lifetime.
        this.context = context.getApplicationContext();
        this.adRequester = new UrlRequestController(this.context);
    }

    private static volatile HdAdManager instance;

    /**
     * Double-checked locking on the volatile field; only the context from the first call is used,
     * and later arguments are ignored.
     */
    public static HdAdManager getInstance(Context context) {
        if (instance == null) {
            synchronized (HdAdManager.class) {
                if (instance == null) {
                    instance = new HdAdManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Fire-and-forget GET: a null or empty url is skipped, and neither the response body nor an
     * error is passed to any caller.
     */
    public void fetchUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        RequestQueue requestQueue = NetWorker.getRequestQueue(context);
        // 创建 JsonObjectRequest
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.GET,
                url,
                new JSONObject(),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // the response body is not used
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        String errorMessage = StringDecoder.decode("") + error.getMessage();
                    }
                });
        // 添加请求到请求队列
        requestQueue.add(jsonObjectRequest);
    }

    public void loadAd(String url, AdCallback callback) {
        adRequester.requestJson(url,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // fastjson yields null when the field is missing or empty, because
                        // optString returns an empty string, and that null is routed to the
                        // failure path below.
                        HdAdBean bean = JSON.parseObject(response.optString(StringDecoder.decode("")), HdAdBean.class);
                        if (bean == null) {
                            notifyFail(callback, StringDecoder.decode(""));

                            return;
                        }

                        // A bean without a jump protocol counts as a failed load.
                        if (TextUtils.isEmpty(bean.getJumpProtocol())) {
                            notifyFail(callback, StringDecoder.decode(""));
                            return;
                        }
                        // A null callback drops the result; otherwise HdAdData is built on the UI
                        // thread together with the callback it reports to.
                        if (callback != null) {
                            ThreadUtils.runInUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    HdAdData data = new HdAdData(bean, callback);
                                    callback.onAdLoaded(data);
                                }
                            });
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        notifyFail(callback, error.getMessage());
                    }
                }
        );
    }

    /**
     * A null callback is ignored; otherwise onFail is posted to the UI thread, so both outcomes of
     * loadAd arrive there.
     */
    private void notifyFail(AdCallback callback, String s) {
        if (callback == null) {
            return;
        }
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                callback.onFail(s);
            }
        });
    }
}
