/*
 * Steps shared by the job tests, run under Robolectric: atSite readies the store and the admin
 * role. openRow and firstRow wait for a list screen's rows to load before tapping or reading the
 * first one.
 */
package com.dramebex.sitemanagement.activity.maintenance;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.StandIn;

/** The steps the maintenance, asset, scheduling, tyre and battery job tests share. */
public final class JobSteps {

    /**
     * Holds only static steps and is never instantiated.
     */
    private JobSteps() {
    }

    /** An empty store, a prepared device and the admin at camp 201 with the masters downloaded. */
    public static void atSite() throws Exception {
        StandIn.reset();
        StandIn.prepareDevice();
        StandIn.atSite("admin");
    }

    /** Waits for the list screen's rows and taps the first, starting the screen it asked for. */
    public static <T extends Activity> T openRow(Activity from, Class<T> screen) {
        ListView list = from.findViewById(R.id.listView);
        // The rows arrive after the screen opens, so the wait for an adapter with at least one row
        // comes before the tap.
        StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // The row's view, position 0 and id are passed as a real tap passes them, so the screen's
        // item listener runs as it would on a device.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, list.getAdapter().getItemId(0));
        return StandIn.started(from, screen);
    }

    /** The text of a view in the first row of the list screen's list. */
    public static String firstRow(Activity listScreen, int id) {
        ListView list = listScreen.findViewById(R.id.listView);
        StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // A fresh view is built for row 0, and the field with the given id is read as text.
        return ((TextView) list.getAdapter().getView(0, null, list).findViewById(id)).getText().toString();
    }
}
