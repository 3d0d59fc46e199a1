/*
 * A form that records fuel issued to a vehicle at the stored camp. onCreate sets up two photo
 * fields, fills in the camp name, and adds a vehicle focus listener that fetches and shows that
 * vehicle's previous fill once the vehicle value validates. submit, wired to btnSave by the
 * binding class, checks automatic time zone and field validity, reads the last location, builds a
 * FuelIssueModel and hands it to DataPusher, then finishes.
 */
package com.dramebex.sitemanagement.activity.fuel;

import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.activity.common.BaseActivity;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPPhoto;
import com.dramebex.sitemanagement.component.LCPPhotoListener;
import com.dramebex.sitemanagement.component.LCPSpinner;
import com.dramebex.sitemanagement.component.MasterEditText;
import com.dramebex.sitemanagement.rest.LCPRetrofitClient;
import com.dramebex.sitemanagement.rest.ServiceGenerator;
import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;
import com.dramebex.sitemanagement.rest.dto.fuel.FuelIssueModel;
import com.dramebex.sitemanagement.rest.dto.fuel.VehicleLatestIssueModel;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IssueFuelActivity extends BaseActivity {

    @BindView(R.id.camp)
    public LCPEditText camp;
    @BindView(R.id.photo1)
    LCPPhoto photo1;
    @BindView(R.id.photo2)
    LCPPhoto photo2;
    @BindView(R.id.vehicle)
    MasterEditText vehicle;
    @BindView(R.id.odometerReading)
    LCPEditText odometerReading;
    @BindView(R.id.quantity)
    LCPEditText quantity;
    @BindView(R.id.remarks)
    LCPEditText remarks;
    @BindView(R.id.fuelType)
    LCPSpinner fuelType;
    @BindView(R.id.lastIssueData)
    TextView lastIssueData;

    /**
     * Read from PreferenceStore in onCreate and sent with each issue record. It stays -1 until
     * then.
     */
    long campId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuel_issue_fuel);
        ButterKnife.bind(this);


        // initPhoto is inherited from BaseActivity. Each listener puts the returned bitmap into
        // the same field it was set up for.
        initPhoto(photo1, 27, new LCPPhotoListener() {
            @Override
            public void gotPic(Bitmap photoTaken) {
                photo1.setImageBitmap(photoTaken);
            }
        });

        initPhoto(photo2, 71, new LCPPhotoListener() {
            @Override
            public void gotPic(Bitmap photoTaken) {
                photo2.setImageBitmap(photoTaken);
            }
        });

        // Runs on both gaining and losing focus, so entering and leaving a valid vehicle field can
        // start two lookups.
        vehicle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (vehicle.validate()) {
                    fetchAndDisplayLatestIssueToVehicle(Long.valueOf(vehicle.getValue()));
                }
            }
        });

        // set site name and site id
        String campName = PreferenceStore.getCampName(this);
        campId = PreferenceStore.getCampId(this);
        camp.setText(campName);
    }

    @OnClick(R.id.btnSave)
    public void submit(View view) {
        // Disabled first to block repeat taps. Every early return re-enables it, and the normal
        // path finishes the activity instead.
        view.setEnabled(false);

        // device time zone must be set to automatic
        boolean dateValid = TimeUtils.isTimeZoneAutomatic(getApplicationContext());
        if (!dateValid) {
            Toast.makeText(getApplicationContext(), "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
            view.setEnabled(true);
            return;
        }

        // Any one failing field among the seven stops submission. Parsing happens only after this
        // check passes.
        boolean validate = Validator.validate(vehicle, odometerReading, remarks, quantity, fuelType, photo1, photo2);
        if (!validate) {
            view.setEnabled(true);
            return;
        }

        // With no known location, both coordinates stay 0.
        Location l = getLatestLocation();
        double lat = 0, lng = 0;
        if (l != null) {
            lat = l.getLatitude();
            lng = l.getLongitude();
        }

        // A value that fails to parse becomes 0 instead of aborting the save; the same applies to
        // the odometer below.
        double dQuantity = 0;
        try {
            dQuantity = Double.parseDouble(quantity.getValue());
        } catch (Exception e) {

        }

        double dOdometer = 0;
        try {
            dOdometer = Double.parseDouble(odometerReading.getValue());
        } catch (Exception e) {

        }

        // Defaults to 1 and becomes 2 only when the spinner text equals the petrol string,
        // ignoring case. For example, "PETROL" gives 2, and any other text or a null value gives
        // 1.
        int fuelType = 1;

        if (this.fuelType.getValue() != null && this.fuelType.getValue().equalsIgnoreCase(getResources().getString(R.string.string_petrol)))
        {
            fuelType = 2;
        }

        // Both photo models carry the same coordinates, each with the time at which it was built.
        LCPPhotoModel p2 = photo2 != null ? new LCPPhotoModel(photo2.getValue(), lat, lng, (new Date()).getTime()) : null;

        FuelIssueModel n = new FuelIssueModel(campId, Long.valueOf(vehicle.getValue()), fuelType, dQuantity,
                new LCPPhotoModel(photo1.getValue(), lat, lng, (new Date()).getTime()), remarks.getValue(), dOdometer);

        n.setPhoto2(p2);

        // Hands the record to DataPusher together with the realm inherited from BaseActivity. The
        // values 22, false and "fuel" are passed on as given.
        DataPusher.push(realm, 22, n, this, false, "fuel");

        this.finish();
    }


    /**
     * Asynchronous: the result is written into lastIssueData only when the response arrives.
     */
    private void fetchAndDisplayLatestIssueToVehicle(long vehicleId) {
        LCPRetrofitClient client = ServiceGenerator.createService(LCPRetrofitClient.class, this);
        Call<VehicleLatestIssueModel> call = client.getLatestFuelIssueToVehicle(vehicleId);
        call.enqueue(new Callback<VehicleLatestIssueModel>() {
            @Override
            public void onResponse(Call<VehicleLatestIssueModel> call, Response<VehicleLatestIssueModel> response) {
                VehicleLatestIssueModel vModel = response.body();

                // A null body, or a date of 0 or less, counts as no previous fill, and the text
                // view is left unchanged.
                if (vModel != null && vModel.getDate() > 0L) {

                    Date d = new Date(vModel.getDate());
                    // Renders the previous fill as five lines: date, who filled it, quantity in
                    // litres, the earlier odometer reading and the mileage.
                    lastIssueData.setText("  PREVIOUS FILL:\n  DATE : " + TimeUtils.parseDateToString(d, "dd-MM-yyyy hh:mm a") +
                            "\n  Filled By : " + vModel.getIssuedBy() + "\n  Qty : " + vModel.getQty() + " Ltr. \n  Prev. Odometer : " + vModel.getOdometerReading() + " \n Mileage Achieved : " + vModel.getAvgMileage());

                    lastIssueData.setVisibility(View.VISIBLE);
                }
            }

            // Lookup failures are ignored, and the previous-fill text stays as it was.
            @Override
            public void onFailure(Call<VehicleLatestIssueModel> call, Throwable t) {
            }
        });
    }

}
