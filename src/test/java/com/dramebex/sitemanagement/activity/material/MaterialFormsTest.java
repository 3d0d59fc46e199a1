/*
 * Exercises the material forms from a dashboard that setUp builds for each test. Each form gets a
 * line through the add-item dialog, its other fields and a photo, and is then saved. A save with a
 * required field missing must mark the field or show a toast and send nothing. The test then fills
 * that field and saves the same screen again, and reads the sent record by type under "material".
 * MaterialSteps helpers start screens, add lines, open row dialogs and save; tap's result is the
 * intent passed to start or buildActivity.
 */
package com.dramebex.sitemanagement.activity.material;

import static com.dramebex.sitemanagement.StandIn.assertNothingSent;
import static com.dramebex.sitemanagement.activity.material.MaterialSteps.configure;
import static com.dramebex.sitemanagement.activity.material.MaterialSteps.dialog;
import static com.dramebex.sitemanagement.activity.material.MaterialSteps.line;
import static com.dramebex.sitemanagement.activity.material.MaterialSteps.save;
import static com.dramebex.sitemanagement.StandIn.sent;
import static com.dramebex.sitemanagement.activity.material.MaterialSteps.start;
import static com.dramebex.sitemanagement.StandIn.takePhoto;
import static com.dramebex.sitemanagement.activity.material.MaterialSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.StandIn;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Issue, requisition, transfer and return of material. */
@RunWith(RobolectricTestRunner.class)
public class MaterialFormsTest {

    /**
     * Serves both for its buttons and as the context of intents made directly.
     */
    private MaterialDashboardActivity dashboard;

    @Before
    public void setUp() throws Exception {
        StandIn.reset();
        StandIn.prepareDevice();
        StandIn.atSite("material");
        dashboard = start(MaterialDashboardActivity.class, new Intent(RuntimeEnvironment.getApplication(), MaterialDashboardActivity.class));
    }

    @Test
    public void issueSendsItsLinesAndAnEditedLineAsksOnlyForTheQuantity() throws Exception {
        // configure(6, true) is applied before the issue screen starts, so the screen is created
        // with it in place.
        configure(6, true);
        MaterialIssueActivity issue = start(MaterialIssueActivity.class, tap(dashboard, R.id.btnIssueMaterial, MaterialIssueActivity.class));
        // Cement with quantity 4 becomes the table's last row, which the edit below opens.
        line(issue, issue.btnAddItem, "Cement", "4");
        // Editing the row opens the issue dialog, which has no rate or tax even when pricing is on.
        View edit = dialog(issue, issue.tbl.getChildAt(issue.tbl.getChildCount() - 1));
        // Either an absent or a hidden rate field passes.
        assertTrue(edit.findViewById(R.id.txtRate) == null || edit.findViewById(R.id.txtRate).getVisibility() != View.VISIBLE);
        ((TextView) edit.findViewById(R.id.txtQty)).setText("6");
        // The quantity changes from 4 to 6, and the first sent line carries 6.0, so the edit
        // changed the line rather than leaving 4.
        edit.findViewById(R.id.btnSave).performClick();
        issue.contractor.setText("Kannan Contractors");
        issue.amount.setText("1500");
        issue.vehicle.setText("TN01AB1234");
        issue.remarks.setText("For footing");
        takePhoto(issue, issue.photo1);
        save(issue.btnSave);

        JsonObject data = sent(11, "material");
        assertEquals(201, data.get("campId").getAsLong());
        // Kannan Contractors, TN01AB1234 and Cement resolve to 1201, 301 and 1101.
        assertEquals(1201, data.get("vendorId").getAsLong());
        assertEquals(301, data.get("vehicleId").getAsLong());
        assertEquals(1500.0, data.get("amount").getAsDouble(), 0);
        JsonObject item = data.getAsJsonArray("itemModelList").get(0).getAsJsonObject();
        assertEquals(1101, item.get("itemId").getAsLong());
        assertEquals(6.0, item.get("qty").getAsDouble(), 0);
        assertTrue(data.getAsJsonObject("loadedVehiclePhoto").getAsJsonArray("photo").size() > 0);
        // A successful save finishes the screen.
        assertTrue(issue.isFinishing());
    }

    @Test
    public void issueWithoutVehicleSendsNothing() throws Exception {
        // Started from a direct intent rather than the dashboard button. The vehicle is the one
        // field left empty, so it must carry the error.
        MaterialIssueActivity issue = start(MaterialIssueActivity.class, new Intent(dashboard, MaterialIssueActivity.class));
        line(issue, issue.btnAddItem, "Cement", "4");
        takePhoto(issue, issue.photo1);
        save(issue.btnSave);
        assertNotNull(issue.vehicle.getError());
        assertNothingSent();
    }

