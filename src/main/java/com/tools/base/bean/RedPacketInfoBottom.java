/*
 * Plain data holder with getters and setters; the popup type and the nested count object are set
 * independently, and redPacketInfo stays null until a setter or deserializer fills it.
 */
package com.tools.base.bean;

/**
 * 首页底部红包引导的数据: 弹出方式和剩余可领次数
 */
public class RedPacketInfoBottom {
    private int popupType;
    private RedPacketInfo redPacketInfo;

    public int getPopupType() {
        return popupType;
    }

    public void setPopupType(int popupType) {
        this.popupType = popupType;
    }

    public RedPacketInfo getRedPacketInfo() {
        return redPacketInfo;
    }

    public void setRedPacketInfo(RedPacketInfo redPacketInfo) {
        this.redPacketInfo = redPacketInfo;
    }

    /**
     * Static nested, so it can be created without an outer instance.
     */
    public static class RedPacketInfo {
        private int remainingReceiveCount;

        public int getRemainingReceiveCount() {
            return remainingReceiveCount;
        }

        public void setRemainingReceiveCount(int remainingReceiveCount) {
            this.remainingReceiveCount = remainingReceiveCount;
        }
    }
}
