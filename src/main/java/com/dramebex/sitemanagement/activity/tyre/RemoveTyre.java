/*
 * Records the removal of a tyre from a vehicle placement, taking the record id, tyre type,
 * vehicle, placement and slNo from intent extras and showing them in the form. The user adds a
 * photo, an odometer reading and remarks. submit requires automatic device time and valid fields,
 * builds a VehicleTyreDataModel with the photo's location and time, passes it to DataPusher.push
 * with 72, and then opens the tyre dashboard. Unlike the assign screen, this one has no text
 * watchers and makes no server check before save.
 */
package com.dramebex.sitemanagement.activity.tyre;

import android.content.Intent;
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
import com.dramebex.sitemanagement.rest.dto.tyre.VehicleTyreDataModel;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.Date;

public class RemoveTyre extends BaseActivity {
    @BindView(R.id.photo1)
    public LCPPhoto photo1;

    @BindView(R.id.btnSave)
    public Button btnSave;

    @BindView(R.id.tyreType)
    public MasterEditText tyreType;

    @BindView(R.id.vehicle)
    public MasterEditText vehicle;

    @BindView(R.id.placement)
    public MasterEditText placement;

    @BindView(R.id.camp)
    public LCPEditText camp;

    @BindView(R.id.remarks)
    public LCPEditText remarks;

    @BindView(R.id.odometerReading)
    public LCPEditText odometerReading;

    @BindView(R.id.slNo)
    public LCPEditText slNo;

    /**
     * Camp id read from PreferenceStore in onCreate.
     */
    long campId=-1;
    /**
     * Stays -1 only when there are no extras; a bundle without "id" gives 0 from getLong.
     */
    private long id = -1;
    private String tyreTypeStr="";
    /**
     * vehicleStr and placementStr fill the MasterEditText fields whose getValue submit later
     * parses as long ids.
     */
    private String vehicleStr="";
    private String placementStr="";
    private String slNoStr="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remove_tyre);
        ButterKnife.bind(this);

        initPhoto(photo1, 73, new LCPPhotoListener() {
            @Override
            public void gotPic(Bitmap bmp) {
                photo1.setImageBitmap(bmp);
            }
        });

        String campName = PreferenceStore.getCampName(this);
        campId= PreferenceStore.getCampId(this);
        camp.setText(campName);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            id = extras.getLong("id");
            tyreTypeStr = extras.getString("tyre");
            placementStr = extras.getString("placement");
            vehicleStr = extras.getString("vehicle");
            slNoStr = extras.getString("slNo");
        }

        // vehicle, placement and tyreType get their values only through setText here, and submit
        // relies on validation to make their getValue parseable.
        tyreType.setText(tyreTypeStr);
        vehicle.setText(vehicleStr);
        placement.setText(placementStr);
        slNo.setText(slNoStr);
    }

    @OnClick(R.id.btnSave)
    public void submit(View v) {
        // Disabled up front so one tap runs the checks once; the time and validation failures turn
        // it back on.
        v.setEnabled(false);

        if(!TimeUtils.isTimeZoneAutomatic(this)) {
            Toast.makeText(this, "Device time is wrong!!! Please select automatic time in phone/tablet date settings.",
                    Toast.LENGTH_LONG).show();
            v.setEnabled(true);
            return;
        }

        // Validation covers every field parsed below; remarks is not checked and is passed as it
        // is.
        if(Validator.validate(camp, vehicle, placement, tyreType, photo1, odometerReading)) {
            // A missing location leaves lat and lng at 0.
            Location location = getLatestLocation();
            double lat=0;
            double lng=0;

            if(location != null) {
                lat = location.getLatitude();
                lng = location.getLongitude();
            }

            double odometer = 0;

            // Unparsable odometer text such as "abc" is caught, and the record is sent with an
            // odometer of 0.
            try {
                odometer = Double.parseDouble(odometerReading.getValue());
            } catch (Exception e) {

            }

            // The timestamp is milliseconds since the epoch, read from the device clock at submit
            // time.
            LCPPhotoModel photoModel = new LCPPhotoModel(photo1.getValue() , lat, lng, (new Date()).getTime());
            VehicleTyreDataModel tyre = new VehicleTyreDataModel(id,
                    Long.parseLong(vehicle.getValue()),
                    Long.parseLong(placement.getValue()),
                    campId,
                    -1,
                    Long.parseLong(tyreType.getValue()),
                    photoModel,
                    odometer,
                    remarks.getValue());
            // 72 is passed with this push, where AssignTyreToVehicleTransfer passes 71 for the
            // same model type and "tyre" argument.
            DataPusher.push(realm, 72, tyre, this, false, "tyre");

            // Finishing after starting the dashboard removes this form from the back stack.
            Intent intent = new Intent(this, TyreDashboardActivity.class);
            startActivity(intent);
            finish();
        } else {
            v.setEnabled(true);
        }
    }
}
