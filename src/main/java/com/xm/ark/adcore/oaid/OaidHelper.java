/*
 * Obtains the device OAID, caches it and reports the first outcome to analytics. getOaid is the
 * entry point. With a cached id, it hands that id to saveOaid and then starts one quiet refresh
 * through requestOaidOnce. With a stored network-failure flag, it posts attribution stage 4 and
 * refreshes. Otherwise it starts a timed requestOaid. requestOaid uses OaidFetcher when
 * getShuMengAppKey is non-empty, else MiitHelper; each callback either updates the cache quietly
 * or reports through reportResult and saves through saveOaid. The oaid and the reported and
 * networkFailed flags live in preferences, so they carry over to later processes.
 */
package com.xm.ark.adcore.oaid;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.utils.MiitHelper;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.sensorsdata.SensorsDataTracker;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AttributionManager;

/**
 * 获取OAID
 */
public class OaidHelper {

    private volatile static OaidHelper instance;
    /**
     * Elapsed-realtime start of the pending timed request, or -1 when none is pending; getOaid
     * reads it to drop overlapping requests and reportResult resets it.
     */
    static long requestStartTime = -1;
    private String oaid;
    private boolean networkFailed;
    private boolean reported;
    private SharePrefenceUtils prefs;
    /**
     * Set by requestOaidOnce and never cleared in this class, so the quiet refresh runs at most
     * once per instance.
     */
    private boolean requesting = false;

    public OaidHelper(Context context) {
        // All cached state is loaded here, so a new instance starts with the id and flags written
        // by earlier runs.
        prefs = new SharePrefenceUtils(context, StringDecoder.decryptLabel(""));
        oaid = prefs.getString(StringDecoder.decryptLabel(""));
        reported = prefs.getBoolean(StringDecoder.decryptLabel(""), false);
        networkFailed = prefs.getBoolean(StringDecoder.decryptLabel(""), false);
    }

    /**
     * 直接重新获取OAID
     */
    private void requestOaidOnce(Context context) {
        if (requesting) {
            return;
        }
        requesting = true;
        requestOaid(context, true, null);
    }

    /**
     * 请求oaid
     */
    private void requestOaid(final Context context, final boolean fromRequestOnce, final Runnable runnable) {
        SceneAdParams sceneAdParams = AdApplicationHolder.getParams();
        // isSkipped always returns false, so the source depends only on whether params exist and
        // carry a non-empty app key.
        if (isSkipped() || sceneAdParams == null || TextUtils.isEmpty(sceneAdParams.getShuMengAppKey())) {
            String manufacturer = Build.MANUFACTURER;// 获取设备厂商
            if (manufacturer == null) {
                manufacturer = StringDecoder.decryptLabel("");
            } else {
                manufacturer = manufacturer.trim();
            }

            // For the manufacturers matched here no source is queried: a first request reports
            // status 1008611 and posts stage 4, and its runnable never runs.
            if (StringDecoder.decryptLabel("").equalsIgnoreCase(manufacturer)
                    || StringDecoder.decryptLabel("").equalsIgnoreCase(manufacturer)) {
                if (!fromRequestOnce) {
                    // 重新获取时不做上报
                    reportResult(context, 1008611, "");
                    AttributionManager.getInstance().postStage(4);
                }
                return;
            }

            // 从系统读取oaid
            MiitHelper miitHelper = new MiitHelper(new MiitHelper.AppIdsUpdater() {
                @Override
                public void OnOAIDAvalid(@NonNull String id) {
                    // On the quiet refresh the new id only replaces the cached and global values;
                    // nothing is reported, no stage is posted and no runnable runs.
                    if (fromRequestOnce) {
                        AdApplicationHolder.setOaid(id);
                        oaid = id;
                        prefs.putString(StringDecoder.decryptLabel(""), id);
                    } else {
                        // First-request success: the report goes out before saveOaid, which runs
                        // the runnable and posts stage 3.
                        reportResult(context, 200, id);
                        saveOaid(id, runnable);
                    }
                }

                @Override
                public void OnError(int errorCode) {
                    // Refresh failures are ignored, so the cached id stays in use.
                    if (!fromRequestOnce) {
                        // 重新获取时不做上报
                        reportResult(context, errorCode, "");
                        AttributionManager.getInstance().postStage(4);
                    }
                }
            });
            miitHelper.getDeviceIds(context);
        } else {
            // 从shumeng获取oaid
            OaidFetcher fetcher = new OaidFetcher(new OaidFetcher.OaidCallback() {
                @Override
                public void OnOAIDAvalid(@NonNull String id) {
                    if (fromRequestOnce) {
                        AdApplicationHolder.setOaid(id);
                        oaid = id;
                        prefs.putString(StringDecoder.decryptLabel(""), id);
                    } else {
                        reportResult(context, 200, id);
                        saveOaid(id, runnable);
                    }
                }

                @Override
                public void OnError(int errorCode) {
                    if (!fromRequestOnce) {
                        // 重新获取时不做上报
                        reportResult(context, errorCode, "");
                        AttributionManager.getInstance().postStage(4);
                    }
                }
            });
            fetcher.fetch(context, sceneAdParams.getShuMengAppKey());
        }
    }

