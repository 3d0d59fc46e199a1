/*
 * Opens the fuel transaction screen from the fuel dashboard, picks a two-day range in its Material
 * range picker, and checks the summary and list built from the server's reply. The picker is
 * driven by setting its selection through reflection and pressing its confirm button, which starts
 * the load. The test then waits for the summary layout to become visible before it reads any
 * field.
 */
package com.dramebex.sitemanagement.activity.fuel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.core.util.Pair;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.StandIn;
import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.datepicker.MaterialDatePicker;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FuelTransactionActivityTest {

    @Before
    public void setUp() throws Exception {
        FuelJobs.atSite();
    }

    /** Picking 1-2 Jan 2024 shows the server's summary and its rows under a heading row. */
    @Test
    @SuppressWarnings("unchecked")
    public void rangeShowsSummaryAndRows() throws Exception {
        FuelTransactionActivity screen = FuelJobs.open(FuelDashboardActivity.class, R.id.btnViewTransactions, FuelTransactionActivity.class);
        // Clicking the range button shows the picker as a fragment. Idling the main looper commits
        // it, so findFragmentByTag can find it under "DATE PICKER".
        screen.buttonGetData.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDatePicker<Pair<Long, Long>> picker = (MaterialDatePicker<Pair<Long, Long>>) screen.getSupportFragmentManager().findFragmentByTag("DATE PICKER");
        // The selection is written through the picker's private dateSelector field, so the test
        // breaks if that field is renamed. The range runs from 1704067200000 to 1704153600000, one
        // day of 86,400,000 ms apart.
        Field selector = MaterialDatePicker.class.getDeclaredField("dateSelector");
        selector.setAccessible(true);
        ((DateSelector<Pair<Long, Long>>) selector.get(picker)).setSelection(new Pair<>(1704067200000L, 1704153600000L));
        // Confirming passes the selection to the screen, which labels the button with the range
        // and fetches the data.
        picker.getDialog().findViewById(com.google.android.material.R.id.confirm_button).performClick();

        StandIn.await(() -> screen.summaryLayout.getVisibility() == View.VISIBLE);
        assertEquals("01-01-2024 To 02-01-2024", screen.buttonGetData.getText().toString());
        // The summary adds up: 1000.0 opening plus 500.0 received, minus 40.0 issued, gives the
        // 1460.0 closing.
        assertEquals("Opening Balance: 1000.0", screen.dOpen.getText().toString());
        assertEquals("Total Received: 500.0", screen.dReceipt.getText().toString());
        assertEquals("Total Issued: 40.0", screen.dIssue.getText().toString());
        assertEquals("Closing Balance: 1460.0", screen.dClose.getText().toString());
        assertEquals("Opening Balance: 100.0", screen.pOpen.getText().toString());
        // The three items are one heading row, then the receipt, then the issue; each item is a
        // Map from column name to displayed text.
        assertEquals(3, screen.list.getAdapter().getCount());
        Map<String, String> received = (Map<String, String>) screen.list.getAdapter().getItem(1);
        // The time is lower-cased so the check holds whichever case the locale gives the AM/PM
        // marker.
        assertEquals("01-01-2024 10:00 am", received.get("time").toLowerCase());
        assertEquals("City Fuels", received.get("fromTo"));
        assertEquals("500.0", received.get("rQty"));
        // A receipt shows "0" issued and an issue shows "0" received, so each row fills only one
        // quantity column.
        assertEquals("0", received.get("iQty"));
        Map<String, String> issued = (Map<String, String>) screen.list.getAdapter().getItem(2);
        assertEquals("TN01AB1234", issued.get("fromTo"));
        assertEquals("0", issued.get("rQty"));
        assertEquals("40.0", issued.get("iQty"));
        assertEquals("Diesel", issued.get("remarks"));
    }
}
