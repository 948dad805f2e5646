/*
 * Statistics bean carrying an error type and result text, which fastjson writes as error_type and
 * result_info.
 */
package com.xm.ark.adcore.ad.statistics.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class ErrorInfoBean extends AbstractStatisticsBean {

    // 错误类型
    @JSONField(name = "error_type")
    public String errorType;

    @JSONField(name = "result_info")
    public String resultInfo;

}
