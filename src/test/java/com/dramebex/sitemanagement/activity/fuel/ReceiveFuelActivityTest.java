/*
 * Drives the fuel receipt screen, opened through the fuel dashboard's receive button. setUp fills
 * every field and takes both photos, so each test changes only the part it checks. One test saves
 * and reads the single type 21 record sent, parsing its data to check the ids, quantity, rate and
 * reference numbers. The other clears the quantity and expects nothing sent and an error on that
 * field.
 */
package com.dramebex.sitemanagement.activity.fuel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.StandIn;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReceiveFuelActivityTest {

    /**
     * Opened and filled by setUp, so every test starts from a complete form.
     */
    private ReceiveFuelActivity screen;

    @Before
    public void setUp() throws Exception {
        FuelJobs.atSite();
        screen = FuelJobs.open(FuelDashboardActivity.class, R.id.btnReceiveFuel, ReceiveFuelActivity.class);
        screen.supplier.setText("City Fuels");
        screen.indentNumber.setText("IND-1");
        screen.invoiceNumber.setText("INV-1");
        screen.fuelType.setText("Diesel");
        screen.quantity.setText("40");
        screen.rate.setText("95.5");
        StandIn.takePhoto(screen, screen.photo1);
        StandIn.takePhoto(screen, screen.photo2);
    }

    @Test
    public void receiveSendsQuantityRateAndSupplier() {
        // Amount is worked out before saving: 40 × 95.5 = 3820.
        assertEquals("3820", screen.amount.getText().toString());
        FuelJobs.save(screen);

        JsonObject record = FuelJobs.received(1).get(0);
        assertEquals(21, record.get("type").getAsInt());
        assertEquals("fuel", record.get("contentPath").getAsString());
        JsonObject data = FuelJobs.data(record);
        assertEquals(201, data.get("campId").getAsLong());
        // "City Fuels" was typed by name and arrives as supplierId 801.
        assertEquals(801, data.get("supplierId").getAsLong());
        assertEquals(1, data.get("fuelType").getAsInt());
        assertEquals(40, data.get("qty").getAsDouble(), 0);
        assertEquals(95.5, data.get("rate").getAsDouble(), 0);
        assertEquals("IND-1", data.get("indentNumber").getAsString());
        assertEquals("INV-1", data.get("billNumber").getAsString());
        assertNotNull(data.getAsJsonObject("billPhoto").get("photo"));
        assertNotNull(data.getAsJsonObject("vehiclePhoto").get("photo"));
    }

    @Test
    public void emptyQuantityIsRefused() {
        screen.quantity.setText("");
        FuelJobs.save(screen);

        // Checked before the field error, so a refused save must send nothing as well as flag the
        // field.
        StandIn.assertNothingSent();
        assertNotNull(screen.quantity.getError());
    }
}
