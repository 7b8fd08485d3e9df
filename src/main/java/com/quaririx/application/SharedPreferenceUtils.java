package com.quaririx.application;

/**
 * Static helpers that read and write typed values in the default SharedPreferences held by
 * AppConfig, so they work only after the application's onCreate has run. Every write goes through
 * the one shared editor and is followed at once by commit(), which writes to disk on the calling
 * thread; its success flag is dropped.
 */
public class SharedPreferenceUtils {

    // Integer
    public static void preferencePutInteger(String key, int value) {
        AppConfig.getApplicationPreferenceEditor().putInt(key, value);
        AppConfig.getApplicationPreferenceEditor().commit();
    }

    /**
     * Reading a key that was stored as another type, such as one saved with preferencePutString,
     * throws ClassCastException instead of returning the default.
     */
    public static int preferenceGetInteger(String key, int defvalue) {
        return AppConfig.getApplicationPreference().getInt(key, defvalue);
    }

    // Boolean
    public static void preferencePutBoolean(String key, boolean value) {
        AppConfig.getApplicationPreferenceEditor().putBoolean(key, value);
        AppConfig.getApplicationPreferenceEditor().commit();
    }

    public static boolean preferenceGetBoolean(String key, boolean defvalue) {
        return AppConfig.getApplicationPreference().getBoolean(key, defvalue);
    }

    // String
    public static void preferencePutString(String key, String value) {
        AppConfig.getApplicationPreferenceEditor().putString(key, value);
        AppConfig.getApplicationPreferenceEditor().commit();
    }

    /**
     * Unlike the other getters it takes no caller default; a missing key yields an empty string.
     */
    public static String preferenceGetString(String key) {
        return AppConfig.getApplicationPreference().getString(key, "");
    }

    // Long
    public static void preferencePutLong(String key, long value) {
        AppConfig.getApplicationPreferenceEditor().putLong(key, value);
        AppConfig.getApplicationPreferenceEditor().commit();
    }

    public static long preferenceGetLong(String key, long defvalue) {
        return AppConfig.getApplicationPreference().getLong(key, defvalue);
    }

    public static void preferenceRemoveKey(String key) {
        AppConfig.getApplicationPreferenceEditor().remove(key);
        AppConfig.getApplicationPreferenceEditor().commit();
    }

    /**
     * Removes every key in the default preferences, including keys written without these helpers.
     */
    public static void clearPreference() {
        AppConfig.getApplicationPreferenceEditor().clear();
        AppConfig.getApplicationPreferenceEditor().commit();
    }
}
