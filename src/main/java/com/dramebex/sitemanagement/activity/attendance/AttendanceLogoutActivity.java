/*
 * Closes an open attendance session. onCreate loads the stored login record whose id comes in the
 * intent extras and prefills the employee, vehicle, shift and starting odometer from it. It also
 * decodes the login photo details so the worksheet button can show that photo. submit validates
 * the logout form, turns the radio choices and text fields into numbers, and attaches the latest
 * location to a new photo model. It hands one AttendanceLogModel to DataPusher, then deletes the
 * login record from the local store and finishes.
 */
package com.dramebex.sitemanagement.activity.attendance;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.activity.common.BaseActivity;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPPhoto;
import com.dramebex.sitemanagement.component.LCPPhotoListener;
import com.dramebex.sitemanagement.component.MasterEditText;
import com.dramebex.sitemanagement.db.DBGetters;
import com.dramebex.sitemanagement.db.pojo.LoginAttendanceRecordDB;
import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;
import com.dramebex.sitemanagement.rest.dto.attendance.AttendanceLogModel;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.Utility;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.Date;

public class AttendanceLogoutActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate, like the other bound views below, so none of them
     * can be used before that call.
     */
    @BindView(R.id.camp)
    public LCPEditText camp;
    @BindView(R.id.photo1)
    LCPPhoto photo1;
    @BindView(R.id.employeeName)
    MasterEditText employeeName;
    @BindView(R.id.vehicleName)
    MasterEditText vehicleName;
    @BindView(R.id.shiftRadioGroup)
    RadioGroup shiftRadioGroup;
    @BindView(R.id.battaRadioGroup)
    RadioGroup battaRadioGroup;
    @BindView(R.id.shiftDay)
    RadioButton shiftDay;
    @BindView(R.id.shiftNight)
    RadioButton shiftNight;
    @BindView(R.id.dayNightShift)
    RadioButton dayNightShift;
    @BindView(R.id.workType)
    MasterEditText workType;
    @BindView(R.id.quantity)
    LCPEditText quantity;
    @BindView(R.id.worksheetPic)
    Button worksheetPic;
    @BindView(R.id.remarks)
    LCPEditText remarks;
    @BindView(R.id.startingOdometer)
    LCPEditText startingOdometer;
    @BindView(R.id.endOdometer)
    LCPEditText endOdometer;
    @BindView(R.id.battaAmt)
    LCPEditText battaAmt;
    /**
     * Camp id read from preferences at the end of onCreate and sent with the logout model; it
     * stays -1 if onCreate returns early.
     */
    long campId = -1;
    /**
     * The login session being closed; submit reads it throughout and relies on onCreate having
     * found it, since onCreate finishes the activity otherwise.
     */
    private LoginAttendanceRecordDB loginAttendanceRecordDB;
    /**
     * Photo taken at login, parsed from the record's JSON; it stays null when the record has no
     * details or parsing fails, and then the worksheet button shows its not-available toast.
     */
    private LCPPhotoModel loginPhotoModel = null;

    @Override
    protected void onDestroy() {
        // Drops the record reference before teardown and hints the runtime to collect garbage.
        loginAttendanceRecordDB = null;
        System.gc();
        super.onDestroy();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_logout);
        ButterKnife.bind(this);
        Bundle b = getIntent().getExtras();
        // With no extras the id stays -1; with extras but no "id" key, Bundle.getLong returns 0.
        // In both cases the lookup below decides whether the screen can go on.
        long id = -1;
        if (b != null) {
            id = b.getLong("id");
        }
        loginAttendanceRecordDB = DBGetters.getLoginDataForId(id, realm);
        // With no record for the id the form cannot be filled, so it reports an error and
        // finishes; the return keeps the rest of onCreate from reading a null record.
        if (loginAttendanceRecordDB == null) {
            Toast.makeText(this, getResources().getString(R.string.unknown_error_please_retry), Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        employeeName.setText(loginAttendanceRecordDB.getName());
        vehicleName.setText(loginAttendanceRecordDB.getVehicleName());
        // Odometer fields are shown only when the login had a vehicle; the starting reading is
        // copied in as text, and submit parses it back from the field.
        if (!loginAttendanceRecordDB.getVehicleName().equals("")) {
            endOdometer.setVisibility(View.VISIBLE);
            startingOdometer.setVisibility(View.VISIBLE);
            startingOdometer.setText("" + loginAttendanceRecordDB.getOdometerStartReading());
        }
        // Shift code 0 checks the day button, 1 the night button, and any other value the combined
        // day/night button.
        if (loginAttendanceRecordDB.getShift() == 0) {
            shiftDay.setChecked(true);
        } else if (loginAttendanceRecordDB.getShift() == 1) {
            shiftNight.setChecked(true);
        } else {
            dayNightShift.setChecked(true);
        }
        // The listener puts each captured bitmap into photo1, whose value submit later sends as
        // the logout photo.
        initPhoto(photo1, 5, new LCPPhotoListener() {
            @Override
            public void gotPic(Bitmap bitmap) {
                photo1.setImageBitmap(bitmap);
            }
        });
        // A malformed JSON string is swallowed here and leaves loginPhotoModel null.
        try {
            if (loginAttendanceRecordDB.getPhotoDetails() != null)
                loginPhotoModel = new Gson().fromJson(loginAttendanceRecordDB.getPhotoDetails(), LCPPhotoModel.class);
        } catch (Exception e) {
        }
        worksheetPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loginPhotoModel != null && loginPhotoModel.getPhoto() != null) {
                    final Dialog nagDialog = new Dialog(AttendanceLogoutActivity.this);
                    // requestFeature has to come before setContentView, because Android rejects
                    // window features once content has been added.
                    nagDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    View view = View.inflate(AttendanceLogoutActivity.this, R.layout.image_resize_popup, null);
                    nagDialog.setContentView(view);
                    nagDialog.show();
                    // The image view is looked up in the inflated popup and gets a freshly decoded
                    // copy of the login photo on every click.
                    final ImageView originalImage = view.findViewById(R.id.originalImage);
                    originalImage.setImageBitmap(Utility.getPhoto(loginPhotoModel.getPhoto()));
                    nagDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface arg0) {
                            // On dismiss the bitmap is recycled so its pixel memory is freed at
                            // once rather than waiting for the next decode.
                            Drawable d = originalImage.getDrawable();
                            if (d instanceof BitmapDrawable) {
                                Bitmap bitmap = ((BitmapDrawable) d).getBitmap();
                                bitmap.recycle();
                                System.gc();
                            }
                        }
                    });
                } else {
                    Toast.makeText(AttendanceLogoutActivity.this, "Sorry Image not available!!!", Toast.LENGTH_LONG).show();
                }
            }
        });
        // The camp name is only displayed; the camp id is what goes into the logout model.
        String sName = PreferenceStore.getCampName(this);
        campId = PreferenceStore.getCampId(this);
        camp.setText(sName);
    }

    @OnClick(R.id.btnSave)
    public void submit(View view) {
        // The save button stays disabled for the whole submission. Each early return enables it
        // again, and a successful save finishes the activity with it still disabled, so a second
        // tap cannot push the same logout twice.
        view.setEnabled(false);
        // Submission is refused while TimeUtils reports the automatic setting as off, because the
        // logout time and photo timestamp below come from the device clock.
        if (!TimeUtils.isTimeZoneAutomatic(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
            view.setEnabled(true);
            return;
        }
        // Validator checks the photo, vehicle and employee fields; if any fails, the button is
        // enabled again and nothing is saved.
        if (!Validator.validate(photo1, vehicleName, employeeName)) {
            view.setEnabled(true);
            return;
        }
        int radioButtonID = shiftRadioGroup.getCheckedRadioButtonId();
        View radioButton = shiftRadioGroup.findViewById(radioButtonID);
        // The shift sent is the 1-based position of the checked button: the first button gives 1,
        // the second 2, the third 3.
        int shiftId = shiftRadioGroup.indexOfChild(radioButton) + 1;
        radioButtonID = battaRadioGroup.getCheckedRadioButtonId();
        radioButton = battaRadioGroup.findViewById(radioButtonID);
        int battaId = battaRadioGroup.indexOfChild(radioButton);
        // map the radio button position to the batta type id
        switch (battaId) {
            // Position to type: 0 becomes 2, 1 stays 1, 2 becomes 3, 3 becomes 4, 4 becomes 0. For
            // example, the third button (index 2) is sent as type 3, and any index outside 0–4 is
            // sent unchanged.
            case 0:
                battaId = 2;
                break;
            case 1:
                battaId = 1;
                break;
            case 2:
                battaId = 3;
                break;
            case 3:
                battaId = 4;
                break;
            case 4:
                battaId = 0;
                break;
        }
        // Optional numeric fields fall back when empty or not a number: the vehicle and work type
        // ids become -1, and the quantity, batta amount and both odometer readings become 0.
        long vehId = -1;
        try {
            vehId = Long.parseLong(vehicleName.getValue());
        } catch (Exception e) {
        }
        long workId = -1;
        try {
            workId = Long.parseLong(workType.getValue());
        } catch (Exception e) {
        }
        double qty = 0;
        try {
            qty = Double.parseDouble(quantity.getValue());
        } catch (Exception e) {
        }
        double btMa = 0;
        try {
            btMa = Double.parseDouble(battaAmt.getValue());
        } catch (Exception e) {
        }
        double eodoMeter = 0;
        try {
            eodoMeter = Double.parseDouble(endOdometer.getValue());
        } catch (Exception e) {
        }
        double sodoMeter = 0;
        try {
            sodoMeter = Double.parseDouble(startingOdometer.getValue());
        } catch (Exception e) {
        }
        double lat = 0;
        double lng = 0;

        // With no location fix, the logout photo is stamped with 0,0 coordinates.
        Location location = getLatestLocation();
        if (location != null) {
            lat = location.getLatitude();
            lng = location.getLongitude();
        }
        // Login remarks default to an empty string rather than null.
        String loginRemarks = "";
        if (loginAttendanceRecordDB.getLoginRemarks() != null)
            loginRemarks = loginAttendanceRecordDB.getLoginRemarks();

        // The login photo and login date come from the stored record, and the logout photo and
        // logout time from now; a record with no initial date sends -1.
        AttendanceLogModel attendanceLogModel = new AttendanceLogModel(
                campId,
                loginPhotoModel,
                shiftId,
                battaId,
                Long.parseLong(employeeName.getValue()),
                vehId,
                new LCPPhotoModel(photo1.getValue(), lat, lng, new Date().getTime()),
                workId,
                qty,
                loginAttendanceRecordDB.getInitialDate() == null ? -1 : loginAttendanceRecordDB.getInitialDate().getTime(),
                new Date().getTime(),
                loginRemarks,
                remarks.getText().toString(),
                btMa,
                sodoMeter,
                eodoMeter
        );
        // The model is fully built from the record before the next line deletes it, so nothing
        // after that point reads the deleted entry.
        DataPusher.push(realm, 5, attendanceLogModel, this, false, "attendance");
        DBGetters.deleteLoginData(loginAttendanceRecordDB.getId(), realm);
        finish();
    }

}
