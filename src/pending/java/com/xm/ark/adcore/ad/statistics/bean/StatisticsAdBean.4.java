package com.xm.ark.adcore.ad.statistics.bean;

import androidx.annotation.Keep;

import com.wp.host.StringDecoder;

import java.util.List;

import org.json.JSONObject;

@Keep
public class StatisticsAdBean extends StatisticsAdBaseBean {

    private String crowdId;

    private String currentSourceId;

    private String projectId;

    private String currentPlacementId;

    private double currentPlacementEcpm = -1;

    private String fetchLocalStgReason;

    private long finishRequestTime;


    private String cachePlacementId;

    private String cacheSourceId;

    private double cachePlacementEcpm = -1;

    private int ecpmLimit = Integer.MAX_VALUE;

    private String currentPlacementPriority;
    private String cachePlacementPriority;

    private int limitType;

    private List<String> limitAdId;

    private List<String> limitPlatform;

    private String limitStg;

    private int fillType;


    private String fillAdpos;


    private int fillCount;

    private String cachePoolStrWhenAdShow;

    private Boolean isSameResource;

    private Boolean isCilckSame;

    private Boolean isShowWithView;

    private String placementId;

    private String placementRequestId;

    private String predictId;
    private String predictEcpm;

    @Deprecated
    private String csjRequestId;

