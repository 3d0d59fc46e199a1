/*
 * Robolectric tests of the granite rock log. Each of the four forms (cutting, polishing, sale and
 * wastage) is reached by tapping the first row of its list screen, built from the intent its
 * dashboard button starts. Each form is first saved with a bad or missing value, which must send
 * nothing, then saved correctly so its sent JSON can be checked. A fifth test feeds a date range
 * to the stone transaction report and reads its rows. Forms.atSite prepares every test, Forms.tap
 * gives the intent a row tap starts, and Forms.sent returns the data sent for the number given.
 */
package com.dramebex.sitemanagement.activity.granite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.util.Pair;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.StandIn;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Cutting, polishing, sale and wastage of a received rock, and the stone transaction report. */
@RunWith(RobolectricTestRunner.class)
public class RockLogTest {

    @Before
    public void setUp() throws Exception {
        Forms.atSite();
    }

    @Test
    public void cuttingOfAReceivedRock() throws Exception {
        // Left and come back to while it loads, the list loads again and leaves no spinner up.
        RockReceiveListActivity list = Robolectric.buildActivity(RockReceiveListActivity.class,
                Forms.click(GraniteDashboardActivity.class, R.id.btnRockCutting)).create().start().resume().pause().resume().visible().get();
        // Tapping row 0 of the loaded list gives the intent the form is built from.
        AddRockCuttingActivity form = Robolectric.buildActivity(AddRockCuttingActivity.class, Forms.tap(list, 0)).setup().get();
        // The two resumes each started a load, yet no spinner may still be showing.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(Dialog::isShowing));
        StandIn.takePhoto(form, form.slabsPhoto);
        form.producedQty.setText("11.5");
        Forms.press(form.btnSave);
        // The missing slab count raises a field error, and nothing reaches the queue or the
        // server.
        assertNotNull(form.noOfSlabs.getError());
        assertEquals(0, Forms.queuedOrSent());

        form.noOfSlabs.setText("6");
        Forms.press(form.btnSave);
        JsonObject data = Forms.sent(34);
        assertEquals("granite", data.get("contentPath").getAsString());
        assertEquals(11, data.get("logId").getAsLong());
        assertEquals("BLK 7", data.get("stoneCode").getAsString());
        // totalQty comes from the tapped record and is not typed; the typed 11.5 goes as
        // totalProducedQty, and the slab text "6" goes as the number 6.0.
        assertEquals(12.5, data.get("totalQty").getAsDouble(), 0);
        assertEquals(11.5, data.get("totalProducedQty").getAsDouble(), 0);
        assertEquals(6.0, data.get("noOfSlabs").getAsDouble(), 0);
    }

    @Test
    public void polishingOfACutRock() throws Exception {
        // This is the list in RockCutListActivity, opened from the polishing button; its row tap
        // passes the supplier and slab extras that the form shows below.
        RockCutListActivity list = Robolectric.buildActivity(RockCutListActivity.class,
                Forms.click(GraniteDashboardActivity.class, R.id.btnRockPolishing)).setup().get();
        AddRockPolishingActivity form = Robolectric.buildActivity(AddRockPolishingActivity.class, Forms.tap(list, 0)).setup().get();
        assertEquals("Granite Supplier A", form.supplier.getText().toString());
        // The slab count extra is shown as "8.0".
        assertEquals("8.0", form.noOfSlabs.getText().toString());
        StandIn.takePhoto(form, form.polishingPhoto);
        // The stone code arrives filled in from the tapped row, so it is cleared here to force the
        // required-field error.
        form.stoneCode.setText("");
        Forms.press(form.btnSave);
        assertNotNull(form.stoneCode.getError());
        assertEquals(0, Forms.queuedOrSent());

        form.stoneCode.setText("BLK 9");
        form.remarks.setText("mirror finish");
        Forms.press(form.btnSave);
        JsonObject data = Forms.sent(35);
        assertEquals("granite", data.get("contentPath").getAsString());
        // logId is the id of the tapped record.
        assertEquals(14, data.get("logId").getAsLong());
        assertEquals("BLK 9", data.get("stoneCode").getAsString());
        assertEquals("mirror finish", data.get("remarks").getAsString());
        assertNotNull(data.get("displayPhotoModel"));
    }

