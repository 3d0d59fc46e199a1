/*
 * Tests updating a schedule's status from the scheduling dashboard. openSchedule goes from the
 * dashboard to the schedule list, checks the row's scheduled and remaining quantities, and opens
 * the update form filled from that row. One test sends a valid update and checks the single type
 * 50 record. The other steps through the checks: comments are required, the quantity may not be
 * more than what remains, and it must be above zero. The save helper idles the looper after each
 * press so that repeated presses are counted.
 */
package com.dramebex.sitemanagement.activity.scheduling;

import static com.dramebex.sitemanagement.StandIn.assertNothingSent;
import static com.dramebex.sitemanagement.StandIn.sentAlone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.StandIn;
import com.dramebex.sitemanagement.activity.maintenance.JobSteps;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Updating a schedule's status, from the scheduling dashboard, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SchedulingTest {

    @Before
    public void setUp() throws Exception {
        // JobSteps.atSite sets things up before each test, and the list row checked in
        // openSchedule comes from it.
        JobSteps.atSite();
    }

    @Test
    public void statusUpdateSendsTheQuantityDone() throws Exception {
        UpdateStatusActivity update = openSchedule();
        update.qty.setText("15");
        update.comments.setText("Kerb done to chainage 2");
        StandIn.takePhoto(update, update.schedulePhoto);
        // A single press needs no idle afterwards, because no second press follows.
        update.btnSave.performClick();

        // sentAlone expects this save to produce exactly one record, of type 50 for "scheduler",
        // and returns its data.
        JsonObject data = sentAlone(50, "scheduler");
        // The logId, 41, was never typed, so it comes from the schedule row that was opened.
        assertEquals(41, data.get("logId").getAsLong());
        assertEquals(15, data.get("totalQty").getAsDouble(), 0);
        assertEquals("Kerb done to chainage 2", data.get("comments").getAsString());
    }

    @Test
    public void quantityBeyondWhatRemainsZeroOrNoCommentsIsRefused() throws Exception {
        UpdateStatusActivity update = openSchedule();
        // 41 is one more than the 40 that remain, so it breaks the remaining-quantity rule.
        update.qty.setText("41");
        StandIn.takePhoto(update, update.schedulePhoto);
        save(update);
        // With the comments blank, the first check to fail is the comments field, before any
        // quantity check.
        assertNotNull(update.comments.getError());

        update.comments.setText("Kerb done");
        save(update);
        // Once there are comments, the quantity 41 against 40 remaining is refused with a toast.
        assertEquals("Quantity cannot be more than the remaining scheduled quantity.", ShadowToast.getTextOfLatestToast());
        // Zero is refused by its own check, separate from the upper limit.
        update.qty.setText("0");
        save(update);
        assertEquals("Quantity must be greater than zero.", ShadowToast.getTextOfLatestToast());
        assertNothingSent();
    }

    /** Presses Save and lets the click guard reset, so the next press counts. */
    private static void save(UpdateStatusActivity update) {
        update.btnSave.performClick();
        // Without this idle, the click guard would still be blocking and the next press would be
        // ignored.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The camp's schedule list shows the server's row; tapping it opens the update filled from it. */
    private static UpdateStatusActivity openSchedule() {
        // StandIn.open clicks btnSchedulingList on the dashboard and returns the list activity
        // that the click starts.
        SchedulingListActivity list = StandIn.open(Robolectric.buildActivity(SchedulingDashboardActivity.class).setup().get(),
                R.id.btnSchedulingList, SchedulingListActivity.class);
        assertEquals("Scheduled Qty: 100.0 m", JobSteps.firstRow(list, R.id.qty));
        // These list figures are what make 40 the remaining limit and 41 too much in the refusal
        // test.
        assertEquals("Remaining Qty: 40.0 m", JobSteps.firstRow(list, R.id.remainingQty));
        // Opening the first row starts the update form with that row's project, start date and
        // remaining quantity.
        UpdateStatusActivity update = JobSteps.openRow(list, UpdateStatusActivity.class);
        assertEquals("Ring Road", update.project.getText().toString());
        assertEquals("04-03-2024", update.startDate.getText().toString());
        assertEquals("40.0", update.remainingQty.getText().toString());
        return update;
    }
}
