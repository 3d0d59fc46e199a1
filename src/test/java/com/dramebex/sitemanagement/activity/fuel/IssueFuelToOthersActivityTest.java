/*
 * Tests issuing fuel to someone other than a vehicle, such as a contractor, from the fuel
 * dashboard. fill opens and fills a new screen on each call, so a test can write a configuration
 * before the screen exists. One test checks the issue record that is sent. The other checks that
 * configuration 61 makes the contractor required.
 */
package com.dramebex.sitemanagement.activity.fuel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.StandIn;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IssueFuelToOthersActivityTest {

    private IssueFuelToOthersActivity screen;

    @Before
    public void setUp() throws Exception {
        FuelJobs.atSite();
    }

    private void fill(String contractor) throws Exception {
        screen = FuelJobs.open(FuelDashboardActivity.class, R.id.btnIssueFuelToOthers, IssueFuelToOthersActivity.class);
        screen.contractor.setText(contractor);
        screen.fuelType.setText("Diesel");
        screen.quantity.setText("20");
        screen.remarks.setText("Generator");
        StandIn.takePhoto(screen, screen.photo1);
    }

    /** A contractor shows the rate; Save sends an issue (22) with no vehicle, the contractor and rate. */
    @Test
    public void issueToContractorSendsContractorAndRate() throws Exception {
        fill("Kannan Contractors");
        // Choosing a contractor makes the rate field appear, so the rate is typed only after this
        // check.
        assertEquals(View.VISIBLE, screen.rateLayout.getVisibility());
        screen.rate.setText("92");
        FuelJobs.save(screen);

        JsonObject record = FuelJobs.received(1).get(0);
        assertEquals(22, record.get("type").getAsInt());
        assertEquals("fuel", record.get("contentPath").getAsString());
        JsonObject data = FuelJobs.data(record);
        // With no vehicle, the issue sends vehicleId -1. The contractor's name is sent as id 1201,
        // together with the typed rate 92.
        assertEquals(-1, data.get("vehicleId").getAsLong());
        assertEquals(1201, data.get("contractorId").getAsLong());
        assertEquals(92, data.get("rate").getAsDouble(), 0);
        assertEquals(20, data.get("qty").getAsDouble(), 0);
        assertEquals("Generator", data.get("remarks").getAsString());
        assertNotNull(data.getAsJsonObject("photo").get("photo"));
    }

    /** With configuration 61 the contractor is required. */
    @Test
    public void contractorRequiredByConfiguration61() throws Exception {
        // The integer value is left at 0; only the boolean is switched on for configuration 61.
        FuelJobs.configure(61, 0, true);
        // An empty contractor with the setting on must stop the save and leave an error on that
        // field.
        fill("");
        FuelJobs.save(screen);

        StandIn.assertNothingSent();
        assertNotNull(screen.contractor.getError());
    }
}
