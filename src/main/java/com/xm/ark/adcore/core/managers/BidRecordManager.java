/*
 * Keeps one bid record per ad position type, the best ecpm seen for the current request session,
 * and uses it to build the parameters for later bidding requests. Records are restored from an
 * MMKV store when the singleton is built. notifyLoaded inserts or replaces records, and
 * notifyShowed marks the matching one as shown. The parameter builder reads a record and evicts it
 * once it is over a day old. Every change ends in persistAsync, which writes the whole map as JSON
 * on a background thread. The map is a ConcurrentSkipListMap, so reads and background
 * serialization can overlap safely.
 */
package com.xm.ark.adcore.core.managers;

import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.loader.AdComponentLoaderFactory;
import com.xm.ark.adcore.ad.loader.config.AdLoaderConfig;
import com.xm.ark.base.utils.MMKVUtils;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public class BidRecordManager {

    public static BidRecordManager getInstance() {
        return BidRecordManagerHolder.instance;
    }

    private static final class BidRecordManagerHolder {
        private static final BidRecordManager instance = new BidRecordManager();
    }

    private static final String logTag = StringDecoder.decryptLabel("");
    private static final String debugTag = StringDecoder.decryptLabel("");

    /**
     * 存储比价记录用的 key
     */
    private static final String storageKey = StringDecoder.decryptLabel("");

    /**
     * 存储所有的比价记录
     */
    private final Map<Integer, BidRecordBean> bidRecords = new ConcurrentSkipListMap<>();

    /**
     * All records are stored as a single JSON string under storageKey in this MMKV instance.
     */
    private final MMKV storage = MMKVUtils.mmkvWithID(StringDecoder.decryptLabel(""));

    /**
     * The write runs later on a worker thread and serializes the map as it is at that moment, so
     * several quick changes each write the latest state.
     */
    private void persistAsync() {
        ThreadUtils.runInGlobalWorkThread(this::persist);
    }

    /**
     * A missing value decodes to "", so an empty store leaves the map empty.
     */
    private void load() {
        String storageData = this.storage.decodeString(storageKey, "");
        if (!TextUtils.isEmpty(storageData)) {
            String message = StringDecoder.decryptLabel("") + storageData;
            Map<Integer, BidRecordBean> bidRecordsTmp;
            try {
                bidRecordsTmp = JSON.parseObject(storageData,
                        new TypeReference<Map<Integer, BidRecordBean>>() {
                        });
            } catch (Exception e) {
                // 存储里不是竞价记录（与别的存储共用了 key）时不恢复
                bidRecordsTmp = null;
            }
            // A failed parse sets null above, and an empty map adds nothing, so both leave the map
            // as it was.
            if (bidRecordsTmp != null && !bidRecordsTmp.isEmpty()) {
                this.bidRecords.putAll(bidRecordsTmp);
            }
        }
    }

    /**
     * A record expires more than 86,400,000 ms (24 h) after requestTime; at exactly 24 h it is
     * still valid.
     */
    private boolean isExpired(BidRecordBean bidRecordBean) {
        return System.currentTimeMillis() - bidRecordBean.requestTime > 24 * 60 * 60 * 1000L;
    }

    private boolean hasAdSource() {
        return AdComponentLoaderFactory.tryCreateAdSource(StringDecoder.decryptLabel("")) != null;
    }

    /**
     * Overwrites the single stored key with the whole map, including entries whose values did not
     * change.
     */
    private void persist() {
        String storageData = JSON.toJSONString(this.bidRecords);
        String message = StringDecoder.decryptLabel("") + storageData;
        this.storage.encode(storageKey, storageData);
    }

    /**
     * Returns null when there is no record or when it has expired; an expired record is also
     * removed and the removal persisted.
     */
    public ArrayMap<String, String> getBaiduParams(int adPosType, boolean isBotRequest) {
        BidRecordBean bidRecordBean = this.bidRecords.get(adPosType);
        if (bidRecordBean != null) {
            if (isExpired(bidRecordBean)) {
                bidRecords.remove(adPosType);
                persistAsync();
                return null;
            }

            ArrayMap<String, String> params = new ArrayMap<>();

            // Each known sourceType adds one fixed pair, and any other value, including null,
            // takes the final branch.
            if (StringDecoder.decryptLabel("").equals(bidRecordBean.sourceType)) {
                params.put(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""));
            } else if (StringDecoder.decryptLabel("").equals(bidRecordBean.sourceType)) {
                params.put(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""));
            } else if (StringDecoder.decryptLabel("").equals(bidRecordBean.sourceType)) {
                params.put(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""));
            } else if (StringDecoder.decryptLabel("").equals(bidRecordBean.sourceType)) {
                params.put(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""));
            } else {
                params.put(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""));
            }
            // The configured offset is added before scaling, and the int cast truncates; for
            // example, ecpm 1.234 with offset 0.5 gives 173.4, which is sent as "173".
            double ecpm = (bidRecordBean.ecpm + AdLoaderConfig.getInstance().getEcpmOffset().doubleValue()) * 100.0;
            params.put(StringDecoder.decryptLabel(""), "" + (int) ecpm);
            params.put(StringDecoder.decryptLabel(""), isBotRequest ? StringDecoder.decryptLabel("") : StringDecoder.decryptLabel(""));
            params.put(StringDecoder.decryptLabel(""), bidRecordBean.isShowed ? StringDecoder.decryptLabel("") : StringDecoder.decryptLabel(""));

            return params;
        }
        return null;
    }

    /**
     * Ignores the call when sourceSessionId or adPositionId is null, so a record always has both
     * values set.
     */
    public void notifyLoaded(boolean noOsp, String sessionId, String sourceSessionId, String adPosId,
                             String adPositionId, int adPosType, double ecpm, String sourceType, boolean isShowed, long requestTime) {
        String message = StringDecoder.decryptLabel("") + sourceSessionId + StringDecoder.decryptLabel("") + ecpm + StringDecoder.decryptLabel("") + adPosType + StringDecoder.decryptLabel("") + adPosId + StringDecoder.decryptLabel("") + adPositionId + StringDecoder.decryptLabel("") + sourceType + StringDecoder.decryptLabel("") + noOsp + StringDecoder.decryptLabel("") + sessionId + StringDecoder.decryptLabel("") + isShowed + StringDecoder.decryptLabel("") + requestTime;
        if (sourceSessionId == null || adPositionId == null) {
            return;
        }

        BidRecordBean bidRecordBean = this.bidRecords.get(adPosType);
        if (bidRecordBean != null) {
            if (LogUtils.isLogEnable()) {
                String recordMessage = StringDecoder.decryptLabel("") + JSON.toJSONString(bidRecordBean);
            }
        }

        // A new bid replaces the stored one when no record exists, the record has expired, the
        // session differs, or the new ecpm is higher. For example, if session A is stored at 5.0,
        // A at 4.0 is dropped, A at 6.0 replaces it, and B at 1.0 replaces it.
        if (bidRecordBean == null || isExpired(bidRecordBean) ||
                !sessionId.equals(bidRecordBean.sessionId) || bidRecordBean.ecpm < ecpm) {
            this.bidRecords.put(adPosType,
                    new BidRecordBean(sessionId, sourceSessionId, adPosId, adPositionId,
                            adPosType, ecpm, sourceType, isShowed, requestTime));
            persistAsync();
        }
    }

    /**
     * Only the stored record whose sourceSessionId matches is marked; it is changed in place and
     * then persisted.
     */
    public void notifyShowed(String showSessionId, String sourceSessionId, int adPosType) {
        String message = StringDecoder.decryptLabel("") + sourceSessionId + StringDecoder.decryptLabel("") + adPosType + StringDecoder.decryptLabel("") + showSessionId;
        BidRecordBean bidRecordBean = this.bidRecords.get(adPosType);
        if (bidRecordBean == null || sourceSessionId == null || !sourceSessionId.equals(bidRecordBean.sourceSessionId)) {
            return;
        }
        bidRecordBean.isShowed = true;
        persistAsync();
    }

    /**
     * Public fields and a public no-arg constructor let fastjson rebuild the record from the
     * stored JSON.
     */
    @Keep
    private static class BidRecordBean {

        /* 请求的sessionId */
        public String sessionId;

        /* 展示时用于匹配的sessionId */
        public String sourceSessionId;

        public String adPosId;

        public String adPositionId;

        public int adPosType;

        /**
         * Compared in notifyLoaded to keep the higher bid, and scaled by 100 when the parameters
         * are built.
         */
        public double ecpm;

        public String sourceType;

        public boolean isShowed;

        /**
         * Compared with System.currentTimeMillis() in isExpired, so it must be in epoch
         * milliseconds for the 24-hour rule to hold.
         */
        public long requestTime;

        public BidRecordBean() {
        }

        public BidRecordBean(String sessionId, String sourceSessionId, String adPosId,
                             String adPositionId, int adPosType, double ecpm, String sourceType,
                             boolean isShowed, long requestTime) {
            this.sessionId = sessionId;
            this.sourceSessionId = sourceSessionId;
            this.adPosId = adPosId;
            this.adPositionId = adPositionId;
            this.adPosType = adPosType;
            this.ecpm = ecpm;
            this.sourceType = sourceType;
            this.isShowed = isShowed;
            this.requestTime = requestTime;
        }
    }

    /**
     * Runs on the thread that first calls getInstance and reads the store synchronously.
     */
    private BidRecordManager() {
        load();
    }
}
