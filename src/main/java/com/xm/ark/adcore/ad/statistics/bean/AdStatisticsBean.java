/*
 * Holds the statistics for one ad request as a mutable bean: identifiers, counters, prices,
 * timestamps and status fields are written through setters and read back through getters. Two
 * values are derived from stored timestamps: getDuration subtracts startTime from endTime, and
 * getLoadDuration subtracts startTime from the optional loadEndTime. recordErrorCode stores a
 * status code in resultCode and a severity from 1 to 4 in adStatus, and codeToString turns a
 * result code into text. Every method wraps its body in the same pattern: it reads the clock
 * before and after and prints the elapsed milliseconds only when they pass a fixed threshold.
 * Fields are plain and unsynchronized.
 */
package com.xm.ark.adcore.ad.statistics.bean;

import com.wp.host.StringDecoder;

/**
 * A new instance starts with zeros, false and nulls; no call is required before any getter, though
 * the derived durations depend on which timestamps have been set.
 */
public class AdStatisticsBean {


    private int fillCount;

    private String traceId;

    private String channel;

    private String slotId;

    private String adType;
    private String placementId;
    /**
     * fillCount, requestCount and showCount are stored independently; no method checks that fills
     * stay within requests or that shows stay within fills.
     */
    private int requestCount;
    private int showCount;
    /**
     * bidPrice, ecpm and revenue are kept as doubles exactly as set; nothing here rounds them,
     * converts units or derives one from another.
     */
    private double bidPrice;
    private double ecpm;
    private double revenue;

    /**
     * startTime is the base of both getDuration and getLoadDuration; it defaults to 0, so while it
     * is unset either result equals the raw end timestamp.
     */
    private long startTime;
    /**
     * endTime also defaults to 0; with startTime set and endTime not, getDuration returns a
     * negative number.
     */
    private long endTime;
    /**
     * requestTime is stored on its own and takes part in no calculation in this class.
     */
    private long requestTime;
    /**
     * success and filled are separate flags; neither is derived from resultCode, adStatus or
     * fillCount.
     */
    private boolean success;

    private String appVersion;

    private String sdkVersion;
    private String networkType;
    private String errorMessage;
    private int position;
    /**
     * Boxed so that null can mean no load end has been recorded; getLoadDuration tests for null
     * before unboxing, which keeps that subtraction from throwing NullPointerException.
     */
    private Long loadEndTime;

    private String sessionId;
    /**
     * Only setLoadStatus writes this field; recordErrorCode takes a parameter with the same name
     * but updates resultCode and adStatus instead.
     */
    private int loadStatus;

    private String pageUrl;

    /**
     * Written by setResultCode directly or through recordErrorCode, which always stores its
     * argument here unchanged.
     */
    private int resultCode;
    private int totalAds;
    /**
     * Holds the severity chosen by recordErrorCode, 1 to 4 when set that way; setAdStatus itself
     * accepts any int.
     */
    private int adStatus;

    private String userId;
    private String dspName;
    private String creativeId;
    /**
     * Boxed, so it has three states: null when never set, true or false; unboxing a null value
     * returned by getCached throws NullPointerException.
     */
    private Boolean cached;
    private int retryCount;
    private String scene;
    /**
     * Set independently of startTime and endTime and never refreshed by getDuration; as an int it
     * holds at most 2147483647 milliseconds, about 24.8 days.
     */
    private int durationMs;
    private boolean filled;


