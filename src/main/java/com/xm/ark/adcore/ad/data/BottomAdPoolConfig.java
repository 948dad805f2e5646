/*
 * Describes bottom ad pool settings parsed from JSON by fastjson, split into one list for
 * successful ad requests and one for failed ones. Both item kinds share BottomAdPoolConfigItem,
 * whose isSuccess tells them apart by runtime subclass, so mixed items need no separate flag
 * field.
 */
package com.xm.ark.adcore.ad.data;

import com.alibaba.fastjson.annotation.JSONField;
import com.wp.host.StringDecoder;

import java.util.List;

public class BottomAdPoolConfig {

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
     * Leaves both lists null until fastjson or a caller fills the public fields by their JSON
     * names.
     */
    public BottomAdPoolConfig() {

    }

    public BottomAdPoolConfig(List<SuccessPositionConfigItem> successPoolConfigs,
                              List<ErrorPositionConfigItem> errorPoolConfigs) {
        this.successPoolConfigs = successPoolConfigs;
        this.errorPoolConfigs = errorPoolConfigs;
    }

    public static class BottomAdPoolConfigItem extends PositionConfigBean {

        @JSONField(name = "msg")
        public String errorMsg;

        /**
         * 该池子的最小缓存阈值
         */
        @JSONField(name = "baseAdCount")
        public int minCacheAdCount;

        /**
         * Decided purely by type: true only for SuccessPositionConfigItem, and false for
         * ErrorPositionConfigItem and for a plain BottomAdPoolConfigItem.
         */
        public boolean isSuccess() {
            long startTime = System.currentTimeMillis();
            boolean success = this instanceof SuccessPositionConfigItem;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604201L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return success;
        }
    }

    /**
     * 请求广告成功配置信息
     */
    public static class SuccessPositionConfigItem extends BottomAdPoolConfigItem {
    }

    /**
     * 请求广告失败配置信息
     */
    public static class ErrorPositionConfigItem extends BottomAdPoolConfigItem {
    }


}
