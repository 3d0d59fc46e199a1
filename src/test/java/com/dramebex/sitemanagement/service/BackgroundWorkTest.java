/*
 * Checks the WorkManager jobs that the main dashboard schedules: the uploader and downloader,
 * their rescheduling on a network change, and the periodic reminder. Opening the dashboard
 * enqueues the work. run then builds the worker WorkManager would build and calls startWork
 * directly, so the test decides when each pass happens. Realm rows, configurations and
 * PreferenceStore values set before a run are what the workers read.
 */
package com.dramebex.sitemanagement.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Vibrator;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import com.dramebex.sitemanagement.StandIn;
import com.dramebex.sitemanagement.activity.dashboard.MainDashboardActivity;
import com.dramebex.sitemanagement.db.DBGetters;
import com.dramebex.sitemanagement.db.pojo.ConfigurationDB;
import com.dramebex.sitemanagement.db.pojo.SavedRecordDB;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.UploadUtil;

import io.realm.Realm;

import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BackgroundWorkTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StandIn.reset();
        StandIn.prepareDevice();
    }

    /** Opens the main dashboard, which schedules the workers. */
    private void openDashboard() {
        Robolectric.buildActivity(MainDashboardActivity.class).setup();
    }

    private WorkInfo scheduled(String name) throws Exception {
        // Returns the first WorkInfo under that unique name; get() blocks on WorkManager's future.
        return WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().get(0);
    }

    /**
     * Runs the worker WorkManager holds under that name once, as its scheduler would: on a
     * background thread, while the main looper delivers the worker's network answers.
     */
    private ListenableWorker.Result run(String name) throws Exception {
        WorkInfo work = scheduled(name);
        // The parameters copy the scheduled work's id and tags, with empty input data and a run
        // attempt count of 0.
        WorkerParameters parameters = new WorkerParameters(work.getId(), Data.EMPTY, work.getTags(),
                new WorkerParameters.RuntimeExtras(), 0, Executors.newSingleThreadExecutor(), null, WorkerFactory.getDefaultWorkerFactory(), null, null);
        // The worker class name is taken from the tags, where WorkManager records each request's
        // worker class.
        ListenableWorker worker = WorkerFactory.getDefaultWorkerFactory()
                .createWorkerWithDefaultFallback(app, work.getTags().iterator().next(), parameters);
        Future<ListenableWorker.Result> result = worker.startWork();
        StandIn.await(result::isDone);
        return result.get();
    }

    private static void setConfiguration(int type, int integerValue, boolean booleanValue) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // findFirst gives null when no row of that type exists, so call this only once the
        // configuration rows are in Realm.
        ConfigurationDB configuration = realm.where(ConfigurationDB.class).equalTo("configType", type).findFirst();
        configuration.setIntegerValue(integerValue);
        configuration.setBooleanValue(booleanValue);
        realm.commitTransaction();
        realm.close();
    }

    @Test
    public void uploadAndDownloadWorkersSendAndRefresh() throws Exception {
        StandIn.login("admin");
        PreferenceStore.setCampId(app, 201);
        openDashboard();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // A pending upload: type 2 with empty data for the "labours" path, which the uploader's
        // pass is expected to send.
        SavedRecordDB row = realm.createObject(SavedRecordDB.class);
        row.setId(1);
        row.setType(2);
        row.setData("{}");
        row.setSavedDate(new Date());
        row.setServerUrl("labours");
        row.setUniqueCode("waiting-1");
        realm.commitTransaction();
        realm.close();

        // The wait below allows for the record reaching the server after the worker has returned
        // success.
        assertEquals(ListenableWorker.Result.success(), run("dramebexDataUploader"));
        StandIn.await(() -> StandIn.SERVER.received().stream().anyMatch(r -> r.get("type").getAsInt() == 2));
        assertTrue(StandIn.SERVER.received().stream().anyMatch(r -> r.get("contentPath").getAsString().equals("labours")));
        // The upload pass is allowed to finish before the downloader runs.
        StandIn.await(() -> !UploadUtil.isSomeonePushing);

        // The download is over when the worker's run is.
        assertEquals(ListenableWorker.Result.success(), run("dramebexDataDownloader"));
        assertNotNull(PreferenceStore.getLastDownloadDate(app));
        // After the download, type 2 holds two masters.
        assertEquals(2, DBGetters.getAllMasterDataDTO(2).size());
    }

    @Test
    public void networkChangeSchedulesTheWorkersAgain() throws Exception {
        StandIn.login("admin");
        openDashboard();
        // Cancelling all work first makes the receiver's re-enqueue visible.
        WorkManager.getInstance(app).cancelAllWork().getResult().get();
        assertEquals(WorkInfo.State.CANCELLED, scheduled("dramebexDataUploader").getState());

        // The receiver is called directly with the connectivity intent the system would deliver.
        new NetworkChangeReceiver().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        for (String work : new String[]{"dramebexDataUploader", "dramebexDataDownloader"}) {
            // The cancelled entry can still be listed under the same name, so the test looks for
            // any ENQUEUED entry rather than the first.
            WorkInfo again = WorkManager.getInstance(app).getWorkInfosForUniqueWork(work).get().stream()
                    .filter(info -> info.getState() == WorkInfo.State.ENQUEUED).findFirst().orElse(null);
            assertNotNull(again);
        }
    }

    @Test
    public void reminderNeedsItsConfigurationAndRole() throws Exception {
        StandIn.atSite("machinery");
        openDashboard();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);

        // At site as machinery, with the configurations as stored, no reminder is shown.
        run("dramebexPeriodicNotification");
        assertEquals(0, shadowOf(notifications).size());

        // A material user with configuration 71 on still gets no reminder.
        StandIn.login("material");
        setConfiguration(71, 0, true);
        run("dramebexPeriodicNotification");
        assertEquals(0, shadowOf(notifications).size());

        // Back as machinery, with 71 off and 70 at 1, the reminder is shown.
        StandIn.login("machinery");
        setConfiguration(71, 0, false);
        setConfiguration(70, 1, false);
        run("dramebexPeriodicNotification");
        Notification reminder = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Machinery/Labour Work Photo Update Reminder", shadowOf(reminder).getContentTitle());
        Intent opens = shadowOf(reminder.contentIntent).getSavedIntent();
        assertEquals(MainDashboardActivity.class.getName(), opens.getComponent().getClassName());
        // The reminder also vibrates, for 500 ms.
        assertEquals(500, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());
        // Vibrating needs the permission in the manifest, or the worker fails on a device.
        assertTrue(Arrays.asList(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions).contains(Manifest.permission.VIBRATE));
    }
}
