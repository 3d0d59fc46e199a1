/*
 * Drives the daily report dashboard and its three entry forms through Robolectric, then reads back
 * what reached the server. Every test starts from the same setUp, so each form opens at the same
 * camp with the same downloaded lists. Forms are filled with the shared FormSteps helpers (open,
 * type, takePhoto, save). StandIn.sent returns the data sent under a record type and content path,
 * and assertNothingSent shows that a refused save sent nothing. The MediaStore shadow below
 * applies only to the expense test, which needs photos read from real files.
 */
package com.dramebex.sitemanagement.activity.dailyReport;

import static com.dramebex.sitemanagement.StandIn.assertNothingSent;
import static com.dramebex.sitemanagement.activity.crusher.FormSteps.open;
import static com.dramebex.sitemanagement.activity.crusher.FormSteps.pickRange;
import static com.dramebex.sitemanagement.activity.crusher.FormSteps.save;
import static com.dramebex.sitemanagement.StandIn.sent;
import static com.dramebex.sitemanagement.activity.crusher.FormSteps.shown;
import static com.dramebex.sitemanagement.StandIn.takePhoto;
import static com.dramebex.sitemanagement.activity.crusher.FormSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.StandIn;
import com.dramebex.sitemanagement.db.DBGetters;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Calendar;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The daily report screens of camp 201, each sending to "dailyReport". */
@RunWith(RobolectricTestRunner.class)
public class DailyReportTest {

    @Before
    public void setUp() throws Exception {
        // These run in this order before every test; the camp id 201 and the camp name "Main Site"
        // asserted below depend on the site chosen by atSite.
        StandIn.reset();
        StandIn.prepareDevice();
        StandIn.atSite("admin");
    }

