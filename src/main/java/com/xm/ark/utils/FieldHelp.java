/*
 * Reads a field by reflection, private ones included.
 */
package com.xm.ark.utils;

import java.lang.reflect.Field;

/**
 * 反射读取对象在某个类中声明的字段
 */
public class FieldHelp {

    public static Object getField(Object target, Class<?> clazz, String name) throws Exception {
        // Only fields declared by clazz itself are found. An inherited field throws
        // NoSuchFieldException.
        Field field = clazz.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
