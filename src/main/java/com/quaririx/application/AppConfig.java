/*
 * Application subclass that, once created, holds process-wide statics: itself, the application
 * context, the default SharedPreferences and one shared editor for them. The static getters return
 * null until onCreate has run, except getAppInstance, which throws instead.
 */
package com.quaririx.application;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;
import androidx.preference.PreferenceManager;

import com.quaririx.utils.Utils;

public class AppConfig extends MultiDexApplication {
    private static AppConfig appInstance;

    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor sharedPreferencesEditor;
    public static boolean dynamicLocationScreenOpen = false;
    private static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appInstance = this;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // One editor is created here and reused by every caller, so puts made anywhere land in
        // whichever commit comes next.
        sharedPreferencesEditor = sharedPreferences.edit();
        mContext = getApplicationContext();
    }

    public static Context getContext() {
        return mContext;
    }

    public static AppConfig getAppInstance() {
        if (appInstance == null) {
            throw new IllegalStateException("The application is not created yet!");
        }
        return appInstance;
    }

    public static SharedPreferences.Editor getApplicationPreferenceEditor() {
        return sharedPreferencesEditor;
    }

    public static SharedPreferences getApplicationPreference() {
        return sharedPreferences;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // attachBaseContext runs before onCreate, so the base context is passed through
        // Utils.setlanguage before any static is set, and MultiDex.install runs early enough for
        // classes in secondary dex files to be found.
        super.attachBaseContext(Utils.setlanguage(base));
        MultiDex.install(this);
    }

}
