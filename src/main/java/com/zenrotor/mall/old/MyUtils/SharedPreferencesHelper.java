/*
 * Thin wrapper over one private SharedPreferences file per instance; the factory without a name
 * uses the default file, and the other uses the caller's name. put picks the editor method from
 * the value's runtime type and writes with apply. getValue picks the getter from the default's
 * type, so a value must be read back with a default of the same type it was written with. remove,
 * contain and clear act only on that one file.
 */
package com.zenrotor.mall.old.MyUtils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Description: SharedPreferences封装（系统已按文件名缓存SharedPreferences，这里不再缓存）。
 * 不带文件名时用 "baiqiujie"（用户与登录信息）；"setting" 文件存放退出登录后仍要保留的设置，
 * clear 只清空本实例对应的文件。
 */
public class SharedPreferencesHelper {

    private static final String DEFAULT_FILE_NAME = "baiqiujie";
    private final SharedPreferences sp;

    private SharedPreferencesHelper(Context context, String fileName) {
        // Using the application context keeps the helper from holding a reference to an activity.
        sp = context.getApplicationContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static SharedPreferencesHelper getInstance(Context context) {
        return getInstance(context, DEFAULT_FILE_NAME);
    }

    public static SharedPreferencesHelper getInstance(Context context, String fileName) {
        return new SharedPreferencesHelper(context, fileName);
    }

    /**
     * 保存String、Boolean、Integer、Long、Float，其他类型按String保存
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type is stored as its text, so Double 1.5 is saved as "1.5". A null value
            // goes to putString as null, which removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates the in-memory copy at once and writes to disk later, so an immediate read
        // on the same file sees the new value.
        editor.apply();
    }

    /**
     * 按默认值的类型读取，没有保存时返回默认值
     */
    public Object getValue(String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            // If the key holds a value of another type, for example a string read with a Boolean
            // default, the platform getter throws ClassCastException.
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // A Double default of 2.5 reads a string with the default "2.5", which matches how put
        // stores doubles; the result is a String, not a Double.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public Object getSharedPreference(String key, Object defaultValue) {
        return getValue(key, defaultValue);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    public boolean contain(String key) {
        return sp.contains(key);
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
