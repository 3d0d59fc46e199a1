/*
 * Walks the material receive screens from entry to server. The two-step flow stores a first step
 * on the device in Realm, and its second step sends the records. The tests also cover the
 * single-step screen, receiving against a purchase order, and the validation that stops each save.
 * The Realm opened in setUp lets tests read what the screens stored, while StandIn.SERVER and sent
 * show what reached the server. configure sets stored configuration flags before a screen opens,
 * and tap and started carry each Intent from one screen to the next.
 */
package com.dramebex.sitemanagement.activity.material;

import static com.dramebex.sitemanagement.StandIn.assertNothingSent;
import static com.dramebex.sitemanagement.activity.material.MaterialSteps.configure;
import static com.dramebex.sitemanagement.activity.material.MaterialSteps.dialog;
import static com.dramebex.sitemanagement.activity.material.MaterialSteps.line;
import static com.dramebex.sitemanagement.activity.material.MaterialSteps.save;
import static com.dramebex.sitemanagement.StandIn.sent;
import static com.dramebex.sitemanagement.activity.material.MaterialSteps.start;
import static com.dramebex.sitemanagement.activity.material.MaterialSteps.started;
import static com.dramebex.sitemanagement.StandIn.takePhoto;
import static com.dramebex.sitemanagement.activity.material.MaterialSteps.tap;
import static com.dramebex.sitemanagement.activity.material.MaterialSteps.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.StandIn;
import com.dramebex.sitemanagement.db.pojo.ItemModelDB;
import com.dramebex.sitemanagement.db.pojo.MaterialFirstStepDB;
import com.google.gson.JsonObject;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Receiving material: two steps, one step, and against a purchase order. */
@RunWith(RobolectricTestRunner.class)
public class MaterialReceiveTest {

    /**
     * Opened after the StandIn setup so it sees the prepared data, and closed in tearDown so no
     * instance stays open into the next test.
     */
    private Realm realm;

    @Before
    public void setUp() throws Exception {
        StandIn.reset();
        StandIn.prepareDevice();
        StandIn.atSite("material");
        realm = Realm.getDefaultInstance();
    }

    @After
    public void tearDown() {
        realm.close();
    }

    /**
     * Builds a new dashboard on each call, so tests that call configure first get a dashboard
     * created after the flag change.
     */
    private MaterialDashboardActivity dashboard() {
        return start(MaterialDashboardActivity.class, new Intent(RuntimeEnvironment.getApplication(), MaterialDashboardActivity.class));
    }

