/*
 * Null-safe emptiness check, where null and an empty list both count as empty.
 */
package com.app.framework.utils;

import java.util.List;

/**
 * 集合工具类
 */
public class ArrayUtils {

    /**
     * 集合是否为空（null 或没有元素）
     */
    public static boolean listIsNull(List<?> list) {
        return list == null || list.isEmpty();
    }
}
