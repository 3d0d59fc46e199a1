/*
 * Periodic WorkManager job that decides whether to post a reminder asking for a work progress
 * photo. It opens the default Realm, reads two configuration records and combines them into one
 * flag. The reminder is shown only when that flag is set and the stored user has the MACHINERY or
 * LABOUR_NEW role. The Realm is closed in a finally block, and the job reports success whatever it
 * decides.
 */
package com.dramebex.sitemanagement.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Vibrator;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.activity.dashboard.MainDashboardActivity;
import com.dramebex.sitemanagement.db.DBGetters;
import com.dramebex.sitemanagement.db.pojo.ConfigurationDB;
import com.dramebex.sitemanagement.rest.dto.LCPUserDetails;
import com.dramebex.sitemanagement.utils.PreferenceStore;

import io.realm.Realm;

import java.util.Random;

public class PeriodicNotificationWorker extends Worker {

    public PeriodicNotificationWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        Realm realm = null;
        boolean showReminder = false;
        try {
            realm = Realm.getDefaultInstance();

            // configuration 71 is a boolean switch, 70 an integer value; either one enables the reminder
            ConfigurationDB configurationDB = DBGetters.getConfiguration(71, realm);

            ConfigurationDB configurationDB1 = DBGetters.getConfiguration(70, realm);

            // A missing record counts as off. For example, an integer value of 0 leaves the flag
            // false, while 1 or more sets it.
            showReminder = configurationDB1 != null && configurationDB1.getIntegerValue() > 0;

            // This check can only turn the flag on. A true boolean overrides a zero integer, but a
            // false boolean never cancels a positive integer.
            if (configurationDB != null && configurationDB.isBooleanValue())
                showReminder = true;

            LCPUserDetails userDetails = PreferenceStore.getUserObject(getApplicationContext());
            // The null check covers the case where no user object is stored. getRoles is called
            // without a check, so it must return a list for any stored user.
            if (userDetails != null && (userDetails.getRoles().contains(LCPUserDetails.USER_ROLES.MACHINERY)
                    || userDetails.getRoles().contains(LCPUserDetails.USER_ROLES.LABOUR_NEW))
                    && showReminder) {
                displayNotification();
            }
        } finally {
            // Closing here releases the Realm instance even if a lookup or the notification
            // throws.
            if (realm != null) realm.close();
        }

        return Result.success();
    }

    private void displayNotification() {
        final String CHANNEL_ID = "dramebexPeriodicNotification";
        NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT));
        }

        Vibrator vibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        // Each reminder comes with a half-second vibration; the null check covers a missing
        // vibrator service.
        if (vibrator != null) vibrator.vibrate(500);

        Intent intent = new Intent(getApplicationContext(), MainDashboardActivity.class);
        // NEW_TASK is needed to start an activity from a non-activity context. CLEAR_TASK makes
        // the dashboard open in a fresh task, with earlier activities in it removed.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Every reminder uses request code 0 and an equal intent, so they all resolve to the same
        // pending intent.
        PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                .setContentTitle("Machinery/Labour Work Photo Update Reminder")
                .setContentText("Please Add Work Progress Photo.")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText("Please enter Work Photo for current hour. Every hour progress has to be updated!"))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(contentIntent);

        // A random id lets repeated reminders stack instead of replacing each other.
        manager.notify(new Random().nextInt(), builder.build());
    }
}
