/*
 * Robolectric tests of the ready-mix forms opened from RMCDashboardActivity buttons. Each test
 * builds a form from its button's intent and waits until the save or register button is enabled.
 * It fills the form, shows that one missing required field sends nothing, then supplies that field
 * and checks the JSON sent under the form's number. Line dialogs are reached through Forms.dialog
 * and filled with the local type helper, and Forms.pick chooses a dropdown entry by its text, so
 * the checks see the ids behind the chosen entries. One test covers quotation line dialogs that
 * are cancelled or recreated while their tax lists load.
 */
package com.dramebex.sitemanagement.activity.rmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.StandIn;
import com.dramebex.sitemanagement.activity.granite.Forms;
import com.dramebex.sitemanagement.component.MasterEditText;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The ready-mix forms opened from the RMC dashboard; all but the cube test go to the rmc data logger. */
@RunWith(RobolectricTestRunner.class)
public class RmcFormsTest {

    @Before
    public void setUp() throws Exception {
        Forms.atSite();
    }

    /**
     * The field id must point to an EditText inside the given dialog view, or the cast fails.
     */
    private static void type(View dialog, int field, String text) {
        ((EditText) dialog.findViewById(field)).setText(text);
    }

    @Test
    public void registerCustomerIsSentAtOnce() throws Exception {
        RMCRegisterCustomerActivity form = Robolectric.buildActivity(RMCRegisterCustomerActivity.class,
                Forms.click(RMCDashboardActivity.class, R.id.btnRegisterNewCustomer)).setup().get();
        // Typing starts only once the register button is enabled.
        StandIn.await(form.btnRegister::isEnabled);
        form.etCustomerName.setText("New Builders");
        form.etContactPersonName.setText("Kumar");
        Forms.pick(form.etContactPersonDes, "Site Engineer");
        Forms.press(form.btnRegister);
        // The missing contact number raises a field error, and nothing is queued or sent.
        assertNotNull(form.etContactNumber.getError());
        assertEquals(0, Forms.queuedOrSent());

        form.etContactNumber.setText("9000000099");
        Forms.press(form.btnRegister);
        JsonObject data = Forms.sent(78);
        assertEquals("rmcDataLogger", data.get("contentPath").getAsString());
        assertEquals("New Builders", data.get("customerName").getAsString());
        // The designation picked by its text ("Site Engineer") is sent as its id, 8.
        assertEquals(8, data.get("contactPersonDesignation").getAsInt());
        assertEquals("9000000099", data.get("phone1").getAsString());
        // The form finishes after sending, so the test waits for that rather than checking at
        // once.
        StandIn.await(form::isFinishing);
        assertTrue(form.isFinishing());
    }

    @Test
    public void customerVisitReportSendsTheDesignationId() throws Exception {
        CustomerVisitReportActivity form = Robolectric.buildActivity(CustomerVisitReportActivity.class,
                Forms.click(RMCDashboardActivity.class, R.id.btnCustomerVisitReport)).setup().get();
        StandIn.await(form.btnSave::isEnabled);
        // Picking the customer fills in its designation, "Purchase Manager", and its contact
        // person, "Mani", from that customer's record.
        Forms.pick(form.etCustomerName, "RMC Customer A");
        assertEquals("Purchase Manager", form.etContactPersonDesignation.getText().toString());
        form.btnAddMaterial.performClick();
        View line = Forms.dialog(form);
        Forms.pick(line.findViewById(R.id.etEnquiredProduct), "M20 Concrete");
        line.findViewById(R.id.btnSave).performClick();
        StandIn.takePhoto(form, form.photo1);
        // The phone follow-up choice is sent as typeOfVisit 2.
        form.rbPhoneFollowup.setChecked(true);
        Forms.press(form.btnSave);
        assertNotNull(form.etNoOfVisit.getError());
        assertEquals(0, Forms.queuedOrSent());

        Forms.pick(form.etNoOfVisit, "2");
        Forms.press(form.btnSave);
        JsonObject data = Forms.sent(74);
        assertEquals("rmcDataLogger", data.get("contentPath").getAsString());
        assertEquals("5701", data.get("customer").getAsString());
        assertEquals("Mani", data.get("contactPersonName").getAsString());
        // The designation id goes under the key contactPersonDestination, spelled as the form
        // sends it.
        assertEquals(7, data.get("contactPersonDestination").getAsInt());
        assertEquals(2, data.get("visits").getAsInt());
        assertEquals(2, data.get("typeOfVisit").getAsInt());
        // The enquired product M20 Concrete is sent as material id 5601.
        assertEquals(5601, data.getAsJsonArray("materials").get(0).getAsInt());
    }

