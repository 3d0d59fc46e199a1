/*
 * Gathers the steps the fuel and petrol bunk tests share: the common set-up, opening a screen
 * through its dashboard button, saving, changing a downloaded configuration, and reading what the
 * server received. A test calls atSite first, then opens and fills a screen, then saves. Finally
 * it reads the records with received and unpacks each record's payload with data.
 */
package com.dramebex.sitemanagement.activity.fuel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.StandIn;
import com.dramebex.sitemanagement.db.DBGetters;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

import io.realm.Realm;

import org.robolectric.Robolectric;

/** Shared steps of the fuel and petrol bunk job tests. */
public final class FuelJobs {

    private FuelJobs() {
    }

    /** The usual set-up, with ButterKnife taking clicks again. */
    public static void atSite() throws Exception {
        StandIn.reset();
        StandIn.prepareDevice();
        StandIn.atSite("admin");
    }

    /** Clicks a dashboard button and starts the screen with the Intent it fired. */
    public static <T extends Activity> T open(Class<? extends Activity> dashboard, int button, Class<T> screen) {
        // The dashboard goes through its full start-up before StandIn.open clicks the button, so
        // the screen is started from the Intent a real click produces.
        return StandIn.open(Robolectric.buildActivity(dashboard).setup().get(), button, screen);
    }

    /**
     * Presses Save and runs the main looper, which also lets ButterKnife take clicks again (a click
     * turns its static debounce off until a posted task runs).
     */
    public static void save(Activity activity) {
        activity.findViewById(R.id.btnSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets a downloaded configuration's values. */
    public static void configure(int type, int integerValue, boolean booleanValue) {
        // Both values are written inside one transaction, and the instance is closed only after
        // the commit; the configuration is looked up once for the integer and again for the
        // boolean.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        DBGetters.getConfiguration(type, realm).setIntegerValue(integerValue);
        DBGetters.getConfiguration(type, realm).setBooleanValue(booleanValue);
        realm.commitTransaction();
        realm.close();
    }

    /** Waits until the server has received count records, and returns them. */
    public static List<JsonObject> received(int count) {
        // Waits for at least count records, then returns the whole list, which may hold more.
        // Callers index records in the order they were received.
        StandIn.await(() -> StandIn.SERVER.received().size() >= count);
        return StandIn.SERVER.received();
    }

    public static JsonObject data(JsonObject record) {
        // A record's "data" member is a JSON string, not an object, so it is parsed a second time
        // into its own JsonObject.
        return new Gson().fromJson(record.get("data").getAsString(), JsonObject.class);
    }
}
