/*
 * Screen for applying for leave: the user picks a from date and a to date in two date dialogs, and
 * each pick refreshes an inclusive day count shown in noOfDays. The user then fills in employee,
 * phone, reason and a photo, and saves. Saving first runs checks: automatic time, then both dates
 * set, then a positive day count, then field validation. If all pass, it widens the dates to cover
 * the whole first and last day and builds an AttendanceLeaveModel with the stored camp id and the
 * latest location. It hands the model to DataPusher and closes the screen.
 */
package com.dramebex.sitemanagement.activity.attendance;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.activity.common.BaseActivity;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPPhoto;
import com.dramebex.sitemanagement.component.LCPPhotoListener;
import com.dramebex.sitemanagement.component.MasterEditText;
import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;
import com.dramebex.sitemanagement.rest.dto.attendance.AttendanceLeaveModel;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class LeaveApplicationActivity extends BaseActivity {
    @BindView(R.id.camp)
    public LCPEditText camp;
    @BindView(R.id.phone)
    LCPEditText phone;
    @BindView(R.id.noOfDays)
    LCPEditText noOfDays;
    @BindView(R.id.toDate)
    Button toDate;
    @BindView(R.id.fromDate)
    Button fromDate;
    @BindView(R.id.employeeName)
    MasterEditText employeeName;
    @BindView(R.id.photo1)
    LCPPhoto photo1;
    @BindView(R.id.reason)
    LCPEditText reason;
    /**
     * Null until the matching date button is first clicked; submit takes null to mean no date was
     * chosen.
     */
    Calendar fromDateCal = null;
    Calendar toDateCal = null;
    /**
     * -1 until onCreate reads the stored camp id.
     */
    long campId = -1;

    /**
     * Last count from calculateDays; stays 0 until both dates are set, so submit rejects a save
     * before then.
     */
    private long noOfLeaveDays = 0;
    private ProgressDialog dialog;

    /**
     * Returns midnight of the calendar's day in millis, working on a clone so the caller's
     * calendar keeps its time of day.
     */
    private static long startOfDay(Calendar cal) {
        Calendar c = (Calendar) cal.clone();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * Runs after every date pick; until both ends are chosen it shows 0 days.
     */
    private void calculateDays() {
        if (toDateCal != null && fromDateCal != null) {

            // Rounding instead of truncating keeps the count right across a daylight-saving
            // change: a 23-hour day gives 0.958, which rounds to 1.
            long diffInMillisec = startOfDay(toDateCal) - startOfDay(fromDateCal);

            // Inclusive day count: the same day for both ends gives 0 + 1 = 1, and from the 3rd to
            // the 5th gives 2 + 1 = 3. Both ends are taken at the start of their day, so the time
            // of day does not matter.
            noOfLeaveDays = Math.round(diffInMillisec / (double) TimeUnit.DAYS.toMillis(1)) + 1l;
            // A to date before the from date gives 0 or less, e.g. from the 5th to the 3rd gives
            // -2 + 1 = -1. The toast warns, but the count is still shown, and submit then refuses
            // it.
            if(noOfLeaveDays <=0){
                Toast.makeText(LeaveApplicationActivity.this, R.string.string_wrong_date_selected, Toast.LENGTH_LONG).show();
            }
            noOfDays.setText(String.format(getResources().getString(R.string.string_number_days), "" + noOfLeaveDays));
        } else {
            noOfDays.setText(String.format(getResources().getString(R.string.string_number_days), "0"));
        }
    }

    /**
     * Writes the picked day into fromDateCal, which the click listener has already created,
     * keeping its time of day; calculateDays strips that time anyway.
     */
    DatePickerDialog.OnDateSetListener fromDateSelector = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            fromDateCal.set(Calendar.YEAR, year);
            fromDateCal.set(Calendar.MONTH, monthOfYear);
            fromDateCal.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // The dialog's month is zero-based, so month index 2 is shown as 3.
            fromDate.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
            calculateDays();
        }

    };
    /**
     * Same as fromDateSelector, for toDateCal and the toDate button.
     */
    DatePickerDialog.OnDateSetListener toDateSelector = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            toDateCal.set(Calendar.YEAR, year);
            toDateCal.set(Calendar.MONTH, monthOfYear);
            toDateCal.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            toDate.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
            calculateDays();
        }

    };

    @Override
    protected void onDestroy() {
        fromDateSelector = null;
        toDateSelector = null;
        System.gc();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_application);
        // Must follow setContentView, since binding looks the views up in the inflated layout.
        ButterKnife.bind(this);

        // The listener puts the captured bitmap into photo1, which Validator later checks.
        initPhoto(photo1, 7, new LCPPhotoListener() {
            @Override
            public void gotPic(Bitmap b) {
                LeaveApplicationActivity.this.photo1.setImageBitmap(b);
            }
        });
        fromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first click starts from the current date; later clicks keep the earlier
                // choice if the dialog is dismissed.
                if (fromDateCal == null) {
                    fromDateCal = Calendar.getInstance();
                }

                new DatePickerDialog(LeaveApplicationActivity.this, fromDateSelector,
                        fromDateCal.get(Calendar.YEAR), fromDateCal.get(Calendar.MONTH),
                        fromDateCal.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        toDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (toDateCal == null) {
                    toDateCal = Calendar.getInstance();
                }

                new DatePickerDialog(LeaveApplicationActivity.this, toDateSelector,
                        toDateCal.get(Calendar.YEAR), toDateCal.get(Calendar.MONTH),
                        toDateCal.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        // The camp name is only displayed; campId is what goes into the saved model.
        String campName = PreferenceStore.getCampName(this);
        campId = PreferenceStore.getCampId(this);
        camp.setText(campName);
    }

    @OnClick(R.id.btnSave)
    public void submit(final View btnSave) {
        // Disabling first blocks repeat saves. Every early return below enables the button again,
        // while a successful save leaves it off and finishes the activity.
        btnSave.setEnabled(false);

        if (!TimeUtils.isTimeZoneAutomatic(getApplicationContext())) {
            Toast.makeText(
                    getApplicationContext(),
                    "Device time is wrong!!! Please select automatic time in phone/tablet date settings.",
                    Toast.LENGTH_LONG).show();
            btnSave.setEnabled(true);
            return;
        }

        if (fromDateCal == null || toDateCal == null) {
            Toast.makeText(LeaveApplicationActivity.this, R.string.string_please_select_from_and_to_date, Toast.LENGTH_LONG).show();
            btnSave.setEnabled(true);
            return;
        }

        // Catches a to date before the from date, which calculateDays only warned about.
        if (noOfLeaveDays <= 0) {
            Toast.makeText(LeaveApplicationActivity.this, String.format(getResources().getString(R.string.string_leave_days_error_message), "" + noOfLeaveDays), Toast.LENGTH_LONG).show();
            btnSave.setEnabled(true);
            return;
        }

        // Validator.validate receives the three text fields and the photo together; its result
        // decides whether the save goes ahead.
        boolean valid = Validator.validate(employeeName, phone, reason, photo1);

        if (!valid) {
            btnSave.setEnabled(true);
            return;
        }

        Location latestLocation = getLatestLocation();
        // Without a known location the photo is tagged with 0.0, 0.0.
        double lat = 0.0, lon = 0.0;
        if (latestLocation != null) {
            lat = latestLocation.getLatitude();
            lon = latestLocation.getLongitude();
        }
        // Moves the from date to 00:00:00.000 of its day and, below, the to date to 23:59:59.000,
        // so the sent range spans both whole days.
        fromDateCal.set(Calendar.HOUR_OF_DAY, fromDateCal.getActualMinimum(Calendar.HOUR_OF_DAY));
        fromDateCal.set(Calendar.MINUTE, fromDateCal.getActualMinimum(Calendar.MINUTE));
        fromDateCal.set(Calendar.SECOND, fromDateCal.getActualMinimum(Calendar.SECOND));
        fromDateCal.set(Calendar.MILLISECOND, fromDateCal.getActualMinimum(Calendar.MILLISECOND));


        toDateCal.set(Calendar.HOUR_OF_DAY, toDateCal.getActualMaximum(Calendar.HOUR_OF_DAY));
        toDateCal.set(Calendar.MINUTE,  toDateCal.getActualMaximum(Calendar.MINUTE));
        toDateCal.set(Calendar.SECOND,   toDateCal.getActualMaximum(Calendar.SECOND));
        toDateCal.set(Calendar.MILLISECOND,   toDateCal.getActualMinimum(Calendar.MILLISECOND));


        // employeeName's value must be a numeric id, since Long.parseLong throws on anything else.
        // The photo is stamped with the current time.
        AttendanceLeaveModel attendanceLeaveModel = new AttendanceLeaveModel(Long.parseLong(employeeName.getValue()), campId, fromDateCal.getTimeInMillis(), toDateCal.
                getTimeInMillis(), reason.getValue(),  phone.getValue(), new LCPPhotoModel(photo1.getValue(), lat, lon, new Date().getTime()));

        DataPusher.push(realm, 8, attendanceLeaveModel, this, false, "attendance");
        // The screen closes as soon as push returns.
        finish();

    }
}
