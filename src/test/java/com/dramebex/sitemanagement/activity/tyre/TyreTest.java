/*
 * Drives the three tyre jobs (camp transfer, fitting on a vehicle and removal) through
 * Robolectric, from the dashboard button to Save. openCampTyre and openFittedTyre press a
 * dashboard button, check the first list row and open that row's form. Each test then fills
 * fields, attaches a photo with StandIn.takePhoto and presses Save. A saved job is read back with
 * sentAlone: type 73 for camp transfer, 71 for fitting and 72 for removal, all under "tyre". A
 * refusal shows as a field error or a toast, together with assertNothingSent.
 */
package com.dramebex.sitemanagement.activity.tyre;

import static com.dramebex.sitemanagement.StandIn.assertNothingSent;
import static com.dramebex.sitemanagement.StandIn.sentAlone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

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

/** The tyre jobs, from the tyre dashboard, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TyreTest {

    @Before
    public void setUp() throws Exception {
        JobSteps.atSite();
    }

    @Test
    public void campTransferSendsTheTyreAndGoesBackToTheTyreDashboard() throws Exception {
        TyreCampTransfer transfer = openCampTyre(R.id.btnTransferToCamp, TyreCampTransfer.class);
        // The form arrives filled from the chosen list row, the Radial tyre TY-1001.
        assertEquals("Radial", transfer.tyre.getText().toString());
        assertEquals("TY-1001", transfer.slNo.getText().toString());
        transfer.toCamp.setText("North Site");
        transfer.remarks.setText("Spare for North Site");
        StandIn.takePhoto(transfer, transfer.photo1);
        // A single press needs no looper idling, unlike the repeated presses that go through save.
        transfer.btnSave.performClick();

        // The ids trace back to the form: 51 and 4801 are the TY-1001 row and its tyre, 201 is its
        // current camp and 202 is the camp typed as North Site.
        JsonObject data = sentAlone(73, "tyre");
        assertEquals(51, data.get("id").getAsLong());
        assertEquals(4801, data.get("tyreId").getAsLong());
        assertEquals(201, data.get("campId").getAsLong());
        assertEquals(202, data.get("toCampId").getAsLong());
        assertEquals("Spare for North Site", data.get("remarks").getAsString());
        // Saving both starts the tyre dashboard and finishes this form.
        assertEquals(TyreDashboardActivity.class.getName(), shadowOf(transfer).getNextStartedActivity().getComponent().getClassName());
        assertTrue(transfer.isFinishing());
    }

    @Test
    public void campTransferWithoutCampOrToTheSameCampIsRefused() throws Exception {
        TyreCampTransfer transfer = openCampTyre(R.id.btnTransferToCamp, TyreCampTransfer.class);
        StandIn.takePhoto(transfer, transfer.photo1);
        // With no destination camp the form sets an error on toCamp; save idles the looper so that
        // the next press is not swallowed by the click guard.
        save(transfer.btnSave);
        assertNotNull(transfer.toCamp.getError());

        // Main Site is the camp the tyre is already in (campId 201), so this time the refusal is a
        // toast, not a field error.
        transfer.toCamp.setText("Main Site");
        save(transfer.btnSave);
        assertEquals("Sorry, Transferring between Same Camp Is Not Allowed.", ShadowToast.getTextOfLatestToast());
        assertNothingSent();
    }

    @Test
    public void fittingSendsTheVehiclePlacementAndTyre() throws Exception {
        AssignTyreToVehicleTransfer assign = openCampTyre(R.id.btnTransferToVehicle, AssignTyreToVehicleTransfer.class);
        assign.vehicle.setText("TN01AB1234");
        assign.placement.setText("Front Right");
        // Save becomes enabled only after the vehicle and placement check, which ends after
        // setText returns, so the test waits for it.
        StandIn.await(assign.btnSave::isEnabled);
        assign.odometerReading.setText("8800");
        StandIn.takePhoto(assign, assign.photo1);
        assign.btnSave.performClick();

        JsonObject data = sentAlone(71, "tyre");
        assertEquals(51, data.get("id").getAsLong());
        assertEquals(301, data.get("vehicleId").getAsLong());
        // 4902 is Front Right; the removal test shows Front Left as 4901.
        assertEquals(4902, data.get("placementId").getAsLong());
        assertEquals(4801, data.get("tyreId").getAsLong());
        // The typed odometer goes out as a number, compared here with zero tolerance.
        assertEquals(8800, data.get("odometerReading").getAsDouble(), 0);
        assertEquals(201, data.get("campId").getAsLong());
    }

    @Test
    public void fittingOnATakenPlacementOrWithoutOdometerIsRefused() throws Exception {
        AssignTyreToVehicleTransfer assign = openCampTyre(R.id.btnTransferToVehicle, AssignTyreToVehicleTransfer.class);
        assign.vehicle.setText("TN01AB1234");
        assign.placement.setText("Front Left");
        // Front Left on this vehicle is taken, so the form shows the toast and clears its fields;
        // the vehicle text emptying marks that the check has run.
        StandIn.await(() -> assign.vehicle.getText().length() == 0);
        assertEquals("There is a tyre already exist in the selected placement for Vehicle, Please remove and retry!",
                ShadowToast.getTextOfLatestToast());
        assertEquals("", assign.placement.getText().toString());
        // After a refused placement, Save stays disabled until a free one is chosen.
        assertFalse(assign.btnSave.isEnabled());

        assign.vehicle.setText("TN01AB1234");
        assign.placement.setText("Front Right");
        StandIn.await(assign.btnSave::isEnabled);
        StandIn.takePhoto(assign, assign.photo1);
        // Everything but the odometer is filled, so only that field gets the error.
        save(assign.btnSave);
        assertNotNull(assign.odometerReading.getError());
        assertNothingSent();
    }

    @Test
    public void removalSendsTheVehicleAndPlacementItCameFrom() throws Exception {
        RemoveTyre remove = openFittedTyre();
        remove.odometerReading.setText("9100");
        StandIn.takePhoto(remove, remove.photo1);
        remove.btnSave.performClick();

        // Type 72 marks a removal; the ids 52 and 4802 belong to the TY-2002 row, not the TY-1001
        // row the other tests use.
        JsonObject data = sentAlone(72, "tyre");
        assertEquals(52, data.get("id").getAsLong());
        assertEquals(302, data.get("vehicleId").getAsLong());
        // Vehicle 302 and placement 4901 come from where the tyre was fitted (TN01CD5678, Front
        // Left), not from anything the test typed.
        assertEquals(4901, data.get("placementId").getAsLong());
        assertEquals(4802, data.get("tyreId").getAsLong());
        assertEquals(9100, data.get("odometerReading").getAsDouble(), 0);
    }

    @Test
    public void removalWithoutOdometerIsRefused() throws Exception {
        RemoveTyre remove = openFittedTyre();
        StandIn.takePhoto(remove, remove.photo1);
        remove.btnSave.performClick();

        assertNotNull(remove.odometerReading.getError());
        assertNothingSent();
    }

    /** The camp's tyre list (camp or vehicle transfer) shows the server's tyre; tapping it opens the form. */
    private static <T extends Activity> T openCampTyre(int button, Class<T> screen) {
        // Both transfer buttons lead to the same list of the camp's tyres; only the form class
        // passed in differs, and openRow hands back the opened form as that class.
        TyreTransferListActivity list = StandIn.open(Robolectric.buildActivity(TyreDashboardActivity.class).setup().get(),
                button, TyreTransferListActivity.class);
        assertEquals("TY-1001", JobSteps.firstRow(list, R.id.slNo));
        return JobSteps.openRow(list, screen);
    }

    /** The fitted tyres list shows the server's tyre; tapping it opens the removal filled from it. */
    private static RemoveTyre openFittedTyre() {
        TyreRemoveListActivity list = StandIn.open(Robolectric.buildActivity(TyreDashboardActivity.class).setup().get(),
                R.id.btnRemoveTyre, TyreRemoveListActivity.class);
        assertEquals("TY-2002", JobSteps.firstRow(list, R.id.slNo));
        RemoveTyre remove = JobSteps.openRow(list, RemoveTyre.class);
        assertEquals("TN01CD5678", remove.vehicle.getText().toString());
        assertEquals("Front Left", remove.placement.getText().toString());
        return remove;
    }

    /** Presses Save and lets the click guard reset, so the next press counts. */
    private static void save(View button) {
        button.performClick();
        // Idling runs what the click posted on the main looper, including the guard's reset.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
