/*
 * Records fuel received from a supplier at the current camp as one queued receipt record with two
 * required photos. onCreate wires both photo pickers, keeps the amount field equal to quantity
 * times rate as either one is edited, and loads the camp from preferences. submit checks that the
 * device uses automatic time and that the required fields pass, then tags both photos with the
 * latest location and the current time. It then pushes the receipt and closes the screen, or
 * re-enables the save button so the user can retry.
 */
package com.dramebex.sitemanagement.activity.fuel;

import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.dramebex.sitemanagement.component.LCPSpinner;
import com.dramebex.sitemanagement.component.MasterEditText;
import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;
import com.dramebex.sitemanagement.rest.dto.fuel.FuelReceiveModel;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.Validator;

import java.text.DecimalFormat;
import java.util.Date;

public class ReceiveFuelActivity extends BaseActivity {

    @BindView(R.id.camp)
    public LCPEditText camp;
    @BindView(R.id.photo1)
    LCPPhoto photo1;
    @BindView(R.id.photo2)
    LCPPhoto photo2;
    @BindView(R.id.supplier)
    MasterEditText supplier;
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
    @BindView(R.id.fuelType)
    LCPSpinner fuelType;
    @BindView(R.id.amount)
    LCPEditText amount;

    /**
     * Holds -1 until onCreate reads the stored camp id, which goes into the pushed receipt.
     */
    long campId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuel_receive_fuel);
        ButterKnife.bind(this);
        // Each picker gets its own number; the listener only shows a preview, while the image that
        // is sent is read in submit through getValue.
        initPhoto(photo1, 25, new LCPPhotoListener() {
            @Override
            public void gotPic(Bitmap photo) {
                photo1.setImageBitmap(photo);
            }
        });
        initPhoto(photo2, 26, new LCPPhotoListener() {
            @Override
            public void gotPic(Bitmap photo) {
                photo2.setImageBitmap(photo);
            }
        });
        // Only afterTextChanged acts, so every finished edit to quantity or rate reruns the amount
        // calculation.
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
        String campName = PreferenceStore.getCampName(this);
        campId = PreferenceStore.getCampId(this);
        camp.setText(campName);
    }

    /**
     * Unparsable or empty input counts as 0, so the amount shows "0" until both fields hold
     * numbers; quantity 200 and rate 89.456 give 17891.2, shown as "17891.2" because "#.##" keeps
     * at most two decimals and drops trailing zeros.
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
        DecimalFormat df = new DecimalFormat("#.##");
        amount.setText(df.format(amountDouble));
    }

    @OnClick(R.id.btnSave)
    public void submit(View v) {
        // Disabling first and re-enabling on every path that does not finish stops a second tap
        // from queuing the receipt twice.
        v.setEnabled(false);
        // With automatic time off, only a toast is shown and nothing is pushed.
        boolean isTimeZoneAutomatic = TimeUtils.isTimeZoneAutomatic(getApplicationContext());
        if (!isTimeZoneAutomatic) {
            Toast.makeText(getApplicationContext(), "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
            v.setEnabled(true);
        } else if (Validator.validate(supplier, indentNumber, invoiceNumber, quantity, rate, fuelType, photo1, photo2)) {
            // Without a location fix both photos carry latitude 0 and longitude 0.
            Location location = getLatestLocation();
            double lat = 0;
            double lng = 0;
            if (location != null) {
                lat = location.getLatitude();
                lng = location.getLongitude();
            }
            // Text that fails to parse becomes 0 here too, matching the shown amount, and does not
            // block the save.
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
            // Id 2 only when the spinner text equals the petrol string, ignoring case; a null or
            // any other value keeps 1.
            int fuelTypeId = 1;
            if (fuelType.getValue() != null && fuelType.getValue().equalsIgnoreCase(getResources().getString(R.string.string_petrol))) {
                fuelTypeId = 2;
            }
            // The third string argument is passed as an empty string, and each photo takes its own
            // timestamp at the moment its model is built.
            FuelReceiveModel model = new FuelReceiveModel(campId, indentNumber.getValue(), Long.valueOf(supplier.getValue()),
                    fuelTypeId, quantityDouble, rateDouble, invoiceNumber.getValue(), "", new LCPPhotoModel(photo1.getValue(),
                    lat, lng, new Date().getTime()), new LCPPhotoModel(photo2.getValue(), lat,
                    lng, new Date().getTime()), remarks.getValue());
            // The receipt is pushed with the same code 21 that PetrolBunkFillActivity uses for its
            // receipt record, and then the screen closes with the button still disabled.
            DataPusher.push(realm, 21, model, this, false, "fuel");
            finish();
        } else {
            // Validation failed, so the button is enabled again for another attempt.
            v.setEnabled(true);
        }
    }
}
