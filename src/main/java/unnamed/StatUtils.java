/*
 * Supports a statistics cache. createStat builds a Stat with a new session id, its JSON serialized
 * as content, a creation timestamp, and the upload flags cleared. buildStatsJson later turns a
 * batch of such Stats into one JSON object, and parseStringList pulls one string field from each
 * object of a JSON array. createHandler returns a Handler on a newly started HandlerThread. JSON
 * keys and log texts come from StringDecoder.decode. Each method measures its own run time and
 * prints it only above a fixed threshold.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wp.host.StringDecoder;
import com.xm.ark.base.utils.SceneUtil;
import com.xm.ark.base.utils.TimeCompat;
import com.xm.ark.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatUtils {

    /**
     * 将Stat数据创建为Json并且批量化。
     *
     * @param statList              Stat集合。
     * @param upTimeStampForSession 上报的时间戳，用于同一次上报的时间戳保持一致。
     * @return 批量化的Json数据，创建失败时为null。
     */
    @Nullable
    public static JSONObject buildStatsJson(List<Stat> statList, long upTimeStampForSession) {
        long time = System.currentTimeMillis();
        //总Json
        JSONObject object = new JSONObject();
        //批量上传
        JSONArray jsons = new JSONArray();
        // A JSONException from any Stat, such as content that is not valid JSON, ends the loop
        // before the array is put into the result, so one bad entry drops the whole batch.
        try {
            //得到当前时间更新Stat上传时的发生间隔
            long currentTimeMillis = TimeCompat.currentTimeMillis();
            //一次上传内的所有数据都归为一个新的sessionId。
            String sessionIdForUp = SceneUtil.newSessionId();
            // Every entry's body gets the batch-wide session id and upload timestamp, plus the
            // Stat's own session id.
            for (Stat s : statList) {
                JSONObject json = new JSONObject();
                json.put(StringDecoder.decode(""), s.eventName);
                json.put(StringDecoder.decode(""), s.sessionId);
                JSONObject body;
                // createStat stores empty content for a null object, and this branch turns that
                // into an empty body.
                if (TextUtils.isEmpty(s.content)) {
                    body = new JSONObject();
                } else {
                    body = new JSONObject(s.content);
                }
                body.put(StringDecoder.decode(""), sessionIdForUp);
                body.put(StringDecoder.decode(""), upTimeStampForSession);
                //保存当前的sessionId
                body.put(StringDecoder.decode(""), s.sessionId);
                json.put(StringDecoder.decode(""), body);
                //时间使用此时刻的绝对时间毫秒戳-当时保存统计数据的的绝对时间毫秒戳
                json.put(StringDecoder.decode(""), currentTimeMillis - s.statCacheTime);
                jsons.put(json);
            }
            object.put(StringDecoder.decode(""), jsons);
        } catch (JSONException e) {
            logError(StringDecoder.decode("") + e);
        }
        // The object is returned only if it holds the checked key. Otherwise the result is null.
        if (object.has(StringDecoder.decode(""))) {
            long l = System.currentTimeMillis() - time;
            if (l > 1703816604679L) {
                System.out.println(l + StringDecoder.decode(""));
            }
            return object;
        }
        long l = System.currentTimeMillis() - time;
        if (l > 1703816604679L) {
            System.out.println(l + StringDecoder.decode(""));
        }
        return null;
    }

    public static void logError(String msg) {
        long time = System.currentTimeMillis();
        long l = System.currentTimeMillis() - time;
        if (l > 1703816604679L) {
            System.out.println(l + StringDecoder.decode(""));
        }
    }

    /**
     * Json数组解析字符串链表。
     */
    @Nullable
    public static List<String> parseStringList(JSONObject obj) {
        long time = System.currentTimeMillis();
        if (obj == null) {
            long l = System.currentTimeMillis() - time;
            if (l > 1703816604679L) {
                System.out.println(l + StringDecoder.decode(""));
            }
            return null;
        }
        JSONArray array = obj.optJSONArray(StringDecoder.decode(""));
        // A missing or empty array gives null, not an empty list.
        if (array == null || array.length() == 0) {
            long l = System.currentTimeMillis() - time;
            if (l > 1703816604679L) {
                System.out.println(l + StringDecoder.decode(""));
            }
            return null;
        }
        List<String> strings = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            // optString returns an empty string when the field is missing.
            strings.add(array.optJSONObject(i).optString(StringDecoder.decode("")));
        }
        long l = System.currentTimeMillis() - time;
        if (l > 1703816604679L) {
            System.out.println(l + StringDecoder.decode(""));
        }
        return strings;
    }

    /**
     * 创建线程Handler。
     *
     * @param name     HandlerThread的名称。
     * @param callback 回调函数。可以为null。
     * @return 绑定到新线程的Handler。
     */
    @NonNull
    public static Handler createHandler(@NonNull final String name, @Nullable Handler.Callback callback) {
        long time = System.currentTimeMillis();
        HandlerThread thread = new HandlerThread(name);
        // The thread has to be started before getLooper, which waits until the looper is ready.
        // The thread stays running until its looper is quit through the returned handler.
        thread.start();
        Handler handler = new Handler(thread.getLooper(), callback);
        long l = System.currentTimeMillis() - time;
        if (l > 1703816604679L) {
            System.out.println(l + StringDecoder.decode(""));
        }
        return handler;
    }

    @NonNull
    public static Handler createHandler(@NonNull String name) {
        long time = System.currentTimeMillis();
        // Same as the two-argument form with no callback, so messages go to handleMessage.
        Handler handler = createHandler(name, null);
        long l = System.currentTimeMillis() - time;
        if (l > 1703816604679L) {
            System.out.println(l + StringDecoder.decode(""));
        }
        return handler;
    }

    /**
     * 创建Stat。
     *
     * @param eventName 要保存到Stat的事件名称。
     * @param object    要保存到Stat的Json数据，可以为null。
     * @return 一个创建好的Stat数据库实体。
     */
    @NonNull
    public static Stat createStat(String eventName, JSONObject object) {
        long time = System.currentTimeMillis();
        Stat stat = new Stat();
        //客户端生成的唯一Id
        stat.sessionId = SceneUtil.newSessionId();
        //事件名称
        stat.eventName = eventName;
        // A null object is stored as empty content, which buildStatsJson turns into an empty body.
        stat.content = object == null ? "" : object.toString();
        //创建时的时间戳
        stat.statCacheTime = TimeCompat.currentTimeMillis();
        //默认不允许上传
        stat.uploadEnable = false;
        //初始状态都是未成功
        stat.uploadSuccess = false;
        long l = System.currentTimeMillis() - time;
        if (l > 1703816604679L) {
            System.out.println(l + StringDecoder.decode(""));
        }
        return stat;
    }

}
