/*
 * Parses the package filter JSON with fastjson. Empty input or any exception during parsing yields
 * null, so callers must handle a missing config.
 */
package com.xm.ark.common;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import unnamed.AdFilterConfig;

/**
 * 包名黑白名单配置（JSON，字段与 {@link AdFilterConfig} 同名）；空或解析不了时为 null
 */
public class AdFilterConfigParser {

    public static AdFilterConfig parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json, AdFilterConfig.class);
        } catch (Exception e) {
            return null;
        }
    }
}
