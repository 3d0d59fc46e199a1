/*
 * Test helpers shared by the Robolectric job tests. The stub ERP server starts once, when the
 * class loads, from the sample data merged with every JSON file under src/test/resources/standin,
 * and its port reaches the app through the sitemanagement.baseUrl system property. reset clears
 * per-test state, while prepareDevice, login and atSite set up the device and the user. open,
 * started and takePhoto drive the screens, and record, sent and sentAlone wait for and check what
 * the server received. Every wait goes through await, which runs the main looper so callbacks and
 * UI posts can land.
 */
package com.dramebex.sitemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.internal.DebouncingOnClickListener;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.dramebex.sitemanagement.component.LCPPhoto;
import com.dramebex.sitemanagement.db.pojo.SavedRecordDB;
import com.dramebex.sitemanagement.rest.LCPRetrofitClient;
import com.dramebex.sitemanagement.rest.ServiceGenerator;
import com.dramebex.sitemanagement.rest.dto.LCPUserDetails;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.UploadUtil;
import com.dramebex.sitemanagement.utils.downloaders.Downloader;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import erpstub.ErpServer;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Shared set-up of the job tests: the ERP server stand-in, started once per test JVM with the sample
 * data and named to the app through the base-URL setting, and an empty local store for each test.
 */
public final class StandIn {

    /**
     * Set in the static initialiser, so the first use of StandIn in a JVM starts the server and
     * sets the base-URL property, and every later test shares that server.
     */
    public static final ErpServer SERVER = start();

    private StandIn() {
    }

    private static ErpServer start() {
        try {
            // Retrofit hands its callbacks to the main looper only on the device's VM, as on a phone.
            System.setProperty("java.vm.name", "Dalvik");
            // The paths are relative to the working directory, so tests must run from the
            // directory that holds stubs and src.
            JsonObject data = read(Paths.get("stubs/server/sample-data.json"));
            // Each module's test data adds users, responses and refused types to the sample data.
            try (Stream<Path> files = Files.list(Paths.get("src/test/resources/standin"))) {
                // Sorted because Files.list promises no order; this makes the merge order, and so
                // which file wins a clashing key, the same on every run.
                for (Path file : (Iterable<Path>) files.sorted()::iterator) {
                    for (Map.Entry<String, JsonElement> part : read(file).entrySet()) {
                        // Three cases by the value already present. An absent key takes the part
                        // whole. An array gets the part's elements appended, so users [a] plus [b,
                        // c] gives [a, b, c]. Otherwise the part's keys overwrite same-named keys,
                        // so a later file replaces an earlier response.
                        JsonElement into = data.get(part.getKey());
                        if (into == null) {
                            data.add(part.getKey(), part.getValue());
                        } else if (into.isJsonArray()) {
                            into.getAsJsonArray().addAll(part.getValue().getAsJsonArray());
                        } else {
                            // The merge goes only one level deep: a nested object under the same
                            // key is replaced, not merged. A primitive already present, or a part
                            // whose shape differs from the existing array or object, throws
                            // IllegalStateException during class initialisation.
                            part.getValue().getAsJsonObject().entrySet().forEach(e -> into.getAsJsonObject().add(e.getKey(), e.getValue()));
                        }
                    }
                }
            }
            ErpServer server = ErpServer.start(0, data.toString());
            // Retrofit rejects a base URL whose path does not end in a slash, so the slash is
            // kept.
            System.setProperty("sitemanagement.baseUrl", "http://localhost:" + server.port() + "/");
            return server;
        } catch (IOException e) {
            // Wrapped because a static initialiser cannot throw IOException; the first use fails
            // with ExceptionInInitializerError and the class stays unusable for the rest of the
            // JVM.
            throw new UncheckedIOException(e);
        }
    }

    private static JsonObject read(Path file) throws IOException {
        return new Gson().fromJson(new String(Files.readAllBytes(file), StandardCharsets.UTF_8), JsonObject.class);
    }

