/*
 * Lets a user assign a tyre, identified through intent extras, to a vehicle and placement chosen
 * on screen, then sends the record and returns to the tyre dashboard. Whenever the vehicle or
 * placement field changes, save is disabled; once both validate, the server is asked whether that
 * placement on that vehicle already holds a tyre, and only a false answer enables save again.
 * submit requires automatic device time and valid fields, builds a VehicleTyreDataModel with a
 * photo model carrying the latest location and current time plus the odometer reading, and hands
 * it to DataPusher.push with the activity's realm.
 */
package com.dramebex.sitemanagement.activity.tyre;

import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.dramebex.sitemanagement.rest.LCPRetrofitClient;
import com.dramebex.sitemanagement.rest.ServiceGenerator;
import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;
import com.dramebex.sitemanagement.rest.dto.tyre.VehicleTyreDataModel;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssignTyreToVehicleTransfer extends BaseActivity {

    @BindView(R.id.btnSave)
    public Button btnSave;

    @BindView(R.id.camp)
    public LCPEditText camp;

    @BindView(R.id.photo1)
    public LCPPhoto photo1;

    @BindView(R.id.vehicle)
    public MasterEditText vehicle;

    @BindView(R.id.placement)
    public MasterEditText placement;

    @BindView(R.id.tyreType)
    public MasterEditText tyreType;

    @BindView(R.id.remarks)
    public LCPEditText remarks;

    @BindView(R.id.odometerReading)
    public LCPEditText odometerReading;

    @BindView(R.id.slNo)
    public LCPEditText slNo;

    /**
     * Camp id read from PreferenceStore in onCreate; it is -1 until then.
     */
    long campId=-1;
    /**
     * Tyre record id from the "id" extra; it stays -1 only when the activity starts with no extras
     * at all.
     */
    private long id = -1;
    /**
     * Shown in tyreType and slNo; Bundle.getString returns null for a missing key, so these become
     * null when extras exist without that key.
     */
    private String tyreTypeStr="";
    private String slNoStr="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assign_tyre_to_vehicle_transfer);
        // Binding must follow setContentView; every annotated field used below is null until this
        // call.
        ButterKnife.bind(this);

        // Each bitmap delivered to gotPic replaces the image shown in photo1.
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
            // getLong returns 0 when "id" is absent from a non-null bundle, so id is then 0, not
            // -1.
            id = extras.getLong("id");
            tyreTypeStr = extras.getString("tyre");
            slNoStr = extras.getString("slNo");
        }
        tyreType.setText(tyreTypeStr);
        slNo.setText(slNoStr);

        vehicle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Save is disabled on every edit, before any check, so a "free" answer for an
                // earlier vehicle cannot leave it enabled. For example, if the server answers
                // false for vehicle A and the user then picks vehicle B, save stays off until B's
                // answer arrives.
                btnSave.setEnabled(false);
                // The check needs both ids; with only the vehicle chosen, placement fails
                // validation and save stays disabled until a placement is picked.
                if(vehicle.validate() && placement.validate()) {
                    long vehicleId = Long.parseLong(vehicle.getValue());
                    long placementId = Long.parseLong(placement.getValue());
                    GetVehiclePlacementDetails(vehicleId, placementId);
                }
            }
        });

        // This watcher mirrors the vehicle watcher, so the check runs whichever of the two fields
        // is filled last.
        placement.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                btnSave.setEnabled(false);
                if(placement.validate() && vehicle.validate()) {
                    long vehicleId = Long.parseLong(vehicle.getValue());
                    long placementId = Long.parseLong(placement.getValue());
                    GetVehiclePlacementDetails(vehicleId, placementId);
                }
            }
        });
    }

    /**
     * Asks the server whether the placement on the vehicle is taken and sets save from the answer;
     * a negative id skips the request, which leaves save disabled.
     */
    private void GetVehiclePlacementDetails(long vehicleId, long placementId) {
        if(vehicleId > -1 && placementId > -1) {
            try {
                // Building and enqueuing the call are wrapped so that a failure at this stage
                // shows the network error toast instead of crashing; save stays disabled in that
                // case.
                LCPRetrofitClient lcpRetrofitClient = ServiceGenerator.createService(LCPRetrofitClient.class,
                        this);
                Call<Boolean> call = lcpRetrofitClient.GetVehiclePlacementDetails(vehicleId, placementId);

                // enqueue returns at once; on Android, Retrofit delivers these callbacks on the
                // main thread, which is why they can touch views directly.
                call.enqueue(new Callback<Boolean>() {
                    @Override
                    public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                        // A null body, as on an error response, matches neither branch and leaves
                        // save disabled.
                        if(Boolean.TRUE.equals(response.body())) {
                            Toast.makeText(AssignTyreToVehicleTransfer.this,
                                    "There is a tyre already exist in the selected placement for Vehicle, Please remove and retry!",
                                    Toast.LENGTH_LONG).show();
                            // Clearing both fields fires their watchers again, and those disable
                            // save once more.
                            vehicle.setText("");
                            placement.setText("");
                        } else if(Boolean.FALSE.equals(response.body())) {
                            btnSave.setEnabled(true);
                        }
                    }

                    @Override
                    public void onFailure(Call<Boolean> call, Throwable t) {
                        // After a network failure save stays disabled; the user has to change a
                        // field to start a new check.
                        Toast.makeText(AssignTyreToVehicleTransfer.this, R.string.network_error, Toast.LENGTH_LONG).show();
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
                Toast.makeText(this, R.string.network_error, Toast.LENGTH_LONG).show();
            }
        }
    }

    @OnClick(R.id.btnSave)
    public void submit(View v) {
        // The button is disabled first so the checks below run once per tap; each early exit turns
        // it back on.
        v.setEnabled(false);

        // The photo timestamp below comes from the device clock, and this check runs before any
        // record is built.
        if(!TimeUtils.isTimeZoneAutomatic(this)) {
            Toast.makeText(this, "Device time is wrong!!! Please select automatic time in phone/tablet date settings.",
                    Toast.LENGTH_LONG).show();
            v.setEnabled(true);
            return;
        }

        // tyreType is only filled with setText; validating it resolves its id before it is parsed
        // below.
        if(Validator.validate(camp, vehicle, placement, tyreType, odometerReading, photo1)) {
            // Without a known location, lat and lng stay 0 and the record is still sent.
            Location location = getLatestLocation();
            double lat=0;
            double lng=0;

            if(location != null) {
                lat = location.getLatitude();
                lng = location.getLongitude();
            }

            LCPPhotoModel photoModel = new LCPPhotoModel(photo1.getValue() , lat, lng, (new Date()).getTime());

            // Text that does not parse leaves odometer at 0 instead of stopping the save: "1250.5"
            // gives 1250.5, while "12a" throws NumberFormatException, which is caught, leaving 0.
            double odometer = 0;

            try {
                odometer = Double.parseDouble(odometerReading.getValue());
            } catch (Exception e) {

            }

            // Argument order is record id, vehicle id, placement id, camp id, a fixed -1, tyre
            // type id, photo, odometer and remarks.
            VehicleTyreDataModel tyre = new VehicleTyreDataModel(id,
                    Long.parseLong(vehicle.getValue()),
                    Long.parseLong(placement.getValue()),
                    campId,
                    -1,
                    Long.parseLong(tyreType.getValue()),
                    photoModel,
                    odometer,
                    remarks.getValue());
            // 71 is passed with this push, while RemoveTyre sends the same model type with 72.
            DataPusher.push(realm, 71, tyre, this, false, "tyre");

            // Finishing after opening the dashboard removes this form from the back stack, so Back
            // does not return to the submitted record.
            Intent intent = new Intent(this, TyreDashboardActivity.class);
            startActivity(intent);
            finish();
        } else {
            v.setEnabled(true);
        }
    }
}
