/*
 * Stores and reads typed values in one private SharedPreferences file. The runtime type of the
 * value in put, or of the default in get, chooses the typed editor or getter; any other type goes
 * through toString. Writes are applied asynchronously with apply, and remove deletes a single key.
 */
package com.yang.base.utils.system;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Desc ：SharedPreferences 工具类，所有数据存在同一个文件中
 */

public final class SPUtil {

    private static final String FILE_NAME = "share_data";

    private SPUtil() {
    }

    private static SharedPreferences getSP(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 按值的类型保存（String、Integer、Boolean、Float、Long）
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = getSP(context).edit();
        // Any type not listed, such as Double, is stored as its toString() text.
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // A null value is written as a null string, which the SharedPreferences contract
            // treats like a remove.
            editor.putString(key, object == null ? null : object.toString());
        }
        // apply writes to disk in the background; a later read in the same process already sees
        // the new value.
        editor.apply();
    }

    /**
     * 按默认值的类型读取，返回值由调用方强转
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = getSP(context);
        // The default must have the stored type. After put("age", 18), get with default 0 returns
        // 18, while a String default throws ClassCastException.
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A non-String default is turned into text, so a Double default reads back as a String.
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    public static void remove(Context context, String key) {
        getSP(context).edit().remove(key).apply();
    }
}