    @Test
    public void quotationAmountKeepsItsTaxWhenALineIsEdited() throws Exception {
        RmcQuotationActivity form = Robolectric.buildActivity(RmcQuotationActivity.class,
                Forms.click(RMCDashboardActivity.class, R.id.btnQuotation)).setup().get();
        StandIn.await(form.btnSave::isEnabled);
        // The customer typed in full, not picked from the list.
        form.etCustomerName.setText("RMC Customer B");
        form.etBillingName.setText("B Builders");
        form.etQuotationDate.setText("2024-3-5");
        form.btnAddMaterial.performClick();
        View line = Forms.dialog(form);
        MasterEditText taxPercent = line.findViewById(R.id.etTaxPercentage);
        // Picking 18.0 is only possible once the dialog's tax-percent list holds its two entries.
        StandIn.await(() -> taxPercent.getAdapter().getCount() == 2);
        Forms.pick(line.findViewById(R.id.etMaterial), "M20 Concrete");
        type(line, R.id.etQty, "10");
        type(line, R.id.etRate, "500");
        Forms.pick(line.findViewById(R.id.etUnits), "CUM");
        Forms.pick(line.findViewById(R.id.etTax), "GST");
        Forms.pick(taxPercent, "18.0");
        // The amount is 10 × 500 = 5000, plus 18% tax (900), giving 5900.0.
        assertEquals("5900.0", ((EditText) line.findViewById(R.id.etAmount)).getText().toString());
        line.findViewById(R.id.btnSave).performClick();

        // Only the line's quantity is changed.
        form.itemTable.getChildAt(form.itemTable.getChildCount() - 1).performClick();
        View edit = Forms.dialog(form);
        MasterEditText editTaxPercent = edit.findViewById(R.id.etTaxPercentage);
        // The edit dialog loads its tax list again, so the test waits for both entries before
        // changing anything.
        StandIn.await(() -> editTaxPercent.getAdapter().getCount() == 2);
        // With the quantity at 20 and the 18% kept, the amount becomes 20 × 500 = 10000 + 1800 =
        // 11800.0, as checked below.
        type(edit, R.id.etQty, "20");
        edit.findViewById(R.id.btnSave).performClick();

        Forms.press(form.btnSave);
        // The missing quotation number stops the save, with nothing queued or sent.
        assertNotNull(form.etQuotationNumber.getError());
        assertEquals(0, Forms.queuedOrSent());
        form.etQuotationNumber.setText("Q-77");
        Forms.press(form.btnSave);
        JsonObject data = Forms.sent(77);
        assertEquals("rmcDataLogger", data.get("contentPath").getAsString());
        assertEquals(5702, data.get("customerId").getAsInt());
        assertEquals("2 Lake View", data.get("billingAddress").getAsString());
        assertEquals("2024-3-5", data.get("quotationDate").getAsString());
        JsonObject product = data.getAsJsonArray("productInfoList").get(0).getAsJsonObject();
        assertEquals(5601, product.get("material").getAsInt());
        assertEquals(20.0, product.get("qty").getAsDouble(), 0);
        // The unit CUM and the tax type GST are sent as id 1 each.
        assertEquals(1, product.get("unit").getAsInt());
        assertEquals(1, product.get("taxType").getAsInt());
        assertEquals(18.0, product.get("taxPercentValue").getAsDouble(), 0);
        assertEquals(11800.0, product.get("amt").getAsDouble(), 0);
    }