    public int getFillCount() {
        long startTime = System.currentTimeMillis(); // 开始时间

        int result = fillCount;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        // The elapsed time is compared with a fixed threshold, and only when it is exceeded is a
        // line printed to standard output joining the milliseconds and a decoded label; the same
        // check closes every method of this class.
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public int getDurationMs() {
        long startTime = System.currentTimeMillis(); // 开始时间

        int result = durationMs;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public double getRevenue() {
        long startTime = System.currentTimeMillis(); // 开始时间

        double result = revenue;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public long getRequestTime() {
        long startTime = System.currentTimeMillis(); // 开始时间

        long result = requestTime;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Public severity constants mirror the private ones used by recordErrorCode: this 4 equals
     * FALLBACK_SEVERITY, so callers can compare getAdStatus against it.
     */
    public static final int DEFAULT_SEVERITY = 4;

    /**
     * Changes only resultCode; adStatus keeps its old value, whereas recordErrorCode sets both
     * together.
     */
    public void setResultCode(int resultCode) {
        long startTime = System.currentTimeMillis(); // 开始时间

        this.resultCode = resultCode;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
    }

    public void setSessionId(String sessionId) {
        long startTime = System.currentTimeMillis(); // 开始时间

        this.sessionId = sessionId;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * No range check; values outside 1 to 4 are stored as given.
     */
    public void setAdStatus(int adStatus) {
        long startTime = System.currentTimeMillis(); // 开始时间

        this.adStatus = adStatus;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * codeToString gives this value, -2, its own text instead of the plain number.
     */
    public static final int INVALID_RESULT_CODE = -2;

    /**
     * Also 4, like DEFAULT_SEVERITY and FALLBACK_SEVERITY, the level recordErrorCode assigns to
     * codes outside every named group.
     */
    public static final int UNKNOWN_SEVERITY = 4;

    /**
     * 2 matches GATEWAY_SEVERITY, the level recordErrorCode assigns to 500, 505 and 509.
     */
    public static final int SERVER_FAILURE_SEVERITY = 2;

    /**
     * Returns endTime minus startTime with no check on order or on whether either was set; for
     * example start 1000 and end 1450 give 450, and start 1000 with end unset gives -1000.
     */
    public long getDuration() {
        // The timing local is named startTime1 so that startTime in the subtraction below still
        // refers to the field.
        long startTime1 = System.currentTimeMillis(); // 开始时间

        long result = endTime - startTime;

        long timeElapsed = System.currentTimeMillis() - startTime1; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public String getCreativeId() {
        long startTime = System.currentTimeMillis(); // 开始时间

        String result = creativeId;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public String getNetworkType() {
        long startTime = System.currentTimeMillis(); // 开始时间

        String result = networkType;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public int getRequestCount() {
        long startTime = System.currentTimeMillis(); // 开始时间

        int result = requestCount;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public int getShowCount() {
        long startTime = System.currentTimeMillis(); // 开始时间

        int result = showCount;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public String getErrorMessage() {
        long startTime = System.currentTimeMillis(); // 开始时间

        String result = errorMessage;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public String getScene() {
        long startTime = System.currentTimeMillis(); // 开始时间

        String result = scene;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public void setPosition(int position) {
        long startTime = System.currentTimeMillis(); // 开始时间

        this.position = position;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
    }

    public void setPageUrl(String pageUrl) {
        long startTime = System.currentTimeMillis(); // 开始时间

        this.pageUrl = pageUrl;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
    }

    public void setTotalAds(int totalAds) {
        long startTime = System.currentTimeMillis(); // 开始时间

        this.totalAds = totalAds;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
    }

    public void setShowCount(int showCount) {
        long startTime = System.currentTimeMillis(); // 开始时间

        this.showCount = showCount;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Stored as given; it is not compared with endTime minus startTime.
     */
    public void setDurationMs(int durationMs) {
        long startTime = System.currentTimeMillis(); // 开始时间

        this.durationMs = durationMs;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
    }

    public String getSessionId() {
        long startTime = System.currentTimeMillis(); // 开始时间

        String result = sessionId;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Stored as given; revenue is not computed from ecpm, bidPrice or showCount here.
     */
    public void setRevenue(double revenue) {
        long startTime = System.currentTimeMillis(); // 开始时间

        this.revenue = revenue;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
    }

    public int getLoadStatus() {
        long startTime = System.currentTimeMillis(); // 开始时间

        int result = loadStatus;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * loadEndTime 与 startTime 之差
     *
     * @return 未设置 loadEndTime 时返回 -1
     */
    public long getLoadDuration() {
        // This local hides the field of the same name, which is why the subtraction below must
        // name this.startTime; without the prefix it would subtract the current clock reading.
        long startTime = System.currentTimeMillis(); // 开始时间

        long result;
        // Null check before unboxing loadEndTime; for loadEndTime 1300 and startTime 1000 the
        // result is 300.
        if (loadEndTime != null) {
            result = loadEndTime - this.startTime;
        } else {
            // -1 is returned when loadEndTime is null; a set loadEndTime smaller than startTime
            // also gives a negative difference.
            result = -1;
        }

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public void setTraceId(String traceId) {
        long startTime = System.currentTimeMillis(); // 开始时间

        this.traceId = traceId;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
    }

    public boolean getFilled() {
        long startTime = System.currentTimeMillis(); // 开始时间

        boolean result = filled;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public String getDspName() {
        long startTime = System.currentTimeMillis(); // 开始时间

        String result = dspName;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public String getSdkVersion() {
        long startTime = System.currentTimeMillis(); // 开始时间

        String result = sdkVersion;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Returns the boxed value itself, which is null when never set or when setCached received
     * null.
     */
    public Boolean getCached() {
        long startTime = System.currentTimeMillis(); // 开始时间

        Boolean result = cached;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public void setPlacementId(String placementId) {
        long startTime = System.currentTimeMillis(); // 开始时间

        this.placementId = placementId;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
    }

    public void setUserId(String userId) {
        long startTime = System.currentTimeMillis(); // 开始时间

        this.userId = userId;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
    }

    public void setChannel(String channel) {
        long startTime = System.currentTimeMillis(); // 开始时间

        this.channel = channel;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
    }

    public int getResultCode() {
        long startTime = System.currentTimeMillis(); // 开始时间

        int result = resultCode;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Another public 2, equal to SERVER_FAILURE_SEVERITY and GATEWAY_SEVERITY.
     */
    public static final int SERVER_ERROR_SEVERITY_1 = 2;

    public Long getLoadEndTime() {
        long startTime = System.currentTimeMillis(); // 开始时间

        Long result = loadEndTime;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Passing null puts the bean back in the unset state, after which getLoadDuration returns -1.
     */
    public void setLoadEndTime(Long loadEndTime) {
        long startTime = System.currentTimeMillis(); // 开始时间

        this.loadEndTime = loadEndTime;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
    }

    public String getUserId() {
        long startTime = System.currentTimeMillis(); // 开始时间

        String result = userId;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public String getSlotId() {
        long startTime = System.currentTimeMillis(); // 开始时间

        String result = slotId;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Private 3 assigned by recordErrorCode to codes of 1000 and above; CLIENT_ERROR_SEVERITY
     * exposes the same value publicly.
     */
    private static final int APP_ERROR_SEVERITY = 3;

    public static final int CLIENT_ERROR_SEVERITY = 3;

    public void setRetryCount(int retryCount) {
        long startTime = System.currentTimeMillis(); // 开始时间

        this.retryCount = retryCount;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Public 1, the same value as the private BUSY_SEVERITY that recordErrorCode assigns to 501 to
     * 504, 506 and 507.
     */
    public static final int OVERLOAD_SEVERITY = 1;

    public int getRetryCount() {
        long startTime = System.currentTimeMillis(); // 开始时间

        int result = retryCount;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * 把状态码转成字符串
     *
     * @param status
     */
    public String codeToString(int status) {
        long startTime = System.currentTimeMillis(); // 开始时间

        String result;
        // Three branches: -2 (INVALID_RESULT_CODE) returns a decoded label, -1 returns the text
        // -1, and any other value its decimal form, so 404 becomes 404 and -7 becomes -7; the -1
        // branch gives the same string the final branch would.
        if (status == INVALID_RESULT_CODE) {
            result = StringDecoder.decryptLabel("");
        } else if ( status == -1) {
            result = String.valueOf(-1);
        } else {
            result = String.valueOf(status);
        }

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Public -1, the same number getLoadDuration returns when loadEndTime is null and the value
     * codeToString tests second.
     */
    public static final int UNSET_VALUE = -1;

    /**
     * Private 2 assigned by recordErrorCode to 500, 505 and 509; SERVER_FAILURE_SEVERITY and
     * SERVER_ERROR_SEVERITY_1 expose the same value.
     */
    private static final int GATEWAY_SEVERITY = 2;

    public String getAppVersion() {
        long startTime = System.currentTimeMillis(); // 开始时间

        String result = appVersion;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Independent of setStartTime; the two timestamps are never compared or combined in this
     * class.
     */
    public void setRequestTime(long requestTime) {
        long startTime = System.currentTimeMillis(); // 开始时间

        this.requestTime = requestTime;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * 记录错误码，并按错误码分级
     *
     * @param loadStatus
     */
    public void recordErrorCode(int loadStatus) {
        long startTime = System.currentTimeMillis(); // 开始时间

        // Groups are tested in order: 501 to 504, 506 and 507 give severity 1; 500, 505 and 509
        // give 2; any code of 1000 or more gives 3; everything else, including 508, 0 and
        // negatives, gives 4. For example 502 stores resultCode 502 and adStatus 1, while 1005
        // stores 1005 and 3. The parameter hides the loadStatus field, which this method leaves
        // unchanged.
        if (loadStatus == 503 || loadStatus == 501 ||
                loadStatus == 502 || loadStatus == 504 ||
                loadStatus == 507 || loadStatus == 506) {
            // Each branch stores the code first and then the severity, both through the setters,
            // so afterwards resultCode always equals the argument.
            setResultCode(loadStatus);
            setAdStatus(BUSY_SEVERITY);
        } else if (loadStatus == 500 || loadStatus == 509 ||
                loadStatus == 505) {
            setResultCode(loadStatus);
            setAdStatus(GATEWAY_SEVERITY);
        } else if (loadStatus >= 1000) {
            setResultCode(loadStatus);
            setAdStatus(APP_ERROR_SEVERITY);
        } else {
            // Catch-all branch: any code not matched above, such as 200, 404 or -1, gets
            // FALLBACK_SEVERITY.
            setResultCode(loadStatus);
            setAdStatus(FALLBACK_SEVERITY);
        }

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Declared after recordErrorCode but usable there, because it is a static final constant; its
     * value 4 equals DEFAULT_SEVERITY and UNKNOWN_SEVERITY.
     */
    private static final int FALLBACK_SEVERITY = 4;

    public void setErrorMessage(String errorMessage) {
        long startTime = System.currentTimeMillis(); // 开始时间

        this.errorMessage = errorMessage;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
    }

    public long getStartTime() {
        long startTime = System.currentTimeMillis(); // 开始时间

        // The local startTime hides the field, so the this. prefix is needed to return the stored
        // value rather than the clock reading taken just above.
        long result = this.startTime;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public double getEcpm() {
        long startTime = System.currentTimeMillis(); // 开始时间

        double result = ecpm;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public void setAppVersion(String appVersion) {
        long startTime = System.currentTimeMillis(); // 开始时间

        this.appVersion = appVersion;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
    }

    public void setSdkVersion(String sdkVersion) {
        long startTime = System.currentTimeMillis(); // 开始时间

        this.sdkVersion = sdkVersion;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
    }

    public void setDspName(String dspName) {
        long startTime = System.currentTimeMillis(); // 开始时间

        this.dspName = dspName;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Stores only; it neither sets resultCode nor picks a severity the way recordErrorCode does.
     */
    public void setLoadStatus(int loadStatus) {
        long startTime = System.currentTimeMillis(); // 开始时间

        this.loadStatus = loadStatus;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
    }

    public int getPosition() {
        long startTime = System.currentTimeMillis(); // 开始时间

        int result = position;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Accepts null, which getCached then returns unchanged.
     */
    public void setCached(Boolean cached) {
        long startTime = System.currentTimeMillis(); // 开始时间

        this.cached = cached;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
    }

    public double getBidPrice() {
        long startTime = System.currentTimeMillis(); // 开始时间

        double result = bidPrice;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public String getTraceId() {
        long startTime = System.currentTimeMillis(); // 开始时间

        String result = traceId;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public void setAdType(String adType) {
        long startTime = System.currentTimeMillis(); // 开始时间

        this.adType = adType;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Together with setStartTime this determines what getDuration returns; nothing keeps endTime
     * at or after startTime.
     */
    public void setEndTime(long endTime) {
        long startTime = System.currentTimeMillis(); // 开始时间

        this.endTime = endTime;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
    }

    public int getAdStatus() {
        long startTime = System.currentTimeMillis(); // 开始时间

        int result = adStatus;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Private 1, the lowest severity number in use, assigned by recordErrorCode to 501 to 504, 506
     * and 507.
     */
    private static final int BUSY_SEVERITY = 1;

    public String getPageUrl() {
        long startTime = System.currentTimeMillis(); // 开始时间

        String result = pageUrl;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }


    public void setRequestCount(int requestCount) {
        long startTime = System.currentTimeMillis(); // 开始时间

        this.requestCount = requestCount;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
    }

    public void setScene(String scene) {
        long startTime = System.currentTimeMillis(); // 开始时间

        this.scene = scene;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
    }

    public void setCreativeId(String creativeId) {
        long startTime = System.currentTimeMillis(); // 开始时间

        this.creativeId = creativeId;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
    }

    public void setSuccess(boolean success) {
        long startTime = System.currentTimeMillis(); // 开始时间

        this.success = success;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
    }

    public String getAdType() {
        long startTime = System.currentTimeMillis(); // 开始时间

        String result = adType;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public String getPlacementId() {
        long startTime = System.currentTimeMillis(); // 开始时间

        String result = placementId;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public void setNetworkType(String networkType) {
        long startTime = System.currentTimeMillis(); // 开始时间

        this.networkType = networkType;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Stored as given; no relation to bidPrice or revenue is enforced.
     */
    public void setEcpm(double ecpm) {
        long startTime = System.currentTimeMillis(); // 开始时间

        this.ecpm = ecpm;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
    }

    public long getEndTime() {
        long startTime = System.currentTimeMillis(); // 开始时间

        long result = endTime;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public String getChannel() {
        long startTime = System.currentTimeMillis(); // 开始时间

        String result = channel;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public void setSlotId(String slotId) {
        long startTime = System.currentTimeMillis(); // 开始时间

        this.slotId = slotId;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
    }

    public void setStartTime(long startTime) {
        // The timing local is startTime1 because the parameter already takes the name startTime;
        // this.startTime below then targets the field.
        long startTime1 = System.currentTimeMillis(); // 开始时间

        // Changing this value shifts both getDuration and getLoadDuration, since both subtract it
        // from their end timestamp.
        this.startTime = startTime;

        long timeElapsed = System.currentTimeMillis() - startTime1; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Independent of setRequestCount and setShowCount; any int, including negatives, is stored.
     */
    public void setFillCount(int fillCount) {
        long startTime = System.currentTimeMillis(); // 开始时间

        this.fillCount = fillCount;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
    }

    public void setBidPrice(double bidPrice) {
        long startTime = System.currentTimeMillis(); // 开始时间

        this.bidPrice = bidPrice;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
    }

    public int getTotalAds() {
        long startTime = System.currentTimeMillis(); // 开始时间

        int result = totalAds;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Returns only the stored flag; it is not derived from resultCode or adStatus.
     */
    public boolean getSuccess() {
        long startTime = System.currentTimeMillis(); // 开始时间

        boolean result = success;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Independent of setFillCount; a true flag with a zero count, or the reverse, is stored
     * without complaint.
     */
    public void setFilled(boolean filled) {
        long startTime = System.currentTimeMillis(); // 开始时间

        this.filled = filled;

        long timeElapsed = System.currentTimeMillis() - startTime; // 计算耗时
        if(timeElapsed >  1703816604377L ){
            System.out.println(timeElapsed + StringDecoder.decryptLabel(""));
        }
    }
}
