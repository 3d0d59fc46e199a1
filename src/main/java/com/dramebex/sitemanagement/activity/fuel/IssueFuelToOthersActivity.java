/*
 * Records fuel issued from the current camp to a contractor or other party. onCreate binds the
 * views, sets up the photo capture and shows the camp name and id read from preferences. A watcher
 * on the contractor field shows the rate input only while a valid, non-empty contractor is
 * entered. submit checks the device time setting and validates the form, adding the contractor
 * when configuration 61 is on. It then builds a FuelIssueModel from the photo's location and the
 * parsed numbers, hands it to DataPusher with the realm and closes the screen.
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

import com.google.android.material.textfield.TextInputLayout;
import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.activity.common.BaseActivity;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPPhoto;
import com.dramebex.sitemanagement.component.LCPPhotoListener;
import com.dramebex.sitemanagement.component.LCPSpinner;
import com.dramebex.sitemanagement.component.MasterEditText;
import com.dramebex.sitemanagement.db.DBGetters;
import com.dramebex.sitemanagement.db.pojo.ConfigurationDB;
import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;
import com.dramebex.sitemanagement.rest.dto.fuel.FuelIssueModel;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.Utility;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.Date;

public class IssueFuelToOthersActivity extends BaseActivity {

    @BindView(R.id.photo1)
    LCPPhoto photo1;
    @BindView(R.id.camp)
    public LCPEditText camp;
    @BindView(R.id.quantity)
    LCPEditText quantity;
    @BindView(R.id.remarks)
    LCPEditText remarks;
    @BindView(R.id.fuelType)
    LCPSpinner fuelType;
    @BindView(R.id.contractor)
    MasterEditText contractor;
    @BindView(R.id.rate)
    LCPEditText rate;
    @BindView(R.id.rateLayout)
    TextInputLayout rateLayout;

    /**
     * Holds -1 until onCreate copies the stored camp id; submit sends whatever value it holds at
     * that point.
     */
    long campId=-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuel_issue_fuel_to_others);
        ButterKnife.bind(this);

        // The picked bitmap is shown straight in the photo view, and photo1.getValue() later
        // supplies it to the model.
        initPhoto(photo1, 28, new LCPPhotoListener() {
            @Override
            public void gotPic(Bitmap pic) {
                photo1.setImageBitmap(pic);
            }
        });

        contractor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // submit parses the rate field whether it is visible or not, so hiding the layout
                // alone would leave an old rate in place. The else branch therefore also resets it
                // to 0, so a rate of 45 is cleared once the contractor is erased.
                if(contractor.validate() && !Utility.isStringEmpty(contractor.getText().toString())){
                    rateLayout.setVisibility(View.VISIBLE);
                }else{
                    rate.setText("0");
                    rateLayout.setVisibility(View.GONE);
                }

            }
        });

        String campName = PreferenceStore.getCampName(IssueFuelToOthersActivity.this);
        campId = PreferenceStore.getCampId(IssueFuelToOthersActivity.this);
        camp.setText(campName);
    }

    @OnClick(R.id.btnSave)
    public void submit(View v){
        // Disabling the button first stops a second tap from pushing the same record twice. Each
        // exit that keeps the screen open turns it back on; the success path closes the activity
        // instead.
        v.setEnabled(false);
        if(!TimeUtils.isTimeZoneAutomatic(getApplicationContext())){
            Toast.makeText(getApplicationContext(), "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
            v.setEnabled(true);
            return;
        }
        boolean valid;
        // configuration 61 makes the contractor a required field
        ConfigurationDB contractorSite = DBGetters.getConfiguration(61, realm);
        if(contractorSite!=null && contractorSite.isBooleanValue()){
            valid = Validator.validate(remarks, quantity, fuelType, photo1, contractor);
        }else{
            valid = Validator.validate(remarks, quantity, fuelType, photo1);
        }

        if(valid) {

            // With no fix available, the photo is stamped with latitude and longitude 0, 0.
            Location location = getLatestLocation();
            double latitude = 0, longitude = 0;
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();

            }

            double quantityD=0, rateD=0;
            // An empty or non-numeric entry leaves the value at 0, so a blank rate becomes 0.0
            // rather than failing the submit.
            try{
                quantityD= Double.parseDouble(quantity.getValue());
            }catch (Exception e){}
            try{
                rateD= Double.parseDouble(rate.getValue());
            }catch (Exception e){}

            // 2 for petrol, 1 for any other fuel
            int fuelTypeInt = 0;
            if(fuelType.getValue()!=null){
                if(fuelType.getValue().equalsIgnoreCase(getResources().getString(R.string.string_petrol))){
                    fuelTypeInt = 2;
                }else{
                    fuelTypeInt = 1;
                }
            }else{
                fuelTypeInt = 1;
            }
            // The model takes -1 in its second slot and 0.0 as its last argument. The contractor
            // id and rate are set afterwards, with the id parsed from the contractor field's
            // value.
            FuelIssueModel fuelIssueModel = new FuelIssueModel(campId, -1l, fuelTypeInt, quantityD,
                    new LCPPhotoModel(photo1.getValue(), latitude, longitude, new Date().getTime()),
                    remarks.getValue(), 0.0);
            fuelIssueModel.setContractorId(Long.parseLong(contractor.getValue()));
            fuelIssueModel.setRate(rateD);

            // The activity finishes right after the push, so the form is never reset for a second
            // entry.
            DataPusher.push(realm, 22, fuelIssueModel, IssueFuelToOthersActivity.this,
                    false, "fuel");

            finish();
        }else{
            v.setEnabled(true);
        }
    }
}
