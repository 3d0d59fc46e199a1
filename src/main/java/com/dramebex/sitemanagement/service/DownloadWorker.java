/*
 * Background WorkManager job that refreshes the stored user object from the server, then runs a
 * full data download, blocking its worker thread until that finishes. The user request is enqueued
 * asynchronously, and its callbacks release a one-count latch that doWork waits on. A one-element
 * flag array records whether the request failed, so the result can be chosen after the wait.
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
import com.dramebex.sitemanagement.rest.LCPRetrofitClient;
import com.dramebex.sitemanagement.rest.ServiceGenerator;
import com.dramebex.sitemanagement.rest.dto.LCPUserDetails;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.downloaders.Downloader;
import com.dramebex.sitemanagement.utils.downloaders.IDownloadDone;

import java.util.Date;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadWorker extends Worker {

    public DownloadWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    /**
     * Waits until the download reports completion before returning. A failed user request
     * returns retry so that WorkManager runs the work again.
     */
    @NonNull
    @Override
    public Result doWork() {
        // Counted down by one callback path: the downloader's completion callback or the request
        // failure. Either one lets the await below return.
        final CountDownLatch latch = new CountDownLatch(1);
        // A one-element array, because the anonymous callback can only capture effectively final
        // locals but still has to write this flag.
        final boolean[] failed = {false};
        try {
            ServiceGenerator.createService(LCPRetrofitClient.class, getApplicationContext())
                    .getUserObject().enqueue(new Callback<LCPUserDetails>() {
                @Override
                public void onResponse(Call<LCPUserDetails> call, Response<LCPUserDetails> response) {
                    LCPUserDetails userDetails = response.body();
                    // A response with no body skips saving the user but still goes on to the
                    // download.
                    if (userDetails != null) {
                        PreferenceStore.saveUserObject(getApplicationContext(), userDetails);
                    }
                    // An unsuccessful HTTP status still arrives in onResponse, so the download
                    // runs and the work ends as success, not retry.
                    Downloader downloader = new Downloader();
                    downloader.downloadData(null, null, getApplicationContext(), new IDownloadDone() {
                        @Override
                        public void downloadDone() {
                            latch.countDown();
                        }
                    });
                }

                // A network failure skips the download and marks this run for retry.
                @Override
                public void onFailure(Call<LCPUserDetails> call, Throwable t) {
                    failed[0] = true;
                    latch.countDown();
                }
            });
            // Blocks this worker thread until a callback counts down; an InterruptedException
            // lands in the catch below and asks for a retry.
            latch.await();
        } catch (Exception e) {
            e.printStackTrace();
            return Result.retry();
        }

        // Retries only when the user request itself failed; a completed download always reports
        // success.
        return failed[0] ? Result.retry() : Result.success();
    }

    private void displayNotification() {
        final String CHANNEL_ID = "dramebexDownloadProgress";
        NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        // On API 26 and above a channel must exist before a notification is posted to it, so it is
        // created first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT));
        }

        String textToDisplay = TimeUtils.parseDateToString(new Date(), "dd-MM-yyyy hh:mm a");

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                .setContentTitle("Download Progress")
                .setContentText(textToDisplay)
                .setSmallIcon(R.mipmap.ic_launcher);

        // A random id means each call posts a new notification instead of replacing the previous
        // one.
        manager.notify(new Random().nextInt(), builder.build());
    }
}
