/*
 * Records a salary advance for the current camp. onCreate reads the camp id and name from
 * PreferenceStore and sets photo1 to show each captured bitmap. submit disables the button, checks
 * for an automatic time zone and validates the fields. It then builds an
 * AttendanceSalaryAdvanceModel from the photo, location, recipient id, amount and CB number, and
 * hands it to DataPusher before finishing. Every path that keeps the screen open enables the
 * button again.
 */
package com.dramebex.sitemanagement.activity.labour;

import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.dramebex.sitemanagement.rest.dto.attendance.AttendanceSalaryAdvanceModel;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.Date;

public class LabourIssueAdvanceActivity extends BaseActivity {

    @BindView(R.id.btnSave)
    public Button btnSave;

    @BindView(R.id.advanceTo)
    public MasterEditText advanceTo;

    @BindView(R.id.cbNumber)
    public LCPEditText cbNumber;

    @BindView(R.id.amount)
    public LCPEditText amount;

    @BindView(R.id.photo1)
    public LCPPhoto photo1;

    @BindView(R.id.camp)
    public LCPEditText camp;

    /**
     * Stays -1 until onCreate reads the stored camp id.
     */
    long campId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_labour_advance_issue);
        ButterKnife.bind(this);

        // The value 22 is passed through to initPhoto unchanged. The listener only shows the
        // bitmap it receives.
        initPhoto(photo1, 22, new LCPPhotoListener() {
            @Override
            public void gotPic(Bitmap bm) {
                photo1.setImageBitmap(bm);
            }
        });

        String campName = PreferenceStore.getCampName(this);
        campId = PreferenceStore.getCampId(this);
        camp.setText(campName);
    }

    @OnClick(R.id.btnSave)
    public void submit(View view) {
        // The button is disabled first so repeated taps cannot submit twice while this runs.
        view.setEnabled(false);
        if (!TimeUtils.isTimeZoneAutomatic(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
            view.setEnabled(true);
            return;
        }

        if (Validator.validate(advanceTo, amount, cbNumber, photo1)) {
            Location location = getLatestLocation();
            // Without a location fix, the photo is tagged with latitude 0 and longitude 0.
            double lat = 0;
            double lng = 0;
            if (location != null) {
                lat = location.getLatitude();
                lng = location.getLongitude();
            }
            // Text that is not a number leaves the amount at 0; for example, "12a" is sent as 0.
            double advanceAmount = 0;
            try {
                advanceAmount = Double.parseDouble(amount.getValue());
            } catch (Exception e) {
            }

            AttendanceSalaryAdvanceModel model = new AttendanceSalaryAdvanceModel(
                    campId,
                    new LCPPhotoModel(photo1.getValue(), lat, lng, (new Date()).getTime()),
                    Long.valueOf(advanceTo.getValue()),
                    advanceAmount,
                    cbNumber.getValue(),
                    -1
            );

            // The push uses code 16 and the "labours" path. The screen finishes right away and
            // does not wait for an upload result.
            DataPusher.push(realm, 16, model, this, false, "labours");
            finish();
        } else {
            view.setEnabled(true);
        }
    }
}
