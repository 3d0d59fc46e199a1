/*
 * Opens the battery dashboard and checks that its camp list and its vehicle list are filled from
 * the server's data, reading each row through the standard text1 and text2 views.
 */
package com.dramebex.sitemanagement.activity.battery;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.dramebex.sitemanagement.StandIn;
import com.dramebex.sitemanagement.activity.maintenance.JobSteps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The battery dashboard's two lists, from the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BatteryDashboardActivityTest {

    @Before
    public void setUp() throws Exception {
        // Prepares the same site that the maintenance tests use.
        JobSteps.atSite();
    }

    @Test
    public void listsTheCampsBatteriesAndThoseOnVehicles() {
        BatteryDashboardActivity dashboard = Robolectric.buildActivity(BatteryDashboardActivity.class).setup().get();
        // Both lists are filled later, when the server answers, so the test waits until each one
        // has an adapter.
        StandIn.await(() -> dashboard.campBatteries.getAdapter() != null && dashboard.vehicleBatteries.getAdapter() != null);

        assertEquals(2, dashboard.campBatteries.getAdapter().getCount());
        assertEquals("BT-1002", text(dashboard.campBatteries, 1, android.R.id.text1));
        assertEquals(1, dashboard.vehicleBatteries.getAdapter().getCount());
        assertEquals("BT-2001", text(dashboard.vehicleBatteries, 0, android.R.id.text1));
        // A vehicle row shows the battery in text1 and the vehicle it sits on in text2.
        assertEquals("TN01AB1234", text(dashboard.vehicleBatteries, 0, android.R.id.text2));
    }

    /**
     * Builds the row with no view to reuse and returns the text of the given child view.
     */
    private static String text(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }
}
