/*
 * Turns a map of string parameters into one string.
 */
package com.xm.ark.adcore.core;

import java.util.Map;

/**
 * 生成激励回调的额外参数
 */
public interface ExtraRewardParamCreator {

    String create(Map<String, String> params);
}
