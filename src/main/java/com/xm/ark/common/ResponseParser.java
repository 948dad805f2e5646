/*
 * Turns activation and prejudge responses into result objects with fastjson, matching on field
 * names. A null response or a null parse result yields a fresh default object, so the callers here
 * never get null; parse exceptions are not caught.
 */
package com.xm.ark.common;

import com.alibaba.fastjson.JSON;

import org.json.JSONObject;

import unnamed.ActivateResult;
import unnamed.AdConfig;

/**
 * 设备激活与设备预判接口的回答：字段与结果类同名
 */
public class ResponseParser {

    public static ActivateResult parseActivateResult(JSONObject response) {
        ActivateResult result = response == null ? null : JSON.parseObject(response.toString(), ActivateResult.class);
        return result != null ? result : new ActivateResult();
    }

    public static AdConfig parsePrejudgeResult(JSONObject response) {
        AdConfig config = response == null ? null : JSON.parseObject(response.toString(), AdConfig.class);
        return config != null ? config : new AdConfig();
    }
}
