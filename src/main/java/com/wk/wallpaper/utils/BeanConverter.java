package com.wk.wallpaper.utils;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * Copies a bean into another bean type field by field, through its JSON form.
 */
public class BeanConverter {

    public static <T> T convert(Object source, Class<T> type) {
        return JSON.parseObject(JSON.toJSONString(source), type);
    }

    public static <T> List<T> convertList(List<?> source, Class<T> type) {
        return JSON.parseArray(JSON.toJSONString(source), type);
    }
}