    @Test
    public void dashboardShowsTheCampsBalanceAndOpensEachScreen() {
        DailyReportDashboardActivity dashboard = open(DailyReportDashboardActivity.class);
        // The balance text appears only after the screen opens, so the test waits for it before
        // asserting.
        StandIn.await(() -> dashboard.balance.getText().toString().equals("Balance: 12500.5"));
        assertEquals("Balance: 12500.5", dashboard.balance.getText().toString());

        // getNextStartedActivity removes the Intent it returns, so each click is checked right
        // after it; clicking all four first would compare each class against the wrong Intent.
        dashboard.btnAddExpense.performClick();
        assertEquals(AddExpenseActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        dashboard.btnAddDPR.performClick();
        assertEquals(AddDPRActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        dashboard.btnAddAmountReceived.performClick();
        assertEquals(AddAmountReceivedActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        dashboard.btnViewLedger.performClick();
        assertEquals(ViewExpenseLedgerActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    /** Reads the photo's file as a device does; Robolectric's MediaStore makes a bitmap without reading it. */
    @Implements(MediaStore.Images.Media.class)
    public static class FileReadingMediaStore {
        /**
         * Maps the content Uri to a file by its last path segment under the app's external
         * pictures directory. If that file is gone, it throws FileNotFoundException, so a photo
         * deleted before it is read shows up as an error rather than a bitmap.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            // The FileProvider's "pictures" root is getExternalFilesDir(PICTURES).
            File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), uri.getLastPathSegment());
            if (!file.exists()) {
                throw new FileNotFoundException(file.getPath());
            }
            // decodeFile returns null for a file it cannot decode, and that null is handed back to
            // the caller unchanged.
            return BitmapFactory.decodeFile(file.getPath());
        }
    }

    /**
     * The shadow is limited to this test, so the other forms keep Robolectric's default MediaStore
     * behaviour.
     */
    @Test
    @Config(shadows = FileReadingMediaStore.class)
    public void expenseSendsItsExtraPhotoWithTheDramebexCamera() throws Exception {
        // Configuration 45 = 1: photos are files that reading them deletes.
        Realm realm = Realm.getDefaultInstance();
        // The configuration change is committed and the Realm instance closed before the form
        // opens, so no screen code runs against the old value.
        realm.beginTransaction();
        DBGetters.getConfiguration(45, realm).setIntegerValue(1);
        realm.commitTransaction();
        realm.close();

        AddExpenseActivity form = open(AddExpenseActivity.class);
        // The camp field is already filled from the site chosen in setUp; the test does not type
        // it.
        assertEquals("Main Site", form.camp.getText().toString());
        type(form.category, "Travel");
        type(form.amount, "450");
        type(form.remarks, "bus fare");
        // Two separate photos are taken so that both photo and photo2 can be checked in the sent
        // data.
        takePhoto(form, form.photo1);
        takePhoto(form, form.photo2);
        save(form);

        // Type 19 carries the expense. The typed category "Travel" reaches the server as id 1402,
        // and the camp as 201, so the form sends ids, not names.
        JsonObject data = sent(19, "dailyReport");
        assertEquals(201, data.get("campId").getAsLong());
        assertEquals(1402, data.get("categoryId").getAsLong());
        assertEquals(450.0, data.get("amount").getAsDouble(), 0);
        // A non-empty "photo" array only shows that something was attached for each photo; its
        // content is not compared.
        assertTrue(data.getAsJsonObject("photo").getAsJsonArray("photo").size() > 0);
        assertTrue(data.getAsJsonObject("photo2").getAsJsonArray("photo").size() > 0);
    }

    @Test
    public void progressReportOffersTheWorkTypesSubWorkTypesAndSendsTheSizes() throws Exception {
        AddDPRActivity form = open(AddDPRActivity.class);
        // Typing a work type and then focusing the sub work type field narrows its suggestions to
        // that work type, here to the single entry "Excavation".
        type(form.workType, "Earth Work");
        form.subWorkType.requestFocus();
        assertEquals(1, form.subWorkType.getAdapter().getCount());
        assertEquals("Excavation", form.subWorkType.getAdapter().getItem(0));
        type(form.subWorkType, "Excavation");
        type(form.unit, "CUM");
        type(form.length, "12");
        type(form.breadth, "3.5");
        type(form.height, "2");
        type(form.remarks, "trench");
        takePhoto(form, form.photo1);
        save(form);

        // Type 20 carries the progress report. Work type, sub work type and unit are sent as ids,
        // and the decimal breadth 3.5 keeps its fraction.
        JsonObject data = sent(20, "dailyReport");
        assertEquals(601, data.get("workTypeId").getAsLong());
        assertEquals(2901, data.get("subWorkTypeId").getAsLong());
        assertEquals(3801, data.get("unitId").getAsLong());
        assertEquals(3.5, data.get("breadth").getAsDouble(), 0);
        assertEquals(201, data.get("campId").getAsLong());
    }

    @Test
    public void amountReceivedNeedsRemarksAndAPickedDate() {
        AddAmountReceivedActivity form = open(AddAmountReceivedActivity.class);
        type(form.amount, "5000");
        // With only the amount filled, the save stops at the remarks check and puts an error on
        // that field.
        save(form);
        assertNotNull(form.remarks.getError());

        // A picker closed without a date leaves the date unpicked.
        type(form.remarks, "from office");
        form.paidDate.performClick();
        ShadowDialog.getLatestDialog().cancel();
        save(form);
        // This refusal is a toast, not a field error, and assertNothingSent confirms the save
        // stopped there.
        assertEquals(form.getString(R.string.string_please_select_paid_to_date), ShadowToast.getTextOfLatestToast());
        assertNothingSent();

        form.paidDate.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so Calendar.JANUARY with day 15 is shown as "15/1/2024".
        // Idling the main looper lets the date listener write the field before it is read.
        picker.updateDate(2024, Calendar.JANUARY, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("15/1/2024", form.paidDate.getText().toString());
        save(form);

        JsonObject data = sent(52, "dailyReport");
        // paidDate is sent as epoch milliseconds. It is turned back into a Calendar in the default
        // time zone, and only the day and month are compared.
        Calendar paid = Calendar.getInstance();
        paid.setTimeInMillis(data.get("paidDate").getAsLong());
        assertEquals(15, paid.get(Calendar.DAY_OF_MONTH));
        assertEquals(Calendar.JANUARY, paid.get(Calendar.MONTH));
        assertEquals(5000.0, data.get("amount").getAsDouble(), 0);
        assertEquals(201, data.get("campId").getAsLong());
    }

    @Test
    public void formsRefuseAnEmptyRequiredField() {
        // Each form is filled except for one required field, amount for the expense and length for
        // the progress report, so the error must land on that exact field.
        AddExpenseActivity expense = open(AddExpenseActivity.class);
        type(expense.remarks, "bus fare");
        save(expense);
        assertNotNull(expense.amount.getError());

        AddDPRActivity progress = open(AddDPRActivity.class);
        type(progress.remarks, "trench");
        type(progress.breadth, "3");
        save(progress);
        assertNotNull(progress.length.getError());

        // This one check covers both refused saves.
        assertNothingSent();
    }

    @Test
    public void expenseLedgerShowsTheRangesRowsAndBalances() throws Exception {
        ViewExpenseLedgerActivity screen = open(ViewExpenseLedgerActivity.class);
        // The two instants are 2,592,000,000 ms apart, 30 days of 86,400,000 ms, which the button
        // then shows as "01-01-2024 To 31-01-2024".
        pickRange(screen, 1704067200000L, 1706659200000L);
        // The ledger rows load after the range is picked, so the test waits for all three before
        // reading any field.
        StandIn.await(() -> screen.list.getCount() == 3);

        assertEquals("01-01-2024 To 31-01-2024", screen.buttonGetData.getText().toString());
        // The balances agree with the rows checked below: 4000 opening plus the 5000 credit in row
        // 1, minus the 2700 debit in row 2, gives the 6300 closing.
        assertEquals("Opening Balance: 4000", screen.openingBalance.getText().toString());
        assertEquals("Closing Balance: 6300", screen.closingBalance.getText().toString());
        assertEquals("5000", shown(screen.list, 1, R.id.credit));
        assertEquals("2700", shown(screen.list, 2, R.id.debit));
        // Row times are shown as day-month-year with a 12-hour clock and an AM/PM marker.
        assertEquals("20-01-2024 10:00 AM", shown(screen.list, 2, R.id.time));
    }
}
