package com.dramebex.sitemanagement;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.dramebex.sitemanagement.rest.LCPRetrofitClient;
import com.dramebex.sitemanagement.rest.ServiceGenerator;
import com.dramebex.sitemanagement.rest.dto.LCPUserDetails;
import com.dramebex.sitemanagement.utils.PreferenceStore;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import erpstub.ErpServer;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.robolectric.RuntimeEnvironment;

/**
 * Shared set-up of the job tests: the ERP server stand-in, started once per test JVM with the sample
 * data and named to the app through the base-URL setting, and an empty local store for each test.
 */
public final class StandIn {

    public static final ErpServer SERVER = start();

    private StandIn() {
    }

    private static ErpServer start() {
        try {
            // Retrofit hands its callbacks to the main looper only on the device's VM, as on a phone.
            System.setProperty("java.vm.name", "Dalvik");
            String data = new String(Files.readAllBytes(Paths.get("stubs/server/sample-data.json")), StandardCharsets.UTF_8);
            ErpServer server = ErpServer.start(0, data);
            System.setProperty("sitemanagement.baseUrl", "http://localhost:" + server.port() + "/");
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Empties the local store and what the server has received, and gives this test's application
     * its WorkManager, as the manifest's startup provider does on a device (Robolectric creates no
     * provider at start, and WorkManager keeps the previous test's instance in a static).
     */
    public static void reset() {
        Realm.deleteRealm(new RealmConfiguration.Builder().build());
        SERVER.clearReceived();
        try {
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
        LCPUserDetails user = ServiceGenerator.createService(LCPRetrofitClient.class, name, name, "DEMO").login().execute().body();
        PreferenceStore.saveUserObject(RuntimeEnvironment.getApplication(), user);
        return user;
    }

    /** Runs the main looper until the condition holds or ten seconds pass. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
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
