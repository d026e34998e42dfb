/*
 * Static wrappers that read and write booleans and strings in a private preferences file named by
 * the caller. Writes use apply(), so they return before the value reaches disk, while reads in the
 * same process already see the new value.
 */
package com.quaridor.modules.utils;

import android.content.Context;

/**
 * SharedPreferences读写,name为文件名
 */
public class SharedPreferencesUtil {

    public static void setBoolean(Context context, String name, String key, boolean value) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String name, String key) {
        // A missing key reads as false.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static void setString(Context context, String name, String key, String value) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String name, String key, String defValue) {
        // defValue is returned when the key was never written.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, defValue);
    }
}
