/*
 * Given an event name and its JSON properties, true marks the event for dropping.
 */
package com.xm.ark.statistics.support;

import org.json.JSONObject;

/**
 * 决定一条统计事件是否在上传前丢弃
 */
public interface StatisticsFilter {
    boolean shouldFilter(String eventName, JSONObject properties);
}
