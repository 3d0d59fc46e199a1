/*
 * Records an employee's attendance login at the current camp, with a photo, a vehicle, an optional
 * starting odometer, a shift and remarks. The camp name and id come from PreferenceStore. On save,
 * if automatic time is off, it shows a toast and re-enables the button. Otherwise it validates the
 * photo, employee and vehicle. It then writes a LoginAttendanceRecordDB row in a Realm transaction
 * under DataPusher.realmLock, hands an AttendanceLogModel to DataPusher.push and finishes. The
 * save button is disabled during submit and is re-enabled on each path that stays on the screen.
 */
package com.dramebex.sitemanagement.activity.attendance;

import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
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
import com.dramebex.sitemanagement.db.pojo.LoginAttendanceRecordDB;
import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;
import com.dramebex.sitemanagement.rest.dto.attendance.AttendanceLogModel;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.Date;
import java.util.Objects;

public class AddAttendanceLogin extends BaseActivity {

  @BindView(R.id.photo1)
  LCPPhoto photo1;

  @BindView(R.id.employeeName)
  MasterEditText employeeName;

  @BindView(R.id.camp)
  public LCPEditText camp;

  @BindView(R.id.vehicle)
  MasterEditText vehicle;

  @BindView(R.id.startingOdometer)
  LCPEditText startingOdometer;

  @BindView(R.id.shiftRadioGroup)
  RadioGroup shiftRadioGroup;

  @BindView(R.id.remarks)
  LCPEditText remarks;

  /**
   * Holds -1 until onCreate reads the camp id from PreferenceStore; that value is sent in the log
   * model.
   */
  long campId = -1;

  @Override
  protected void onDestroy() {
    System.gc();
    super.onDestroy();
  }
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_attendance_login);
    ButterKnife.bind(this);

    // The listener shows the captured bitmap in the same photo view that Validator later checks.
    initPhoto(photo1, 4, new LCPPhotoListener() {
      @Override
      public void gotPic(Bitmap bitmap) {

        photo1.setImageBitmap(bitmap);
      }
    });

    String campName = PreferenceStore.getCampName(this);
    campId = PreferenceStore.getCampId(this);
    camp.setText(campName);

    //Show the starting odometer field only when a valid vehicle is chosen.
    vehicle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View view, boolean b) {
        // This runs on both gaining and losing focus. An invalid vehicle hides the odometer field,
        // and its value then falls back to 0 at submit.
        if (vehicle.validate()) {
          startingOdometer.setVisibility(View.VISIBLE);
        } else {
          startingOdometer.setVisibility(View.GONE);
        }
      }
    });
  }

  @OnClick(R.id.btnSave)
  public void submit (View view) {
    // Disabling first keeps a second tap from starting another submit while this one runs.
    view.setEnabled(false);

    //Time zone check
    if (!TimeUtils.isTimeZoneAutomatic(getApplicationContext())) {
      Toast.makeText(getApplicationContext(), "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
      view.setEnabled(true);
    } else {
      // Only the photo, employee and vehicle are required; the remarks, odometer and shift are not
      // checked.
      if (Validator.validate(photo1, employeeName, vehicle)) {
        long vehicleId = -1;
        // Any parse failure of the vehicle value, including a non-numeric string, leaves vehicleId
        // at -1 for the server model.
        try {
          vehicleId = Long.parseLong(vehicle.getValue());
        } catch (Exception e) {
          vehicleId = -1;
        }
        double odometerStartingReading = 0;
        // An empty, hidden or non-numeric odometer leaves the reading at 0. For example, "12a"
        // gives 0.
        try {
          odometerStartingReading = Double.parseDouble(startingOdometer.getValue());
        } catch (Exception e) {
        }
        int pos = shiftRadioGroup.getCheckedRadioButtonId();
        View radioButton = shiftRadioGroup.findViewById(pos);
        // The shift is stored as the zero-based position of the checked button, so the first
        // button gives 0 (the logout screen reads it so); the server gets it one-based below.
        // With nothing checked, findViewById(-1) finds no view and indexOfChild gives -1.
        int loginShift  = shiftRadioGroup.indexOfChild(radioButton);

        // Without a known location, the photo is tagged with latitude and longitude 0, 0.
        Location loc = getLatestLocation();
        double latitude = 0;
        double longitude = 0;
        if (loc != null) {
          latitude = loc.getLatitude();
          longitude = loc.getLongitude();
        }
        LCPPhotoModel photoModel = new LCPPhotoModel(photo1.getValue(), latitude, longitude, new Date().getTime());
        Gson gson = new Gson();
        String photoDataStr = gson.toJson(photoModel);
        // Holding DataPusher.realmLock keeps this transaction from interleaving with other code
        // that takes the same lock.
        synchronized (DataPusher.realmLock) {
          realm.beginTransaction();
          LoginAttendanceRecordDB loginAttendanceRecordDB = realm.createObject(LoginAttendanceRecordDB.class);
          // The record id is the current time in milliseconds.
          loginAttendanceRecordDB.setId(new Date().getTime());
          loginAttendanceRecordDB.setDairyNumber(employeeName.getValue());
          loginAttendanceRecordDB.setInitialDate(new Date());
          loginAttendanceRecordDB.setPhotoDetails(photoDataStr);
          loginAttendanceRecordDB.setName(employeeName.getText().toString());
          // The local record keeps the raw vehicle string. The server model below gets the parsed
          // vehicleId, which is -1 if parsing failed.
          loginAttendanceRecordDB.setVehicleId(vehicle.getValue());
          loginAttendanceRecordDB.setVehicleName(vehicle.getText().toString());
          loginAttendanceRecordDB.setShift(loginShift);
          loginAttendanceRecordDB.setLoginRemarks(Objects.requireNonNull(remarks.getText()).toString());
          loginAttendanceRecordDB.setOdometerStartReading(odometerStartingReading);
          realm.commitTransaction();
        }
        // The shift is sent one-based: the first button is stored as 0 and sent as 1, and no
        // selection is stored as -1 and sent as 0. Long.parseLong on the employee value happens
        // here, after the local record is already committed.
        AttendanceLogModel al = new AttendanceLogModel(campId, photoModel, loginShift + 1, 0,
            Long.parseLong(employeeName.getValue()), vehicleId, null, -1, 0, new Date().getTime(), -1,
            remarks.getText().toString(), "", 0, odometerStartingReading, 0);
        // The push happens after the commit, so the local login record exists whatever the push
        // does.
        DataPusher.push(realm, 6, al, this, false, "attendance");
        // On success the button is never re-enabled, because the screen closes.
        finish();
      } else {
        view.setEnabled(true);
      }
    }
  }
}
