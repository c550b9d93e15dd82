/*
 * Reflection helpers that collect the instance fields of a class along its superclass chain and
 * read a single field's value as a string.
 */
package com.brivitra.payservice.proxy.sal.bestpay.common.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * 反射工具
 */
public final class ReflectionUtils {

    /**
     * No instances; only the static helpers are used.
     */
    private ReflectionUtils() {
    }

    /**
     * 类及其父类的全部实例字段（父类在前）
     */
    public static List<Field> getAllFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        // Walks up from clazz and stops at Object or null, so Object's own fields are never
        // included.
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            List<Field> own = new ArrayList<>();
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                    own.add(field);
                }
            }
            // Inserting each level at the front puts superclass fields first: for A extends B, the
            // list holds B's fields, then A's.
            fields.addAll(0, own);
        }
        return fields;
    }

    /**
     * 字段值的字符串形式，值为null时返回null
     */
    public static String getFieldValue(Field field, Object target) {
        try {
            // Lets private fields be read.
            field.setAccessible(true);
            Object value = field.get(target);
            // A null value stays null instead of becoming the text "null".
            return value == null ? null : String.valueOf(value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
