/*
 * Holds a bid result parsed by fastjson, with each public field filled from the JSON key named in
 * its @JSONField annotation.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidResponse {
    @JSONField(name = "status_code")
    public String statusCode;
    @JSONField(name = "desc")
    public String description;
    @JSONField(name = "adm")
    public String admMarkup;
    @JSONField(name = "price")
    public String price;
    /**
     * The win and loss notice URLs arrive as JSON arrays, so they map to lists.
     */
    @JSONField(name = "win_notice_url")
    public List<String> winNoticeUrls;
    @JSONField(name = "loss_notice_url")
    public List<String> lossNoticeUrls;

    @JSONField(name = "reason")
    public String failReason;

}
