/*
 * Drives the attendance and leave screens as a user would, under Robolectric. Each test opens a
 * screen, often by clicking a dashboard button through StandIn.open. It fills the fields, takes a
 * photo with StandIn.takePhoto and presses Save, then checks either the data of the one record
 * sent or that nothing was sent. Logins kept in Realm link the screens: storeLogin writes one
 * directly, the dashboard lists it after a resume, and a logout sent from its row removes it. The
 * helpers at the end open the logout screen, pick dates and ranges, and read list rows.
 */
package com.dramebex.sitemanagement.activity.attendance;

import static com.dramebex.sitemanagement.StandIn.assertNothingSent;
import static com.dramebex.sitemanagement.StandIn.open;
import static com.dramebex.sitemanagement.StandIn.sentAlone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;


import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.StandIn;
import com.dramebex.sitemanagement.db.pojo.LoginAttendanceRecordDB;
import com.google.gson.JsonObject;

import io.realm.Realm;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The attendance and leave jobs, from the attendance dashboard, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {

    @Before
    public void setUp() throws Exception {
        // These three calls run before every test so that each test starts from the same site,
        // user and device state; the ids asserted below come from that site's data.
        StandIn.reset();
        StandIn.prepareDevice();
        StandIn.atSite("admin");
    }

    @Test
    public void loginIsSentAndListedOnTheDashboard() throws Exception {
        // setup() takes the dashboard through create, start and resume, so its buttons and list
        // are ready to click and read.
        ActivityController<AttendanceDashboardActivity> dashboard = Robolectric.buildActivity(AttendanceDashboardActivity.class).setup();
        // open clicks the dashboard button and returns the screen that the click started, already
        // set up.
        AddAttendanceLogin login = open(dashboard.get(), R.id.btnAttendanceLogin, AddAttendanceLogin.class);
        login.employeeName.setText("Ravi Kumar");
        // The focus moves go from the vehicle field to remarks as a user would; once a vehicle has
        // been entered and left, the starting odometer field is expected to show.
        login.vehicle.requestFocus();
        login.vehicle.setText("TN01AB1234");
        login.remarks.requestFocus();
        assertEquals(View.VISIBLE, login.startingOdometer.getVisibility());
        login.startingOdometer.setText("1200.5");
        // Choosing Night here is what makes the sent shift 2 below.
        login.findViewById(R.id.shiftNight).performClick();
        StandIn.takePhoto(login, login.photo1);
        login.findViewById(R.id.btnSave).performClick();

        // The data of the record sent under 6 to "attendance"; 101, 301 and 201 are the ids the
        // site's data holds for the employee, vehicle and camp entered.
        JsonObject data = sentAlone(6, "attendance");
        assertEquals(101, data.get("employeeId").getAsLong());
        assertEquals(301, data.get("vehicleId").getAsLong());
        assertEquals(1200.5, data.get("odometerStartReading").getAsDouble(), 0);
        assertEquals(201, data.get("campId").getAsLong());
        // Night is NIGHT_SHIFT (2), as the single-step and logout screens send it.
        assertEquals(2, data.get("shift").getAsInt());

        // Pausing and resuming makes the dashboard read its logins again, so the login just saved
        // shows up as a row.
        dashboard.pause().resume();
        ListView list = dashboard.get().findViewById(R.id.attendanceList);
        assertEquals(1, list.getAdapter().getCount());
        // Passing null as the convertView makes the adapter build a fresh row to read.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Ravi Kumar", ((TextView) row.findViewById(R.id.sentBy)).getText().toString());
    }

    @Test
    public void loginWithoutEmployeeIsRefused() throws Exception {
        // Built on its own, without the dashboard, since only the refusal is checked.
        AddAttendanceLogin login = Robolectric.buildActivity(AddAttendanceLogin.class).setup().get();
        StandIn.takePhoto(login, login.photo1);
        login.findViewById(R.id.btnSave).performClick();

        // A missing employee is reported as an error on the name field itself, not as a toast.
        assertNotNull(login.employeeName.getError());
        assertNothingSent();
        // No LoginAttendanceRecordDB row is kept either, so a refused login leaves nothing for the
        // dashboard to list.
        assertEquals(0, Realm.getDefaultInstance().where(LoginAttendanceRecordDB.class).count());
    }

    @Test
    public void logoutFromTheListSendsTheDayAndRemovesTheLogin() throws Exception {
        // Keeps the stored login's time, which the logout must send back as loginTime.
        long loginTime = storeLogin();
        ActivityController<AttendanceDashboardActivity> dashboard = Robolectric.buildActivity(AttendanceDashboardActivity.class).setup();
        AttendanceLogoutActivity logout = openLogout(dashboard.get());
        // The stored shift 0 comes back as the Day option checked.
        assertTrue(logout.shiftDay.isChecked());
        // The stored reading of 900 is shown as a double, hence "900.0".
        assertEquals("900.0", logout.startingOdometer.getText().toString());
        logout.endOdometer.setText("960");
        // Half batta is what makes batta 1 in the sent data.
        logout.findViewById(R.id.battaHalf).performClick();
        StandIn.takePhoto(logout, logout.photo1);
        logout.findViewById(R.id.btnSave).performClick();

        JsonObject data = sentAlone(5, "attendance");
        assertEquals(101, data.get("employeeId").getAsLong());
        assertEquals(301, data.get("vehicleId").getAsLong());
        // Day goes out as 1 even though the login stored it as 0.
        assertEquals(1, data.get("shift").getAsInt());
        assertEquals(1, data.get("batta").getAsInt());
        assertEquals(900, data.get("odometerStartReading").getAsDouble(), 0);
        assertEquals(960, data.get("odometerEndReading").getAsDouble(), 0);
        // loginTime and loginRemarks are carried over from the stored login, not typed on the
        // logout screen.
        assertEquals(loginTime, data.get("loginTime").getAsLong());
        assertEquals("On time", data.get("loginRemarks").getAsString());
        assertTrue(logout.isFinishing());

        dashboard.pause().resume();
        // After the logout is sent, the login row is gone from Realm, so the list is empty on
        // resume.
        assertEquals(0, ((ListView) dashboard.get().findViewById(R.id.attendanceList)).getAdapter().getCount());
    }

    @Test
    public void logoutWithoutPhotoIsRefused() throws Exception {
        storeLogin();
        AttendanceLogoutActivity logout = openLogout(Robolectric.buildActivity(AttendanceDashboardActivity.class).setup().get());
        // No photo was taken, so Save must stop at the photo check.
        logout.findViewById(R.id.btnSave).performClick();

        assertEquals("Please take the picture!!", ShadowToast.getTextOfLatestToast());
        assertNothingSent();
        // The refused logout keeps the stored login, still one row.
        assertEquals(1, Realm.getDefaultInstance().where(LoginAttendanceRecordDB.class).count());
    }

    @Test
    public void singleStepSendsTheShiftAndBatta() throws Exception {
        AddAttendanceSingleStep single = open(Robolectric.buildActivity(AttendanceDashboardActivity.class).setup().get(),
                R.id.btnAttendanceSingleStep, AddAttendanceSingleStep.class);
        single.employeeName.setText("Suresh Babu");
        single.findViewById(R.id.shiftNight).performClick();
        single.battaAmt.setText("150");
        StandIn.takePhoto(single, single.photo1);
        single.findViewById(R.id.btnSave).performClick();

        // Single-step attendance is sent under 5, like a logout, not under 6 like a login.
        JsonObject data = sentAlone(5, "attendance");
        assertEquals(102, data.get("employeeId").getAsLong());
        assertEquals(2, data.get("shift").getAsInt());
        assertEquals(150, data.get("battaAmt").getAsDouble(), 0);
        // No vehicle was entered, so vehicleId goes out as -1.
        assertEquals(-1, data.get("vehicleId").getAsLong());
    }

    @Test
    public void singleStepWithoutEmployeeIsRefused() throws Exception {
        AddAttendanceSingleStep single = Robolectric.buildActivity(AddAttendanceSingleStep.class).setup().get();
        StandIn.takePhoto(single, single.photo1);
        single.findViewById(R.id.btnSave).performClick();

        assertNotNull(single.employeeName.getError());
        assertNothingSent();
    }

    @Test
    public void viewAttendanceListsTheCampsRowsForTheRange() {
        AttendanceViewAttendanceActivity view = reportOf4To5March();

        // The rows arrive from the server, so the test waits until the adapter exists and holds
        // both of them.
        StandIn.await(() -> view.list.getAdapter() != null && view.list.getAdapter().getCount() == 2);
        assertEquals("04-03-2024 To 05-03-2024", view.buttonGetData.getText().toString());
        // Row 1 is checked field by field: diary number, name, batta, shift, and login and logout
        // times shown as dd-MM-yyyy hh:mm a.
        assertRow(view.list, 1, R.id.diaryNumber, "101", R.id.empName, "Ravi Kumar", R.id.batta, "Full", R.id.shift, "Day",
                R.id.time, "04-03-2024 08:30 AM", R.id.logoutTime, "04-03-2024 05:45 PM");
    }

    @Test
    public void viewAttendanceBehindUtcAsksForThePickedDays() {
        // With the default zone behind UTC, the picked days must not slip to the day before when
        // the range is turned into times.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        AttendanceViewAttendanceActivity view = reportOf4To5March();

        assertEquals("04-03-2024 To 05-03-2024", view.buttonGetData.getText().toString());
    }

    @Test
    public void leaveApplicationSendsTheDaysAndReason() throws Exception {
        LeaveApplicationActivity leave = open(Robolectric.buildActivity(AttendanceDashboardActivity.class).setup().get(),
                R.id.btnLeaveApplication, LeaveApplicationActivity.class);
        leave.employeeName.setText("Ravi Kumar");
        // Each pick opens the date dialog, sets the date and confirms it, as pickDate shows.
        pickDate(leave.fromDate, 2024, Calendar.APRIL, 1);
        pickDate(leave.toDate, 2024, Calendar.APRIL, 3);
        // From 1 to 3 April counts both ends, so the form shows 3 Days.
        assertEquals("3 Days", leave.noOfDays.getText().toString());
        leave.phone.setText("9000000001");
        leave.reason.setText("Family function");
        StandIn.takePhoto(leave, leave.photo1);
        leave.findViewById(R.id.btnSave).performClick();

        // Leave applications are sent under 8 to "attendance".
        JsonObject data = sentAlone(8, "attendance");
        assertEquals(101, data.get("employeeId").getAsLong());
        assertEquals(201, data.get("campId").getAsLong());
        assertEquals(1711929600000L, data.get("fromDate").getAsLong());
        // toDate - fromDate is 259199000 ms, three days less one second, so the range covers the
        // whole of the last picked day.
        assertEquals(1712188799000L, data.get("toDate").getAsLong());
        assertEquals("Family function", data.get("reason").getAsString());
        assertEquals("9000000001", data.get("phone").getAsString());
        // The photo goes inside a nested "photo" object, not as a top-level field.
        assertTrue(data.getAsJsonObject("photo").has("photo"));
    }

    @Test
    public void leaveWithoutReasonIsRefused() throws Exception {
        LeaveApplicationActivity leave = Robolectric.buildActivity(LeaveApplicationActivity.class).setup().get();
        leave.employeeName.setText("Ravi Kumar");
        pickDate(leave.fromDate, 2024, Calendar.APRIL, 1);
        // From and to on the same day is a valid one-day leave, so only the missing reason can
        // refuse it.
        pickDate(leave.toDate, 2024, Calendar.APRIL, 1);
        leave.phone.setText("9000000001");
        StandIn.takePhoto(leave, leave.photo1);
        leave.findViewById(R.id.btnSave).performClick();

        assertNotNull(leave.reason.getError());
        assertNothingSent();
    }

    @Test
    public void leaveEndingTheDayBeforeItStartsIsRefused() throws Exception {
        LeaveApplicationActivity leave = Robolectric.buildActivity(LeaveApplicationActivity.class).setup().get();
        leave.employeeName.setText("Ravi Kumar");
        pickDate(leave.fromDate, 2024, Calendar.APRIL, 3);
        // To 2 April after From 3 April gives a negative range, which Save must refuse.
        pickDate(leave.toDate, 2024, Calendar.APRIL, 2);
        leave.phone.setText("9000000001");
        leave.reason.setText("Family function");
        StandIn.takePhoto(leave, leave.photo1);
        leave.findViewById(R.id.btnSave).performClick();

        assertNothingSent();
    }

    @Test
    public void leaveListShowsTheServersLeaves() {
        LeaveApplicationListActivity list = open(Robolectric.buildActivity(AttendanceDashboardActivity.class).setup().get(),
                R.id.btnLeaveApplicationList, LeaveApplicationListActivity.class);
        // The leaves come from the server, so the test waits for both rows before reading them.
        StandIn.await(() -> list.list.getAdapter().getCount() == 2);
        // totalDays is shown as a bare number here, unlike the "3 Days" on the application form.
        assertRow(list.list, 1, R.id.empName, "Suresh Babu", R.id.fromDate, "01-04-2024", R.id.toDate, "03-04-2024",
                R.id.totalDays, "3", R.id.status, "Approved", R.id.comments, "Family function");
    }

    /** Clicks the logout button of the dashboard list's first row and starts the screen it asked for. */
    private static AttendanceLogoutActivity openLogout(Activity dashboard) {
        ListView list = dashboard.findViewById(R.id.attendanceList);
        // Building row 0 and clicking its accept button stands in for the user tapping logout on
        // the first login.
        list.getAdapter().getView(0, null, list).findViewById(R.id.acceptButton).performClick();
        ShadowActivity.IntentForResult started = shadowOf(dashboard).getNextStartedActivityForResult();
        // The dashboard starts the logout for a result with request code 1.
        assertEquals(1, started.requestCode);
        // The logout is built with the intent the dashboard sent, so it gets the login that the
        // row passed on.
        return Robolectric.buildActivity(AttendanceLogoutActivity.class, started.intent).setup().get();
    }

    /** A login of Ravi Kumar with vehicle TN01AB1234 on the day shift, as the login screen keeps it. */
    private static long storeLogin() {
        // Writes straight into Realm the fields the logout screen later reads back and sends.
        Realm realm = Realm.getDefaultInstance();
        Date now = new Date();
        realm.beginTransaction();
        LoginAttendanceRecordDB login = realm.createObject(LoginAttendanceRecordDB.class);
        // The id and initial date share one instant, which is also returned to the caller.
        login.setId(now.getTime());
        login.setDairyNumber("101");
        login.setInitialDate(now);
        login.setName("Ravi Kumar");
        login.setVehicleId("301");
        login.setVehicleName("TN01AB1234");
        // Shift 0 is stored here; the logout screen shows it as Day and sends it as 1.
        login.setShift(0);
        login.setLoginRemarks("On time");
        login.setOdometerStartReading(900);
        realm.commitTransaction();
        return now.getTime();
    }

    /** Opens the attendance report and picks 4 to 5 March 2024 in its range picker. */
    private static AttendanceViewAttendanceActivity reportOf4To5March() {
        AttendanceViewAttendanceActivity view = open(Robolectric.buildActivity(AttendanceDashboardActivity.class).setup().get(),
                R.id.btnViewAttendance, AttendanceViewAttendanceActivity.class);
        // The range is given month first, as 03/04/2024 for 4 March, while the button shows it day
        // first.
        StandIn.pickRange(view, view.buttonGetData, "03/04/2024", "03/05/2024");
        return view;
    }

    /** Clicks a date button and sets the date in the dialog it opened. */
    private static void pickDate(View button, int year, int month, int day) {
        button.performClick();
        // The latest dialog is the one the click just opened.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted to the main thread by the dialog's confirm, such as updating the
        // day count, before the test reads the form.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Asserts the texts of one list row, given as view id and text pairs. */
    private static void assertRow(ListView list, int position, Object... idsAndTexts) {
        View row = list.getAdapter().getView(position, null, list);
        // The arguments come in pairs of an Integer view id followed by the expected String; an
        // odd count ends in ArrayIndexOutOfBoundsException.
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            assertEquals(idsAndTexts[i + 1], ((TextView) row.findViewById((Integer) idsAndTexts[i])).getText().toString());
        }
    }
}
