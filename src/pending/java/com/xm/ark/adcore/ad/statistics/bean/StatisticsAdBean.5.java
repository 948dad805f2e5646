package com.xm.ark.adcore.ad.statistics.bean;

import androidx.annotation.Keep;
import com.wp.host.StringDecoder;

@Keep
public class StatisticsAdBean extends StatisticsAdBaseBean {

    private long startRequestTime;
    private long startShowTime;

    private long stratifyBestWaiting = -1;

    private String sourceId;
    private String stgId;
    private String stgName;
    private String stgType;
    private int weight;
    private String wtfRange;
    private int wtfLevel;

    /**
     * 总展示次数
     */
    private int totalImpTimes;
    /**
     * 当天展示次数
     */
    private int todayImpTimes;

    private String sourceSessionId;

    private double winAdPoolCachePlacementEcpm = -1;

    private int unitRequestNum;
    private String unitRequestType;

    private int showLimit =  0;

    private long s2sRequestPriceTime;
    private long s2sStartRequestMaterialTime;
    private long s2sRequestMaterialTime;

    private int targetAdWorkerHashCode = -1;

    private double adEcpmReveal;


    public long getS2SRequestPriceTake() {
        long currentTimeMillis = System.currentTimeMillis();
        long startRequestTime = this.startRequestTime;
        if(startRequestTime <= 0) {
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1 > 1703816604379L) {
                System.out.println(currentTimeMillis1 + StringDecoder.decode(""));
            }
            return 0;
        }
        long reqPriceTake = Math.max(0, s2sRequestPriceTime - startRequestTime);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1703816604379L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(""));
        }
        return reqPriceTake;
    }

    public long getS2sStartRequestMaterialTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long s2sStartRequestMaterialTime = this.s2sStartRequestMaterialTime;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1703816604380L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(""));
        }
        return s2sStartRequestMaterialTime;
    }

    public  long getS2sRequestMaterialTime(){
        long currentTimeMillis = System.currentTimeMillis();
        long s2sRequestMaterialTime = this.s2sRequestMaterialTime;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1703816604380L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(""));
        }
        return s2sRequestMaterialTime;
    }

    public long getS2sRequestPriceTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long s2sRequestPriceTime = this.s2sRequestPriceTime;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1703816604380L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(""));
        }
        return s2sRequestPriceTime;
    }

    public int getShowLimit() {
        long currentTimeMillis = System.currentTimeMillis();
        int showLimit = this.showLimit;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1703816604380L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(""));
        }
        return showLimit;
    }

    public String getSourceId() {
        long currentTimeMillis = System.currentTimeMillis();
        String sourceId = this.sourceId;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1703816604379L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(""));
        }
        return sourceId;
    }

    public String getSourceSessionId() {
        long currentTimeMillis = System.currentTimeMillis();
        String sourceSessionId = this.sourceSessionId;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1703816604380L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(""));
        }
        return sourceSessionId;
    }

    public long getStartRequestTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long startRequestTime = this.startRequestTime;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1703816604379L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(""));
        }
        return startRequestTime;
    }

    public long getStartShowTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long startShowTime = this.startShowTime;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1703816604379L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(""));
        }
        return startShowTime;
    }

    public String getStgId() {
        long currentTimeMillis = System.currentTimeMillis();
        String stgId = this.stgId;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1703816604379L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(""));
        }
        return stgId;
    }

    public String getStgName() {
        long currentTimeMillis = System.currentTimeMillis();
        String stgName = this.stgName;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1703816604380L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(""));
        }
        return stgName;
    }

    public String getStgType() {
        long currentTimeMillis = System.currentTimeMillis();
        String stgType = this.stgType;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1703816604379L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(""));
        }
        return stgType;
    }

    public long getStratifyBestWaiting() {
        long currentTimeMillis = System.currentTimeMillis();
        long stratifyBestWaiting = this.stratifyBestWaiting;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1703816604379L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(""));
        }
        return stratifyBestWaiting;
    }

    public int getTargetAdWorkerHashCode() {
        long currentTimeMillis = System.currentTimeMillis();
        int targetAdWorkerHashCode = this.targetAdWorkerHashCode;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1703816604380L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(""));
        }
        return targetAdWorkerHashCode;
    }

    public int getTodayImpTimes() {
        long currentTimeMillis = System.currentTimeMillis();
        int todayImpTimes = this.todayImpTimes;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1703816604380L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(""));
        }
        return todayImpTimes;
    }

    public int getTotalImpTimes() {
        long currentTimeMillis = System.currentTimeMillis();
        int totalImpTimes = this.totalImpTimes;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1703816604380L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(""));
        }
        return totalImpTimes;
    }

    public double getTrueEcpm() {
        long currentTimeMillis = System.currentTimeMillis();
        double adEcpm = getAdEcpm();
        if (adEcpm == 0) {
            double adEcpmReveal = getAdEcpmReveal();
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1 > 1703816604380L) {
                System.out.println(currentTimeMillis1 + StringDecoder.decode(""));
            }
            return adEcpmReveal;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604380L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
        return adEcpm;
    }

    public int getUnitRequestNum() {
        long currentTimeMillis = System.currentTimeMillis();
        int unitRequestNum = this.unitRequestNum;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1703816604379L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(""));
        }
        return unitRequestNum;
    }

    public String getUnitRequestType() {
        long currentTimeMillis = System.currentTimeMillis();
        String unitRequestType = this.unitRequestType;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1703816604380L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(""));
        }
        return unitRequestType;
    }

    public int getWeight() {
        long currentTimeMillis = System.currentTimeMillis();
        int weight = this.weight;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1703816604379L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(""));
        }
        return weight;
    }

    public double getWinAdPoolCachePlacementEcpm() {
        long currentTimeMillis = System.currentTimeMillis();
        double winAdPoolCachePlacementEcpm = this.winAdPoolCachePlacementEcpm;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1703816604380L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(""));
        }
        return winAdPoolCachePlacementEcpm;
    }

    public int getWtfLevel() {
        long currentTimeMillis = System.currentTimeMillis();
        int wtfLevel = this.wtfLevel;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1703816604380L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(""));
        }
        return wtfLevel;
    }

    public String getWtfRange() {
        long currentTimeMillis = System.currentTimeMillis();
        String wtfRange = this.wtfRange;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1703816604380L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(""));
        }
        return wtfRange;
    }

}
