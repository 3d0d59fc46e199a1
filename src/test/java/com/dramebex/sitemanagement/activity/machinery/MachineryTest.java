package com.dramebex.sitemanagement.activity.machinery;

import static com.dramebex.sitemanagement.StandIn.assertNothingSent;
import static com.dramebex.sitemanagement.StandIn.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.StandIn;
import com.dramebex.sitemanagement.activity.common.AddSupplierActivity;
import com.dramebex.sitemanagement.activity.dashboard.MainDashboardActivity;
import com.dramebex.sitemanagement.db.DBGetters;
import com.dramebex.sitemanagement.db.pojo.MachineryWorkPhotoDB;
import com.dramebex.sitemanagement.db.pojo.SavedRecordDB;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.realm.Realm;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The machinery jobs, from the machinery dashboard, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MachineryTest {

    /**
     * One hour in milliseconds, 60 × 60 × 1000. assertRow multiplies it by the expected hours, so
     * an 8-hour row must span 28800000 between its start and end times.
     */
    private static final long HOUR = 3600000L;

    @Before
    public void setUp() throws Exception {
        // Reset comes first, so each test begins on an empty store rather than on records left by
        // an earlier test.
        StandIn.reset();
        StandIn.prepareDevice();
        // Sets up the machinery role at the site. The ids the tests expect, such as camp 201 and
        // vehicle 301, come from the masters it downloads.
        StandIn.atSite("machinery");
    }

    @Test
    public void mainDashboardOpensMachineryAndItsSupplierFormForMachinery() {
        MainDashboardActivity main = Robolectric.buildActivity(MainDashboardActivity.class).setup().get();
        MachineryDashboardActivity dashboard = open(main, R.id.btnMachinery, MachineryDashboardActivity.class);
        // Configuration 71 is not set here, so the work photo button stays hidden;
        // workPhotoIsStoredAndSent sets it and expects the button to show.
        assertEquals(View.GONE, dashboard.btnWorkPhoto.getVisibility());

        dashboard.btnMachineryCreateSupplier.performClick();
        // getNextStartedActivity reads the intent the click queued without running the supplier
        // screen.
        Intent supplier = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(AddSupplierActivity.class.getName(), supplier.getComponent().getClassName());
        // The shared supplier form takes from its extras the path it posts to and the title it
        // shows; these two extras are what make it the machinery supplier form.
        assertEquals("machinery", supplier.getStringExtra("url"));
        assertEquals(R.string.string_add_machinery_supplier, supplier.getIntExtra("titleString", 0));
    }

    @Test
    public void addMachineSendsTheVehicle() {
        // dashboard() builds a fresh machinery dashboard, and open taps its button and returns the
        // screen that was started.
        MachineryAddMachineryActivity add = open(dashboard(), R.id.btnMachineryCreate, MachineryAddMachineryActivity.class);
        add.supplier.setText("Sri Machinery Hire");
        add.vehicleNumber.setText("KA05MN7777");
        add.vehicleType.setText("Excavator");
        add.make.setText("JCB");
        add.btnSave.performClick();

        // Supplier and vehicle type are typed as names, but the record carries master ids: 701 for
        // the supplier and 501 for the vehicle type. This shows the names were resolved against
        // the downloaded masters.
        JsonObject data = sent(3);
        assertEquals("KA05MN7777", data.get("regNumber").getAsString());
        assertEquals("JCB", data.get("make").getAsString());
        assertEquals(701, data.get("vendorId").getAsLong());
        assertEquals(501, data.get("vehicleTypeId").getAsLong());
    }

    @Test
    public void odometerReadingSendsTheReadingAndPhoto() throws Exception {
        MachineryOdometerReadingActivity odometer = open(dashboard(), R.id.btnOdometerEntry, MachineryOdometerReadingActivity.class);
        odometer.machinery.setText("TN01CD5678");
        odometer.odometerReading.setText("15230.5");
        odometer.remarks.setText("Morning reading");
        StandIn.takePhoto(odometer, odometer.photo1);
        odometer.btnSave.performClick();

        // TN01CD5678 resolves to vehicle 302, and the reading 15230.5 arrives with its fraction
        // kept.
        JsonObject data = sent(4);
        assertEquals(302, data.get("vehicleId").getAsLong());
        assertEquals(201, data.get("campId").getAsLong());
        assertEquals(15230.5, data.get("reading").getAsDouble(), 0);
        assertEquals("Morning reading", data.get("remarks").getAsString());
        assertNotNull(data.getAsJsonObject("photo").get("photo"));
    }

    @Test
    public void usageSendsItsWorkAndIdleRows() throws Exception {
        MachineryUsageActivity usage = open(dashboard(), R.id.btnMachineryUsage, MachineryUsageActivity.class);
        // fillUsage sets everything but the time rows, so each usage test adds only the rows it is
        // about.
        fillUsage(usage);
        // Work runs from 8 (position 0, AM) to 4 (position 1, PM), which is 8 hours. The idle row
        // from 4 PM to 6 PM adds 2 hours, so the day totals 10 hours, inside the limit.
        addTime(usage, R.id.btnAddWork, R.id.workType, "Earth Work", "8", 0, "4", 1);
        addTime(usage, R.id.btnAddIdle, R.id.nonWorkType, "Concrete Work", "4", 1, "6", 1);
        usage.btnSave.performClick();

        JsonObject data = sent(1);
        assertEquals(301, data.get("vehicleId").getAsLong());
        assertEquals(101, data.get("operatorId").getAsLong());
        assertEquals(102, data.get("supervisorId").getAsLong());
        assertEquals(201, data.get("campId").getAsLong());
        // The night shift chosen in fillUsage is sent as shift 2.
        assertEquals(2, data.get("shift").getAsInt());
        assertEquals("B-77", data.get("billNumber").getAsString());
        assertEquals(36.5, data.get("totalKms").getAsDouble(), 0);
        JsonArray rows = data.getAsJsonArray("usageLinks");
        assertEquals(2, rows.size());
        // Rows keep the order they were added. The work row has type 601, usageType 1 and spans 8
        // hours; the idle row has type 602, usageType 2 and spans 2 hours.
        assertRow(rows.get(0).getAsJsonObject(), 601, 1, 8);
        assertRow(rows.get(1).getAsJsonObject(), 602, 2, 2);
    }

    @Test
    public void usageOverTwelveHoursIsRefused() throws Exception {
        MachineryUsageActivity usage = open(dashboard(), R.id.btnMachineryUsage, MachineryUsageActivity.class);
        fillUsage(usage);
        addTime(usage, R.id.btnAddWork, R.id.workType, "Earth Work", "8", 0, "4", 1);
        // Idle now runs from 4 PM to 9 PM, 5 hours, so with the 8 work hours the total is 13, past
        // the twelve hours the screen allows.
        addTime(usage, R.id.btnAddIdle, R.id.nonWorkType, "Concrete Work", "4", 1, "9", 1);
        usage.btnSave.performClick();

        // The limit message is formatted with the computed total, so a change in how the total is
        // summed shows up in this string.
        assertEquals(String.format(usage.getString(R.string.string_total_working_hour_limit_crossed), "13"), ShadowToast.getTextOfLatestToast());
        assertNothingSent();
    }

    @Test
    public void workPhotoIsStoredAndSent() throws Exception {
        // Realm writes need an open transaction. The flag is committed before the dashboard is
        // built because the button's visibility is checked right after setup.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        DBGetters.getConfiguration(71, realm).setBooleanValue(true);
        realm.commitTransaction();
        MachineryDashboardActivity dashboard = dashboard();
        assertEquals(View.VISIBLE, dashboard.btnWorkPhoto.getVisibility());

        MachineryWorkPhotoActivity photo = open(dashboard, R.id.btnWorkPhoto, MachineryWorkPhotoActivity.class);
        photo.machinery.setText("TN01CD5678");
        photo.remarks.setText("Loading at pit");
        StandIn.takePhoto(photo, photo.photo1);
        photo.btnSave.performClick();

        JsonObject data = sent(63);
        assertEquals(302, data.get("vehicleId").getAsLong());
        assertEquals(201, data.get("campId").getAsLong());
        assertEquals("Loading at pit", data.get("remarks").getAsString());
        assertEquals(1, realm.where(MachineryWorkPhotoDB.class).equalTo("vehicleId", 302L).count());
    }

    @Test
    public void dailyTransactionsListTheCampsRowsForTheRange() {
        MachineryViewDailyTransactionActivity view = open(dashboard(), R.id.btnViewMachineryUsage, MachineryViewDailyTransactionActivity.class);
        // The picker is given month/day/year strings, and the button then shows the range as
        // day-month-year joined by "To".
        StandIn.pickRange(view, view.buttonGetData, "03/04/2024", "03/05/2024");

        // The stand-in answers only the camp's list for 04-03-2024 00:00 to 05-03-2024 23:59:59.999.
        StandIn.await(() -> view.list.getAdapter() != null && view.list.getAdapter().getCount() == 2);
        assertEquals("04-03-2024 To 05-03-2024", view.buttonGetData.getText().toString());
        // getView(1, null, ...) builds the second of the two rows fresh, so the text read is what
        // the adapter binds.
        View row = view.list.getAdapter().getView(1, null, view.list);
        assertEquals("04-03-2024 08:30 AM", text(row, R.id.time));
        assertEquals("TN01AB1234", text(row, R.id.vehicle));
        assertEquals("42.5", text(row, R.id.totalKms));
        assertEquals("3", text(row, R.id.totalTrips));
        assertEquals("8", text(row, R.id.totalWorkHrs));
        assertEquals("2", text(row, R.id.totalNonWorkHrs));
    }

    @Test
    public void eachFormRefusesAnEmptyRequiredField() throws Exception {
        // One dashboard serves all four forms. Each form below leaves out exactly one required
        // field and fills the rest, so only that field's check can stop the save.
        MachineryDashboardActivity dashboard = dashboard();
        MachineryAddMachineryActivity add = open(dashboard, R.id.btnMachineryCreate, MachineryAddMachineryActivity.class);
        add.supplier.setText("Sri Machinery Hire");
        add.vehicleType.setText("Excavator");
        add.btnSave.performClick();
        assertNotNull(add.vehicleNumber.getError());

        MachineryOdometerReadingActivity odometer = open(dashboard, R.id.btnOdometerEntry, MachineryOdometerReadingActivity.class);
        odometer.machinery.setText("TN01CD5678");
        odometer.remarks.setText("Morning reading");
        StandIn.takePhoto(odometer, odometer.photo1);
        odometer.btnSave.performClick();
        assertNotNull(odometer.odometerReading.getError());

        MachineryUsageActivity usage = open(dashboard, R.id.btnMachineryUsage, MachineryUsageActivity.class);
        fillUsage(usage);
        // fillUsage sets a bill number, so it is emptied again to make it the one missing field.
        usage.billNumber.setText("");
        addTime(usage, R.id.btnAddWork, R.id.workType, "Earth Work", "8", 0, "4", 1);
        usage.btnSave.performClick();
        assertNotNull(usage.billNumber.getError());

        // The dashboard starts it with no extras (its button shows with configuration 71).
        MachineryWorkPhotoActivity photo = Robolectric.buildActivity(MachineryWorkPhotoActivity.class).setup().get();
        // Machine and photo are filled and remarks left empty, so the error can only come from the
        // remarks check.
        photo.machinery.setText("TN01CD5678");
        StandIn.takePhoto(photo, photo.photo1);
        photo.btnSave.performClick();
        assertNotNull(photo.remarks.getError());

        // One check covers all four refusals: no form may have sent a record.
        assertNothingSent();
    }

    private static MachineryDashboardActivity dashboard() {
        // setup() takes the activity through create, start and resume, so its views are bound and
        // ready for clicks.
        return Robolectric.buildActivity(MachineryDashboardActivity.class).setup().get();
    }

    /** Every field of the usage form but the time rows. */
    private static void fillUsage(MachineryUsageActivity usage) throws Exception {
        // The names must match the site's masters: TN01AB1234 is sent as vehicle 301, and the two
        // people as operator 101 and supervisor 102.
        usage.machinery.setText("TN01AB1234");
        usage.operator.setText("Ravi Kumar");
        usage.supervisor.setText("Suresh Babu");
        usage.shift.setText(usage.getString(R.string.string_night));
        usage.billNumber.setText("B-77");
        usage.totalKms.setText("36.5");
        usage.remarks.setText("Trench digging");
        StandIn.takePhoto(usage, usage.photo1);
    }

    /** Adds a time row through the dialog, both ends today; AM/PM is the spinner position (0 AM). */
    private static void addTime(MachineryUsageActivity usage, int button, int typeField, String type,
                                String startHour, int startAmPm, String endHour, int endAmPm) {
        usage.findViewById(button).performClick();
        // The click shows a dialog fragment. Idling the main looper lets the fragment transaction
        // run, so the fragment is attached before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> fragments = usage.getSupportFragmentManager().getFragments();
        // The last fragment is taken as the dialog just shown, so fragments already on the screen
        // are passed over.
        View dialog = fragments.get(fragments.size() - 1).requireView();
        // Before noon the start date opens on yesterday.
        if (dialog.findViewById(R.id.splus).isEnabled()) {
            // Moving the start date one day forward puts start and end on the same day, so a row's
            // length is just the clock difference.
            dialog.findViewById(R.id.splus).performClick();
        }
        ((TextView) dialog.findViewById(typeField)).setText(type);
        ((TextView) dialog.findViewById(R.id.shour)).setText(startHour);
        ((TextView) dialog.findViewById(R.id.smin)).setText("00");
        ((Spinner) dialog.findViewById(R.id.sampm)).setSelection(startAmPm);
        ((TextView) dialog.findViewById(R.id.ehour)).setText(endHour);
        ((TextView) dialog.findViewById(R.id.emin)).setText("00");
        ((Spinner) dialog.findViewById(R.id.eampm)).setSelection(endAmPm);
        // With minutes fixed at 00, each row is a whole number of hours. Idling after the save
        // lets the row reach the usage screen before the next row or the form's save.
        dialog.findViewById(R.id.btnSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertRow(JsonObject row, long type, int usageType, long hours) {
        assertEquals(type, row.get("type").getAsLong());
        assertEquals(usageType, row.get("usageType").getAsInt());
        // Only the difference of the two times is compared, so the check holds whatever day and
        // hour the test runs.
        assertEquals(hours * HOUR, row.get("endTime").getAsLong() - row.get("startTime").getAsLong());
    }

    /** StandIn.sentAlone to "machinery", once the app has also emptied its queue (no upload runs on into the next test). */
    private static JsonObject sent(int type) {
        // Both conditions are needed. A non-empty received list alone could pass while a record is
        // still queued in SavedRecordDB and uploading into the next test.
        StandIn.await(() -> !StandIn.SERVER.received().isEmpty() && Realm.getDefaultInstance().where(SavedRecordDB.class).count() == 0);
        // sentAlone then returns the record for this type under "machinery".
        return StandIn.sentAlone(type, "machinery");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
