/*
 * A typed wrapper over one private SharedPreferences file that every method here uses. put chooses
 * the storage type from the value's runtime class, get chooses the read type from the default's
 * runtime class, and remove deletes a key. Writes go through apply, so the in-memory values change
 * at once and the disk write happens in the background.
 */
package com.bravolor.student.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 偏好设置工具
 * <p/>
 */

public class PreferenceUtil {

    /**
     * Every read and write goes to this one file name. CookieHelper also reads its token from this
     * file through get.
     */
    private final static String PREF_NAME = "share_data";

    /**
     * 移除
     * @param context 上下文
     * @param key 键
     */
    public static void remove(Context context, String key) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.remove(key);
        // If the key does not exist, nothing changes.
        editor.apply();
    }

    /**
     * 存储值
     * @param context 上下文
     * @param key 键
     * @param object 值
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (null != object){
            editor.putString(key, object.toString());
        }
        editor.apply();
    }

    /**
     * 获取值
     * @param context 上下文
     * @param key 键
     * @param defaultObject 默认值
     * @return
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // The default's type must match how the key was stored. For example, a value stored with a
        // Long and read with an Integer default makes SharedPreferences throw ClassCastException.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else {
            // A null default, or a default of any other type, returns null without reading the
            // file.
            return null;
        }
    }
}
