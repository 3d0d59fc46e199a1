/*
 * Tests the quarry input form for a block chosen from the quarry input list. The list is opened
 * from the dashboard. Tapping its first row opens the form with that block filled in. A save with
 * no buyer measurement sends nothing. Once the measurement is filled, two records go out: the
 * input as type 40 and its photo as type 41, and the two share the same uniqueCode.
 */
package com.dramebex.sitemanagement.activity.quarry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.StandIn;
import com.dramebex.sitemanagement.activity.granite.Forms;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddQuarryInputActivityTest {

    @Before
    public void setUp() throws Exception {
        // Forms.atSite sets things up before each test, and the later checks rely on what it
        // provides, such as the customer and material ids.
        Forms.atSite();
    }

    @Test
    public void quarryInputOfAListedBlockIsSentWithItsPhoto() throws Exception {
        // Forms.click gives the intent that the dashboard's btnQuarryInput starts, and the list is
        // built from that intent.
        QuarryInputListActivity list = Robolectric.buildActivity(QuarryInputListActivity.class,
                Forms.click(QuarryDashboardActivity.class, R.id.btnQuarryInput)).setup().get();
        // Forms.tap(list, 0) gives the intent from tapping the first row, so the form gets its
        // block from that row.
        AddQuarryInputActivity form = Robolectric.buildActivity(AddQuarryInputActivity.class, Forms.tap(list, 0)).setup().get();
        assertEquals("B-12", form.blockNo.getValue());
        Forms.pick(form.customer, "Quarry Customer B");
        form.vehicleName.setText("TN03IJ3333");
        form.exportType.setText("Export");
        StandIn.takePhoto(form, form.photo1);
        Forms.press(form.findViewById(R.id.btnSave));
        // Buyer measurement is required. Without it the save sets an error and nothing is queued
        // or sent.
        assertNotNull(form.buyerMeasurement.getError());
        assertEquals(0, Forms.queuedOrSent());

        form.buyerMeasurement.setText("39.5");
        Forms.press(form.findViewById(R.id.btnSave));
        JsonObject input = Forms.sent(40);
        assertEquals("quarry", input.get("contentPath").getAsString());
        // "Q21" was never typed, so it comes from the listed row. The photo record below must
        // carry the same code.
        assertEquals("Q21", input.get("uniqueCode").getAsString());
        assertEquals(3402, input.get("customerId").getAsLong());
        assertEquals(3301, input.get("materialId").getAsLong());
        // The quarry measurement, 40.5, was not typed either. It comes from the listed block,
        // while 39.5 is the buyer figure typed above.
        assertEquals(40.5, input.get("quarryMeasurement").getAsDouble(), 0);
        assertEquals(39.5, input.get("buyerMeasurement").getAsDouble(), 0);
        // The export type is typed as "Export" and sent as the number 1.
        assertEquals(1, input.get("exportType").getAsInt());
        // The photo goes out as its own type 41 record, tied to the input by the shared
        // uniqueCode.
        JsonObject photo = Forms.sent(41);
        assertEquals("Q21", photo.get("uniqueCode").getAsString());
        assertNotNull(photo.get("photoModel"));
    }
}
