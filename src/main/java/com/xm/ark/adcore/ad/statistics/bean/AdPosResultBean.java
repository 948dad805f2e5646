/*
 * Statistics bean for an ad position's load result and error type; fastjson serialises its public
 * fields under the snake_case names given.
 */
package com.xm.ark.adcore.ad.statistics.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class AdPosResultBean extends AbstractStatisticsBean {
    // 广告位id
    @JSONField(name = "adpos_id")
    public String adPosId;

    // 广告加载结果
    @JSONField(name = "result_info")
    public String resultInfo;

    // 错误类型
    @JSONField(name="error_type")
    public String errorType;

}
