/*
 * Each test starts from a reset device with an admin at the site. It drives the labour forms as a
 * user would and checks the data sent, and for the job card also the local Realm rows the forms
 * keep. The creation test runs the same steps from the labour and coffee estate dashboards and
 * expects each to use its own content path. The job card test chains a card's steps: open the
 * card, log a labourer in, log him out and add a work photo, each tied to the card by its
 * uniqueCode. The other tests check that forms refuse missing or wrong fields and a second open
 * card.
 */
package com.dramebex.sitemanagement.activity.labour;

import static com.dramebex.sitemanagement.activity.labour.LabourForms.data;
import static com.dramebex.sitemanagement.activity.labour.LabourForms.open;
import static com.dramebex.sitemanagement.activity.labour.LabourForms.save;
import static com.dramebex.sitemanagement.activity.labour.LabourForms.saveRefused;
import static com.dramebex.sitemanagement.activity.labour.LabourForms.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.StandIn;
import com.dramebex.sitemanagement.activity.coffeeEstate.CoffeeEstateDashboardActivity;
import com.dramebex.sitemanagement.activity.common.AddSupplierActivity;
import com.dramebex.sitemanagement.activity.dashboard.MainDashboardActivity;
import com.dramebex.sitemanagement.db.DBGetters;
import com.dramebex.sitemanagement.db.pojo.LabourFirstStepDB;
import com.dramebex.sitemanagement.db.pojo.LabourLoginDB;
import com.google.gson.JsonObject;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The labour jobs, from the main dashboard's labour button, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LabourTest {

    /**
     * The test's Realm, used to switch a configuration, seed a card and read the stored rows.
     */
    private final Realm realm = Realm.getDefaultInstance();

    @Before
    public void setUp() throws Exception {
        StandIn.reset();
        StandIn.prepareDevice();
        StandIn.atSite("admin");
    }

    @Test
    public void labourerIsCreatedFromBothDashboardsToTheirUrl() throws Exception {
        MainDashboardActivity main = Robolectric.buildActivity(MainDashboardActivity.class).setup().get();
        // Each url is both the dashboard chosen and the contentPath its records must carry.
        for (String url : new String[] {"labours", "coffeeEstate"}) {
            Activity dashboard = url.equals("labours") ? open(main, R.id.btnLabour, LabourDashboardActivity.class)
                    : open(main, R.id.btnCoffeeEstate, CoffeeEstateDashboardActivity.class);
            dashboard.findViewById(R.id.btnCreateLabourContractor).performClick();
            Intent supplier = shadowOf(dashboard).getNextStartedActivity();
            assertEquals(AddSupplierActivity.class.getName(), supplier.getComponent().getClassName());
            // The contractor button hands the same url to the shared supplier screen.
            assertEquals(url, supplier.getStringExtra("url"));
            assertEquals(R.string.button_add_labour_contractor, supplier.getIntExtra("titleString", 0));

            LabourCreateLabourActivity form = open(dashboard, R.id.btnCreateLabour, LabourCreateLabourActivity.class);
            form.supplier.setText("Ganesh Labour Supply");
            form.labourName.setText("Ravi");
            form.labourType.setText("Female");
            form.labourSkillType.requestFocus();
            form.labourSkillType.setText("Mason");
            form.nmrRate.setText("550.5");
            StandIn.takePhoto(form, form.labourPhoto);
            StandIn.takePhoto(form, form.labourIDPhoto);
            // save clears the server's received list, so the second pass again expects exactly one
            // record.
            JsonObject data = data(save(form, 12, url));
            // The supplier was typed by name and arrives as vendorId 1001; "Female" arrives as
            // labourType 2.
            assertEquals(1001, data.get("vendorId").getAsLong());
            assertEquals(201, data.get("campId").getAsLong());
            assertEquals(2, data.get("labourType").getAsInt());
            assertEquals("Ravi", data.get("labourName").getAsString());
            assertEquals(550.5, data.get("nmrRate").getAsDouble(), 0);
            assertEquals(2201, data.get("typeId").getAsLong());
            assertTrue(data.getAsJsonObject("labourPhoto").has("photo") && data.getAsJsonObject("labourIdPhoto").has("photo"));
        }
    }

    @Test
    public void labourerWithoutNameIsRefused() {
        // Built directly, with no dashboard; the supplier and rate are set but not the name.
        LabourCreateLabourActivity form = Robolectric.buildActivity(LabourCreateLabourActivity.class).setup().get();
        form.supplier.setText("Ganesh Labour Supply");
        form.nmrRate.setText("550");
        saveRefused(form);
        assertNotNull(form.labourName.getError());
    }

    @Test
    public void advanceIsIssued() throws Exception {
        LabourDashboardActivity dashboard = Robolectric.buildActivity(LabourDashboardActivity.class).setup().get();
        LabourIssueAdvanceActivity form = open(dashboard, R.id.btnIssueAdvance, LabourIssueAdvanceActivity.class);
        form.advanceTo.setText("Bala");
        form.amount.setText("1500.5");
        form.cbNumber.setText("CB-7");
        StandIn.takePhoto(form, form.photo1);
        JsonObject data = data(save(form, 16, "labours"));
        assertEquals(201, data.get("campId").getAsLong());
        // "Bala" arrives as toEmployeeId 1302.
        assertEquals(1302, data.get("toEmployeeId").getAsLong());
        assertEquals(1500.5, data.get("amount").getAsDouble(), 0);
        assertEquals("CB-7", data.get("refNo").getAsString());
        assertTrue(data.getAsJsonObject("photo").has("photo"));

        // A new form without the CB number, which must then carry the error.
        form = Robolectric.buildActivity(LabourIssueAdvanceActivity.class).setup().get();
        form.advanceTo.setText("Bala");
        form.amount.setText("1500.5");
        saveRefused(form);
        assertNotNull(form.cbNumber.getError());
    }

    @Test
    public void contractorAttendanceIsSent() throws Exception {
        LabourDashboardActivity dashboard = Robolectric.buildActivity(LabourDashboardActivity.class).setup().get();
        LabourContractorAttendanceActivity form = open(dashboard, R.id.btnLabourContractorAttendance, LabourContractorAttendanceActivity.class);
        form.supplier.setText("Murugan Labour Supply");
        form.remarks.setText("12 labours present");
        StandIn.takePhoto(form, form.photo1);
        JsonObject data = data(save(form, 17, "labours"));
        assertEquals(201, data.get("campId").getAsLong());
        assertEquals(1002, data.get("toEmployeeId").getAsLong());
        // The same field names as the advance are used: amount is 0 and the remarks go in refNo.
        assertEquals(0, data.get("amount").getAsDouble(), 0);
        assertEquals("12 labours present", data.get("refNo").getAsString());
        assertTrue(data.getAsJsonObject("photo").has("photo"));

        form = Robolectric.buildActivity(LabourContractorAttendanceActivity.class).setup().get();
        form.supplier.setText("Murugan Labour Supply");
        saveRefused(form);
        // A new form with only the supplier; the remarks are required.
        assertNotNull(form.remarks.getError());
    }

    @Test
    public void bulkNmrIsShownByConfiguration54AndSent() {
        LabourDashboardActivity dashboard = Robolectric.buildActivity(LabourDashboardActivity.class).setup().get();
        // Configuration 54 starts off, so the button is hidden.
        assertEquals(View.GONE, dashboard.findViewById(R.id.btnBulkNMR).getVisibility());
        realm.beginTransaction();
        DBGetters.getConfiguration(54, realm).setBooleanValue(true);
        realm.commitTransaction();
        // A new dashboard is built after the commit, so the changed configuration applies from its
        // creation.
        dashboard = Robolectric.buildActivity(LabourDashboardActivity.class).setup().get();

        BulkNMRUpdateActivity form = open(dashboard, R.id.btnBulkNMR, BulkNMRUpdateActivity.class);
        form.supplier.setText("Murugan Labour Supply");
        form.workType.setText("Concrete Work");
        form.labourType.requestFocus();
        form.labourType.setText("Helper");
        form.shift.setText("Night");
        form.quantity.setText("0");
        form.rate.setText("450");
        form.indentNumber.setText("IND-9");
        // Every field is filled but the quantity is 0, so the refusal comes as the quantity toast.
        saveRefused(form);
        assertEquals(form.getString(R.string.string_enter_correct_qty), ShadowToast.getTextOfLatestToast());

        form.quantity.setText("12");
        JsonObject data = data(save(form, 54, "labours"));
        assertEquals(1002, data.get("vendorId").getAsLong());
        assertEquals(201, data.get("campId").getAsLong());
        assertEquals(602, data.get("workTypeId").getAsLong());
        // "Night" is sent as shift 2, and a bulk NMR card has type 3.
        assertEquals(2, data.get("shift").getAsInt());
        assertEquals(3, data.get("type").getAsInt());
        assertEquals(12, data.get("qty").getAsDouble(), 0);
        assertEquals(450, data.get("rate").getAsDouble(), 0);
        assertEquals(2202, data.get("labourType").getAsLong());
        assertEquals("IND-9", data.get("indentNumber").getAsString());

        // A new form without the rate.
        form = Robolectric.buildActivity(BulkNMRUpdateActivity.class).setup().get();
        form.supplier.setText("Murugan Labour Supply");
        form.workType.setText("Concrete Work");
        form.shift.setText("Night");
        form.quantity.setText("12");
        saveRefused(form);
        assertNotNull(form.rate.getError());
    }

    @Test
    public void nmrJobCardLogsLabourInAndOutAndTakesWorkPhoto() throws Exception {
        LabourDashboardActivity dashboard = Robolectric.buildActivity(LabourDashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.btnNMR).performClick();
        // Kept as a controller so the list can be paused and resumed to reload it.
        ActivityController<LabourWorkListActivity> listScreen = started(dashboard, LabourWorkListActivity.class).setup();
        LabourWorkListActivity list = listScreen.get();

        LabourWorkActivityFirstStep card = open(list, R.id.fab, LabourWorkActivityFirstStep.class);
        // An NMR card hides its quantity; the PWR card in the next test asks for one.
        assertEquals(View.GONE, card.quantity.getVisibility());
        card.supplier.setText("Ganesh Labour Supply");
        card.workType.setText("Earth Work");
        card.shift.setText("Day");
        card.indentNumber.setText("IND-4");
        JsonObject record = save(card, 13, "labours");
        JsonObject data = data(record);
        assertEquals(1001, data.get("vendorId").getAsLong());
        assertEquals(601, data.get("workTypeId").getAsLong());
        assertEquals(1, data.get("shift").getAsInt());
        assertEquals(1, data.get("type").getAsInt());
        assertEquals("IND-4", data.get("indentNumber").getAsString());
        // uniqueCode identifies the card; the later records point back to it as workLogKey.
        String uniqueCode = record.get("uniqueCode").getAsString();
        // The card is also stored locally under that code.
        assertEquals(1001, DBGetters.getLabourFirstStepData(uniqueCode, realm).getSupplierId());

        // Paused and resumed so the list shows the new card.
        listScreen.pause().resume();
        // Action 0 logs a labourer in.
        pick(list, 0, "Earth Work", 0);
        LabourWorkAddLabourActivity login = started(list, LabourWorkAddLabourActivity.class).setup().get();
        login.labour.setText("Arun");
        login.workDescription.setText("Digging");
        // "Half" is sent as qty 0.5, and "Full" later as 1.
        login.quantity.setText("Half");
        login.otHours.setText("2");
        StandIn.takePhoto(login, login.labourPhoto);
        StandIn.takePhoto(login, login.labourWorkPhoto);
        data = data(save(login, 14, "labours"));
        assertEquals(uniqueCode, data.get("workLogKey").getAsString());
        assertEquals(1301, data.get("labourId").getAsLong());
        assertEquals("Digging", data.get("remarks1").getAsString());
        assertEquals(0.5, data.get("qty").getAsDouble(), 0);
        assertEquals(2, data.get("otHours").getAsDouble(), 0);
        // A login carries only the login photos.
        assertTrue(data.has("loginPhotoModel") && data.has("loginWorkPhotoModel") && !data.has("logoutPhotoModel"));
        // The open login row is kept for the logout step, and the card now counts one labourer.
        LabourLoginDB loggedIn = DBGetters.getLabourLoginData(uniqueCode, "Arun", realm);
        assertEquals(1, DBGetters.getLabourFirstStepData(uniqueCode, realm).getLabourCount());

        listScreen.pause().resume();
        // The card's row shows how many labourers are logged in.
        assertEquals("Labours Logged In: 1", row(list.listView, 0, R.id.vehicleNumber));
        pick(list, 0, "Earth Work", 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        ActivityController<LabourWorkAddLabourActivity> logoutScreen = started(list, LabourWorkAddLabourActivity.class);
        // The logout screen is given the id of that login row.
        assertEquals(loggedIn.getId(), logoutScreen.getIntent().getLongExtra("id", -1));
        LabourWorkAddLabourActivity logout = logoutScreen.setup().get();
        assertEquals("Arun", logout.labour.getText().toString());
        logout.workDescription.setText("Trench done");
        logout.quantity.setText("Full");
        StandIn.takePhoto(logout, logout.labourPhoto);
        StandIn.takePhoto(logout, logout.labourWorkPhoto);
        data = data(save(logout, 14, "labours"));
        assertEquals(1301, data.get("labourId").getAsLong());
        assertEquals("Trench done", data.get("remarks2").getAsString());
        assertEquals(1, data.get("qty").getAsDouble(), 0);
        assertTrue(data.has("logoutPhotoModel") && data.has("logoutWorkPhotoModel") && !data.has("loginPhotoModel"));
        // Logging out removes the login row.
        assertNull(DBGetters.getLabourLoginData(uniqueCode, "Arun", realm));

        // Action 2 adds a work photo.
        pick(list, 0, "Earth Work", 2);
        LabourWorkAddWorkPhotoActivity photo = started(list, LabourWorkAddWorkPhotoActivity.class).setup().get();
        photo.workDescription.setText("Trench 20 m");
        StandIn.takePhoto(photo, photo.photo1);
        data = data(save(photo, 15, "labours"));
        assertEquals(uniqueCode, data.get("workLogKey").getAsString());
        // A work photo belongs to no labourer, so labourId is -1.
        assertEquals(-1, data.get("labourId").getAsLong());
        assertEquals("Trench 20 m", data.get("remarks1").getAsString());
        assertTrue(data.has("loginPhotoModel"));
        // The card's photo count goes up to 1.
        assertEquals(1, DBGetters.getLabourFirstStepData(uniqueCode, realm).getPhotoCount());
    }

    @Test
    public void workLogFormsRefuseMissingFieldsAndASecondCard() {
        // labourWorkType 2 gives a card that needs a quantity.
        Intent pwr = new Intent().putExtra("labourWorkType", 2).putExtra("titleString", R.string.button_pwr_details);
        LabourWorkActivityFirstStep card = Robolectric.buildActivity(LabourWorkActivityFirstStep.class, pwr).setup().get();
        card.supplier.setText("Ganesh Labour Supply");
        card.shift.setText("Day");
        saveRefused(card);
        assertNotNull(card.workType.getError());
        // The first refusal is for the work type; the next, with the work type set, is for the
        // quantity.
        card.workType.setText("Earth Work");
        saveRefused(card);
        assertEquals(card.getString(R.string.string_enter_correct_qty), ShadowToast.getTextOfLatestToast());

        // Seeds an open type 2 card with the same supplier and work type as the form.
        realm.beginTransaction();
        LabourFirstStepDB open = realm.createObject(LabourFirstStepDB.class);
        open.setUniqueCode("CARD-1");
        open.setSupplierId(1001);
        open.setSupplierName("Ganesh Labour Supply");
        open.setWorkTypeName("Earth Work");
        open.setShift(1);
        open.setType(2);
        realm.commitTransaction();
        card.quantity.setText("30");
        saveRefused(card);
        // That card blocks a second one for the same supplier and work type.
        assertEquals("A job card is already open for Ganesh Labour Supply and Earth Work.", ShadowToast.getTextOfLatestToast());

        // Puts the seeded card's code on the Intent, with id -1 instead of a login row's id.
        Intent onCard = new Intent(pwr).putExtra("uniqueCode", "CARD-1").putExtra("id", -1L);
        LabourWorkAddLabourActivity login = Robolectric.buildActivity(LabourWorkAddLabourActivity.class, onCard).setup().get();
        login.labour.setText("Bala");
        saveRefused(login);
        // The work description is required on a login.
        assertNotNull(login.workDescription.getError());

        LabourWorkAddWorkPhotoActivity photo = Robolectric.buildActivity(LabourWorkAddWorkPhotoActivity.class, onCard).setup().get();
        saveRefused(photo);
        // The photo form also requires the work description.
        assertNotNull(photo.workDescription.getError());
    }

    /** Taps the card at this row of the job card list, checks its work type and picks the action. */
    private static void pick(LabourWorkListActivity list, int position, String workType, int action) {
        // On this list, the row's supplierName view shows the work type.
        assertEquals(workType, row(list.listView, position, R.id.supplierName));
        // The tap passes a freshly built view for the row, along with its position.
        list.listView.performItemClick(list.listView.getAdapter().getView(position, null, list.listView), position, 0);
        // The latest dialog is the action list the tap opened.
        ListView actions = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        actions.performItemClick(null, action, 0);
    }

    /**
     * Builds a fresh view for the row and reads the text of one view in it.
     */
    private static String row(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
