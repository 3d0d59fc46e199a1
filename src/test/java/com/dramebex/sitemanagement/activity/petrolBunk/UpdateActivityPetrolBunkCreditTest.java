/*
 * Tests the credit-sale screen, where a bunk customer takes fuel on account. The screen works out
 * the total from the rate and the quantity as they are typed. A date chosen in a DatePickerDialog
 * is sent as epoch milliseconds with the type 66 record. After the save, the screen goes back to
 * the bunk dashboard. The second test checks that a blank rate is refused, and so is a save where
 * the picker was closed without choosing a date.
 */
package com.dramebex.sitemanagement.activity.petrolBunk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.StandIn;
import com.dramebex.sitemanagement.activity.fuel.FuelJobs;
import com.google.gson.JsonObject;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpdateActivityPetrolBunkCreditTest {

    private UpdateActivityPetrolBunkCredit screen;

    @Before
    public void setUp() throws Exception {
        FuelJobs.atSite();
        // The screen is reached through the dashboard's btnCreditSale button.
        screen = FuelJobs.open(PetrolBunkDashboardActivity.class, R.id.btnCreditSale, UpdateActivityPetrolBunkCredit.class);
        screen.customer.setText("Bunk Customer B");
        screen.fuelType.setText("Petrol");
        screen.totalQty.setText("12");
        screen.rate.setText("95.5");
        screen.closingRemarks.setText("On account");
    }

    /** Total = rate x quantity; the sale (66) carries the picked date; then back to the bunk dashboard. */
    @Test
    public void creditSaleSentWithPickedDate() {
        // The total is filled in from the fields: rate 95.5 times quantity 12 gives 1146, shown
        // with no decimal part.
        assertEquals("1146", screen.totalCreditAmt.getText().toString());
        screen.createdDate.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at zero, so 2 here is checked below as Calendar.MARCH.
        picker.updateDate(2024, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The date listener is run on the main looper, so it must idle before the save can see the
        // chosen date.
        shadowOf(Looper.getMainLooper()).idle();
        FuelJobs.save(screen);

        JsonObject record = FuelJobs.received(1).get(0);
        assertEquals(66, record.get("type").getAsInt());
        assertEquals("petrolBunk", record.get("contentPath").getAsString());
        JsonObject data = FuelJobs.data(record);
        assertEquals(4202, data.get("customerId").getAsLong());
        assertEquals(4101, data.get("fuelTypeId").getAsLong());
        assertEquals(12, data.get("totalFuel").getAsDouble(), 0);
        assertEquals(95.5, data.get("rate").getAsDouble(), 0);
        assertEquals("On account", data.get("closingRemarks").getAsString());
        Calendar created = Calendar.getInstance();
        // createdDate is epoch milliseconds. It is read back with a Calendar in the default time
        // zone, so only the year, month and day are compared.
        created.setTimeInMillis(data.get("createdDate").getAsLong());
        assertEquals(2024, created.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, created.get(Calendar.MONTH));
        assertEquals(5, created.get(Calendar.DAY_OF_MONTH));
        // The next activity started after the save is the bunk dashboard.
        assertEquals(PetrolBunkDashboardActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** An empty rate shows its error; with every field filled, no picked date is refused too. */
    @Test
    public void emptyRateOrNoDateIsRefused() {
        // Blanking the rate is caught by the field check, which shows an error on that field.
        screen.rate.setText("");
        FuelJobs.save(screen);
        assertNotNull(screen.rate.getError());

        screen.rate.setText("95.5");
        // A picker closed without a date leaves none.
        screen.createdDate.performClick();
        // The picker is dismissed without a date, so the later save gets past the field checks and
        // fails only on the date.
        ShadowDialog.getLatestDialog().dismiss();
        FuelJobs.save(screen);
        // The date check comes after the field checks and is reported as a toast, not as a field
        // error.
        assertEquals("Please select a date.", ShadowToast.getTextOfLatestToast());
        StandIn.assertNothingSent();
    }
}
