/*
 * Static helpers that read device identity and app build details from Android services. getImei
 * prefers the telephony identifier and falls back to getAndroidID when the read throws or comes
 * back empty. The other methods read Build fields or the package manager directly.
 */
package com.dramebex.sitemanagement.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dramebex.sitemanagement.App;

/**
 * Device and app identifiers sent with every record.
 */
public class DeviceUtils {

    /**
     * The IMEI where the app may read it; otherwise (API 29+, no permission, no phone) ANDROID_ID.
     * Never throws.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // API 26 and later offer getImei; earlier levels have only getDeviceId.
            String imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? tm.getImei() : tm.getDeviceId();
            // Null and empty both count as no IMEI and fall through to ANDROID_ID.
            if (!TextUtils.isEmpty(imei)) {
                return imei;
            }
        } catch (Exception ignored) {
        }
        return getAndroidID(context);
    }

    public static String getAppVersionName() {
        try {
            Context context = App.getInstance();
            // Reads the App singleton rather than a parameter; if it is missing or the lookup
            // fails, the caught exception returns an empty string.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getDevice() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }
}