    @Test
    public void twoStepReceiveKeepsTheFirstStepThenSendsReceiveAndDirectIssue() throws Exception {
        configure(76, true);
        MaterialReceivedListActivity list = start(MaterialReceivedListActivity.class, tap(dashboard(), R.id.btnReceiveMaterial, MaterialReceivedListActivity.class));
        // With no first step stored, the received list shows its empty message instead of rows.
        assertEquals(list.getString(R.string.string_material_second_step_not_available), list.error.getText().toString());
        MaterialReceiveActivityFirstStep first = start(MaterialReceiveActivityFirstStep.class, tap(list, R.id.fab, MaterialReceiveActivityFirstStep.class));
        first.supplier.setText("Steel Traders");
        // Typed in lower case with spaces; the stored value below is upper case with the spaces
        // removed.
        first.vehicleNumber.setText("tn 01 ab 1234");
        line(first, first.btnAddItem, "Cement", "5");
        takePhoto(first, first.loadedVehiclePhoto);
        // Saving the first step only stores it in Realm; the server receives nothing until the
        // second step.
        save(first.btnSave);

        MaterialFirstStepDB kept = realm.where(MaterialFirstStepDB.class).findFirst();
        assertEquals("Steel Traders", kept.getSupplierName());
        assertEquals("TN01AB1234", kept.getVehicleNumber());
        // Item lines are linked to their first step by logId, which equals the step's id.
        ItemModelDB item = realm.where(ItemModelDB.class).equalTo("logId", kept.getId()).findFirst();
        // The item picked by the name "Cement" is stored by its numeric id, and the same 1101 is
        // later sent to the server.
        assertEquals(1101, item.getItemId());
        assertEquals(5.0, item.getQty(), 0);
        // Type 1 is the value this flow stores on the item line.
        assertEquals(1, item.getType());
        assertTrue(StandIn.SERVER.received().isEmpty());

        // Saving the first step started the list screen again; the new list shows the one stored
        // step.
        list = start(MaterialReceivedListActivity.class, started(first, MaterialReceivedListActivity.class));
        assertEquals(1, list.listView.getAdapter().getCount());
        tapRow(list.listView, 0);
        // Tapping the row starts the second step, which is filled from the stored step, as the
        // vehicle number check shows.
        MaterialReceiveActivitySecondStep second = start(MaterialReceiveActivitySecondStep.class, started(list, MaterialReceiveActivitySecondStep.class));
        assertEquals("TN01AB1234", second.vehicleNumber.getText().toString());
        second.mrnNumber.setText("MRN-1");
        second.invoiceNumber.setText("INV-1");
        second.dcNumber.setText("DC-1");
        // Choosing the first issue option and filling issueDetails makes the save send a second
        // record, whose remarks carry that text.
        second.issueRadioGroup.getChildAt(0).performClick();
        second.issueDetails.setText("To block A");
        takePhoto(second, second.emptyVehiclePhoto, second.unloadedMaterialPhoto, second.supervisorPhoto);
        save(second.btnSave);

        // sent returns the JSON body the server recorded for the given number and site; the
        // receive record carries the camp, the vendor, the invoice and the stored item line.
        JsonObject receive = sent(10, "material");
        assertEquals(201, receive.get("campId").getAsLong());
        assertEquals(901, receive.get("vendorId").getAsLong());
        assertEquals("INV-1", receive.get("invoiceNumber").getAsString());
        JsonObject line = receive.getAsJsonArray("itemModelList").get(0).getAsJsonObject();
        assertEquals(1101, line.get("itemId").getAsLong());
        assertEquals(5.0, line.get("qty").getAsDouble(), 0);
        // The second record repeats the same item line with the issue details as remarks.
        JsonObject issue = sent(11, "material");
        assertEquals("To block A", issue.get("remarks").getAsString());
        assertEquals(1101, issue.getAsJsonArray("itemModelList").get(0).getAsJsonObject().get("itemId").getAsLong());
        // The issue record is not filled from the files at upload, so it carries its photos' bytes.
        assertTrue(issue.getAsJsonObject("loadedVehiclePhoto").getAsJsonArray("photo").size() > 0);
        assertTrue(issue.getAsJsonObject("emptyVehiclePhoto").getAsJsonArray("photo").size() > 0);
        // Once both records are sent, the stored first step and its item lines are deleted from
        // Realm.
        assertEquals(0, realm.where(MaterialFirstStepDB.class).count());
        assertEquals(0, realm.where(ItemModelDB.class).count());
    }

    @Test
    public void firstStepRefusesAZeroQuantityAndAMissingSupplier() throws Exception {
        // Opened straight from an Intent, without the dashboard or list, since only validation is
        // checked.
        MaterialReceiveActivityFirstStep first = start(MaterialReceiveActivityFirstStep.class, new Intent(RuntimeEnvironment.getApplication(), MaterialReceiveActivityFirstStep.class));
        first.supplier.setText("Steel Traders");
        first.vehicleNumber.setText("TN01AB1234");
        line(first, first.btnAddItem, "Cement", "0");
        takePhoto(first, first.loadedVehiclePhoto);
        save(first.btnSave);
        // A quantity of 0 is refused with a toast, and nothing is stored.
        assertEquals(first.getString(R.string.string_material_qt_rate_greater_zero_alert), ShadowToast.getTextOfLatestToast());
        assertEquals(0, realm.where(MaterialFirstStepDB.class).count());

        // A fresh screen, so the refused line and the supplier text from the first attempt do not
        // carry over.
        first = start(MaterialReceiveActivityFirstStep.class, new Intent(RuntimeEnvironment.getApplication(), MaterialReceiveActivityFirstStep.class));
        first.vehicleNumber.setText("TN01AB1234");
        line(first, first.btnAddItem, "Cement", "5");
        takePhoto(first, first.loadedVehiclePhoto);
        save(first.btnSave);
        // With the supplier left empty, the error is set on that field, nothing is stored, and the
        // screen stays open for correction.
        assertNotNull(first.supplier.getError());
        assertEquals(0, realm.where(MaterialFirstStepDB.class).count());
        assertFalse(first.isFinishing());
    }

