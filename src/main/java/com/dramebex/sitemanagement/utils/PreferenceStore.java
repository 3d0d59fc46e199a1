/*
 * Keeps the user session and app settings in the app's default SharedPreferences, one key per
 * value. The user is stored as Gson JSON and read back into LCPUserDetails. The other values are
 * plain strings or longs, and each getter returns a default when its key was never written. Every
 * setter uses apply, which updates the in-memory values at once and writes to disk in the
 * background, so a getter called right after a setter sees the new value.
 */
package com.dramebex.sitemanagement.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.dramebex.sitemanagement.rest.dto.LCPUserDetails;

public class PreferenceStore {

    private static final java.lang.String USER_OBJECT_KEY = "user_object_key";
    private static final java.lang.String LAST_DOWNLOAD_KEY = "last_download_key";
    private static final java.lang.String SELECTED_CAMP_ID_KEY = "selected_camp_id_key";
    private static final java.lang.String SELECTED_CAMP_NAME_KEY = "selected_camp_name_key";
    private static final java.lang.String SELECTED_LOCALE_KEY = "selected_locale_key";
    private static final java.lang.String SELECTED_PRINTER_KEY = "selected_printer_key";
    private static final java.lang.String CURRENT_KNOWN_TIME = "currentKnownTime";
    public static void saveUserObject(Context context, LCPUserDetails user) {
        // A null user is stored as an empty string rather than removing the key; getUserObject
        // passes that string to Gson, which yields null, so a cleared user and a never-saved one
        // both read back as null.
        String jsonObject = "";
        Gson gson = new Gson();
        if (user != null)
            jsonObject = gson.toJson(user);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(USER_OBJECT_KEY, jsonObject);
        editor.apply();
    }

    public static LCPUserDetails getUserObject(Context context) {
        LCPUserDetails user = null;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key gives null and skips parsing, so the method returns null until a user has
        // been saved.
        String jsonObject = preferences.getString(USER_OBJECT_KEY, null);
        if (jsonObject != null) {
            Gson gson = new Gson();
            user = gson.fromJson(jsonObject, LCPUserDetails.class);
        }
        return user;
    }
    public static void saveLastDownloadDate(Context context, String value) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(LAST_DOWNLOAD_KEY, value);
        editor.apply();
    }

    public static String getLastDownloadDate(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String value = preferences.getString(LAST_DOWNLOAD_KEY, null);
        return value;
    }
    /**
     * currentKnownTime is unboxed by putLong, so passing null throws a NullPointerException.
     */
    public static void setCurrentKnownTime(Context context,Long currentKnownTime) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(CURRENT_KNOWN_TIME, currentKnownTime);
        editor.apply();
    }

    public static Long getCurrentKnownTime(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // A never-set time reads as 0, boxed into a Long, so this getter does not return null.
        Long value = preferences.getLong(CURRENT_KNOWN_TIME, 0);
        return value;
    }
    public static void setCampId(Context context, long id) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(SELECTED_CAMP_ID_KEY, id);
        editor.apply();
    }

    public static long getCampId(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns -1 until setCampId has been called, so callers can tell that no camp was
        // selected.
        long value = preferences.getLong(SELECTED_CAMP_ID_KEY, -1);
        return value;
    }

    public static void setCampName(Context context, String name) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(SELECTED_CAMP_NAME_KEY, name);
        editor.apply();
    }

    public static String getCampName(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns an empty string, not null, when no camp name was saved.
        return preferences.getString(SELECTED_CAMP_NAME_KEY, "");
    }

    public static void setUserLocale(Context context, String code) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(SELECTED_LOCALE_KEY, code);
        editor.apply();
    }

    public static String getUserLocale(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Falls back to "en" when no locale code has been saved.
        return preferences.getString(SELECTED_LOCALE_KEY, "en");
    }
    public static void setPreferredPrinter(Context context, String printerId) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(SELECTED_PRINTER_KEY, printerId);
        editor.apply();
    }

    public static String getPreferredPrinter(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // An empty string means no printer has been chosen yet.
        return preferences.getString(SELECTED_PRINTER_KEY, "");
    }
}
