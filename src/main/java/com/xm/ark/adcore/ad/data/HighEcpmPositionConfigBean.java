/*
 * Holds high-price ad position settings parsed from JSON. It has success and error lists of
 * high-price items, plus success and error lists that reuse the bottom pool item types under the
 * base-pool keys. As in the bottom pool config, items tell success from failure by their runtime
 * subclass.
 */
package com.xm.ark.adcore.ad.data;

import com.alibaba.fastjson.annotation.JSONField;
import com.wp.host.StringDecoder;

import java.util.List;

public class HighEcpmPositionConfigBean {

    /**
     * 请求广告成功配置信息
     */
    @JSONField(name = "poolConfigs")
    public List<SuccessPositionConfigItem> successPoolConfigs;

    /**
     * 请求广告失败配置信息
     */
    @JSONField(name = "errorPoolConfigs")
    public List<ErrorPositionConfigItem> errorPoolConfigs;

    /**
     * 请求广告成功配置信息
     */
    @JSONField(name = "basePoolConfigs")
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> successBasePoolConfigs;

    /**
     * 请求广告失败配置信息
     */
    @JSONField(name = "errorBasePoolConfigs")
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBasePoolConfigs;


    public static class HighEcpmPositionConfigItem extends PositionConfigBean {

        /**
         * 高价广告对应出价
         */
        @JSONField(name = "bidEcpm")
        public Double bidLimitEcpm;

        @JSONField(name = "msg")
        public String errorMsg;

        /**
         * Checks against this class's own SuccessPositionConfigItem, not the bottom pool type of
         * the same name. A plain HighEcpmPositionConfigItem returns false.
         */
        public boolean isSuccess() {
            long startTime = System.currentTimeMillis();
            boolean success = this instanceof SuccessPositionConfigItem;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604202L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return success;
        }

    }

    /**
     * 请求广告成功配置信息
     */
    public static class SuccessPositionConfigItem extends HighEcpmPositionConfigItem {

    }

    /**
     * 请求广告失败配置信息
     */
    public static class ErrorPositionConfigItem extends HighEcpmPositionConfigItem {

    }
}
