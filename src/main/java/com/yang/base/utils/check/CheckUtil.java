/*
 * String checks that treat null and zero length alike.
 */
package com.yang.base.utils.check;

/**
 * Desc ：校验工具类
 */

public final class CheckUtil {

    private CheckUtil() {
    }

    /**
     * null 或长度为 0
     */
    public static boolean isEmpty(String str) {
        // Whitespace-only strings are not empty.
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }
}
