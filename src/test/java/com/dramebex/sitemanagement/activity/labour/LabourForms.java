/*
 * Shared steps for the labour tests: open a screen through a button that must be visible and
 * enabled, pick up the next started screen as an uncreated controller, and save. save proves
 * success in three ways: the form finishes, the local queue empties, and exactly one record of the
 * type reaches the server. It then clears what the server received, so the next save in the same
 * test is counted afresh. saveRefused proves the opposite.
 */
package com.dramebex.sitemanagement.activity.labour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;


import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.StandIn;
import com.dramebex.sitemanagement.db.pojo.SavedRecordDB;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.realm.Realm;

import java.util.List;
import java.util.stream.Collectors;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Shared steps of the labour and coffee estate job tests. */
public final class LabourForms {

    private LabourForms() {
    }

    /** Clicks a shown, enabled button and starts the screen it asked for with that Intent. */
    public static <T extends Activity> T open(Activity from, int buttonId, Class<T> screen) {
        View button = from.findViewById(buttonId);
        // A hidden or disabled button fails here instead of being clicked anyway.
        assertTrue(button.isShown() && button.isEnabled());
        return StandIn.open(from, buttonId, screen);
    }

    /** The screen the activity asked to start last, checked to be of this class, not yet created. */
    public static <T extends Activity> ActivityController<T> started(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Returned uncreated, so the caller can check its Intent before setup.
        return Robolectric.buildActivity(screen, intent);
    }

    /** Presses Save and returns the one record of this type the server then holds, after checking its path. */
    public static JsonObject save(Activity form, int type, String contentPath) {
        form.findViewById(R.id.btnSave).performClick();
        // An accepted save finishes the form.
        assertTrue(form.isFinishing());
        // Waits until no record is left in the local queue before reading what the server holds.
        StandIn.await(() -> Realm.getDefaultInstance().where(SavedRecordDB.class).count() == 0);
        List<JsonObject> records = StandIn.SERVER.received().stream()
                .filter(r -> r.get("type").getAsInt() == type).collect(Collectors.toList());
        // Cleared before the checks, so a later save in the same test sees only its own record.
        StandIn.SERVER.clearReceived();
        // Two records of this type from one save also fail.
        assertEquals(1, records.size());
        assertEquals(contentPath, records.get(0).get("contentPath").getAsString());
        return records.get(0);
    }

    /** The data of a record as the server received it. */
    public static JsonObject data(JsonObject record) {
        return new Gson().fromJson(record.get("data").getAsString(), JsonObject.class);
    }

    /** Presses Save and checks that the form stays open with nothing queued or sent. */
    public static void saveRefused(Activity form) {
        form.findViewById(R.id.btnSave).performClick();
        // Runs posted work, so a refusal that shows later is seen before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // A refused save leaves the form open.
        assertTrue(!form.isFinishing());
        assertEquals(0, Realm.getDefaultInstance().where(SavedRecordDB.class).count());
        assertTrue(StandIn.SERVER.received().isEmpty());
    }
}
