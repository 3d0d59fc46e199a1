/*
 * Fills the fuel issue screen opened from the fuel dashboard. It checks the last-issue details the
 * screen fetches for the vehicle, and the issue record it sends. setUp fills every field and takes
 * two photos, so each test changes only the part it checks.
 */
package com.dramebex.sitemanagement.activity.fuel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.StandIn;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IssueFuelActivityTest {

    private IssueFuelActivity screen;

    @Before
    public void setUp() throws Exception {
        FuelJobs.atSite();
        screen = FuelJobs.open(FuelDashboardActivity.class, R.id.btnIssueFuel, IssueFuelActivity.class);
        // Focus is put on the vehicle before its text is set, then moved to the odometer. Leaving
        // the vehicle field is what brings up the last-issue details, so this order must be kept.
        screen.vehicle.requestFocus();
        screen.vehicle.setText("TN01AB1234");
        screen.odometerReading.requestFocus();
        screen.odometerReading.setText("12345");
        screen.remarks.setText("Morning shift");
        screen.quantity.setText("35");
        screen.fuelType.setText("Diesel");
        StandIn.takePhoto(screen, screen.photo1);
        StandIn.takePhoto(screen, screen.photo2);
    }

    /** Leaving the vehicle shows its last issue from the server; Save sends the issue (22). */
    @Test
    public void issueShowsLastFillAndSendsIssue() {
        // The details appear once the server answers. Each contains check passes the full text as
        // its message, so a failure shows what was displayed.
        StandIn.await(() -> screen.lastIssueData.getVisibility() == View.VISIBLE);
        String shown = screen.lastIssueData.getText().toString();
        assertTrue(shown, shown.contains("Filled By : Demo Fuel"));
        assertTrue(shown, shown.contains("Qty : 40.0 Ltr."));
        assertTrue(shown, shown.contains("Prev. Odometer : 12000.0"));
        assertTrue(shown, shown.contains("Mileage Achieved : 4.5"));

        FuelJobs.save(screen);
        JsonObject record = FuelJobs.received(1).get(0);
        // Type 22 is an issue record under the "fuel" content path. The vehicle typed as
        // TN01AB1234 is sent as id 301, with both photos attached.
        assertEquals(22, record.get("type").getAsInt());
        assertEquals("fuel", record.get("contentPath").getAsString());
        JsonObject data = FuelJobs.data(record);
        assertEquals(301, data.get("vehicleId").getAsLong());
        assertEquals(12345, data.get("odometerReading").getAsDouble(), 0);
        assertEquals(35, data.get("qty").getAsDouble(), 0);
        assertEquals("Morning shift", data.get("remarks").getAsString());
        assertNotNull(data.getAsJsonObject("photo").get("photo"));
        assertNotNull(data.getAsJsonObject("photo2").get("photo"));
    }

    @Test
    public void emptyRemarksAreRefused() {
        // Only remarks is cleared after setUp filled everything, so the refusal comes from the
        // remarks check alone.
        screen.remarks.setText("");
        FuelJobs.save(screen);

        StandIn.assertNothingSent();
        assertNotNull(screen.remarks.getError());
    }
}
