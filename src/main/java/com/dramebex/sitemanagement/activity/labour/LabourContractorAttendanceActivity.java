/*
 * Records a labour contractor attendance entry for the camp held in preferences: a supplier,
 * remarks and one required photo, sent through DataPusher to "labours". onCreate binds the views,
 * makes photo1 preview its captured bitmap and loads the camp name and id from PreferenceStore. On
 * save, submit disables the button, requires automatic device time and valid supplier, remarks and
 * photo, then tags the photo with the latest location and time. It wraps the entry in an
 * AttendanceSalaryAdvanceModel, pushes it and finishes, and failed checks re-enable the button.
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

public class LabourContractorAttendanceActivity extends BaseActivity {


    @BindView(R.id.remarks)
    public LCPEditText remarks;
    @BindView(R.id.supplier)
    public MasterEditText supplier;
    /**
     * Set from PreferenceStore in onCreate and sent with the record; -1 until then.
     */
    long campId = -1;
    @BindView(R.id.btnSave)
    public Button btnSave;

    @BindView(R.id.photo1)
    public LCPPhoto photo1;
    @BindView(R.id.camp)
    public LCPEditText camp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_labour_contractor_attendance);
        ButterKnife.bind(this);
        initPhoto(photo1, 23, new LCPPhotoListener() {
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
    public void submit(final View v) {
        // Disabled first so a second tap cannot push the same attendance twice.
        v.setEnabled(false);
        if (!TimeUtils.isTimeZoneAutomatic(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
            v.setEnabled(true);
            return;
        }
        // The photo is validated together with supplier and remarks on this screen.
        if (Validator.validate(supplier, remarks, photo1)) {
            double latitude = 0;
            double longitude = 0;
            Location location = getLatestLocation();

            // Falls back to 0, 0 when no location is known.
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }

            // The supplier text is parsed as a long id; the constant 0.0 and -1 arguments are the
            // same on every record from this screen.
            AttendanceSalaryAdvanceModel model = new AttendanceSalaryAdvanceModel(campId, new LCPPhotoModel(photo1.getValue(), latitude, longitude, new Date().getTime()),
                    Long.valueOf(supplier.getValue()), 0.0d, remarks.getValue(), -1L);
            DataPusher.push(realm, 17, model, this, false, "labours");
            finish();

        } else {
            v.setEnabled(true);
        }
    }
}
