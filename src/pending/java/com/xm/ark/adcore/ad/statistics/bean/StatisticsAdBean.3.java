package com.xm.ark.adcore.ad.statistics.bean;

import android.os.SystemClock;

import androidx.annotation.Keep;

import com.wp.host.StringDecoder;

/*
 * Statistics bean holding ad details, timing intervals and bidding values.
 */
@Keep
 
public class StatisticsAdBean extends StatisticsAdBaseBean {

    private String adTitle;
    private String adDesc;
    private String adIcon;
    private String adImage;


    private String bidRange;
    private double bidPrice;
    private double bidPriceMax;
    private String advertiser;

    private long startRequestTime;
    private long finishRequestTime;
    private long startShowTime;
    private Long beforeShowTime;

    private String adAppDeveloperName;
    private String adAppName;
    private String adAppPackageName;
    private double adEcpm;
    private double adEcpmReveal;
    private String adError;
    private String adFromId;
    private String adMode;
    private String adModule;
    private String adModuleName;
    private String adReflectionAbnormalClassName;
    private int adSdkVersionCode;
    private String adSdkVersionName;
    private String adStyle;
    private String adStyleName;
    private int adType;
    private String aderIds;
    private String adpoolAdposId;
    private int autoConfigWtfCount;
    private int autoStrategyType;
    private String autoStrategyVersion;
    private int bidLevel;
    private String bidSourceId;
    private double adPoolCachePlacementEcpm = -1.0;
    private int autoStrategyTypeConfig = -1;





