/*
 * Follows a single record from DataPusher.push, which stores it as a SavedRecordDB row; sending
 * then starts on its own, without running a worker. An accepted record leaves the table. A refused
 * one stays and is not resent. An unauthorised answer clears the saved user. queued counts the
 * rows, and the tests wait on it or on UploadUtil.isSomeonePushing because sending ends later.
 */
package com.dramebex.sitemanagement.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dramebex.sitemanagement.StandIn;
import com.dramebex.sitemanagement.db.pojo.SavedRecordDB;
import com.dramebex.sitemanagement.rest.dto.LCPUserDetails;
import com.dramebex.sitemanagement.service.UploadWorker;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.realm.Realm;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The offline queue: DataPusher stores a record, UploadUtil sends it (BackgroundWorkTest runs UploadWorker). */
@RunWith(RobolectricTestRunner.class)
public class OfflineQueueTest {

    private Activity activity;
    private Realm realm;

    @Before
    public void setUp() {
        StandIn.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        realm = Realm.getDefaultInstance();
    }

    @After
    public void tearDown() {
        realm.close();
    }

    private long queued() {
        return realm.where(SavedRecordDB.class).count();
    }

    @Test
    public void pushedRecordReachesServerAndLeavesTheQueue() throws Exception {
        StandIn.login("admin");
        DataPusher.push(realm, 21, Collections.singletonMap("quantity", 5.5), activity, false, "fuel");
        // The row exists right after push, before sending completes.
        assertEquals(1, queued());

        StandIn.await(() -> queued() == 0);
        assertEquals(0, queued());
        JsonObject record = StandIn.SERVER.received().get(0);
        assertEquals(21, record.get("type").getAsInt());
        assertEquals("fuel", record.get("contentPath").getAsString());
        // The map travels as a JSON string in data, and 5.5 comes back exactly.
        assertEquals(5.5, new Gson().fromJson(record.get("data").getAsString(), JsonObject.class).get("quantity").getAsDouble(), 0);
    }

    @Test
    public void refusedRecordStaysQueuedAndIsNotSentAgain() throws Exception {
        StandIn.login("admin");
        // Type 99 is refused by the server, unlike type 21.
        DataPusher.push(realm, 99, Collections.singletonMap("quantity", 1), activity, false, "fuel");

        // Waits until the refused attempt is recorded and the push has ended.
        StandIn.await(() -> !StandIn.SERVER.received().isEmpty() && !UploadUtil.isSomeonePushing);
        // Sent again, a refused record would keep arriving.
        Thread.sleep(300);
        StandIn.await(() -> !UploadUtil.isSomeonePushing);
        assertEquals(1, StandIn.SERVER.received().size());
        assertEquals(1, queued());
    }

    @Test
    public void unauthorisedUploadKeepsRecordAndClearsTheUser() {
        // There is no login here; the saved user holds a token that the server rejects as
        // unauthorised.
        PreferenceStore.saveUserObject(activity, new Gson().fromJson("{\"token\":\"expired\",\"roles\":[\"FUEL_NEW\"]}", LCPUserDetails.class));
        DataPusher.push(realm, 21, Collections.singletonMap("quantity", 1), activity, false, "fuel");

        StandIn.await(() -> PreferenceStore.getUserObject(activity) == null);
        assertNull(PreferenceStore.getUserObject(activity));
        assertEquals(1, queued());
        // The server keeps nothing from the unauthorised attempt, whereas the refused type-99
        // record in the test above was received.
        assertTrue(StandIn.SERVER.received().isEmpty());
    }
}
