/*
 * Records one fuel fill from a supplier straight into a vehicle as two queued records: a receipt
 * from the supplier and an issue to the vehicle. onCreate wires three photo pickers and recomputes
 * the shown amount whenever quantity or rate changes. It also fetches the vehicle's previous fill
 * from the server when the vehicle field changes focus with a valid value. submit checks the
 * device time setting and the required fields, builds both records from one location fix, pushes
 * the receipt before the issue and closes the screen. Both records carry the campId read from
 * preferences in onCreate.
 */
package com.dramebex.sitemanagement.activity.fuel;

import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.dramebex.sitemanagement.rest.dto.fuel.FuelReceiveModel;
import com.dramebex.sitemanagement.rest.dto.fuel.VehicleLatestIssueModel;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.Validator;

import java.text.DecimalFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PetrolBunkFillActivity extends BaseActivity {

    @BindView(R.id.camp)
    public LCPEditText camp;
    @BindView(R.id.photo1)
    LCPPhoto photo1;
    @BindView(R.id.photo2)
    LCPPhoto photo2;
    @BindView(R.id.photo3)
    LCPPhoto photo3;
    @BindView(R.id.supplier)
    MasterEditText supplier;
    @BindView(R.id.vehicle)
    MasterEditText vehicle;
    @BindView(R.id.indentNumber)
    LCPEditText indentNumber;
    @BindView(R.id.invoiceNumber)
    LCPEditText invoiceNumber;
    @BindView(R.id.quantity)
    LCPEditText quantity;
    @BindView(R.id.remarks)
    LCPEditText remarks;
    @BindView(R.id.rate)
    LCPEditText rate;
    @BindView(R.id.odometerReading)
    LCPEditText odometerReading;
    @BindView(R.id.fuelType)
    LCPSpinner fuelType;
    @BindView(R.id.amount)
    LCPEditText amount;
    @BindView(R.id.lastIssueData)
    TextView lastIssueData;

    /**
     * Stays -1 until onCreate reads the stored camp id, and both records pushed in submit carry
     * whatever value it holds.
     */
    long campId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuel_petrol_bunk_fill);
        ButterKnife.bind(this);
        // Each picker is set up with its own number; the listener only shows the captured bitmap
        // as a preview, while the image that is sent is read later through getValue in submit.
        initPhoto(photo1, 29, new LCPPhotoListener() {
            @Override
            public void gotPic(Bitmap photo) {
                photo1.setImageBitmap(photo);
            }
        });
        initPhoto(photo2, 30, new LCPPhotoListener() {
            @Override
            public void gotPic(Bitmap photo) {
                photo2.setImageBitmap(photo);
            }
        });
        initPhoto(photo3, 70, new LCPPhotoListener() {
            @Override
            public void gotPic(Bitmap photo) {
                photo3.setImageBitmap(photo);
            }
        });
        // The focus flag b is ignored, so the lookup runs both when the field gains focus and when
        // it loses it, as long as validate passes, and each run starts a new request.
        vehicle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(vehicle.validate()){
                    fetchAndDisplayLatestIssueToVehicle(Long.valueOf(vehicle.getValue()));
                }
            }
        });
        // Only afterTextChanged acts, so every finished edit to quantity, and likewise to rate
        // below, reruns the amount calculation and keeps the amount field in step with both
        // inputs.
        quantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                calculateAndShowTotalAmount();
            }
        });
        rate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                calculateAndShowTotalAmount();
            }
        });
        // The camp name is only shown, while the camp id is kept in campId for the records built
        // in submit.
        String campName = PreferenceStore.getCampName(this);
        campId = PreferenceStore.getCampId(this);
        camp.setText(campName);
    }

    /**
     * An unparsable or empty input counts as 0, so the amount shows "0" until both fields hold
     * numbers; for example, quantity 12.5 and rate 95.333 give 1191.6625, shown as "1191.66", and
     * 10 times 2.5 shows "25" because "#.##" drops trailing zeros.
     */
    private void calculateAndShowTotalAmount() {
        double quantityDouble = 0;
        double rateDouble = 0;
        try {
            quantityDouble = Double.parseDouble(quantity.getValue());
        } catch (Exception e) {
        }
        try {
            rateDouble = Double.parseDouble(rate.getValue());
        } catch (Exception e) {
        }
        double amountDouble = quantityDouble * rateDouble;
        // DecimalFormat built from a pattern uses the default locale's symbols, so the decimal
        // separator follows the device locale.
        DecimalFormat df = new DecimalFormat("#.##");
        amount.setText(df.format(amountDouble));
    }

    @OnClick(R.id.btnSave)
    public void submit(View v) {
        // The button is disabled first and re-enabled on every path that does not finish the
        // screen, so a second tap cannot queue the records twice.
        v.setEnabled(false);
        // When automatic time is off, only a toast is shown and nothing is built or pushed.
        boolean isTimeZoneAutomatic = TimeUtils.isTimeZoneAutomatic(getApplicationContext());
        if (!isTimeZoneAutomatic) {
            Toast.makeText(getApplicationContext(), "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
            v.setEnabled(true);
        } else if (Validator.validate(supplier, vehicle, odometerReading, indentNumber, invoiceNumber, quantity, rate, fuelType, photo1, photo2,photo3)) {
            // If no fix is available, every photo is tagged with latitude 0 and longitude 0.
            Location location = getLatestLocation();
            double lat = 0;
            double lng = 0;
            if (location != null) {
                lat = location.getLatitude();
                lng = location.getLongitude();
            }
            // These parses repeat the amount calculation's rule: text that fails to parse becomes
            // 0 and does not stop the save.
            double quantityDouble = 0;
            double rateDouble = 0;
            try {
                quantityDouble = Double.parseDouble(quantity.getValue());
            } catch (Exception e) {
            }
            try {
                rateDouble = Double.parseDouble(rate.getValue());
            } catch (Exception e) {
            }
            // The odometer reading goes only into the issue record and falls back to 0 in the same
            // way.
            double odometerReadingDouble = 0;
            try {
                odometerReadingDouble = Double.parseDouble(odometerReading.getValue());
            } catch (Exception e) {
            }
            // Any spinner value other than the petrol string, compared without regard to case,
            // keeps id 1; "PETROL" against a resource "Petrol" gives 2, and a null value stays 1.
            int fuelTypeId = 1;
            if (fuelType.getValue() != null && fuelType.getValue().equalsIgnoreCase(getResources().getString(R.string.string_petrol))) {
                fuelTypeId = 2;
            }
            // One photo3 model is built and attached to both records, so both refer to the same
            // image and timestamp.
            LCPPhotoModel photo3Model = null;
            if(photo3 != null) {
                photo3Model = new LCPPhotoModel(photo3.getValue(),
                        lat, lng, new Date().getTime());
            }
            byte[] photo2Value = photo2.getValue();
            // Each photo model takes its own new Date().getTime(), so timestamps within one save
            // can differ by a few milliseconds; the receipt's second photo and the issue's first
            // photo share the same bytes.
            FuelReceiveModel receiveModel = new FuelReceiveModel(campId,
                    indentNumber.getValue(), Long.valueOf(supplier.getValue()), fuelTypeId,
                    quantityDouble, rateDouble, invoiceNumber.getValue(), "",
                    new LCPPhotoModel(photo1.getValue(),
                            lat, lng, new Date().getTime()),
                    new LCPPhotoModel(photo2Value,
                            lat, lng, new Date().getTime()), remarks.getValue());
            receiveModel.setPhotoModel3(photo3Model);
            // The issue record reuses photo2 as its first photo and photo3 as its second, so the
            // second receipt photo and the third photo serve both records; photo2 is read once,
            // as the in-app camera's getValue deletes its file.
            FuelIssueModel issueModel = new FuelIssueModel(campId,
                    Long.valueOf(vehicle.getValue()), fuelTypeId,
                    quantityDouble, new LCPPhotoModel(photo2Value,
                    lat, lng, new Date().getTime()),
                    remarks.getValue(), odometerReadingDouble);
            // The issue's second photo is the same object set as the receipt's third photo on the
            // receipt model.
            issueModel.setPhoto2(photo3Model);
            // The receipt is pushed before the issue, with codes 21 and 22 respectively; code 21
            // is the same one ReceiveFuelActivity uses for its receipt.
            DataPusher.push(realm, 21, receiveModel, this, false, "fuel");
            DataPusher.push(realm, 22, issueModel, this, false, "fuel");
            // The button is left disabled here because the screen closes.
            finish();
        } else {
            // Validation failed, so the button is enabled again and the user can correct the
            // fields.
            v.setEnabled(true);
        }
    }

    /**
     * Retrofit's enqueue runs the request off the main thread and delivers the callbacks on
     * Android's main thread, which is why onResponse can update the TextView directly.
     */
    private void fetchAndDisplayLatestIssueToVehicle(long vehicleId) {
        LCPRetrofitClient client =
                ServiceGenerator.createService(LCPRetrofitClient.class, this);
        client.getLatestFuelIssueToVehicle(vehicleId).enqueue(new Callback<VehicleLatestIssueModel>() {
            @Override
            public void onResponse(Call<VehicleLatestIssueModel> call, Response<VehicleLatestIssueModel> response) {
                VehicleLatestIssueModel issueModel = response.body();
                // A missing body, as on an error response, or a date of 0 or less means no
                // previous fill, and the panel is left as it is.
                if(issueModel!=null && issueModel.getDate() > 0){
                    Date issueDate = new Date(issueModel.getDate());
                    // The date is read as epoch milliseconds and shown on a 12-hour clock, for
                    // example "05-03-2024 02:30 PM"; the remaining values are appended exactly as
                    // the model returns them.
                    lastIssueData.setText(
                            "  PREVIOUS FILL:\n" +
                                    "  DATE : "+TimeUtils.parseDateToString(issueDate, "dd-MM-yyyy hh:mm a")+"\n" +
                                    "  Filled By : " + issueModel.getIssuedBy()+"\n" +
                                    "  Qty : " + issueModel.getQty()+" Ltr. \n" +
                                    "  Prev. Odometer : " + issueModel.getOdometerReading() + " \n Mileage Achieved : "+ issueModel.getAvgMileage()
                    );
                    lastIssueData.setVisibility(View.VISIBLE);
                }
            }

            // A network failure is ignored, so the panel stays hidden, or keeps earlier text, and
            // the form can still be saved.
            @Override
            public void onFailure(Call<VehicleLatestIssueModel> call, Throwable t) {

            }
        });
    }
}