    public long getAdRequestTake() {
        long currentTimeMillis = System.currentTimeMillis();
        long startRequestTime = this.startRequestTime;
        if (startRequestTime <= 0L) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703816604379L) {
                System.out.println(elapsed + StringDecoder.decode(""));
            }
            return 0L;
        }
        long max = Math.max(0L, finishRequestTime - startRequestTime);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604379L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return max;
    }


    public long getAdImpressionTake() {
        long currentTimeMillis = System.currentTimeMillis();
        long finishRequestTime = this.finishRequestTime;
        if (finishRequestTime <= 0L) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703816604379L) {
                System.out.println(elapsed + StringDecoder.decode(""));
            }
            return 0L;
        }
        long max = Math.max(0L, startShowTime - finishRequestTime);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604379L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return max;
    }


    public long getAdImpressingTake() {
        long currentTimeMillis = System.currentTimeMillis();
        Long beforeShowTime = this.beforeShowTime;
        if (beforeShowTime != null && beforeShowTime > 0L) {
            long startShowTime = this.startShowTime;
            if (startShowTime > 0L) {
                long max = Math.max(0L, startShowTime - this.beforeShowTime.longValue());
                String message = StringDecoder.decode("")
                        + this.beforeShowTime
                        + StringDecoder.decode("")
                        + this.startShowTime
                        + StringDecoder.decode("") + max
                        + StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1703816604379L) {
                    System.out.println(elapsed + StringDecoder.decode(""));
                }
                return max;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604379L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return 0L;
    }


    public long getAdClickTake() {
        long currentTimeMillis = System.currentTimeMillis();
        if (startShowTime <= 0L) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703816604379L) {
                System.out.println(elapsed + StringDecoder.decode(""));
            }
            return 0L;
        }
        long max = Math.max(0L, SystemClock.uptimeMillis() - startShowTime);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604379L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return max;
    }


    public long getAdCloseTake() {
        long currentTimeMillis = System.currentTimeMillis();
        if (startShowTime <= 0L) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703816604379L) {
                System.out.println(elapsed + StringDecoder.decode(""));
            }
            return 0L;
        }
        long max = Math.max(0L, SystemClock.uptimeMillis() - startShowTime);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604379L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return max;
    }


    public long getAdRewardTake() {
        long currentTimeMillis = System.currentTimeMillis();
        if (startShowTime <= 0L) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703816604379L) {
                System.out.println(elapsed + StringDecoder.decode(""));
            }
            return 0L;
        }
        long max = Math.max(0L, SystemClock.uptimeMillis() - startShowTime);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604379L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return max;
    }


    public long getAdRewardCloseTake() {
        long currentTimeMillis = System.currentTimeMillis();
        if (startShowTime <= 0L) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703816604379L) {
                System.out.println(elapsed + StringDecoder.decode(""));
            }
            return 0L;
        }
        long max = Math.max(0L, SystemClock.uptimeMillis() - startShowTime);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604379L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return max;
    }


    public Long getBeforeShowTime() {
        long currentTimeMillis = System.currentTimeMillis();
        Long beforeShowTime = this.beforeShowTime;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604379L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return beforeShowTime;
    }


    public String getAdTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String adTitle = this.adTitle;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return adTitle;
    }



    public String getAdDesc() {
        long currentTimeMillis = System.currentTimeMillis();
        String adDesc = this.adDesc;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return adDesc;
    }



    public String getAdIcon() {
        long currentTimeMillis = System.currentTimeMillis();
        String adIcon = this.adIcon;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return adIcon;
    }



    public String getAdImage() {
        long currentTimeMillis = System.currentTimeMillis();
        String adImage = this.adImage;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return adImage;
    }




    public String getBidRange() {
        long currentTimeMillis = System.currentTimeMillis();
        String bidRange = this.bidRange;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return bidRange;
    }


    public double getBidPrice() {
        long currentTimeMillis = System.currentTimeMillis();
        double bidPrice = this.bidPrice;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return bidPrice;
    }


    public double getBidPriceMax() {
        long currentTimeMillis = System.currentTimeMillis();
        double bidPriceMax = this.bidPriceMax;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return bidPriceMax;
    }


    public String getAdvertiser() {
        long currentTimeMillis = System.currentTimeMillis();
        String advertiser = this.advertiser;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return advertiser;
    }


    public String getAdAppDeveloperName() {
        long currentTimeMillis = System.currentTimeMillis();
        String adAppDeveloperName = this.adAppDeveloperName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return adAppDeveloperName;
    }


    public String getAdAppName() {
        long currentTimeMillis = System.currentTimeMillis();
        String adAppName = this.adAppName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return adAppName;
    }


    public String getAdAppPackageName() {
        long currentTimeMillis = System.currentTimeMillis();
        String adAppPackageName = this.adAppPackageName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return adAppPackageName;
    }


    public double getAdEcpm() {
        long currentTimeMillis = System.currentTimeMillis();
        double adEcpm = this.adEcpm;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604379L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return adEcpm;
    }


    public double getAdEcpmReveal() {
        long currentTimeMillis = System.currentTimeMillis();
        double adEcpmReveal = this.adEcpmReveal;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return adEcpmReveal;
    }


    public String getAdError() {
        long currentTimeMillis = System.currentTimeMillis();
        String adError = this.adError;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return adError;
    }


    public String getAdFromId() {
        long currentTimeMillis = System.currentTimeMillis();
        String adFromId = this.adFromId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return adFromId;
    }


    public String getAdMode() {
        long currentTimeMillis = System.currentTimeMillis();
        String adMode = this.adMode;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604379L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return adMode;
    }


    public String getAdModule() {
        long currentTimeMillis = System.currentTimeMillis();
        String adModule = this.adModule;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return adModule;
    }


    public String getAdModuleName() {
        long currentTimeMillis = System.currentTimeMillis();
        String adModuleName = this.adModuleName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return adModuleName;
    }


    public double getAdPoolCachePlacementEcpm() {
        long currentTimeMillis = System.currentTimeMillis();
        double adPoolCachePlacementEcpm = this.adPoolCachePlacementEcpm;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return adPoolCachePlacementEcpm;
    }


    public String getAdReflectionAbnormalClassName() {
        long currentTimeMillis = System.currentTimeMillis();
        String adReflectionAbnormalClassName = this.adReflectionAbnormalClassName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return adReflectionAbnormalClassName;
    }


    public int getAdSdkVersionCode() {
        long currentTimeMillis = System.currentTimeMillis();
        int adSdkVersionCode = this.adSdkVersionCode;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return adSdkVersionCode;
    }


    public String getAdSdkVersionName() {
        long currentTimeMillis = System.currentTimeMillis();
        String adSdkVersionName = this.adSdkVersionName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return adSdkVersionName;
    }


    public String getAdStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        String adStyle = this.adStyle;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604379L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return adStyle;
    }


    public String getAdStyleName() {
        long currentTimeMillis = System.currentTimeMillis();
        String adStyleName = this.adStyleName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604379L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return adStyleName;
    }


    public int getAdType() {
        long currentTimeMillis = System.currentTimeMillis();
        int adType = this.adType;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604379L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return adType;
    }


    public String getAderIds() {
        long currentTimeMillis = System.currentTimeMillis();
        String aderIds = this.aderIds;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return aderIds;
    }


    public String getAdpoolAdposId() {
        long currentTimeMillis = System.currentTimeMillis();
        String adpoolAdposId = this.adpoolAdposId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return adpoolAdposId;
    }


    public int getAutoConfigWtfCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int autoConfigWtfCount = this.autoConfigWtfCount;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return autoConfigWtfCount;
    }


    public int getAutoStrategyType() {
        long currentTimeMillis = System.currentTimeMillis();
        int autoStrategyType = this.autoStrategyType;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return autoStrategyType;
    }


    public int getAutoStrategyTypeConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        int autoStrategyTypeConfig = this.autoStrategyTypeConfig;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return autoStrategyTypeConfig;
    }


    public String getAutoStrategyVersion() {
        long currentTimeMillis = System.currentTimeMillis();
        String autoStrategyVersion = this.autoStrategyVersion;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return autoStrategyVersion;
    }


    public int getBidLevel() {
        long currentTimeMillis = System.currentTimeMillis();
        int bidLevel = this.bidLevel;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return bidLevel;
    }


    public String getBidSourceId() {
        long currentTimeMillis = System.currentTimeMillis();
        String bidSourceId = this.bidSourceId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return bidSourceId;
    }


}
