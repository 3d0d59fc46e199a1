/*
 * WorkManager job that passes the application context to an upload utility and reports success
 * once that call returns. A private helper can post a timestamped sync notification on its own
 * channel, creating the channel first on API 26 and above, under a random id.
 */
package com.dramebex.sitemanagement.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.UploadUtil;

import java.util.Date;
import java.util.Random;

public class UploadWorker extends Worker {

    public UploadWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        UploadUtil uploadUtil = new UploadUtil();

        // doWork waits only for this call to return; whether the upload finishes within it depends
        // on UploadUtil.
        uploadUtil.uploadData(getApplicationContext(), null);

        // Success is returned whatever the upload's outcome, so WorkManager never retries this
        // run.
        return Result.success();
    }

    private void displayNotification() {
        final String CHANNEL_ID = "dramebexUploadProgress";
        NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT));
        }

        String textToDisplay = TimeUtils.parseDateToString(new Date(), "dd-MM-yyyy hh:mm a");
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                .setContentTitle("Sync Progress")
                .setContentText(textToDisplay)
                .setSmallIcon(R.mipmap.ic_launcher);

        // A random id means each sync notification is posted separately rather than updating an
        // earlier one.
        manager.notify(new Random().nextInt(), builder.build());
    }

}
