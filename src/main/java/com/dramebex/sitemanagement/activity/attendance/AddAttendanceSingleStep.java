/*
 * Records a single-step attendance entry for an employee at the stored camp, with a photo, a
 * shift, a batta amount and remarks. On save, if automatic time is off, it shows a toast and
 * re-enables the button. Otherwise it validates only the photo and employee. It then builds an
 * AttendanceLogModel with vehicle -1 and hands it straight to DataPusher.push, without writing a
 * LoginAttendanceRecordDB row as AddAttendanceLogin does, and finishes. The button stays disabled
 * on the success path.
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

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.activity.common.BaseActivity;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPPhoto;
import com.dramebex.sitemanagement.component.LCPPhotoListener;
import com.dramebex.sitemanagement.component.MasterEditText;
import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;
import com.dramebex.sitemanagement.rest.dto.attendance.AttendanceLogModel;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.Date;

public class AddAttendanceSingleStep extends BaseActivity {
  @BindView(R.id.photo1)
  LCPPhoto photo1;

  @BindView(R.id.employeeName)
  MasterEditText employeeName;

  @BindView(R.id.camp)
  public LCPEditText camp;

  @BindView(R.id.shiftRadioGroup)
  RadioGroup shiftRadioGroup;

  @BindView(R.id.battaAmt)
  LCPEditText battaAmt;

  @BindView(R.id.remarks)
  LCPEditText remarks;


  /**
   * Holds -1 until onCreate reads the camp id from PreferenceStore.
   */
  long campId = -1;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_attendance_single_step);
    ButterKnife.bind(this);

    // The captured bitmap is shown in photo1, which Validator checks at submit.
    initPhoto(photo1, 3, new LCPPhotoListener() {
      @Override
      public void gotPic(Bitmap bitmap) {

        photo1.setImageBitmap(bitmap);
      }
    });


    String campName = PreferenceStore.getCampName(this);
    campId = PreferenceStore.getCampId(this);
    camp.setText(campName);

  }

  @OnClick(R.id.btnSave)
  public void submit (View view) {
    // Disabling first keeps repeat taps from starting a second submit.
    view.setEnabled(false);

    //time zone check
    if (!TimeUtils.isTimeZoneAutomatic(getApplicationContext())) {
      Toast.makeText(getApplicationContext(), "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
      view.setEnabled(true);
    } else {
      if (Validator.validate(photo1, employeeName)) {
        Location loc = getLatestLocation();
        double latitude = 0;
        double longitude = 0;
        // battaAmount stays 0 when the field is empty or not a number, for example "5,0".
        double battaAmount = 0;
        if (loc != null) {
          latitude = loc.getLatitude();
          longitude = loc.getLongitude();
        }

        // The null check skips parsing a missing value; other unparseable strings are caught below
        // and leave 0.
        if (battaAmt.getValue() != null) {
          try {
            battaAmount = Double.parseDouble(battaAmt.getValue());
          } catch (Exception e) {

          }
        }

        int pos = shiftRadioGroup.getCheckedRadioButtonId();
        View radioButton = shiftRadioGroup.findViewById(pos);
        // The +1 is applied here, so the first button gives 1, and no selection gives -1 + 1 = 0.
        int loginShift  = shiftRadioGroup.indexOfChild(radioButton) + 1;

        // Latitude and longitude are 0 when no location is known. Long.parseLong on the employee
        // value throws if that value is not numeric.
        AttendanceLogModel al = new AttendanceLogModel(campId, new LCPPhotoModel(photo1.getValue(), latitude, longitude, new Date().getTime()), loginShift, 0,
            Long.parseLong(employeeName.getValue()), -1, null, -1, 0, new Date().getTime(), -1,
            remarks.getText().toString(), "", battaAmount, 0, 0);
        DataPusher.push(realm, 5, al, this, false, "attendance");
        finish();
      } else {
        view.setEnabled(true);
      }
    }
  }
}
