package com.quaririx.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.preference.PreferenceManager;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Static helpers shared by the screens: the stored language, the app's folder, file names, saving
 * page images, the progress dialog and the soft keyboard.
 */
public class Utils {
    private static ProgressDialog progressDialog;
    private static long lastTimeStamp;

    /**
     * Returns a context whose resources speak the stored language: English when ENGLISH (or
     * nothing) is stored, Traditional Chinese otherwise. It reads the default preferences from the
     * given context, as the application calls it before its own preferences are set up.
     */
    public static Context setlanguage(Context context) {
        int language = PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(AppConstants.CUTTENTLANGUAGE, AppConstants.ENGLISH);
        Locale locale = language == AppConstants.ENGLISH ? Locale.ENGLISH : Locale.TRADITIONAL_CHINESE;
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    /**
     * The app's own folder on external storage (its internal files folder when there is none),
     * created when missing.
     */
    public static String getExternalDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * Date and time to the millisecond; a call within the same millisecond as the last one gets
     * the next millisecond, so no two calls give the same text.
     */
    public static synchronized String getTimeStamp() {
        lastTimeStamp = Math.max(System.currentTimeMillis(), lastTimeStamp + 1);
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date(lastTimeStamp));
    }

    /**
     * Writes the bitmap as a JPEG file named name in folder and returns its path, or an empty
     * string when it cannot be written.
     */
    public static String saveImage(Context context, String folder, String name, Bitmap bitmap) {
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                return file.getAbsolutePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Shows one modal progress dialog; a second call while it shows does nothing.
     */
    public static void showProgressDialog(Context context) {
        if (progressDialog != null && progressDialog.isShowing()) return;
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public static void hideProgressDialog(Context context) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    public static void hideKeypad(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
