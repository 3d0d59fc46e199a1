/*
 * Opens each crusher report screen and picks a range or a supplier the way a person would. It then
 * waits until the list holds the expected number of rows and reads each row's text through the
 * adapter. Row 0 is the header in every case, so a count of 3 means two data rows. The two fixed
 * January times make the dates shown the same on every run.
 */
package com.dramebex.sitemanagement.activity.crusher;

import static com.dramebex.sitemanagement.activity.crusher.FormSteps.open;
import static com.dramebex.sitemanagement.activity.crusher.FormSteps.pickRange;
import static com.dramebex.sitemanagement.activity.crusher.FormSteps.shown;
import static com.dramebex.sitemanagement.activity.crusher.FormSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The crusher reports: a picked date range (and supplier) asks the server, whose rows are shown under a header row. */
@RunWith(RobolectricTestRunner.class)
public class CrusherViewsTest {

    /** 1 and 31 January 2024, as the picker gives them (UTC midnight); the device is on UTC too. */
    private static final long JAN_1 = 1704067200000L;
    private static final long JAN_31 = 1706659200000L;

    @Before
    public void setUp() throws Exception {
        StandIn.reset();
        StandIn.prepareDevice();
        StandIn.atSite("admin");
    }

    @Test
    public void expenseViewShowsTheRangesExpenses() throws Exception {
        ViewCrusherExpenseActivity screen = open(ViewCrusherExpenseActivity.class);
        pickRange(screen, JAN_1, JAN_31);
        // 3 rows are the header and two expenses.
        StandIn.await(() -> screen.list.getCount() == 3);

        // Once the range is picked, the button shows it as day-month-year "To" day-month-year.
        assertEquals("01-01-2024 To 31-01-2024", screen.buttonGetData.getText().toString());
        assertEquals(screen.getString(R.string.string_categories), shown(screen.list, 0, R.id.category));
        // Each date is shown with a 12-hour time and AM or PM.
        assertEquals("10-01-2024 10:00 AM", shown(screen.list, 1, R.id.date));
        assertEquals("Spares", shown(screen.list, 1, R.id.category));
        assertEquals("8200", shown(screen.list, 2, R.id.amount));
        // The payment type is shown as a word, not as its number.
        assertEquals("Account", shown(screen.list, 2, R.id.paymentType));
    }

    @Test
    public void supplierAdvanceShowsASuppliersRowsBeforeAndAfterARangeIsPicked() throws Exception {
        ViewCrusherSupplierAdvanceActivity screen = open(ViewCrusherSupplierAdvanceActivity.class);
        // A supplier picked before any range asks for all dates (0, 0), with no false network error.
        type(screen.supplier, "Rock Supplier A");
        // The header plus one row, covering all dates.
        StandIn.await(() -> screen.list.getCount() == 2);
        assertEquals("opening advance", shown(screen.list, 1, R.id.remarks));
        // Having no toast at all means no error message was shown.
        assertNull(ShadowToast.getTextOfLatestToast());

        pickRange(screen, JAN_1, JAN_31);
        // The same supplier within the range gives the header plus two rows.
        StandIn.await(() -> screen.list.getCount() == 3);
        assertEquals("01-01-2024 To 31-01-2024", screen.buttonGetData.getText().toString());
        assertEquals("2000", shown(screen.list, 1, R.id.amount));
        assertEquals("second advance", shown(screen.list, 2, R.id.remarks));
    }

    @Test
    public void otherSupplierAdvanceListsAMaintenanceVendorsRows() {
        ViewCrusherOtherSupplierAdvanceActivity screen = open(ViewCrusherOtherSupplierAdvanceActivity.class);
        type(screen.supplier, "Auto Works");
        // The header plus one row for the maintenance vendor.
        StandIn.await(() -> screen.list.getCount() == 2);
        assertEquals("750", shown(screen.list, 1, R.id.amount));
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
