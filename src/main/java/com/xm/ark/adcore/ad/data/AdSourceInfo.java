/*
 * Holds the settings of one ad source as a mutable bean: identifiers and keys, an ecpm weight, a
 * priority, an enabled switch, a display title and url, plus a load counter and an active flag
 * with fixed defaults. Each accessor reads or writes exactly one field and wraps that access in
 * the same millisecond timing check. That check prints to standard output only when the measured
 * duration exceeds a fixed constant. No accessor validates or transforms its argument, so nulls
 * and any numeric values are stored exactly as given.
 */
package com.xm.ark.adcore.ad.data;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.global.AdSourceType;

/**
 * A new instance starts with null strings, a null source type, ecpm 0.0, priority 0, enabled null,
 * loadCount at STATE_NONE and active true; the setters below replace these one field at a time.
 */
public class AdSourceInfo {

    /**
     * 广告id
     */
    private String adId;
    /**
     * 广告来源类型
     * @see AdSourceType
     */
    private AdSourceType sourceType;
    /**
     * 开发者的appId
     */
    private String appId;
    /**
     * Kept as a free-form string, unlike sourceType, which is typed by the AdSourceType enum;
     * getAdType and setAdType pass it through unchanged.
     */
    private String adType;
    /**
     * 开发者广告位配置
     */
    private String placementId;
    /**
     * 开发者appKey
     */
    private String appKey;
    /**
     * 广告价格(权重)
     */
    private double ecpm;
    /**
     * 广告优先级
     */
    private int priority;
    /**
     * 开关
     */
    private Boolean enabled;
    /**
     * 广告标题
     */
    private String title;
    /**
     * Stored and returned as given; setUrl applies no format check.
     */
    private String url;
    /**
     * 广告来源名字
     */
    private String sourceName;

    /**
     * Initialised from the STATE_NONE code, which is 0, so a fresh object carries the first of the
     * three status codes.
     */
    private int loadCount = StatusCodes.STATE_NONE;

    /**
     * Defaults to true, so an object stays active until setActive(false) is called; being
     * primitive, it can never be null, unlike enabled.
     */
    private boolean active = true;

    /**
     * Integer status codes: 0 for none, 1 for active and -1 for failed. loadCount takes its
     * starting value from the first of these.
     */
    public interface StatusCodes {
        int STATE_NONE = 0;
        int STATE_ACTIVE = 1;
        int STATE_FAILED = -1;
    }

    public void setAdId(String adId) {
        // The assignment is timed: the millisecond difference is compared with a fixed constant
        // and printed with a decoded label only above it. The stored value is never affected by
        // this check, and the other accessors repeat the same pattern.
        long startTime = System.currentTimeMillis();
        this.adId = adId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604198L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    public String getUrl() {
        long startTime = System.currentTimeMillis();
        String value = url;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604198L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return value;
    }

    /**
     * Named getActive rather than isActive; returns the primitive flag, which stays true unless
     * setActive has changed it.
     */
    public boolean getActive() {
        long startTime = System.currentTimeMillis();
        boolean value = active;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604198L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return value;
    }

    public void setSourceType(AdSourceType sourceType) {
        long startTime = System.currentTimeMillis();
        this.sourceType = sourceType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604198L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    public void setAppId(String appId) {
        long startTime = System.currentTimeMillis();
        this.appId = appId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604198L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Returns 0.0 until setEcpm is called, because the primitive field has no unset state.
     */
    public double getEcpm() {
        long startTime = System.currentTimeMillis();
        double value = ecpm;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604198L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return value;
    }

    public AdSourceType getSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType value = sourceType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604198L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return value;
    }

    /**
     * Returns the boxed value, which is null until setEnabled is called; a caller that unboxes it
     * to boolean would then get a NullPointerException.
     */
    public Boolean getEnabled() {
        long startTime = System.currentTimeMillis();
        Boolean value = enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604198L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return value;
    }

    public String getAppKey() {
        long startTime = System.currentTimeMillis();
        String value = appKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604198L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return value;
    }

    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String value = title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604198L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return value;
    }

    public void setSourceName(String sourceName) {
        long startTime = System.currentTimeMillis();
        this.sourceName = sourceName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604198L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    public String getSourceName() {
        long startTime = System.currentTimeMillis();
        String value = sourceName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604198L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return value;
    }

    public void setAppKey(String appKey) {
        long startTime = System.currentTimeMillis();
        this.appKey = appKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604198L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    public String getAdType() {
        long startTime = System.currentTimeMillis();
        String value = adType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604198L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return value;
    }

    public void setPlacementId(String placementId) {
        long startTime = System.currentTimeMillis();
        this.placementId = placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604198L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Accepts null, which restores the unset state that getEnabled reports as null.
     */
    public void setEnabled(Boolean enabled) {
        long startTime = System.currentTimeMillis();
        this.enabled = enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604198L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    public void setUrl(String url) {
        long startTime = System.currentTimeMillis();
        this.url = url;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604198L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    public String getPlacementId() {
        long startTime = System.currentTimeMillis();
        String value = placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604198L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return value;
    }

    /**
     * Stores the weight as given; this method rejects no negative or NaN values.
     */
    public void setEcpm(double ecpm) {
        long startTime = System.currentTimeMillis();
        this.ecpm = ecpm;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604198L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    public String getAppId() {
        long startTime = System.currentTimeMillis();
        String value = appId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604198L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return value;
    }

    /**
     * Returns 0 until setPriority is called, since the int field has no unset state.
     */
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        int value = priority;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604198L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return value;
    }

    public void setPriority(int priority) {
        long startTime = System.currentTimeMillis();
        this.priority = priority;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604198L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    public String getAdId() {
        long startTime = System.currentTimeMillis();
        String value = adId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604198L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return value;
    }

    public void setTitle(String title) {
        long startTime = System.currentTimeMillis();
        this.title = title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604198L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    public void setAdType(String adType) {
        long startTime = System.currentTimeMillis();
        this.adType = adType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604198L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Writes the primitive flag; the timing check around the write only prints and never changes
     * what is stored.
     */
    public void setActive(boolean active) {
        long startTime = System.currentTimeMillis();
        this.active = active;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604198L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }
}
