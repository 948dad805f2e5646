/*
 * Collects analytics events and user-profile updates and hands them to SensorsDataRequester as
 * JSON. A single instance holds a snapshot map of device and app properties, built in the
 * constructor or in init, plus a persisted profile object in profileStore. Public track and
 * profile calls reach sendEvent, which queues the event while PrivacyManager reports isAllowed()
 * true and otherwise builds the payload and sends it. init(false) rebuilds the snapshot and
 * replays the queue through sendEvent, so queued events go out only after it runs.
 */
package com.xm.ark.sensorsdata;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.android.volley.Response;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.Machine;
import com.tools.base.utils.ChannelUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonPreferenceStore;
import unnamed.PrivacyManager;
import unnamed.StringPrefStore;

/**
 * A Tracker for packaging the structure of SensorsData queue requests.
 */
public class SensorsDataTracker {

    /**
     * Created lazily by enqueue and also used as its own lock; stays null until the first event is
     * queued, which is why init checks it for null.
     */
    private List<PendingEvent> pendingEvents;
    /**
     * Snapshot from getCommonProperties, set only in the constructor or in init(false); it is
     * unmodifiable, so sendEvent copies it into a new JSONObject before adding fields.
     */
    private Map<String, Object> commonProperties;
    /**
     * Persisted profile JSON; every load-change-save in this class holds its monitor so concurrent
     * edits cannot interleave between load and save.
     */
    private final JsonPreferenceStore profileStore;
    /**
     * Holds the saved day string that isSameDay compares against.
     */
    private final StringPrefStore stringStore;
    private SimpleDateFormat dateFormat;
    private static final String defaultLabel = StringDecoder.decryptLabel("");
    /**
     * Set just before each snapshot is built so getCommonProperties can include it when non-empty.
     */
    private String deviceAndroidId = null;

    /**
     * Each lookup that can fail is guarded on its own, so a failure drops or defaults that one
     * entry instead of aborting the whole map.
     */
    private Map<String, Object> getCommonProperties() {
        long time2 = System.currentTimeMillis();
        Map<String, Object> commonProperties = new HashMap<>();
        commonProperties.put(StringDecoder.decryptLabel(""),StringDecoder.decryptLabel(""));

        try {
            // If the service lookup or either call throws, both SDK version entries are skipped,
            // but the rest of the map is still built.
            IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
            commonProperties.put(StringDecoder.decryptLabel(""), service.getSDKVersionName());
            commonProperties.put(StringDecoder.decryptLabel(""), service.getSDKVersionCode());
        } catch (Exception e) {

        }

        // A null release is replaced with a fixed label, so this entry is always present.
        String SYSTEM_VERSION = Build.VERSION.RELEASE == null ? StringDecoder.decryptLabel("") : Build.VERSION.RELEASE;
        commonProperties.put(StringDecoder.decryptLabel(""), SYSTEM_VERSION);
        commonProperties.put(StringDecoder.decryptLabel(""), StatisticsDataAUtils.getOsName());
        String MODEL = Build.MODEL;
        // An empty or null model gets a fixed label; otherwise surrounding spaces are trimmed,
        // e.g. " ABC-1 " becomes "ABC-1".
        if(TextUtils.isEmpty(MODEL)){
            commonProperties.put(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""));
        }else {
            commonProperties.put(StringDecoder.decryptLabel(""), MODEL.trim());
        }


        try {
            // Looks up this app's own package with flags 0; on any failure the version name entry
            // is left out.
            PackageInfo info = AdApplicationHolder.getApplication().getPackageManager().getPackageInfo(AdApplicationHolder.getApplication().getPackageName(), 0);
            String VERSION_NAME = info.versionName;
            commonProperties.put(StringDecoder.decryptLabel(""), VERSION_NAME);
        } catch (Exception ex) {
            StringDecoder.decryptLabel("");
        }


