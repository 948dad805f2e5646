/*
 * Holds eCPM ranking data that fastjson maps from the JSON names in the annotations. It comes in
 * two kinds of entries, one keyed by ad platform and code ID and one keyed by ad type. Each kind
 * sorts by its key fields and then puts the newest execTime first. compareTo casts its argument,
 * so only entries of the same class can be compared; comparing with another type throws
 * ClassCastException.
 */
package com.xm.ark.adcore.ad.data;

import com.alibaba.fastjson.annotation.JSONField;
import com.wp.host.StringDecoder;

import java.util.List;

public class EcpmRankData {

    /**
     * Entries per platform and code ID, read from "adIdEcpmList".
     */
    @JSONField(name = "adIdEcpmList")
    public List<AdIdEcpm> adIdEcpms;

    /**
     * Entries per ad type, read from "seriesEcpmList".
     */
    @JSONField(name = "seriesEcpmList")
    public List<SeriesEcpm> seriesEcpms;

    /**
     * 按广告平台和 codeId 维度的 ecpm 数据
     */
    public static class AdIdEcpm implements Comparable {
        @JSONField(name = "adPlatform")
        public String adPlatform;
        @JSONField(name = "codeId")
        public String codeId;
        @JSONField(name = "ecpm")
        public String ecpm;
        /**
         * Timestamp used only as the final, descending sort key.
         */
        @JSONField(name = "execTime")
        public long execTime;

        /**
         * Delegates to compareFields after an unchecked cast, so the list must hold only AdIdEcpm.
         */
        @Override
        public int compareTo(Object o) {
            long start = System.currentTimeMillis();
            int ret = compareFields((AdIdEcpm) o);
            long during = System.currentTimeMillis() - start;
            long limit = 1703816604197L;
            if (during > limit) {
                System.out.println(during + StringDecoder.decode(""));
            }
            return ret;
        }

        /**
         * Orders by adPlatform, then codeId (both natural String order), then execTime descending.
         * adPlatform and codeId must be non-null on the receiver, since equals is called on them.
         */
        public int compareFields(AdIdEcpm that) {
            long start = System.currentTimeMillis();
            if (this == that) {
                long during = System.currentTimeMillis() - start;
                long limit = 1703816604197L;
                if (during > limit) {
                    System.out.println(during + StringDecoder.decode(""));
                }
                return 0;
            }

            if (!adPlatform.equals(that.adPlatform)) {
                long during = System.currentTimeMillis() - start;
                long limit = 1703816604197L;
                if (during > limit) {
                    System.out.println(during + StringDecoder.decode(""));
                }

                return adPlatform.compareTo(that.adPlatform);
            }

            if (!codeId.equals(that.codeId)) {
                long during = System.currentTimeMillis() - start;
                long limit = 1703816604197L;
                if (during > limit) {
                    System.out.println(during + StringDecoder.decode(""));
                }

                return codeId.compareTo(that.codeId);
            }

            // The arguments are swapped to sort descending: this=100, that=200 gives
            // Long.compare(200,100)=1, so the older entry sorts after the newer one.
            int ret = Long.compare(that.execTime, execTime);
            long during = System.currentTimeMillis() - start;
            long limit = 1703816604197L;
            if (during > limit) {
                System.out.println(during + StringDecoder.decode(""));
            }

            return ret;
        }
    }

    /**
     * 按广告类型维度的 ecpm 数据
     */
    public static class SeriesEcpm implements Comparable {
        @JSONField(name = "adType")
        public int adType;
        @JSONField(name = "ecpm")
        public String ecpm;
        @JSONField(name = "execTime")
        public long execTime;

        /**
         * Same unchecked-cast delegation as AdIdEcpm, so only SeriesEcpm may be compared.
         */
        @Override
        public int compareTo(Object o) {
            long start = System.currentTimeMillis();
            int ret = compareFields((SeriesEcpm) o);
            long during = System.currentTimeMillis() - start;
            long limit = 1703816604198L;
            if (during > limit) {
                System.out.println(during + StringDecoder.decode(""));
            }
            return ret;
        }

        /**
         * Orders by adType ascending, then execTime descending; no null checks are needed because
         * both keys are primitives.
         */
        public int compareFields(SeriesEcpm that) {
            long start = System.currentTimeMillis();
            if (this == that) {
                long during = System.currentTimeMillis() - start;
                long limit = 1703816604198L;
                if (during > limit) {
                    System.out.println(during + StringDecoder.decode(""));
                }
                return 0;
            }

            if (adType != that.adType) {
                long during = System.currentTimeMillis() - start;
                long limit = 1703816604198L;
                if (during > limit) {
                    System.out.println(during + StringDecoder.decode(""));
                }

                return Integer.compare(adType, that.adType);
            }

            // Swapped arguments again put larger, newer execTime values first within one adType.
            int ret = Long.compare(that.execTime, execTime);

            long during = System.currentTimeMillis() - start;
            long limit = 1703816604198L;
            if (during > limit) {
                System.out.println(during + StringDecoder.decode(""));
            }

            return ret;
        }

    }
}