    public JSONObject getEventDataJsonObject() {
        long __st = System.currentTimeMillis();
        JSONObject result = eventDataJsonObject;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604380L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    private JSONObject eventDataJsonObject;

    private long s2sStartRequestMaterialTime;

    private long s2sRequestMaterialTime;

    private int preloadType;

    private String mediation;

    private String bidType;

    public String getBidType() {
        long __st = System.currentTimeMillis();
        String result = bidType;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604380L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public String getBidSourceIdMax() {
        long __st = System.currentTimeMillis();
        String result = bidSourceIdMax;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604380L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    private String mediationId;

    private String mSessionId;

    /**
     * Time taken by the S2S material request; 0 if it was never started.
     */
    public long getS2SRequestMaterialTake() {
        long __st = System.currentTimeMillis();
        if (s2sStartRequestMaterialTime <= 0) {
            long __r = 0;
            long __et = System.currentTimeMillis();
            long __ct = __et - __st;
            if(__ct > 1703816604379L) {
                System.out.println(__ct + StringDecoder.decryptLabel(""));
            }
            return __r;
        }
        long __r = Math.max(0, s2sRequestMaterialTime - s2sStartRequestMaterialTime);
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604379L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return __r;
    }

    private long cacheTake;

    private int configResultCode;

    private String configResultMessage;

    private Double promotionPrdEcpm;

    private Double cachePrice;

    private String priority;

    private int impressionOrder;

    private String impressionType;


    private String bidSourceIdMax;

    public Boolean getIsSameResource() {
        long __st = System.currentTimeMillis();
        Boolean result = isSameResource;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604380L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public Boolean getIsShowWithView() {
        long __st = System.currentTimeMillis();
        Boolean result = isShowWithView;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604380L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public String getCurrentSourceId() {
        long __st = System.currentTimeMillis();
        String result = currentSourceId;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604379L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public double getCachePlacementEcpm() {
        long __st = System.currentTimeMillis();
        double result = cachePlacementEcpm;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604379L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public String getCachePlacementId() {
        long __st = System.currentTimeMillis();
        String result = cachePlacementId;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604379L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public String getCacheSourceId() {
        long __st = System.currentTimeMillis();
        String result = cacheSourceId;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604379L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public String getCrowdId() {
        long __st = System.currentTimeMillis();
        String result = crowdId;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604379L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public String getFetchLocalStgReason() {
        long __st = System.currentTimeMillis();
        String result = fetchLocalStgReason;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604380L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public int getEcpmLimit() {
        long __st = System.currentTimeMillis();
        int result = ecpmLimit;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604380L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public String getCurrentPlacementPriority() {
        long __st = System.currentTimeMillis();
        String result = currentPlacementPriority;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604379L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public String getCachePlacementPriority() {
        long __st = System.currentTimeMillis();
        String result = cachePlacementPriority;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604379L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public Boolean getIsCilckSame() {
        long __st = System.currentTimeMillis();
        Boolean result = isCilckSame;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604380L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public int getLimitType() {
        long __st = System.currentTimeMillis();
        int result = limitType;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604380L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public List<String> getLimitAdId() {
        long __st = System.currentTimeMillis();
        List<String> result = limitAdId;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604380L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public List<String> getLimitPlatform() {
        long __st = System.currentTimeMillis();
        List<String> result = limitPlatform;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604380L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public String getLimitStg() {
        long __st = System.currentTimeMillis();
        String result = limitStg;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604380L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public int getFillType() {
        long __st = System.currentTimeMillis();
        int result = fillType;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604380L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public String getFillAdpos() {
        long __st = System.currentTimeMillis();
        String result = fillAdpos;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604380L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public String getCachePoolStrWhenAdShow() {
        long __st = System.currentTimeMillis();
        String result = cachePoolStrWhenAdShow;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604380L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public double getCurrentPlacementEcpm() {
        long __st = System.currentTimeMillis();
        double result = currentPlacementEcpm;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604379L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public long getFinishRequestTime() {
        long __st = System.currentTimeMillis();
        long result = finishRequestTime;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604379L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public String getCurrentPlacementId() {
        long __st = System.currentTimeMillis();
        String result = currentPlacementId;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604379L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public String getProjectId() {
        long __st = System.currentTimeMillis();
        String result = projectId;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604380L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public String getMediation() {
        long __st = System.currentTimeMillis();
        String result = mediation;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604379L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public String getPriority() {
        long __st = System.currentTimeMillis();
        String result = priority;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604379L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public String getPlacementId() {
        long __st = System.currentTimeMillis();
        String result = placementId;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604379L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public String getPredictId() {
        long __st = System.currentTimeMillis();
        String result = predictId;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604380L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public String getPredictEcpm() {
        long __st = System.currentTimeMillis();
        String result = predictEcpm;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604380L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    private Boolean hasAutoConfig = null;


    public String getPlacementRequestId() {
        long __st = System.currentTimeMillis();
        String result = placementRequestId;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604380L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public Boolean getHasAutoConfig() {
        long __st = System.currentTimeMillis();
        Boolean result = hasAutoConfig;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604380L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public String getMSessionId() {
        long __st = System.currentTimeMillis();
        String result = mSessionId;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604380L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public int getPreloadType() {
        long __st = System.currentTimeMillis();
        int result = preloadType;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604380L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public int getConfigResultCode() {
        long __st = System.currentTimeMillis();
        int result = configResultCode;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604379L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public String getConfigResultMessage() {
        long __st = System.currentTimeMillis();
        String result = configResultMessage;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604379L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public long getCacheTake() {
        long __st = System.currentTimeMillis();
        long result = cacheTake;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604379L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public int getImpressionOrder() {
        long __st = System.currentTimeMillis();
        int result = impressionOrder;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604379L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public int getFillCount() {
        long __st = System.currentTimeMillis();
        int result = fillCount;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604379L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public String getMediationId() {
        long __st = System.currentTimeMillis();
        String result = mediationId;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604379L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public String getImpressionType() {
        long __st = System.currentTimeMillis();
        String result = impressionType;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604379L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    @Deprecated
    public String getCsjRequestId() {
        long __st = System.currentTimeMillis();
        String result = csjRequestId;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604380L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public Double getPromotionPrdEcpm() {
        long __st = System.currentTimeMillis();
        Double result = promotionPrdEcpm;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604380L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public Double getCachePrice() {
        long __st = System.currentTimeMillis();
        Double result = cachePrice;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604380L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }
}
