/*
 * Screen for recording a credit sale: customer, fuel type, quantity, rate, remarks, a chosen date
 * and an optional customer photo. The camp comes from PreferenceStore. Any edit to rate or
 * quantity recomputes the total amount field. Submit checks that the device uses automatic time
 * zone, validates the fields and requires a picked date. It then builds a PetrolBunkModel, hands
 * it to DataPusher, and replaces this screen with the dashboard.
 */
package com.dramebex.sitemanagement.activity.petrolBunk;

import android.app.DatePickerDialog;
import android.content.Intent;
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
import com.dramebex.sitemanagement.component.MasterEditText;
import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;
import com.dramebex.sitemanagement.rest.dto.petrolBunk.PetrolBunkModel;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.Utility;
import com.dramebex.sitemanagement.utils.Validator;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;

public class UpdateActivityPetrolBunkCredit extends BaseActivity {
    @BindView(R.id.btnSave)
    public Button btnSave;

    @BindView(R.id.camp)
    public LCPEditText camp;

    @BindView(R.id.fuelType)
    public MasterEditText fuelType;

    @BindView(R.id.customer)
    public MasterEditText customer;

    @BindView(R.id.closingRemarks)
    public LCPEditText closingRemarks;

    @BindView(R.id.totalQty)
    public LCPEditText totalQty;

    @BindView(R.id.rate)
    public LCPEditText rate;

    @BindView(R.id.totalCreditAmt)
    public LCPEditText totalCreditAmt;

    @BindView(R.id.customerPhoto)
    public LCPPhoto customerPhoto;

    @BindView(R.id.createdDate)
    Button createdDate;

    /**
     * Stays -1 until onCreate reads the stored camp id.
     */
    private long campId = -1;
    /**
     * Null until a date is picked; submit refuses to save while it is null.
     */
    Calendar createdDateCal = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_petrol_bunk_credit_sale);
        ButterKnife.bind(this);

        // The photo callback shows each captured bitmap in customerPhoto.
        initPhoto(customerPhoto, 64, new LCPPhotoListener() {
            @Override
            public void gotPic(Bitmap bitmap) {
                customerPhoto.setImageBitmap(bitmap);
            }
        });

        String campName = PreferenceStore.getCampName(this);
        campId = PreferenceStore.getCampId(this);

        camp.setText(campName);

        createdDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap opens the dialog on today; the chosen date is kept only once a date is set.
                Calendar today = Calendar.getInstance();

                DatePickerDialog frmDate = new DatePickerDialog(UpdateActivityPetrolBunkCredit.this, fromDateSelector,
                        today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
                frmDate.show();
            }
        });

        // onTextChanged fires on every keystroke, so the total tracks partial input such as "9."
        // as well.
        rate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
               calculateTotal();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        totalQty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                calculateTotal();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick(R.id.btnSave)
    public void submit(View view) {
        // Disabled at once so repeated taps cannot push twice. Every early exit enables it again,
        // and the success path finishes the activity instead.
        view.setEnabled(false);

        // Saving is refused unless the device uses automatic time zone; the form stays as it is.
        if (!TimeUtils.isTimeZoneAutomatic(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
            view.setEnabled(true);
            return;
        }

        if (Validator.validate(customer, fuelType, rate, totalCreditAmt, totalQty, rate)) {
            Location l = getLatestLocation();
            double latitude = 0;
            double longitude = 0;
            if (l != null) {
                latitude = l.getLatitude();
                longitude = l.getLongitude();
            }

            // The date is checked only after validation passes, so a missing date is reported once
            // the other fields are valid.
            if (createdDateCal == null) {
                Toast.makeText(this, R.string.string_please_select_date, Toast.LENGTH_LONG).show();
                view.setEnabled(true);
                return;
            }

            // The photo is optional: with no image bytes the model carries a null customer photo.
            byte[] buffer = customerPhoto.getValue();
            LCPPhotoModel customerPhotoModel = null;
            if (buffer != null) {
                customerPhotoModel = new LCPPhotoModel(buffer, latitude, longitude, new Date().getTime());
            }

            // Unparseable rate or quantity text falls back to 0 rather than stopping the save.
            double tempRate = 0;
            try {
                tempRate = Double.parseDouble(rate.getValue());
            }catch (Exception ignore){}

            double tempTotalQty = 0;
            try {
                tempTotalQty = Double.parseDouble(totalQty.getValue());
            }catch (Exception ignore){}

            // fuelType and customer must hold numeric ids. Long.parseLong throws on anything else,
            // and nothing in submit catches that.
            PetrolBunkModel petrolBunkModel = new PetrolBunkModel(
                    campId, -1, Long.parseLong(fuelType.getValue()), 0, 0, tempTotalQty, null, null,
                    "", closingRemarks.getValue(), Utility.generateUniqueCode());
            // Only the date parts were set from the picker; the time of day is the moment the
            // date was chosen.
            petrolBunkModel.setCreatedDate(createdDateCal.getTimeInMillis());
            petrolBunkModel.setRate(tempRate);
            petrolBunkModel.setCustomerPhoto(customerPhotoModel);
            petrolBunkModel.setCustomerId(Long.parseLong(customer.getValue()));

            // The saved record is handed to DataPusher with the activity's realm; what it does
            // with it is up to DataPusher.
            DataPusher.push(realm, 66, petrolBunkModel, UpdateActivityPetrolBunkCredit.this, false, "petrolBunk");

            // finish() after starting the dashboard keeps the back button from returning to this
            // filled-in form.
            Intent intent = new Intent(this, PetrolBunkDashboardActivity.class);
            startActivity(intent);
            finish();
        } else {
            view.setEnabled(true);
        }
    }

    /**
     * Reads the raw text of both fields and treats blank or bad input as 0. For example, rate 95.5
     * and quantity 3 give 286.5, and a blank rate gives "0".
     */
    public void calculateTotal() {
        double iRate = 0;
        try {
            iRate = Double.parseDouble(rate.getText().toString());
        }catch (Exception ignore){}

        double iTotalQty = 0;
        try {
            iTotalQty = Double.parseDouble(totalQty.getText().toString());
        }catch (Exception ignore){}

        // At most two decimals and no trailing zeros, with DecimalFormat's default half-even
        // rounding: 270.999 shows as "271" and 12.5 as "12.5".
        DecimalFormat df = new DecimalFormat("#.##");
        double total = iRate * iTotalQty;

        totalCreditAmt.setText(df.format(total) + "");
    }

    /**
     * The picker's month is zero-based: Calendar stores it unchanged, and the label adds 1, so
     * monthOfYear 2 is shown as 3.
     */
    DatePickerDialog.OnDateSetListener fromDateSelector = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // A fresh calendar each time, so re-picking replaces the earlier choice entirely.
            createdDateCal = Calendar.getInstance();
            createdDateCal.set(Calendar.YEAR, year);
            createdDateCal.set(Calendar.MONTH, monthOfYear);
            createdDateCal.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            createdDate.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
        }
    };
}
