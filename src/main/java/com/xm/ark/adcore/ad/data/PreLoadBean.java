/*
 * Describes preloading settings read from JSON: a count stored as adLoadQueueSize and a list of
 * position entries. Each entry holds a position id and a mix position id under renamed fields.
 */
package com.xm.ark.adcore.ad.data;

import com.alibaba.fastjson.annotation.JSONField;
import com.wp.host.StringDecoder;

import java.util.List;

public class PreLoadBean {
    /**
     * If the count key is missing, the primitive default 0 remains.
     */
    @JSONField(name = "count")
    public int adLoadQueueSize;

    /**
     * 广告bean信息配置
     */
    @JSONField(name = "positionList")
    public List<AdConfigBean> positionList;

    public static class AdConfigBean {

        @JSONField(name = "positionId")
        public String adPosId;
        @JSONField(name = "mixPositionId")
        public String vAdPosId;

        /**
         * Joins decoded labels with each id, follows each id with a quote character and closes
         * with a brace; StringBuilder writes a null id as the text null.
         */
        @Override
        public String toString() {
            long startTime = System.currentTimeMillis();
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decryptLabel(""));
            builder.append(adPosId)
                    .append('\'');
            builder.append(StringDecoder.decryptLabel(""));
            builder.append(vAdPosId)
                    .append('\'')
                    .append('}');
            String result = builder.toString();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604206L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return result;
        }


    }

}
