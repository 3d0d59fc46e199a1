/*
 * Broadcast receiver that, on any intent, asks the utility class to register the upload worker and
 * then the download worker. It prints and swallows any exception those calls throw.
 */
package com.dramebex.sitemanagement.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dramebex.sitemanagement.utils.Utility;

public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {
        try {
            Utility.registerUploadWorker(context);
            Utility.registerDownloadWorker(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
