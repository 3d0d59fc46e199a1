/*
 * Robolectric tests of the petrol bunk fuel receipt screen. setUp opens the screen from
 * PetrolBunkDashboardActivity and fills every header field and both header photos, so each test
 * varies only its lines or the field under test. addLine drives the add-fuel dialog to add one
 * line. The tests check the records sent after a save, that an empty indent number or a receipt
 * with no lines is refused, and that a line dialog does not outlive a recreation of the screen.
 */
package com.dramebex.sitemanagement.activity.petrolBunk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.StandIn;
import com.dramebex.sitemanagement.activity.fuel.FuelJobs;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddActivityReceivePetrolBunkTest {

    /**
     * This is the receipt screen with its header filled in by setUp; each test adds lines to it or
     * edits it.
     */
    private AddActivityReceivePetrolBunk screen;

    @Before
    public void setUp() throws Exception {
        FuelJobs.atSite();
        // The helper clicks the dashboard's receive button and builds the screen from the intent
        // that click starts.
        screen = FuelJobs.open(PetrolBunkDashboardActivity.class, R.id.btnReceiveFuel, AddActivityReceivePetrolBunk.class);
        screen.depot.setText("Bunk Supplier B");
        screen.fuelType.setText("Diesel");
        screen.indentNumber.setText("DEP-11");
        screen.vehicleNumber.setText("TN09XY4321");
        screen.totalAmount.setText("180000");
        screen.remarks.setText("Tanker");
        StandIn.takePhoto(screen, screen.indentPhoto);
        StandIn.takePhoto(screen, screen.vehiclePhoto);
    }

    /** Adds a line through the dialog: quantity, scale matching, remarks and its photo. */
    private void addLine(String qty, boolean scaleMatches, String remarks) throws Exception {
        screen.btnAddFuel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The line dialog is found under the tag "Add Fuel" once the looper has run its
        // transaction.
        ReceivePetrolBunkAddEditFragment line = (ReceivePetrolBunkAddEditFragment) screen.getSupportFragmentManager().findFragmentByTag("Add Fuel");
        line.txtQty.setText(qty);
        (scaleMatches ? line.txtYes : line.txtNo).setChecked(true);
        line.txtRemarks.setText(remarks);
        StandIn.takePhoto(screen, line.matchingPhoto);
        // The Save button belongs to the fragment's own view, not the activity's.
        line.getView().findViewById(R.id.btnSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each line's photo goes as a type 64 record, then the receipt (65) with the lines, photos left out. */
    @Test
    public void receiptSendsLinePhotosThenReceipt() throws Exception {
        addLine("6000", true, "Compartment 1");
        addLine("4000", false, "Compartment 2");
        // The two added lines leave the table with three children.
        assertEquals(3, screen.tbl.getChildCount());
        FuelJobs.save(screen);

        // The three records are read in the order they were sent: the two line photos first, then
        // the receipt.
        List<JsonObject> records = FuelJobs.received(3);
        assertEquals(3, records.size());
        JsonObject first = FuelJobs.data(records.get(0));
        JsonObject second = FuelJobs.data(records.get(1));
        assertEquals(64, records.get(0).get("type").getAsInt());
        assertEquals(64, records.get(1).get("type").getAsInt());
        assertEquals(6000, first.get("qty").getAsDouble(), 0);
        assertEquals(true, first.get("scaleMatching").getAsBoolean());
        assertEquals(4000, second.get("qty").getAsDouble(), 0);
        assertNotNull(first.getAsJsonObject("photoModel").get("photo"));
        assertNotNull(second.getAsJsonObject("photoModel").get("photo"));

        assertEquals(65, records.get(2).get("type").getAsInt());
        assertEquals("petrolBunk", records.get(2).get("contentPath").getAsString());
        JsonObject receipt = FuelJobs.data(records.get(2));
        assertEquals(4302, receipt.get("depotId").getAsLong());
        assertEquals(4102, receipt.get("fuelTypeId").getAsLong());
        assertEquals("DEP-11", receipt.get("indentNumber").getAsString());
        assertEquals("TN09XY4321", receipt.get("vehicleNumber").getAsString());
        assertEquals(180000, receipt.get("totalAmount").getAsDouble(), 0);
        assertNotNull(receipt.getAsJsonObject("indentPhoto").get("photo"));
        JsonArray lines = receipt.getAsJsonArray("modelList");
        assertEquals(2, lines.size());
        JsonObject line = lines.get(1).getAsJsonObject();
        assertEquals(4000, line.get("qty").getAsDouble(), 0);
        assertFalse(line.get("scaleMatching").getAsBoolean());
        assertEquals("Compartment 2", line.get("remarks").getAsString());
        // A receipt line points to its photo record through the same uniqueCode.
        assertEquals(second.get("uniqueCode"), line.get("uniqueCode"));
        // Photos leave the receipt lines: photoDetails is empty and there is no photoModel, so
        // each photo goes only in its own type 64 record.
        assertEquals("", line.get("photoDetails").getAsString());
        assertNull(line.get("photoModel"));
    }

    /** An empty indent number shows its error; with no fuel line the receipt is refused too. */
    @Test
    public void emptyIndentOrNoLineIsRefused() {
        screen.indentNumber.setText("");
        FuelJobs.save(screen);
        // The indent number is checked before the fuel lines, so this save stops at the field
        // error.
        assertNotNull(screen.indentNumber.getError());

        screen.indentNumber.setText("DEP-11");
        FuelJobs.save(screen);
        assertEquals("Sorry, You have not added Fuel Entry", ShadowToast.getTextOfLatestToast());
        // Neither refused save sends anything.
        StandIn.assertNothingSent();
    }

    @Test
    public void lineDialogOfARecreatedScreenCloses() {
        // The copy is built with the first screen's intent, so it gets the same extras.
        ActivityController<AddActivityReceivePetrolBunk> recreated = Robolectric.buildActivity(AddActivityReceivePetrolBunk.class, screen.getIntent()).setup();
        recreated.get().btnAddFuel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // As on a rotation: the system makes the dialog again, without the line the screen gave it.
        recreated.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // After the recreation the screen's fragment manager holds no fragments.
        assertTrue(recreated.get().getSupportFragmentManager().getFragments().isEmpty());
    }
}
