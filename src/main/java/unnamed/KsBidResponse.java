/*
 * fastjson mapping of a Kuaishou bid response: a request ID plus the original response, whose
 * adBids list holds per-creative eCPM values and notice URLs. Every field is a public String or
 * nested object, bound by the exact JSON key in its JSONField annotation.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class KsBidResponse {

    @JSONField(name = "requestId")
    public String requestId; // 请求ID
    @JSONField(name = "ksOriginResponse")
    public KsOriginResponse originResponse;

    public static class KsOriginResponse {

        @JSONField(name = "extra")
        public String extra;
        @JSONField(name = "egid")
        public String egid;
        @JSONField(name = "llsid")
        public String llsid;
        @JSONField(name = "cookie")
        public String cookie;
        @JSONField(name = "impAdInfo")
        public String impAdInfo;
        @JSONField(name = "result")
        public String result;
        @JSONField(name = "errorMsg")
        public String errorMsg;
        @JSONField(name = "adBids")
        public List<AdBid> adBids;

        public static class AdBid {
            @JSONField(name = "ecpm")
            public String ecpm;
            @JSONField(name = "bidEcpm")
            public String bidEcpm;
            @JSONField(name = "creativeId")
            public String creativeId; // 广告创意id
            @JSONField(name = "winNoticeUrl")
            public String winNoticeUrl; // 竞胜上报
            @JSONField(name = "lossNoticeUrl")
            public String lossNoticeUrl; // 竞败上报
        }
    }

}
