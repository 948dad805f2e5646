/*
 * Target of fastjson parsing: the sdkToken and adImpInfo JSON keys map onto public fields, and
 * each impression entry carries only its position id.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class AdResponse {

    @JSONField( name = "sdkToken")
    public String sdkToken;

    @JSONField( name = "adImpInfo")
    public List<AdImpInfo> adImpInfos;

    /**
     * 广告实体
     */
    public static class AdImpInfo {
        @JSONField( name = "posId")
        public String posId;
    }
}
