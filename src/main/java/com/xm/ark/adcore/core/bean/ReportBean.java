/*
 * Holds one report's URL, label, ratio, title and timestamp, with Lombok generating accessors,
 * equals and hashCode, and a hand-written toString that prints every field between decoded text
 * pieces.
 */
package com.xm.ark.adcore.core.bean;

import com.wp.host.StringDecoder;

import lombok.Data;

/**
 * 上报类
 */
@Data
public class ReportBean {

    private String url;
    private String label;
    private double ratio;
    private String title;
    private long timestamp;

    /**
     * 获取当前对象的字符串表示。
     * @return 返回对象的字符串描述，包括 URL、标签、比率、标题和时间戳等信息。
     */
    @Override
    public String toString() {
        // The labels and separators all come from StringDecoder, so the output layout depends on
        // what decode returns.
        return StringDecoder.decode("")
                + getUrl() + StringDecoder.decode("") + getLabel()
                + StringDecoder.decode("") + getRatio()
                + StringDecoder.decode("") + getTitle()
                + StringDecoder.decode("") + getTimestamp()
                + StringDecoder.decode("");
    }
}
