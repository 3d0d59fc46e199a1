/*
 * Drives the material screens under Robolectric to check two read-only lists: the camp's stock and
 * the daily received-transactions report. Each list is read back by building its rows from the
 * adapter. Every test starts from a dashboard built in setUp. Both lists fill asynchronously, so
 * each check first waits with StandIn.await until the adapter holds the expected row count. Row 0
 * of both lists is a header taken from string resources, so data rows start at position 1.
 */
package com.dramebex.sitemanagement.activity.material;

import static com.dramebex.sitemanagement.activity.material.MaterialSteps.start;
import static com.dramebex.sitemanagement.activity.material.MaterialSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.util.Pair;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.StandIn;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import java.lang.reflect.Field;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The camp's stock and its daily transactions, from the server. */
@RunWith(RobolectricTestRunner.class)
public class MaterialListsTest {

    /**
     * Built fresh for every test in setUp; tests reach other screens only by tapping its buttons.
     */
    private MaterialDashboardActivity dashboard;

    @Before
    public void setUp() throws Exception {
        // Order matters: StandIn is reset, then the device is prepared and the site chosen, and
        // the dashboard is started only after all three.
        StandIn.reset();
        StandIn.prepareDevice();
        StandIn.atSite("material");
        dashboard = start(MaterialDashboardActivity.class, new Intent(RuntimeEnvironment.getApplication(), MaterialDashboardActivity.class));
    }

    /**
     * Asks the adapter for a new row view (no recycled view is passed) and returns the text of the
     * view with the given id. It throws if that id is missing from the row or is not a TextView.
     */
    private static String cell(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void stockShowsTheCampsInventoryUnderAHeader() {
        MaterialInventoryActivity stock = start(MaterialInventoryActivity.class, tap(dashboard, R.id.btnMaterialStock, MaterialInventoryActivity.class));
        ListView list = stock.findViewById(R.id.list);
        // Checking the adapter for null first keeps the wait from throwing while the list is still
        // loading; three rows means the header plus two stock entries.
        StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertEquals(3, list.getAdapter().getCount());
        // Position 0 is the header, which shows the material button's label, not a stock entry.
        assertEquals(stock.getString(R.string.button_material), cell(list, 0, R.id.materialName));
        assertEquals("Cement", cell(list, 1, R.id.materialName));
        // Quantities come back as doubles printed with one decimal, so 40 shows as "40.0".
        assertEquals("40.0", cell(list, 1, R.id.qty));
        assertEquals("12.5", cell(list, 2, R.id.qty));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void dailyReceivedListsTheCampsTransactionsForTheChosenDays() throws Exception {
        MaterialViewDailyTransactionActivity report = start(MaterialViewDailyTransactionActivity.class, tap(dashboard, R.id.btnViewMaterialReceived, MaterialViewDailyTransactionActivity.class));
        assertEquals(report.getString(R.string.string_material_receive_transactions), report.headerName.getText().toString());
        // The click shows the date picker as a fragment; idling the main looper lets that
        // transaction commit so the fragment can be found by its tag.
        report.buttonGetData.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The person picks 1 to 2 January 2025 and confirms.
        MaterialDatePicker<?> picker = (MaterialDatePicker<?>) report.getSupportFragmentManager().findFragmentByTag("DATE PICKER");
        // Reflection reads the picker's set of positive-button listeners so each one can be called
        // with a range, as if the person had pressed OK, without driving the picker's own views.
        // The field name must match the library's internal field.
        Field listeners = MaterialDatePicker.class.getDeclaredField("onPositiveButtonClickListeners");
        listeners.setAccessible(true);
        for (Object listener : (Set<Object>) listeners.get(picker)) {
            ((MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>>) listener).onPositiveButtonClick(new Pair<>(1735689600000L, 1735776000000L));
        }

        // Two rows means the header plus the one transaction in the chosen range.
        StandIn.await(() -> report.list.getAdapter().getCount() == 2);
        assertEquals(2, report.list.getAdapter().getCount());
        // In this report the header row's qty cell holds the received-quantity label.
        assertEquals(report.getString(R.string.string_received_qty), cell(report.list, 0, R.id.qty));
        assertEquals("Cement", cell(report.list, 1, R.id.material));
        assertEquals("5.0", cell(report.list, 1, R.id.qty));
        assertEquals("Steel Traders", cell(report.list, 1, R.id.supplier));
        // After confirmation the button shows the chosen range as day-month-year dates joined by
        // "To".
        assertEquals("01-01-2025 To 02-01-2025", report.buttonGetData.getText().toString());
    }
}
