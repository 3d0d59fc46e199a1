/*
 * Logs in as a fuel user, runs Downloader.downloadData and waits for its completion callback. It
 * then checks what landed in Realm and PreferenceStore. The user's role decides which master types
 * are fetched.
 */
package com.dramebex.sitemanagement.utils.downloaders;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dramebex.sitemanagement.StandIn;
import com.dramebex.sitemanagement.db.DBGetters;
import com.dramebex.sitemanagement.service.DownloadWorker;
import com.dramebex.sitemanagement.utils.PreferenceStore;

import io.realm.Realm;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The master download by role (BackgroundWorkTest runs it in the background through DownloadWorker). */
@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {

    private Application app;

    @Before
    public void setUp() {
        StandIn.reset();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void downloadFillsTheMastersOfTheUsersRolesAndTheConfigurations() throws Exception {
        StandIn.login("fuel");
        AtomicBoolean done = new AtomicBoolean();
        // The first two arguments are null; only the context and the completion callback are
        // given.
        new Downloader().downloadData(null, null, app, () -> done.set(true));
        StandIn.await(done::get);

        assertTrue(done.get());
        // Types 2, 3, 8 and 12 must each hold at least one master for a fuel user.
        for (int fuelType : new int[]{2, 3, 8, 12}) {
            assertFalse("type " + fuelType, DBGetters.getAllMasterDataDTO(fuelType).isEmpty());
        }
        // Type 11 is not fetched for this role.
        assertTrue(DBGetters.getAllMasterDataDTO(11).isEmpty());
        Realm realm = Realm.getDefaultInstance();
        // Configurations come down along with the masters.
        assertNotNull(DBGetters.getConfiguration(45, realm));
        realm.close();
        // A finished download records its date.
        assertNotNull(PreferenceStore.getLastDownloadDate(app));
    }

}