    @Test
    public void secondStepWithoutMrnNumberSendsNothingAndKeepsTheStep() throws Exception {
        MaterialReceiveActivityFirstStep first = start(MaterialReceiveActivityFirstStep.class, new Intent(RuntimeEnvironment.getApplication(), MaterialReceiveActivityFirstStep.class));
        first.supplier.setText("Steel Traders");
        first.vehicleNumber.setText("TN01AB1234");
        line(first, first.btnAddItem, "Cement", "5");
        takePhoto(first, first.loadedVehiclePhoto);
        save(first.btnSave);
        // The stored step's id is passed to the second step under the "id" extra, just as the list
        // would pass it.
        long id = realm.where(MaterialFirstStepDB.class).findFirst().getId();

        Intent open = new Intent(RuntimeEnvironment.getApplication(), MaterialReceiveActivitySecondStep.class).putExtra("id", id);
        MaterialReceiveActivitySecondStep second = start(MaterialReceiveActivitySecondStep.class, open);
        second.invoiceNumber.setText("INV-1");
        second.dcNumber.setText("DC-1");
        takePhoto(second, second.emptyVehiclePhoto, second.unloadedMaterialPhoto, second.supervisorPhoto);
        save(second.btnSave);
        // With mrnNumber empty, the error goes on that field, nothing reaches the server, and the
        // first step stays stored for a later try.
        assertNotNull(second.mrnNumber.getError());
        assertNothingSent();
        assertEquals(1, realm.where(MaterialFirstStepDB.class).count());
    }