    @Test
    public void requisitionSendsItsLinesAndRefusesAZeroQuantityOrNoDescription() {
        MaterialRequisitionActivity requisition = start(MaterialRequisitionActivity.class, tap(dashboard, R.id.btnRequisitionMaterial, MaterialRequisitionActivity.class));
        // A quantity of 0 goes into the line but is refused at save with the toast.
        line(requisition, requisition.btnAddItem, "Steel Rod", "0");
        save(requisition.btnSave);
        assertEquals(requisition.getString(R.string.string_material_qty_greater_zero_alert), ShadowToast.getTextOfLatestToast());
        assertNothingSent();

        // A fresh screen is started so the refused zero line is not in its table.
        requisition = start(MaterialRequisitionActivity.class, new Intent(dashboard, MaterialRequisitionActivity.class));
        line(requisition, requisition.btnAddItem, "Steel Rod", "20");
        save(requisition.btnSave);
        // The line is now valid and the description empty, so the field error is the
        // description's.
        assertNotNull(requisition.description.getError());
        assertNothingSent();

        // The same screen saves on its second try; Steel Rod arrives as id 1102 with qty 20.0.
        requisition.description.setText("For second floor");
        save(requisition.btnSave);
        JsonObject data = sent(51, "material");
        assertEquals(201, data.get("campId").getAsLong());
        assertEquals("For second floor", data.get("description").getAsString());
        JsonObject item = data.getAsJsonArray("requisitionLinkModels").get(0).getAsJsonObject();
        assertEquals(1102, item.get("id").getAsLong());
        assertEquals(20.0, item.get("qty").getAsDouble(), 0);
    }

    @Test
    public void transferSendsTheTargetCampAndLinesAndNeedsTheCamp() throws Exception {
        MaterialTransferActivity transfer = start(MaterialTransferActivity.class, tap(dashboard, R.id.btnMaterialTransfer, MaterialTransferActivity.class));
        line(transfer, transfer.btnAddItem, "Cement", "7");
        transfer.refNumber.setText("TR-9");
        transfer.etVehicleNumber.setText("TN01AB1234");
        takePhoto(transfer, transfer.photo1);
        save(transfer.btnSave);
        // The target camp is the missing field; the others are filled so only its check can stop
        // the save.
        assertNotNull(transfer.toCamp.getError());
        assertNothingSent();

        // North Site resolves to camp 202, sent as toCampId beside the screen's own camp 201.
        transfer.toCamp.setText("North Site");
        // The material role alone downloads the employees that "Requested By" offers.
        transfer.etRequestedUser.setText("Ravi Kumar");
        save(transfer.btnSave);
        JsonObject data = sent(57, "material");
        assertEquals(201, data.get("campId").getAsLong());
        assertEquals(202, data.get("toCampId").getAsLong());
        assertEquals("TR-9", data.get("refNumber").getAsString());
        assertEquals("Ravi Kumar", data.get("requestedUser").getAsString());
        JsonObject item = data.getAsJsonArray("transferLinkModels").get(0).getAsJsonObject();
        // Transfer lines are keyed by "id", whereas issue and return lines use "itemId".
        assertEquals(1101, item.get("id").getAsLong());
        assertEquals(7.0, item.get("qty").getAsDouble(), 0);
        assertTrue(transfer.isFinishing());
    }

    @Test
    public void transferLineDialogOfARecreatedScreenCloses() {
        ActivityController<MaterialTransferActivity> screen = Robolectric.buildActivity(MaterialTransferActivity.class,
                tap(dashboard, R.id.btnMaterialTransfer, MaterialTransferActivity.class)).setup();
        // The add-line dialog is left open before the recreate.
        dialog(screen.get(), screen.get().btnAddItem);
        // As on a rotation: the system makes the dialog again, without the line the screen gave it.
        screen.recreate();
        // Idling lets the recreated dialog go through its creation and close itself.
        shadowOf(Looper.getMainLooper()).idle();
        // With no fragment left, the dialog closed rather than showing without its line.
        assertTrue(screen.get().getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void returnSendsTheSupplierAndLinesAndNeedsTheSupplier() throws Exception {
        MaterialReturnActivity back = start(MaterialReturnActivity.class, tap(dashboard, R.id.btnReturnMaterial, MaterialReturnActivity.class));
        line(back, back.btnAddItem, "Steel Rod", "2");
        back.vehicleNumber.setText("TN01CD5678");
        takePhoto(back, back.photo1);
        save(back.btnSave);
        // The supplier is the one field left empty. Filled with Steel Traders, it is sent as
        // vendor 901.
        assertNotNull(back.supplier.getError());
        assertNothingSent();

        back.supplier.setText("Steel Traders");
        save(back.btnSave);
        JsonObject data = sent(37, "material");
        assertEquals(901, data.get("vendorId").getAsLong());
        JsonObject item = data.getAsJsonArray("itemModelList").get(0).getAsJsonObject();
        // Steel Rod on a return is sent as itemId 1102, the same id requisition sends under "id".
        assertEquals(1102, item.get("itemId").getAsLong());
        assertEquals(2.0, item.get("qty").getAsDouble(), 0);
    }
}