    @Test
    public void quotationLineDialogClosedOrRecreatedWhileItsTaxesLoad() {
        ActivityController<RmcQuotationActivity> screen = Robolectric.buildActivity(RmcQuotationActivity.class,
                Forms.click(RMCDashboardActivity.class, R.id.btnQuotation)).setup();
        StandIn.await(screen.get().btnSave::isEnabled);
        FragmentManager fragments = screen.get().getSupportFragmentManager();
        screen.get().btnAddMaterial.performClick();
        // Running pending transactions attaches the dialog fragment, so its view can be read on
        // the next line.
        fragments.executePendingTransactions();
        // Cancelled before its tax percentages can arrive.
        fragments.getFragments().get(0).requireView().findViewById(R.id.btnCancel).performClick();
        fragments.executePendingTransactions();
        // As on a rotation: the system makes the dialog again, without the screen's listener.
        screen.get().btnAddMaterial.performClick();
        // Forms.dialog brings up the second dialog so that the recreation happens while it is
        // showing.
        Forms.dialog(screen.get());
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The recreated screen must come back with no fragments.
        assertTrue(screen.get().getSupportFragmentManager().getFragments().isEmpty());

        // The closed dialogs' tax lists arrive with the new one's.
        screen.get().btnAddMaterial.performClick();
        MasterEditText taxPercent = Forms.dialog(screen.get()).findViewById(R.id.etTaxPercentage);
        StandIn.await(() -> taxPercent.getAdapter().getCount() == 2);
        // Idling lets any late replies for the closed dialogs arrive; the test only needs them to
        // cause no failure.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void customerCodeOfATypedCustomer() throws Exception {
        RmcCustomerCodeActivity form = Robolectric.buildActivity(RmcCustomerCodeActivity.class,
                Forms.click(RMCDashboardActivity.class, R.id.btnCustomerCode)).setup().get();
        StandIn.await(form.btnSave::isEnabled);
        // The typed name resolves to customer 5701.
        form.etCustomerName.setText("RMC Customer A");
        form.etGstNumber.setText("33AAAAA1111A1Z9");
        form.btnAddMaterial.performClick();
        View line = Forms.dialog(form);
        Forms.pick(line.findViewById(R.id.etMaterial), "M25 Concrete");
        Forms.pick(line.findViewById(R.id.etRmcPlant), "RMC Plant 2");
        Forms.pick(line.findViewById(R.id.etDeliverySite), "Delivery Site B");
        type(line, R.id.etAmount, "4200");
        line.findViewById(R.id.btnSave).performClick();
        // The line is edited again, its plant and site left as they are.
        form.itemTable.getChildAt(form.itemTable.getChildCount() - 1).performClick();
        View edit = Forms.dialog(form);
        // Only the amount changes in the edit; the plant and site stay 5002 and 5102, as the
        // checks below confirm.
        type(edit, R.id.etAmount, "4300");
        edit.findViewById(R.id.btnSave).performClick();
        Forms.press(form.btnSave);
        // The missing contact number stops the save.
        assertNotNull(form.etContactNumber.getError());
        assertEquals(0, Forms.queuedOrSent());

        form.etContactNumber.setText("9000000055");
        form.etCity.setText("Tambaram");
        Forms.press(form.btnSave);
        JsonObject data = Forms.sent(79);
        assertEquals("rmcDataLogger", data.get("contentPath").getAsString());
        assertEquals(5701, data.get("customerId").getAsInt());
        assertEquals("9000000055", data.get("phone1").getAsString());
        assertEquals("33AAAAA1111A1Z9", data.get("gstNo").getAsString());
        // The pincode is not typed anywhere in this test; the sent value is 600032.
        assertEquals("600032", data.get("pincode").getAsString());
        assertEquals("Tambaram", data.get("city").getAsString());
        JsonObject product = data.getAsJsonArray("rmcPlantMaterialList").get(0).getAsJsonObject();
        assertEquals(5602, product.get("material").getAsInt());
        assertEquals(5002, product.get("rmcPlant").getAsInt());
        assertEquals(5102, product.get("deliverySite").getAsInt());
        assertEquals(4300.0, product.get("amt").getAsDouble(), 0);
    }

    @Test
    public void materialOrderSendsTheOrderedRows() throws Exception {
        RmcMaterialOrderActivity form = Robolectric.buildActivity(RmcMaterialOrderActivity.class,
                Forms.click(RMCDashboardActivity.class, R.id.btnMaterialOrder)).setup().get();
        StandIn.await(form.btnSave::isEnabled);
        form.etCustomerName.setText("RMC Customer B");
        form.etOrderDate.setText("2024-3-6");
        Forms.pick(form.etRmcPlant, "RMC Plant 1");
        // The order table already holds rows; clicking its last row opens that row's line dialog.
        form.tbl.getChildAt(form.tbl.getChildCount() - 1).performClick();
        View line = Forms.dialog(form);
        type(line, R.id.orderedQty, "30");
        line.findViewById(R.id.btnSave).performClick();
        Forms.press(form.btnSave);
        assertNotNull(form.etPoNumber.getError());
        assertEquals(0, Forms.queuedOrSent());

        form.etPoNumber.setText("PO-75");
        Forms.press(form.btnSave);
        JsonObject data = Forms.sent(75);
        assertEquals("rmcDataLogger", data.get("contentPath").getAsString());
        assertEquals("PO-75", data.get("poNumber").getAsString());
        assertEquals(5702, data.get("customerId").getAsInt());
        assertEquals(5001, data.get("rmcPlant").getAsInt());
        // Only one item is sent: the row given an ordered quantity of 30.
        assertEquals(1, data.getAsJsonArray("items").size());
        JsonObject item = data.getAsJsonArray("items").get(0).getAsJsonObject();
        // The row's material is sent as id 5602.
        assertEquals(5602, item.get("material").getAsLong());
        assertEquals(30.0, item.get("orderQty").getAsDouble(), 0);
    }

