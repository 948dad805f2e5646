/*
 * Plain bean for the server's reply to an award request. WebViewNetController fills it with
 * fastjson, which matches JSON keys to these setter properties.
 */
package com.xm.ark.adcore.web.net;

/**
 * 网页任务的奖励结果（服务端返回）
 */
public class Award {

    /**
     * Primitive fields keep their defaults, false and 0, when the reply lacks the key, so a
     * missing success value reads as not successful.
     */
    private boolean success;

    private int code;

    private int awardCoin;

    private String coinName;

    private boolean awardMoreThanLimit;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getAwardCoin() {
        return awardCoin;
    }

    public void setAwardCoin(int awardCoin) {
        this.awardCoin = awardCoin;
    }

    public String getCoinName() {
        return coinName;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }

    /**
     * 今天领取的奖励已超过上限
     */
    public boolean isAwardMoreThanLimit() {
        return awardMoreThanLimit;
    }

    public void setAwardMoreThanLimit(boolean awardMoreThanLimit) {
        this.awardMoreThanLimit = awardMoreThanLimit;
    }
}
