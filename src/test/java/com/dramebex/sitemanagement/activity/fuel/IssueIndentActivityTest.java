/*
 * Covers the contractor indent screen opened from the fuel dashboard. setUp fills supplier,
 * contractor, indent and invoice numbers, fuel type, quantity, rate and a bill photo. One test
 * picks an invoice date and checks the indent record. The other clears the contractor and expects
 * the save to be refused. Names typed into the form reach the server as ids, and the picked date
 * as epoch milliseconds.
 */
package com.dramebex.sitemanagement.activity.fuel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.StandIn;
import com.google.gson.JsonObject;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class IssueIndentActivityTest {

    private IssueIndentActivity screen;

    @Before
    public void setUp() throws Exception {
        FuelJobs.atSite();
        screen = FuelJobs.open(FuelDashboardActivity.class, R.id.btnIssueIndent, IssueIndentActivity.class);
        screen.supplier.setText("Highway Fuels");
        screen.contractor.setText("Balaji Builders");
        screen.indentNumber.setText("IND-3");
        screen.invoiceNumber.setText("INV-3");
        screen.fuelType.setText("Petrol");
        screen.quantity.setText("12.5");
        // The rate has three decimal places, and it is sent exactly as typed.
        screen.rate.setText("93.456");
        StandIn.takePhoto(screen, screen.photo1);
    }

    /** The contractor indent (23) carries supplier, contractor, quantity, rate and the picked invoice date. */
    @Test
    public void indentSendsContractorAndInvoiceDate() {
        // The amount is quantity times rate: 12.5 × 93.456 = 1168.2.
        assertEquals("1168.2", screen.amount.getText().toString());
        screen.invoiceDate.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 0 is January, so the field shows "15/1/2024". Idling the looper lets the date
        // listener write the field before it is read.
        picker.updateDate(2024, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("15/1/2024", screen.invoiceDate.getText().toString());
        FuelJobs.save(screen);

        JsonObject record = FuelJobs.received(1).get(0);
        assertEquals(23, record.get("type").getAsInt());
        assertEquals("fuel", record.get("contentPath").getAsString());
        JsonObject data = FuelJobs.data(record);
        assertEquals(802, data.get("supplierId").getAsLong());
        assertEquals(1202, data.get("contractorId").getAsLong());
        // Petrol is sent as fuel type 2, the same as in the petrol bunk test.
        assertEquals(2, data.get("fuelType").getAsInt());
        assertEquals(12.5, data.get("qty").getAsDouble(), 0);
        assertEquals(93.456, data.get("rate").getAsDouble(), 0);
        assertEquals("IND-3", data.get("indentNumber").getAsString());
        // invoiceDate is read back in the default time zone, and only year, month and day are
        // compared.
        Calendar invoiceDate = Calendar.getInstance();
        invoiceDate.setTimeInMillis(data.get("invoiceDate").getAsLong());
        assertEquals(2024, invoiceDate.get(Calendar.YEAR));
        assertEquals(Calendar.JANUARY, invoiceDate.get(Calendar.MONTH));
        assertEquals(15, invoiceDate.get(Calendar.DAY_OF_MONTH));
        // The indent's photo is sent under billPhoto.
        assertNotNull(data.getAsJsonObject("billPhoto").get("photo"));
    }

    @Test
    public void emptyContractorIsRefused() {
        // Only the contractor is emptied, so the refusal and the field error both come from the
        // contractor check.
        screen.contractor.setText("");
        FuelJobs.save(screen);

        StandIn.assertNothingSent();
        assertNotNull(screen.contractor.getError());
    }
}
