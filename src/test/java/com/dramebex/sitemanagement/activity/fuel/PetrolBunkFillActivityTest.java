/*
 * Tests the petrol bunk fill screen, where one save produces two records: a receipt of fuel from
 * the supplier, then an issue of that fuel to the vehicle. fill opens the screen from the fuel
 * dashboard and fills every field with three photos, so each test starts from a valid form and
 * changes one thing. The DecodingMedia shadow applies to every test in the class. Saves are
 * checked through the records the server received, in order.
 */
package com.dramebex.sitemanagement.activity.fuel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.DecodingMedia;
import com.dramebex.sitemanagement.StandIn;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DecodingMedia.class)
public class PetrolBunkFillActivityTest {

    @Before
    public void setUp() throws Exception {
        FuelJobs.atSite();
    }

    /**
     * Opens a new screen on each call, so a configuration written before calling it is already in
     * place when the screen starts.
     */
    private PetrolBunkFillActivity fill() throws Exception {
        PetrolBunkFillActivity screen = FuelJobs.open(FuelDashboardActivity.class, R.id.btnPetrolBunkFill, PetrolBunkFillActivity.class);
        screen.supplier.setText("Highway Fuels");
        screen.vehicle.setText("TN01CD5678");
        screen.odometerReading.setText("12500");
        screen.indentNumber.setText("IND-7");
        screen.invoiceNumber.setText("INV-9");
        screen.fuelType.setText("Petrol");
        screen.quantity.setText("12.5");
        screen.rate.setText("101.237");
        // takePhoto fills all three photo fields in one call.
        StandIn.takePhoto(screen, screen.photo1, screen.photo2, screen.photo3);
        return screen;
    }

    /** One save sends the receipt (21) and then the issue to the vehicle (22), both to "fuel". */
    @Test
    public void fillSendsReceiptThenIssue() throws Exception {
        PetrolBunkFillActivity screen = fill();
        // 12.5 × 101.237 = 1265.4625, which is shown with two decimals as 1265.46.
        assertEquals("1265.46", screen.amount.getText().toString());
        FuelJobs.save(screen);

        // received(2) may return more records than asked for, so the size check proves the save
        // sent exactly two, receipt first and issue second.
        List<JsonObject> records = FuelJobs.received(2);
        assertEquals(2, records.size());
        assertEquals(21, records.get(0).get("type").getAsInt());
        assertEquals(22, records.get(1).get("type").getAsInt());
        JsonObject receipt = FuelJobs.data(records.get(0));
        JsonObject issue = FuelJobs.data(records.get(1));
        assertEquals("fuel", records.get(0).get("contentPath").getAsString());
        assertEquals("fuel", records.get(1).get("contentPath").getAsString());
        // The receipt carries supplier, fuel type, quantity, rate, and the invoice number under
        // billNumber. The issue carries the vehicle as id 302, the odometer, and the same quantity
        // 12.5.
        assertEquals(802, receipt.get("supplierId").getAsLong());
        assertEquals(2, receipt.get("fuelType").getAsInt());
        assertEquals(12.5, receipt.get("qty").getAsDouble(), 0);
        assertEquals(101.237, receipt.get("rate").getAsDouble(), 0);
        assertEquals("INV-9", receipt.get("billNumber").getAsString());
        assertEquals(302, issue.get("vehicleId").getAsLong());
        assertEquals(12500, issue.get("odometerReading").getAsDouble(), 0);
        assertEquals(12.5, issue.get("qty").getAsDouble(), 0);
        // A successful save finishes the screen.
        assertTrue(screen.isFinishing());
    }

    /** With the in-app camera (configuration 45) the issue record still carries the vehicle photo. */
    @Test
    public void inAppCameraKeepsTheIssuePhoto() throws Exception {
        // Configuration 45 gets integer 1 and boolean false before fill opens the screen.
        FuelJobs.configure(45, 1, false);
        FuelJobs.save(fill());

        List<JsonObject> records = FuelJobs.received(2);
        JsonObject receipt = FuelJobs.data(records.get(0));
        JsonObject issue = FuelJobs.data(records.get(1));
        // The receipt's vehicle photo and the issue's two photos must all be present, not only
        // those of the first record sent.
        assertNotNull(receipt.getAsJsonObject("vehiclePhoto").get("photo"));
        assertNotNull(issue.getAsJsonObject("photo").get("photo"));
        assertNotNull(issue.getAsJsonObject("photo2").get("photo"));
    }

    @Test
    public void emptyInvoiceNumberIsRefused() throws Exception {
        PetrolBunkFillActivity screen = fill();
        screen.invoiceNumber.setText("");
        // Only the invoice number is cleared, so the field error, the empty server and the screen
        // still being open all come from that one check.
        FuelJobs.save(screen);

        StandIn.assertNothingSent();
        assertNotNull(screen.invoiceNumber.getError());
        assertFalse(screen.isFinishing());
    }
}
