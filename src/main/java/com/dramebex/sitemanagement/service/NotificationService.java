/*
 * Bound and started service that moves itself to the foreground with an ongoing notification the
 * first time it is started. Tapping the notification opens the base activity. Clients that bind
 * get a LocalBinder whose getService returns this same instance, so they can call it directly
 * in-process.
 */
package com.dramebex.sitemanagement.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.activity.common.BaseActivity;

import java.util.Random;

public class NotificationService extends Service {

    private final IBinder binder = new LocalBinder();

    /**
     * Stops startForeground from running again when onStartCommand is called repeatedly on the
     * same instance; onCreate resets it for each new instance.
     */
    protected boolean isForegroundStarted = false;

    @Override
    public void onCreate() {
        super.onCreate();
        isForegroundStarted = false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!isForegroundStarted){

            isForegroundStarted = true;

            Intent notificationIntent = new Intent(this, BaseActivity.class);
            PendingIntent pendingIntent;
            // FLAG_IMMUTABLE exists from API 23, so older versions pass no flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
            }

            Notification notification =
                    new NotificationCompat.Builder(this, "IMAGE_CHANNEL")
                            .setSmallIcon(R.drawable.ic_loader)
                            .setContentTitle("Image capture in progress!")
                            .setContentText("Site Management App is taking an image from camera!")
                            .setAutoCancel(false)
                            .setOngoing(true)
                            .setContentIntent(pendingIntent)
                            .build();

            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel is created after the notification is built but before startForeground
            // posts it; on API 26 and above it must exist by then.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel("IMAGE_CHANNEL", "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
                mNotificationManager.createNotificationChannel(notificationChannel);
            }
            startForeground(new Random().nextInt(), notification);

        }

        // START_STICKY asks the system to recreate the service after it is killed. The new
        // instance starts with the flag false and goes to the foreground again.
        return Service.START_STICKY;
    }

    public class LocalBinder extends Binder {
        public NotificationService getService(){
            return NotificationService.this;
        }
    }

}
