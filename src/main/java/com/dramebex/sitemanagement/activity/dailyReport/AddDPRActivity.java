/*
 * Records a daily progress entry for the current camp: remarks, length, breadth and height, one
 * photo, and a work type, sub work type and unit picked from master data. The sub work type list
 * is reloaded from the database each time focus leaves a different valid work type, so its choices
 * follow the chosen parent. submit checks the device time setting and the fields, tags the photo
 * with the latest location, builds a DPRModel and hands it to DataPusher.push before closing.
 */
package com.dramebex.sitemanagement.activity.dailyReport;

import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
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
import com.dramebex.sitemanagement.db.DBGetters;
import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;
import com.dramebex.sitemanagement.rest.dto.dailyReport.DPRModel;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.Date;

public class AddDPRActivity extends BaseActivity {

    @BindView(R.id.camp)
    public LCPEditText camp;

    @BindView(R.id.remarks)
    public LCPEditText remarks;

    @BindView(R.id.length)
    public LCPEditText length;

    @BindView(R.id.breadth)
    public LCPEditText breadth;

    @BindView(R.id.height)
    public LCPEditText height;

    @BindView(R.id.photo1)
    LCPPhoto photo1;

    @BindView(R.id.workType)
    MasterEditText workType;

    @BindView(R.id.subWorkType)
    MasterEditText subWorkType;
    @BindView(R.id.unit)
    MasterEditText unit;

    long campId = -1;

    /**
     * Holds the last work type that triggered a reload; because it starts as null, the first valid
     * work type always reloads, since equals(null) is false.
     */
    private String lastWorkType;

    @Override
    protected void onDestroy() {
        System.gc();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_dpr);
        ButterKnife.bind(this);

        // The captured bitmap is shown back in photo1 so the user sees what will be sent.
        initPhoto(photo1, 24, new LCPPhotoListener() {
            @Override
            public void gotPic(Bitmap bitmap) {
                photo1.setImageBitmap(bitmap);
            }
        });

        // The sub work type list is filled once at start, before any work type has been chosen.
        updateFilteredSubWorkTypeData("");
        // This runs on both focus gain and focus loss. On focus loss, a valid work type that has
        // changed clears the chosen sub work type and reloads the list for that parent, so a
        // stale child is not kept.
        workType.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && workType.validate() && !workType.getValue().equals(lastWorkType)) {
                    lastWorkType = workType.getValue();
                    subWorkType.setText("");
                    updateFilteredSubWorkTypeData(workType.getValue());
                }
            }
        });

        String campName = PreferenceStore.getCampName(AddDPRActivity.this);
        campId = PreferenceStore.getCampId(AddDPRActivity.this);
        camp.setText(campName);
    }

    /**
     * Replaces the sub work type choices with master data of the sub work type's source type whose
     * parent matches filterValue, read through the activity's realm.
     */
    private void updateFilteredSubWorkTypeData(String filterValue) {
        subWorkType.updateListData(DBGetters.getAllMasterDataForParent(subWorkType.getSourceType(), filterValue, realm), AddDPRActivity.this);
    }

    @OnClick(R.id.btnSave)
    public void submit(View view) {
        // Disabling the button blocks repeat saves; each path that keeps the screen open enables
        // it again.
        view.setEnabled(false);

        if (!TimeUtils.isTimeZoneAutomatic(getApplicationContext())) {
            Toast.makeText(getApplicationContext(),
                    "Device time is wrong!!! Please select automatic time in phone/tablet date settings.",
                    Toast.LENGTH_LONG).show();
            view.setEnabled(true);
        } else if (Validator.validate(remarks, length, breadth, height, photo1)) {
            // If no location is known, the photo is tagged with 0, 0.
            double latitude = 0;
            double longitude = 0;
            Location loc = getLatestLocation();
            if (loc != null) {
                latitude = loc.getLatitude();
                longitude = loc.getLongitude();
            }

            // Each dimension falls back to 0.0 when its text does not parse, so a failed parse
            // sends zero instead of stopping the save.
            double l = 0.0;
            try {
                l = Double.parseDouble(length.getValue());
            } catch (Exception e) {

            }

            double b = 0.0;
            try {
                b = Double.parseDouble(breadth.getValue());
            } catch (Exception e) {

            }
            double h = 0.0;
            try {
                h = Double.parseDouble(height.getValue());
            } catch (Exception e) {

            }

            // The photo time is the moment of saving, not of capture.
            LCPPhotoModel photo1Model = new LCPPhotoModel(photo1.getValue(), latitude, longitude, new Date().getTime());
            // The workType, subWorkType and unit values are parsed as long ids.
            DPRModel dprModel = new DPRModel(l, b, h, photo1Model, remarks.getValue(),
                    campId, Long.parseLong(workType.getValue()), Long.parseLong(subWorkType.getValue()), Long.parseLong(unit.getValue()));

            DataPusher.push(realm, 20, dprModel, AddDPRActivity.this, false, "dailyReport");
            this.finish();
        } else {
            view.setEnabled(true);
        }
    }
}
