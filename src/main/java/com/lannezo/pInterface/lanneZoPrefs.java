/*
 * Static helpers that store and read int, long, boolean and String values by key in the one
 * "Setting" preferences file. The overload is picked by the type of the value or default argument.
 * Each put opens an editor, writes one key and commits it. Each get returns its default when the
 * key is absent.
 */
package com.lannezo.pInterface;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 偏好设置
 */
public class lanneZoPrefs {
    /**
     * Every getter and setter shares this one preferences file, opened with MODE_PRIVATE.
     */
    public static final String SETTING = "Setting";

    public static void putValue(Context context, String key, int value) {
        SharedPreferences.Editor setting = context.getSharedPreferences(SETTING, Context.MODE_PRIVATE).edit();
        setting.putInt(key, value);
        // commit writes to disk before it returns, so a value put here can be read back at once,
        // even by a process that dies right after; its boolean result is dropped.
        setting.commit();
    }

    public static void putValue(Context context, String key, long value) {
        SharedPreferences.Editor setting = context.getSharedPreferences(SETTING, Context.MODE_PRIVATE).edit();
        setting.putLong(key, value);
        setting.commit();
    }



    public static void putValue(Context context, String key, boolean value) {
        SharedPreferences.Editor setting = context.getSharedPreferences(SETTING, Context.MODE_PRIVATE).edit();
        setting.putBoolean(key, value);
        setting.commit();
    }

    public static void putValue(Context context, String key, String value) {
        SharedPreferences.Editor setting = context.getSharedPreferences(SETTING, Context.MODE_PRIVATE).edit();
        setting.putString(key, value);
        setting.commit();
    }

    public static int getValue(Context context, String key, int defvalue) {
        // SharedPreferences.getInt throws ClassCastException when the key holds a value of another
        // type, for example one stored through the String overload.
        return context.getSharedPreferences(SETTING, Context.MODE_PRIVATE).getInt(key, defvalue);
    }

    public static long getValue(Context context, String key, long defvalue) {
        return context.getSharedPreferences(SETTING, Context.MODE_PRIVATE).getLong(key, defvalue);
    }

    public static boolean getValue(Context context, String key, boolean defvalue) {
        return context.getSharedPreferences(SETTING, Context.MODE_PRIVATE).getBoolean(key, defvalue);
    }

    public static String getValue(Context context, String key, String defvalue) {
        // A null default can only bind to this overload, since the others take primitives;
        // CrashHandler relies on that for mainGame_Activity and gets null when the key is absent.
        return context.getSharedPreferences(SETTING, Context.MODE_PRIVATE).getString(key, defvalue);
    }
}
