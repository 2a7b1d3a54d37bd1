/*
 * Static helpers that read and write single values in one private preferences file named
 * "controler", so every key from SharedPreferencesConst lives in the same store. Each write opens
 * its own editor and commits at once, blocking until the value is on disk. Reads fall back to a
 * fixed default when a key is missing.
 */
package com.example.controler.utils;

import android.content.Context;

public class SharedPreferencesUtil {

    /**
     * Changing this name points all reads at a new, empty file, so every stored value would read
     * as its default.
     */
    private static final String PRE_CONTROLER = "controler";

    public static void write(Context context, String key, String value) {
        context.getSharedPreferences(PRE_CONTROLER, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static void write(Context context, String key, int value) {
        context.getSharedPreferences(PRE_CONTROLER, Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }

    public static void write(Context context,String key,long value){
        context.getSharedPreferences(PRE_CONTROLER, Context.MODE_PRIVATE).edit().putLong(key, value).commit();
    }

    /**
     * The boxed Boolean is unboxed for putBoolean, so passing null throws NullPointerException.
     */
    public static void write(Context context, String key, Boolean value) {
        context.getSharedPreferences(PRE_CONTROLER, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    public static void write(Context context, String key, float value) {
        context.getSharedPreferences(PRE_CONTROLER, Context.MODE_PRIVATE).edit().putFloat(key, value).commit();
    }

    /**
     * A missing key reads as an empty string; readInt, readLong and readFloat give 0 and
     * readBoolean gives false, so callers cannot tell an unset key from a stored default.
     */
    public static String readString(Context context, String key) {
        return context.getSharedPreferences(PRE_CONTROLER, Context.MODE_PRIVATE).getString(key, "");
    }

    public static int readInt(Context context, String key) {
        return context.getSharedPreferences(PRE_CONTROLER, Context.MODE_PRIVATE).getInt(key, 0);
    }

    public static long readLong(Context context, String key) {
        return context.getSharedPreferences(PRE_CONTROLER, Context.MODE_PRIVATE).getLong(key, 0);
    }

    public static Boolean readBoolean(Context context, String key) {
        return context.getSharedPreferences(PRE_CONTROLER, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static float readFloat(Context context, String key) {
        return context.getSharedPreferences(PRE_CONTROLER, Context.MODE_PRIVATE).getFloat(key, 0);
    }


    public static void remove(Context context,String key){
        context.getSharedPreferences(PRE_CONTROLER, Context.MODE_PRIVATE).edit().remove(key).commit();
    }
}
