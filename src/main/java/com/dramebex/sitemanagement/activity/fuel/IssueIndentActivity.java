/*
 * Records fuel received against an indent: a supplier and contractor, indent and invoice numbers,
 * quantity, rate, fuel type, an optional invoice date and a photo. Watchers on quantity and rate
 * recompute the amount field on every edit. The date picker listener stores the chosen date in
 * invoiceDateCal for submit to read. submit checks the device time setting and validates the
 * inputs. It then builds a FuelReceiveModel with the camp id from preferences and the photo's
 * location, hands it to DataPusher and closes the screen.
 */
package com.dramebex.sitemanagement.activity.fuel;

import android.app.DatePickerDialog;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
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
import java.util.Calendar;
import java.util.Date;

public class IssueIndentActivity extends BaseActivity {

    @BindView(R.id.photo1)
    LCPPhoto photo1;
    @BindView(R.id.camp)
    public LCPEditText camp;
    @BindView(R.id.supplier)
    MasterEditText supplier;
    @BindView(R.id.contractor)
    MasterEditText contractor;
    @BindView(R.id.indentNumber)
    LCPEditText indentNumber;
    @BindView(R.id.invoiceNumber)
    LCPEditText invoiceNumber;
    @BindView(R.id.quantity)
    LCPEditText quantity;
    @BindView(R.id.remarks)
    LCPEditText remarks;

    /**
     * Stays -1 until onCreate reads the stored camp id.
     */
    long campId=-1;
    @BindView(R.id.rate)
    LCPEditText rate;
    @BindView(R.id.fuelType)
    LCPSpinner fuelType;
    @BindView(R.id.amount)
    LCPEditText amount;
    @BindView(R.id.invoiceDate)
    Button invoiceDate;
    /**
     * Stays null until a date is picked; in that case submit sends -1 as the invoice time.
     */
    Calendar invoiceDateCal = null;

    DatePickerDialog.OnDateSetListener invoiceDateSelector = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // getInstance starts from the current moment, so the stored time keeps the present
            // hour and minute with the chosen day. month is zero-based, which is why the label
            // adds one: month 2 is shown as 3.
            invoiceDateCal = Calendar.getInstance();
            invoiceDateCal.set(Calendar.YEAR, year);
            invoiceDateCal.set(Calendar.MONTH, month);
            invoiceDateCal.set(Calendar.DAY_OF_MONTH, day);
            invoiceDate.setText(day + "/" + (month + 1) + "/" + year);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuel_issue_indent);
        ButterKnife.bind(this);

        initPhoto(photo1, 25, new LCPPhotoListener() {
            @Override
            public void gotPic(Bitmap pic) {
                photo1.setImageBitmap(pic);
            }
        });
        invoiceDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar c = Calendar.getInstance();
                // The picker opens on today's date each time, not on a previously chosen one.
                DatePickerDialog dpd = new DatePickerDialog(IssueIndentActivity.this, invoiceDateSelector, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                dpd.show();
            }
        });

        // The quantity and rate watchers call the same method, so the amount always reflects both
        // current values whichever field was edited.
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



        String campName = PreferenceStore.getCampName(IssueIndentActivity.this);
        campId = PreferenceStore.getCampId(IssueIndentActivity.this);
        camp.setText(campName);
    }

    /**
     * Unparsable or empty inputs count as 0, so the total shows 0 until both fields hold numbers.
     * The pattern keeps at most two decimals and drops trailing zeros. Quantity 12.5 and rate 3
     * show 37.5; quantity 3 and rate 3.333 give 9.999, which is shown as 10.
     */
    private void calculateAndShowTotalAmount() {
        double quantityD=0, rateD=0;
        try{
            quantityD= Double.parseDouble(quantity.getValue());
        }catch (Exception e){}
        try{
            rateD= Double.parseDouble(rate.getValue());
        }catch (Exception e){}

        // The amount field is only for display; submit sends quantity and rate and never reads
        // this total back.
        double total = quantityD * rateD;

        DecimalFormat df = new DecimalFormat("#.##");
        amount.setText(df.format(total));
    }

    @OnClick(R.id.btnSave)
    public void submit(View v){
        // Disabling the button first keeps a second tap from pushing the record twice. The time
        // check and a failed validation both turn it back on.
        v.setEnabled(false);
        if(!TimeUtils.isTimeZoneAutomatic(getApplicationContext())){
            Toast.makeText(getApplicationContext(), "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
            v.setEnabled(true);
            return;
        }
        // Invoice number, remarks and the invoice date are not in this check, so any of them may
        // be empty when the model is built.
        boolean valid = Validator.validate(supplier,indentNumber,contractor,quantity, rate, fuelType, photo1);
        if(valid) {
            // Without a fix, the photo carries latitude and longitude 0, 0.
            Location location = getLatestLocation();
            double latitude = 0, longitude = 0;
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();

            }
            int fuelTypeInt = 0;

            double quantityD=0, rateD=0;
            // These parses mirror calculateAndShowTotalAmount, so a value that fails to parse is
            // sent as 0.
            try{
                quantityD= Double.parseDouble(quantity.getValue());
            }catch (Exception e){}
            try{
                rateD= Double.parseDouble(rate.getValue());
            }catch (Exception e){}

            // 2 for petrol, 1 for any other fuel
            if(fuelType.getValue()!=null){
                if(fuelType.getValue().equalsIgnoreCase(getResources().getString(R.string.string_petrol))){
                    fuelTypeInt = 2;
                }else{
                    fuelTypeInt = 1;
                }
            }else{
                fuelTypeInt = 1;
            }
            // A value of -1 marks that no invoice date was picked.
            long timeMillis=-1;
            if(invoiceDateCal!=null){
                timeMillis = invoiceDateCal.getTimeInMillis();
            }
            // The supplier and contractor ids come from parsing their field values. The argument
            // after the invoice number is an empty string and the one after the photo is null.
            FuelReceiveModel receiveModel = new FuelReceiveModel(campId,
                    indentNumber.getValue(), Long.parseLong(supplier.getValue()),
                fuelTypeInt, quantityD, rateD, invoiceNumber.getValue(), "",
                new LCPPhotoModel(photo1.getValue(), latitude, longitude, new Date().getTime()),null, remarks.getValue(), Long.parseLong(contractor.getValue()), timeMillis);

            // The screen closes straight after the push.
            DataPusher.push(realm, 23, receiveModel, IssueIndentActivity.this,
                    false, "fuel");

            finish();
        }else{
            v.setEnabled(true);
        }
    }
}