    /** The device state the forms check: permissions, automatic time, high-accuracy location with a fix. */
    public static void prepareDevice() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted on the shadow application; any permission not listed still reads as denied.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME_ZONE, 1);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.97);
        fix.setLongitude(77.59);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // Only GPS gets a last known fix; the network provider is enabled but has none, so a read
        // of it alone returns null.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /**
     * Logs in as the user at the sample data's first camp and downloads the masters and
     * configurations, as LoginActivity and the site picker do.
     */
    public static void atSite(String name) throws IOException {
        login(name);
        Application app = RuntimeEnvironment.getApplication();
        // Hard-coded to the sample data's camp; changing that camp's id or name in the JSON needs
        // the same change here.
        PreferenceStore.setCampId(app, 201);
        PreferenceStore.setCampName(app, "Main Site");
        AtomicBoolean done = new AtomicBoolean();
        // Completion arrives through the callback, which may run on the main looper; await runs
        // that looper, so the flag can be set while this thread waits.
        new Downloader().downloadData(null, null, app, () -> done.set(true));
        // If the download never calls back, await gives up after thirty seconds without failing,
        // and the test goes on with whatever data arrived.
        await(done::get);
    }

    /**
     * Empties the local store and what the server has received, and gives this test's application
     * its WorkManager, as the manifest's startup provider does on a device (Robolectric creates no
     * provider at start, and WorkManager keeps the previous test's instance in a static).
     */
    public static void reset() {
        // The report screens ask for whole days in the device's zone; the stand-in's paths are UTC days.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // Deletes the default Realm file; Realm throws if an instance is still open, which is why
        // assertNothingSent closes its instance.
        Realm.deleteRealm(new RealmConfiguration.Builder().build());
        // The server is shared, so its received list is cleared to let record and sentAlone see
        // only this test's uploads.
        SERVER.clearReceived();
        // An upload whose answer a previous test never took in would hold every later one.
        UploadUtil.isSomeonePushing = false;
        // These private fields have no public reset; if a library renames one, the reflective
        // error becomes IllegalStateException and every test fails here.
        try {
            // A ButterKnife click whose re-enable never ran on the looper would drop every later click.
            Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.set(null, true);
            // FileProvider keeps the first test's paths in a static; each test has its own files dir.
            Field paths = FileProvider.class.getDeclaredField("sCache");
            paths.setAccessible(true);
            ((Map<?, ?>) paths.get(null)).clear();
            // WorkManager.initialize throws when a default instance already exists, so the static
            // is cleared first.
            Field instance = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        WorkManagerImpl.setDelegate(null);
        WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
    }

    /** Logs in through the app's own client and stores the user, as LoginActivity does. */
    public static LCPUserDetails login(String name) throws IOException {
        // execute() blocks on this thread, so unlike the download no looper run is needed; body()
        // is null on an unsuccessful reply, and that null is then stored.
        LCPUserDetails user = ServiceGenerator.createService(LCPRetrofitClient.class, name, name, "DEMO").login().execute().body();
        PreferenceStore.saveUserObject(RuntimeEnvironment.getApplication(), user);
        return user;
    }

    /**
     * Clicks each photo, lets the camera it started (the system one, or CameraActivity with
     * configuration 45) write a small JPEG, and returns RESULT_OK to that photo's request code.
     */
    public static void takePhoto(Activity activity, LCPPhoto... photos) throws Exception {
        for (LCPPhoto photo : photos) {
            photo.findViewById(R.id.photo).performClick();
            ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
            String path = camera.intent.getStringExtra("absolutePath");
            if (path == null) {
                // The FileProvider's "pictures" root is getExternalFilesDir(PICTURES).
                Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                // Maps the content uri back to a file through its last segment, so a uri ending in
                // IMG_1.jpg becomes IMG_1.jpg under the external Pictures dir; this holds only
                // while that root has no subfolder.
                path = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()).getPath();
            }
            // An 8x8 JPEG at quality 90 is enough for a real decode, including through
            // DecodingMedia's getBitmap.
            try (OutputStream out = new FileOutputStream(path)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // By request code: the camera Intents of two photos on one screen match each other.
            shadowOf(activity).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, null);
        }
    }

    /** Clicks the button and starts the screen with the Intent it fired. */
    public static <T extends Activity> T open(Activity from, int button, Class<T> screen) {
        from.findViewById(button).performClick();
        return started(from, screen);
    }

    /** Starts the screen with the Intent the activity fired last, after checking its class. */
    public static <T extends Activity> T started(Activity from, Class<T> screen) {
        // Each call takes the next Intent from the shadow's queue; it is null when nothing was
        // started, and the next line then throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup() runs create, start, postCreate, resume and visible, so the returned screen is
        // laid out and ready for clicks.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The first record of this type the server received, waiting for it. */
    public static JsonObject record(int type) {
        await(() -> find(type) != null);
        // Looked up again because await also returns on timeout; a null then fails the assert,
        // with the type in the message.
        JsonObject record = find(type);
        assertNotNull("record of type " + type + " sent", record);
        return record;
    }

    private static JsonObject find(int type) {
        return SERVER.received().stream().filter(r -> r.get("type").getAsInt() == type).findFirst().orElse(null);
    }

    /** The data of the record of this type once the server has it, after checking its path. */
    public static JsonObject sent(int type, String contentPath) {
        JsonObject record = record(type);
        assertEquals(contentPath, record.get("contentPath").getAsString());
        // The record's data field is a JSON string, so it is parsed a second time into an object.
        return new Gson().fromJson(record.get("data").getAsString(), JsonObject.class);
    }

    /** As sent, and the only record the server received. */
    public static JsonObject sentAlone(int type, String contentPath) {
        JsonObject data = sent(type, contentPath);
        // Checked right after the wanted record arrives, so a second record that comes later is
        // not caught.
        assertEquals(1, SERVER.received().size());
        return data;
    }

    /** After the main looper has run: no stored record, and nothing sent. */
    public static void assertNothingSent() {
        // Idles the looper once so queued saves and uploads run first; work still going on other
        // threads is not waited for.
        shadowOf(Looper.getMainLooper()).idle();
        Realm realm = Realm.getDefaultInstance();
        try {
            assertEquals(0, realm.where(SavedRecordDB.class).count());
        } finally {
            // Closed in finally so an open instance cannot make the next reset's deleteRealm
            // throw.
            realm.close();
        }
        assertTrue(SERVER.received().isEmpty());
    }

    /**
     * Presses the screen's range button and types the range into the date picker it opens, as
     * MM/dd/yyyy in its text mode, then confirms it.
     */
    public static void pickRange(FragmentActivity screen, View opener, String start, String end) {
        opener.performClick();
        // Showing a DialogFragment commits a transaction that completes only when the looper runs,
        // hence the wait.
        await(() -> screen.getSupportFragmentManager().findFragmentByTag("DATE PICKER") != null);
        View picker = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("DATE PICKER")).requireView();
        // The text-entry fields exist only after this toggle, hence the second wait.
        picker.findViewById(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick();
        await(() -> picker.findViewById(com.google.android.material.R.id.mtrl_picker_text_input_range_end) != null);
        ((TextInputLayout) picker.findViewById(com.google.android.material.R.id.mtrl_picker_text_input_range_start)).getEditText().setText(start);
        ((TextInputLayout) picker.findViewById(com.google.android.material.R.id.mtrl_picker_text_input_range_end)).getEditText().setText(end);
        picker.findViewById(com.google.android.material.R.id.confirm_button).performClick();
        // Idles the looper so the screen has handled the chosen range before the method returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds or thirty seconds pass. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        // Returns silently on timeout; callers that need the condition assert it themselves, as
        // record does.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each pass runs everything due on the main looper, then sleeps 20 ms so network
            // threads can post their replies.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