    @Test
    public void saleSellsNoMoreSlabsThanRemain() throws Exception {
        RockPolishedListActivity list = Robolectric.buildActivity(RockPolishedListActivity.class,
                Forms.click(GraniteDashboardActivity.class, R.id.btnRockSold)).setup().get();
        AddRockSoldActivity form = Robolectric.buildActivity(AddRockSoldActivity.class, Forms.tap(list, 0)).setup().get();
        // The form shows 10.0 slabs remaining for this rock.
        assertEquals("10.0", form.remainingSlabs.getValue());
        StandIn.takePhoto(form, form.soldPhoto);
        // 11 slabs is more than the 10 remaining, so the slices-mismatch alert comes first.
        form.noOfSlabs.setText("11");
        form.producedQty.setText("20");
        Forms.press(form.btnSave);
        assertEquals(form.getString(R.string.string_stone_slices_mismatch_alert), ShadowToast.getTextOfLatestToast());
        // All the slabs must take all the quantity, fewer slabs less of it.
        form.noOfSlabs.setText("10");
        // Selling all 10 slabs with a quantity of 20 is refused with the close-quantity alert.
        Forms.press(form.btnSave);
        assertEquals(form.getString(R.string.string_stone_qty_mismatch_close_alert), ShadowToast.getTextOfLatestToast());
        // With 4 of the 10 slabs, a quantity of 50 is refused, while 20 is accepted further down.
        form.noOfSlabs.setText("4");
        form.producedQty.setText("50");
        Forms.press(form.btnSave);
        assertEquals(form.getString(R.string.string_stone_qty_mismatch_alert), ShadowToast.getTextOfLatestToast());
        assertEquals(0, Forms.queuedOrSent());

        form.producedQty.setText("20");
        Forms.press(form.btnSave);
        JsonObject data = Forms.sent(36);
        assertEquals("granite", data.get("contentPath").getAsString());
        assertEquals(12, data.get("logId").getAsLong());
        assertEquals("BLK 8", data.get("stoneCode").getAsString());
        assertEquals(4.0, data.get("noOfSlabs").getAsDouble(), 0);
        assertEquals(20.0, data.get("totalProducedQty").getAsDouble(), 0);
    }

    @Test
    public void wastageStaysWithinTheReceivedStone() throws Exception {
        RockWastageListActivity list = Robolectric.buildActivity(RockWastageListActivity.class,
                Forms.click(GraniteDashboardActivity.class, R.id.btnRockWastage)).setup().get();
        AddRockWastageActivity form = Robolectric.buildActivity(AddRockWastageActivity.class, Forms.tap(list, 0)).setup().get();
        StandIn.takePhoto(form, form.wastagePhoto);
        // A wastage of 96 with 2 slabs and 10 produced exceeds the received stone and is refused.
        form.wastage.setText("96");
        form.noOfSlabs.setText("2");
        form.producedQty.setText("10");
        Forms.press(form.btnSave);
        assertEquals(form.getString(R.string.string_wastage_mismatch_alert), ShadowToast.getTextOfLatestToast());
        assertEquals(0, Forms.queuedOrSent());
        // Where a comma is the decimal separator, a fractional total over the received stone is refused too.
        Locale locale = Locale.getDefault();
        // The default locale is global to the JVM, so it is restored in finally to keep other
        // tests on their own locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            form.wastage.setText("95.5");
            // The toast is cleared so the next assertion can only pass on a toast raised by this
            // press, not the identical one from before.
            ShadowToast.reset();
            Forms.press(form.btnSave);
            assertEquals(form.getString(R.string.string_wastage_mismatch_alert), ShadowToast.getTextOfLatestToast());
            assertEquals(0, Forms.queuedOrSent());
        } finally {
            Locale.setDefault(locale);
        }

        form.wastage.setText("3.5");
        // The total shown already includes the typed 3.5, giving 8.5.
        assertEquals("8.5", form.totalWastage.getValue());
        Forms.press(form.btnSave);
        JsonObject data = Forms.sent(38);
        assertEquals("granite", data.get("contentPath").getAsString());
        assertEquals(13, data.get("logId").getAsLong());
        assertEquals(3.5, data.get("wastage").getAsDouble(), 0);
        assertEquals(2.0, data.get("noOfSlabs").getAsDouble(), 0);
        assertEquals(10.0, data.get("totalProducedQty").getAsDouble(), 0);
    }

    @Test
    public void transactionsOfTheChosenDays() throws Exception {
        ViewStoneTransactionActivity report = Robolectric.buildActivity(ViewStoneTransactionActivity.class,
                Forms.click(GraniteDashboardActivity.class, R.id.btnViewTransactions)).setup().get();
        Forms.press(report.buttonGetData);
        // The picker is found by the tag the report shows it under.
        MaterialDatePicker<?> picker = (MaterialDatePicker<?>) report.getSupportFragmentManager().findFragmentByTag("DATE PICKER");
        // 1 to 5 March 2024 (noon), as the picker hands them over; the screen asks for whole days.
        Field listeners = MaterialDatePicker.class.getDeclaredField("onPositiveButtonClickListeners");
        listeners.setAccessible(true);
        for (Object listener : (Collection<?>) listeners.get(picker)) {
            ((MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>>) listener).onPositiveButtonClick(Pair.create(1709294400000L, 1709640000000L));
        }
        ListView rows = report.findViewById(R.id.list);
        // The report loads asynchronously, so the test waits until the adapter holds both rows.
        StandIn.await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        // The button then shows the chosen range as day-month-year dates.
        assertEquals("01-03-2024 To 05-03-2024", report.buttonGetData.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        // Row index 1 is the second transaction, for stone BLK 7.
        TextView stoneCode = rows.getAdapter().getView(1, null, rows).findViewById(R.id.stoneCode);
        assertEquals("BLK 7", stoneCode.getText().toString());
        TextView wastage = rows.getAdapter().getView(1, null, rows).findViewById(R.id.wastage);
        assertEquals("5", wastage.getText().toString());
    }
}
