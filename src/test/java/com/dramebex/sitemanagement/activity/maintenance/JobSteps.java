package com.dramebex.sitemanagement.activity.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.StandIn;
import com.dramebex.sitemanagement.db.pojo.SavedRecordDB;
import com.google.gson.Gson;
import com.google.gson.JsonObject;


import io.realm.Realm;


import org.robolectric.Robolectric;

/** The steps the maintenance, asset, scheduling, tyre and battery job tests share. */
public final class JobSteps {

    private JobSteps() {
    }

    /** An empty store, a prepared device and the admin at camp 201 with the masters downloaded. */
    public static void atSite() throws Exception {
        StandIn.reset();
        StandIn.prepareDevice();
        StandIn.atSite("admin");
    }

    /** Clicks the view and starts the screen with the Intent it fired. */
    public static <T extends Activity> T open(Activity from, int button, Class<T> screen) {
        from.findViewById(button).performClick();
        return started(from, screen);
    }

    /** Waits for the list screen's rows and taps the first, starting the screen it asked for. */
    public static <T extends Activity> T openRow(Activity from, Class<T> screen) {
        ListView list = from.findViewById(R.id.listView);
        StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, list.getAdapter().getItemId(0));
        return started(from, screen);
    }

    private static <T extends Activity> T started(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The text of a view in the first row of the list screen's list. */
    public static String firstRow(Activity listScreen, int id) {
        ListView list = listScreen.findViewById(R.id.listView);
        StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return ((TextView) list.getAdapter().getView(0, null, list).findViewById(id)).getText().toString();
    }

    /** The data of the one record the server received, of this type and content path. */
    public static JsonObject sent(int type, String contentPath) {
        StandIn.await(() -> !StandIn.SERVER.received().isEmpty());
        assertEquals(1, StandIn.SERVER.received().size());
        JsonObject record = StandIn.SERVER.received().get(0);
        assertEquals(type, record.get("type").getAsInt());
        assertEquals(contentPath, record.get("contentPath").getAsString());
        return new Gson().fromJson(record.get("data").getAsString(), JsonObject.class);
    }

    public static void assertNothingSent() {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, Realm.getDefaultInstance().where(SavedRecordDB.class).count());
        assertTrue(StandIn.SERVER.received().isEmpty());
    }
}