    @Test
    public void scheduleRequestWithItsScheduleLine() throws Exception {
        RmcScheduleRequestActivity form = Robolectric.buildActivity(RmcScheduleRequestActivity.class,
                Forms.click(RMCDashboardActivity.class, R.id.btnScheduleRequest)).setup().get();
        StandIn.await(form.btnSave::isEnabled);
        form.etCustomerName.setText("RMC Customer A");
        Forms.pick(form.etRmcPlant, "RMC Plant 2");
        Forms.pick(form.etMaterialName, "M20 Concrete");
        Forms.pick(form.etUnit, "CUM");
        form.etDescription.setText("morning pour");
        form.btnAddItem.performClick();
        View line = Forms.dialog(form);
        type(line, R.id.etSchedule, "1");
        type(line, R.id.etScheduleDate, "2024-3-7");
        type(line, R.id.etDispatchedQty, "6");
        line.findViewById(R.id.btnSave).performClick();
        Forms.press(form.btnSave);
        // The missing schedule number stops the save.
        assertNotNull(form.etScheduleNumber.getError());
        assertEquals(0, Forms.queuedOrSent());

        form.etScheduleNumber.setText("S-76");
        Forms.press(form.btnSave);
        JsonObject data = Forms.sent(76);
        assertEquals("rmcDataLogger", data.get("contentPath").getAsString());
        assertEquals(5701, data.get("customer").getAsInt());
        assertEquals(5002, data.get("rmcPlant").getAsInt());
        assertEquals(5601, data.get("material").getAsInt());
        // CUM is sent as unit 3801 here, while the quotation line above sent 1 for CUM.
        assertEquals(3801, data.get("unit").getAsInt());
        assertEquals("morning pour", data.get("remarks").getAsString());
        JsonObject schedule = data.getAsJsonArray("rmcScheduleLinks").get(0).getAsJsonObject();
        assertEquals(1, schedule.get("rmcSchedule").getAsInt());
        assertEquals("2024-3-7", schedule.get("scheduleDate").getAsString());
        assertEquals(6.0, schedule.get("dispatchQuantity").getAsDouble(), 0);
    }

    @Test
    public void cubeTestSendsTheEditedCubeIdUnderItsOwnCode() throws Exception {
        UpdateCubeTestListActivity list = Robolectric.buildActivity(UpdateCubeTestListActivity.class,
                Forms.click(RMCDashboardActivity.class, R.id.btnBilling)).setup().get();
        // Tapping row 0 of the cube test list gives the form, which shows cube id CT-31.
        AddCubeTestModelActivity form = Robolectric.buildActivity(AddCubeTestModelActivity.class, Forms.tap(list, 0)).setup().get();
        assertEquals("CT-31", form.cubeId.getValue());
        StandIn.takePhoto(form, form.photo1);
        Forms.press(form.btnSave);
        // The missing load for the first cube raises a field error.
        assertNotNull(form.c1Load.getError());
        assertEquals(0, Forms.queuedOrSent());

        // Only the cube id text changes; the record id stays 31, from the tapped row.
        form.cubeId.setText("CT-31A");
        form.c1Load.setText("245.5");
        Forms.press(form.btnSave);
        JsonObject data = Forms.sent(67);
        // Unlike the other forms, this one sends its content path as "rmc".
        assertEquals("rmc", data.get("contentPath").getAsString());
        assertFalse(data.get("uniqueCode").getAsString().isEmpty());
        assertEquals(31, data.get("id").getAsLong());
        assertEquals("CT-31A", data.get("cubeId").getAsString());
        assertEquals(245.5, data.get("load").getAsDouble(), 0);
        // The sample number is not typed in this test; the sent value is 2.
        assertEquals(2, data.get("sampleNumber").getAsInt());
    }
}