    /**
     * 是否跳过数盟方式获取oaid
     */
    private boolean isSkipped() {
        return false;
    }

    /**
     * 获取OaidHelper的唯一实例
     */
    public static OaidHelper getInstance(Context context) {
        // Double-checked locking on the volatile field; the context passed on the first call
        // decides which preferences are read.
        if (instance == null) {
            synchronized (OaidHelper.class) {
                if (instance == null) {
                    instance = new OaidHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * 上报接口调用结果
     */
    private void reportResult(Context context, int status, String oaid) {
        // Example: a request started at 5000 ms and answered at 5320 ms gives useTime 320.
        long useTime = SystemClock.elapsedRealtime() - requestStartTime;
        StringDecoder.decryptLabel("");
        String logMessage = StringDecoder.decryptLabel("") + useTime +
                StringDecoder.decryptLabel("") + status +
                StringDecoder.decryptLabel("") + oaid;
        // Reset before the reported check, so getOaid can start a new timed request even after the
        // event was already sent.
        requestStartTime = -1; // 重置请求开始时间

        // The event is sent at most once, because the flag set below is also persisted.
        if (reported) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decryptLabel(""), useTime);
            jsonObject.put(StringDecoder.decryptLabel(""), status == 200);
            // Success carries the id; failure carries a text chosen by status, and codes not
            // listed keep the default text.
            if (status == 200) {
                // 客户端成功
                jsonObject.put(StringDecoder.decryptLabel(""), oaid);
            } else {
                // 客户端失败
                String statusContent = StringDecoder.decryptLabel("");

                switch (status) {
                    case 1008611:
                        statusContent = StringDecoder.decryptLabel("");
                        break;
                    case 1008612:
                        statusContent = StringDecoder.decryptLabel("");
                        break;
                    case 1008613:
                        statusContent = StringDecoder.decryptLabel("");
                        break;
                    case 1008615:
                        statusContent = StringDecoder.decryptLabel("");
                        break;
                    case 500:
                        statusContent = StringDecoder.decryptLabel("");
                        break;
                }

                jsonObject.put(StringDecoder.decryptLabel(""), statusContent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        SensorsDataTracker.getInstance().track(StringDecoder.decryptLabel(""), jsonObject);
        prefs.putBoolean(StringDecoder.decryptLabel(""), true);
        reported = true;

        // This runs only on the first reported result. Status 500 while Machine.isNetworkOK passes
        // persists networkFailed, so later getOaid calls skip the timed request.
        if (status == 500 && Machine.isNetworkOK(context)) {
            networkFailed = true;
            prefs.putBoolean(StringDecoder.decryptLabel(""), true);
        }
    }

    /**
     * 保存oaid
     */
    private void saveOaid(String oaid, Runnable runnable) {
        // The global id is set before the runnable runs, so the runnable can read it. Stage 3 is
        // posted after the id is persisted.
        AdApplicationHolder.setOaid(oaid);
        if (runnable != null) {
            runnable.run();
        }
        prefs.putString(StringDecoder.decryptLabel(""), oaid);
        AttributionManager.getInstance().postStage(3);
    }

    /**
     * 获取oaid
     */
    public void getOaid(Context context, Runnable runnable) {
        // A cached id answers at once; the refresh that follows only updates the cache for later
        // reads.
        if (!TextUtils.isEmpty(oaid)) {
            StringDecoder.decryptLabel("");
            String logMessage = StringDecoder.decryptLabel("") + oaid;
            saveOaid(oaid, runnable);
            requestOaidOnce(context);
            return;
        } else if (networkFailed) {
            StringDecoder.decryptLabel("");
            StringDecoder.decryptLabel("");
            AttributionManager.getInstance().postStage(4);
            requestOaidOnce(context);
            return;
        } else {
            // A timed request is already pending, so this caller returns and its runnable is never
            // run.
            if (requestStartTime != -1) {
                return;
            }
            requestStartTime = SystemClock.elapsedRealtime();
            requestOaid(context, false, runnable);
        }
    }
}
