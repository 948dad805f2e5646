/*
 * Statistics bean describing an ad load result with its error type and error source, serialised by
 * fastjson under snake_case keys.
 */
package com.xm.ark.adcore.ad.statistics.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class ResultErrorBean extends AbstractStatisticsBean {

    // 广告加载结果描述
    @JSONField(name = "result_info")
    public String resultInfo;

    // 错误类型
    @JSONField(name = "error_type")
    public String errorType;

    // 错误来源
    @JSONField(name = "error_src")
    public String errorSource;

}