    @Test
    public void singleStepReceiveSendsReceiveAndDirectIssue() throws Exception {
        // Both flags are set before the dashboard is built; with them on, the single-step button
        // is visible.
        configure(81, true);
        configure(76, true);
        MaterialDashboardActivity dashboard = dashboard();
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.btnReceiveMaterialSingleStep).getVisibility());
        MaterialReceiveActivity receive = start(MaterialReceiveActivity.class, tap(dashboard, R.id.btnReceiveMaterialSingleStep, MaterialReceiveActivity.class));
        receive.supplier.setText("Cement Depot");
        receive.vehicleNumber.setText("TN01CD5678");
        receive.mrnNumber.setText("MRN-2");
        receive.invoiceNumber.setText("INV-2");
        receive.dcNumber.setText("DC-2");
        // 12.5 keeps its fraction all the way to the sent record, so quantities are not rounded.
        line(receive, receive.btnAddItem, "Steel Rod", "12.5");
        receive.issueRadioGroup.getChildAt(0).performClick();
        receive.issueDetails.setText("Straight to slab");
        // The single-step screen takes all four photos that the two-step flow splits across its
        // two screens.
        takePhoto(receive, receive.loadedVehiclePhoto, receive.emptyVehiclePhoto, receive.unloadedMaterialPhoto, receive.supervisorPhoto);
        save(receive.btnSave);

        // One save sends both the receive record and the issue record, with nothing stored on the
        // device in between.
        JsonObject data = sent(10, "material");
        assertEquals(902, data.get("vendorId").getAsLong());
        assertEquals("MRN-2", data.get("mrnNumber").getAsString());
        JsonObject line = data.getAsJsonArray("itemModelList").get(0).getAsJsonObject();
        assertEquals(1102, line.get("itemId").getAsLong());
        assertEquals(12.5, line.get("qty").getAsDouble(), 0);
        JsonObject issue = sent(11, "material");
        assertEquals("Straight to slab", issue.get("remarks").getAsString());
        assertTrue(issue.getAsJsonObject("loadedVehiclePhoto").getAsJsonArray("photo").size() > 0);
    }

    @Test
    public void singleStepWithoutInvoiceNumberSendsNothing() throws Exception {
        MaterialReceiveActivity receive = start(MaterialReceiveActivity.class, new Intent(RuntimeEnvironment.getApplication(), MaterialReceiveActivity.class));
        receive.supplier.setText("Cement Depot");
        receive.vehicleNumber.setText("TN01CD5678");
        receive.mrnNumber.setText("MRN-2");
        receive.dcNumber.setText("DC-2");
        line(receive, receive.btnAddItem, "Steel Rod", "3");
        takePhoto(receive, receive.loadedVehiclePhoto, receive.emptyVehiclePhoto, receive.unloadedMaterialPhoto, receive.supervisorPhoto);
        save(receive.btnSave);
        // With the invoice number empty, the error goes on that field and nothing is sent.
        assertNotNull(receive.invoiceNumber.getError());
        assertNothingSent();
    }

    @Test
    public void purchaseOrderOpensTheFirstStepWithItsLinesOnceAndCapsTheQuantity() throws Exception {
        configure(6, true);
        MaterialReceiveByPoActivity orders = start(MaterialReceiveByPoActivity.class, tap(dashboard(), R.id.btnReceiveMaterialByPo, MaterialReceiveByPoActivity.class));
        // The order list loads asynchronously, so the test waits for the adapter before counting
        // rows.
        StandIn.await(() -> orders.listView.getAdapter() != null);
        assertEquals(1, orders.listView.getAdapter().getCount());
        View row = orders.listView.getAdapter().getView(0, null, orders.listView);
        assertEquals("PO-71", ((TextView) row.findViewById(R.id.poNumber)).getText().toString());
        tapRow(orders.listView, 0);
        MaterialReceiveActivityFirstStep first = start(MaterialReceiveActivityFirstStep.class, started(orders, MaterialReceiveActivityFirstStep.class));
        // The first step opened from an order comes prefilled with the order's supplier.
        assertEquals("Steel Traders", first.supplier.getText().toString());
        // Lines come from the order, so the button for adding free items is hidden.
        assertEquals(View.GONE, first.btnAddItem.getVisibility());

        // The PO line may not be received above its remaining quantity (10).
        View poLine = first.tbl.getChildAt(first.tbl.getChildCount() - 1);
        // The last table row is the order line, and tapping it opens that line's edit dialog.
        View edit = dialog(first, poLine);
        ((TextView) edit.findViewById(R.id.txtQty)).setText("12");
        edit.findViewById(R.id.btnSave).performClick();
        // 12 is above the remaining 10, so it is refused with a toast and the dialog stays open
        // for another entry.
        assertEquals(first.getString(R.string.string_remaining_qty_mismatch_data), ShadowToast.getTextOfLatestToast());
        ((TextView) edit.findViewById(R.id.txtQty)).setText("8");
        edit.findViewById(R.id.btnSave).performClick();
        // Idling lets the dialog close and the table update before the rest of the form is filled.
        shadowOf(Looper.getMainLooper()).idle();
        first.vehicleNumber.setText("TN01AB1234");
        takePhoto(first, first.loadedVehiclePhoto);
        save(first.btnSave);

        MaterialFirstStepDB kept = realm.where(MaterialFirstStepDB.class).findFirst();
        assertEquals(71, kept.getPoId());
        // The amount is a computed double, so it is compared with a small tolerance instead of
        // exactly.
        assertEquals(472.0, kept.getAmount(), 1e-9);
        // The stored line keeps the accepted 8, the order-line link 5, and the remaining quantity
        // at the time (10) as prevQty, along with the tax type.
        ItemModelDB item = realm.where(ItemModelDB.class).equalTo("logId", kept.getId()).findFirst();
        assertEquals(8.0, item.getQty(), 0);
        assertEquals(5, item.getItemLinkId());
        assertEquals(10.0, item.getPrevQty(), 0);
        assertEquals(1, item.getTaxType());

        // The PO already started is refused.
        MaterialReceiveByPoActivity again = start(MaterialReceiveByPoActivity.class, new Intent(RuntimeEnvironment.getApplication(), MaterialReceiveByPoActivity.class));
        StandIn.await(() -> again.listView.getAdapter() != null);
        // Earlier started Intents are cleared, so the final null check proves that this tap
        // started no screen.
        shadowOf(again).clearNextStartedActivities();
        tapRow(again.listView, 0);
        // The same order already has a stored first step, so tapping it again shows an error toast
        // instead of opening the first step.
        assertEquals(again.getString(R.string.material_already_available_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
