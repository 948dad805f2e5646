/*
 * Given an event name and its JSON properties, true means it took the event.
 */
package com.xm.ark.statistics.support;

import org.json.JSONObject;

/**
 * 接手一条统计事件，处理了返回 true
 */
public interface StatisticsHandler {
    boolean handle(String eventName, JSONObject properties);
}