        // The metrics size is the starting point and also the fallback if the display lookup below
        // throws.
        DisplayMetrics dm = AdApplicationHolder.getApplication().getResources().getDisplayMetrics();
        int deviceWidth = dm.widthPixels;
        int deviceHeight = dm.heightPixels;
        try {
            Display defaultDisplay = ((WindowManager) AdApplicationHolder.getApplication().
                    getSystemService(StringDecoder.decryptLabel(""))).getDefaultDisplay();
            int rotation = defaultDisplay.getRotation();
            // getRealSize exists from API 17 on; older devices keep the metrics size but still go
            // through the rotation-based helpers.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point point = new Point();
                defaultDisplay.getRealSize(point);
                deviceWidth = point.x;
                deviceHeight = point.y;
            }
            // Width and height are each derived from the rotation and both dimensions, so the
            // reported pair depends on orientation as StatisticsDataAUtils decides.
            commonProperties.put(StringDecoder.decryptLabel(""), StatisticsDataAUtils.getScreenWidth(rotation, deviceWidth, deviceHeight));
            commonProperties.put(StringDecoder.decryptLabel(""), StatisticsDataAUtils.getScreenHeight(rotation, deviceWidth, deviceHeight));
        } catch (Exception ignore) {
            // fall back to the display metrics size
            commonProperties.put(StringDecoder.decryptLabel(""), deviceWidth);
            commonProperties.put(StringDecoder.decryptLabel(""), deviceHeight);
        }

        // Added only when init or the constructor read a non-empty id before this call.
        if(!TextUtils.isEmpty(deviceAndroidId)){
            commonProperties.put(StringDecoder.decryptLabel(""), deviceAndroidId);
        }

        // Wrapping keeps callers from changing the shared snapshot in place.
        final Map<String, Object> unmodifiableProperties = Collections.unmodifiableMap(commonProperties);
        long time3 = System.currentTimeMillis();
        long time = time3-time2;
        // Timing check: the elapsed milliseconds are printed only when they exceed this threshold;
        // the same check closes most methods below.
        if(time > 1703816604531L){
            System.out.println(time +StringDecoder.decryptLabel(""));
        }
        return unmodifiableProperties;
    }

    /* An event held back while sending is not possible; init replays it. */
    private class PendingEvent {

        /**
         * Copies of the sendEvent arguments; the listeners are null for events that came through
         * dispatchEvent.
         */
        EventType type;
        String eventName;
        JSONObject properties;
        Response.Listener<JSONObject> listener;
        Response.ErrorListener errorListener;

        public PendingEvent(EventType type, String eventName, JSONObject properties, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
            this.type = type;
            this.eventName = eventName;
            this.properties = properties;
            this.listener = listener;
            this.errorListener = errorListener;
        }
    }

    /**
     * Central path for every event type. While isAllowed() is true the event is only queued;
     * otherwise track events are enriched and sent, and profile events are forwarded with their
     * listeners. A JSONException is printed and the event dropped without calling any listener.
     */
    private void sendEvent(EventType type, String eventName, JSONObject properties, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long time2 = System.currentTimeMillis();
        if (PrivacyManager.getInstance().isAllowed()) {
            enqueue(type, eventName, properties, listener, errorListener);
            long time3 = System.currentTimeMillis();
            long time = time3-time2;
            if(time > 1703816604531L){
                System.out.println(time +StringDecoder.decryptLabel(""));
            }
            return;
        }

        try {
            if (type.isTrack()) {
                // The track payload starts as a copy of the snapshot, then the stored profile and
                // then the caller's properties are merged in, in that order.
                JSONObject jsonObject = new JSONObject(commonProperties);

                // Same lock the profile edit methods hold, so a profile that is partway through
                // load-change-save is never read here.
                synchronized (profileStore) {
                    StatisticsDataAUtils.mergeJSONObject(profileStore.load(), jsonObject);
                }

                StatisticsDataAUtils.mergeJSONObject(properties, jsonObject);
                String configChannel = ChannelUtils.getChannel(AdApplicationHolder.getApplication());
                // Adds a boolean telling whether the channel equals a fixed value, then the
                // channel string itself.
                jsonObject.put(StringDecoder.decryptLabel(""), configChannel.equals(StringDecoder.decryptLabel("")));
                jsonObject.put(StringDecoder.decryptLabel(""), configChannel);
                long currentTimeMillis = System.currentTimeMillis();
                jsonObject.put(StringDecoder.decryptLabel(""), isSameDay(currentTimeMillis));
                // When both the payload and the snapshot contain this key, the snapshot value
                // replaces whatever the profile or caller merged in.
                if (jsonObject.has(StringDecoder.decryptLabel("")) && commonProperties.containsKey(StringDecoder.decryptLabel(""))) {
                    jsonObject.put(StringDecoder.decryptLabel(""), commonProperties.get(StringDecoder.decryptLabel("")));
                }
                SensorsDataRequester.getInstance().sendTrack(eventName, jsonObject);
            } else if (type.isProfile()) {
                // Profile payloads carry only the caller's properties, without the snapshot or the
                // stored profile.
                JSONObject jsonObject = new JSONObject();
                StatisticsDataAUtils.mergeJSONObject(properties, jsonObject);
                // Only the two set types send anything; any other profile type builds the object
                // and stops.
                if (type == EventType.PROFILE_SET) {
                    SensorsDataRequester.getInstance().sendProfileSet(jsonObject, listener, errorListener);
                } else if (type == EventType.PROFILE_SET_ONCE) {
                    SensorsDataRequester.getInstance().sendProfileSetOnce(jsonObject, listener, errorListener);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long time3 = System.currentTimeMillis();
        long time = time3-time2;
        if(time > 1703816604531L){
            System.out.println(time +StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Returns true when no day is saved; otherwise formats the current time with a lazily created
     * default-locale pattern and requires an exact string match with the saved value.
     */
    private boolean isSameDay(long currentTime) {
        long time2 = System.currentTimeMillis();
        String preTime = stringStore.getSavedValue();
        if (TextUtils.isEmpty(preTime)) {
            long time3 = System.currentTimeMillis();
            long time = time3-time2;
            if(time > 1703816604531L){
                System.out.println(time +StringDecoder.decryptLabel(""));
            }
            return true;
        }
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(StringDecoder.decryptLabel(""), Locale.getDefault());
        }
        boolean rlt = preTime.equals(dateFormat.format(currentTime));
        long time3 = System.currentTimeMillis();
        long time = time3-time2;
        if(time > 1703816604531L){
            System.out.println(time +StringDecoder.decryptLabel(""));
        }
        return rlt;
    }

    /**
     * Holder idiom: INSTANCE, and so the constructor, is created once, on the first call, by class
     * initialization.
     */
    public static SensorsDataTracker getInstance() {
        long time2 = System.currentTimeMillis();

        SensorsDataTracker rlt = InstanceHolder.INSTANCE;
        long time3 = System.currentTimeMillis();
        long time = time3-time2;
        if(time > 1703816604531L){
            System.out.println(time +StringDecoder.decryptLabel(""));
        }
        return rlt;
    }

    private static class InstanceHolder {
        private static final SensorsDataTracker INSTANCE = new SensorsDataTracker();
    }

    /**
     * Passes null listeners; used by trackEvent, track and profileSet.
     */
    private void dispatchEvent(EventType type, String eventName, JSONObject properties) {
        long time2 = System.currentTimeMillis();
        sendEvent(type, eventName, properties, null, null);
        long time3 = System.currentTimeMillis();
        long time = time3-time2;
        if(time > 1703816604531L){
            System.out.println(time +StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Adding under the list's lock pairs with init's copy-and-clear, so an event is either
     * replayed or left for the next replay, not both.
     */
    private void enqueue(EventType type, String eventName, JSONObject properties, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long time2 = System.currentTimeMillis();
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        synchronized (pendingEvents) {
            pendingEvents.add(new PendingEvent(type, eventName, properties, listener, errorListener));
        }

        long time3 = System.currentTimeMillis();
        long time = time3-time2;
        if(time > 1703816604531L){
            System.out.println(time +StringDecoder.decryptLabel(""));
        }
    }

    public void trackEvent(String eventName) {
        long time2 = System.currentTimeMillis();
        // Passes an empty object, so the payload holds only the snapshot, stored profile and
        // derived fields.
        dispatchEvent(EventType.TRACK, eventName, new JSONObject());
        long time3 = System.currentTimeMillis();
        long time = time3-time2;
        if(time > 1703816604531L){
            System.out.println(time +StringDecoder.decryptLabel(""));
        }
    }

    public void track(String eventName, JSONObject properties) {
        long time2 = System.currentTimeMillis();
        dispatchEvent(EventType.TRACK, eventName, properties);
        long time3 = System.currentTimeMillis();
        long time = time3-time2;
        if(time > 1703816604531L){
            System.out.println(time +StringDecoder.decryptLabel(""));
        }
    }

    public void profileSet(JSONObject properties) {
        long time2 = System.currentTimeMillis();
        dispatchEvent(EventType.PROFILE_SET, null, properties);
        long time3 = System.currentTimeMillis();
        long time = time3-time2;
        if(time > 1703816604531L){
            System.out.println(time +StringDecoder.decryptLabel(""));
        }
    }

    public void profileSetOnce(JSONObject properties, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long time2 = System.currentTimeMillis();
        // Calls sendEvent directly so the caller's listeners reach the requester; if the event is
        // queued they stay with it and are passed on replay.
        sendEvent(EventType.PROFILE_SET_ONCE, null, properties, listener, errorListener);
        long time3 = System.currentTimeMillis();
        long time = time3-time2;
        if(time > 1703816604531L){
            System.out.println(time +StringDecoder.decryptLabel(""));
        }
    }

    public void report(JSONObject properties, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Same behavior as profileSetOnce, listeners included.
        profileSetOnce(properties, listener, errorListener);
    }

    /**
     * 隐私状态变化：allow 为 false 表示已同意，补发排队的事件
     */
    public void updatePrivacyState(boolean allow) {
        // Passes the flag unchanged: false rebuilds the snapshot and replays the queue, true does
        // nothing beyond timing.
        init(allow);
    }

    /**
     * Removes one key from the stored profile only; later track events stop merging it in. A
     * missing key leaves the profile unchanged.
     */
    public void profileUnset(String property) {
        long time2 = System.currentTimeMillis();
        synchronized (profileStore) {
            JSONObject profileUnset = profileStore.load();
            profileUnset.remove(property);
            profileStore.save(profileUnset);
        }

        long time3 = System.currentTimeMillis();
        long time = time3-time2;
        if(time > 1703816604531L){
            System.out.println(time +StringDecoder.decryptLabel(""));
        }
    }

    public void profileClear() {
        long time2 = System.currentTimeMillis();
        synchronized (profileStore) {
            // Saving an empty object means later track payloads get no stored profile fields.
            profileStore.save(new JSONObject());
        }
        long time3 = System.currentTimeMillis();
        long time = time3-time2;
        if(time > 1703816604531L){
            System.out.println(time +StringDecoder.decryptLabel(""));
        }
    }

    public void profileAppend(JSONObject properties) {
        long time2 = System.currentTimeMillis();
        // A null argument returns early without touching the store.
        if (properties == null) {
            long time3 = System.currentTimeMillis();
            long time = time3-time2;
            if(time > 1703816604531L){
                System.out.println(time +StringDecoder.decryptLabel(""));
            }
            return;
        }

        synchronized (profileStore) {
            JSONObject profileAppend = profileStore.load();
            // Applies StatisticsDataAUtils.appendJSONObject to the loaded profile and saves the
            // result inside the same lock.
            StatisticsDataAUtils.appendJSONObject(properties, profileAppend);
            profileStore.save(profileAppend);
        }
        long time3 = System.currentTimeMillis();
        long time = time3-time2;
        if(time > 1703816604531L){
            System.out.println(time +StringDecoder.decryptLabel(""));
        }
    }

    public JSONObject getProfile() {
        long time2 = System.currentTimeMillis();
        JSONObject profile;
        synchronized (profileStore) {
            // Loaded under the profile lock so the read never lands between another method's load
            // and save.
            profile = profileStore.load();
        }
        long time3 = System.currentTimeMillis();
        long time = time3-time2;
        if(time > 1703816604531L){
            System.out.println(time +StringDecoder.decryptLabel(""));
        }
        return profile;
    }

    public void init(boolean isSDKDisabled) {
        long time2 = System.currentTimeMillis();
        // Only false does work: it reads the Android id, rebuilds the snapshot, then replays the
        // queue.
        if (!isSDKDisabled) {
            deviceAndroidId = Machine.getAndroidId(AdApplicationHolder.getApplication());
            commonProperties = getCommonProperties();
            if (pendingEvents != null) {
                List<PendingEvent> replay;
                // The list is copied and cleared under its lock and replayed from the copy,
                // because sendEvent may call enqueue again while isAllowed() is still true, which
                // adds to this same list; iterating it directly would then fail with a concurrent
                // modification.
                synchronized (pendingEvents) {
                    replay = new ArrayList<>(pendingEvents);
                    pendingEvents.clear();
                }
                for (PendingEvent pendingEvent : replay) {
                    sendEvent(pendingEvent.type, pendingEvent.eventName, pendingEvent.properties, pendingEvent.listener, pendingEvent.errorListener);
                }
            }
        }
        long time3 = System.currentTimeMillis();
        long time = time3-time2;
        if(time > 1703816604531L){
            System.out.println(time +StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Private constructor.
     */
    private SensorsDataTracker() {
        // The snapshot is built here only when isAllowed() is false, matching the branch where
        // sendEvent actually sends; otherwise commonProperties stays null until init(false).
        if (!PrivacyManager.getInstance().isAllowed()) {
            deviceAndroidId = Machine.getAndroidId(AdApplicationHolder.getApplication());
            commonProperties = getCommonProperties();
        }
        profileStore = new JsonPreferenceStore();
        stringStore = new StringPrefStore();

    }
}
