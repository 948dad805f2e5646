/*
 * Mutable record of one ad load's statistics; Lombok @Data generates its getters, setters, equals,
 * hashCode and toString.
 */
package com.xm.ark.adcore.ad.statistics.bean;

import lombok.Data;

@Data
public class AdStatisticsRecord {
    private long sequenceNumber;

    /**
     * 事件时间
     */
    private long eventTime;

    private int slotIndex;

    private int loadCount;

    /**
     * 加载结果描述
     */
    private String message;

    private StatisticsAdBean adBean;

    /**
     * Being volatile, a write here is seen by other threads without any locking.
     */
    private volatile  boolean ready;

    private  boolean cached;

    /**
     * 加载结果
     */
    private boolean success;

    private int retryCount;
}
