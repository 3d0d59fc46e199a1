/*
 * Collects a crusher customer's name and details and sends them. submit disables the button and
 * stops unless the device time zone is automatic. It then checks the name, converts phone and pin
 * code to numbers, builds a CrusherCustomerModel and hands it to DataPusher. Every outcome except
 * a push that returns normally re-enables the button and leaves the form filled in.
 */
package com.dramebex.sitemanagement.activity.crusher;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.activity.common.BaseActivity;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.rest.dto.crusher.CrusherCustomerModel;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.Validator;

/**
 * Captures a crusher customer; only the name is validated, and every other field is optional. A
 * valid entry is pushed with type 28 under the "crusher" url and the screen then closes.
 */
public class AddCrusherCustomerActivity extends BaseActivity {
    @BindView(R.id.customerName)
    public LCPEditText customerName;
    @BindView(R.id.gstNo)
    public LCPEditText gstNo;
    @BindView(R.id.country)
    public LCPEditText country;
    @BindView(R.id.phone)
    public LCPEditText phone;
    @BindView(R.id.address1)
    public LCPEditText address1;
    @BindView(R.id.address2)
    public LCPEditText address2;
    @BindView(R.id.pinCode)
    public LCPEditText pinCode;
    @BindView(R.id.state)
    public LCPEditText state;
    @BindView(R.id.city)
    public LCPEditText city;
    @BindView(R.id.contactPerson)
    public LCPEditText contactPerson;

    @Override
    protected void onDestroy() {
        // Requests garbage collection before teardown; the JVM is free to ignore this.
        System.gc();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crusher_add_customer);
        // Must follow setContentView, since the bound fields are found in that layout.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btnSave)
    public void submit(final View view) {
        // disable the post button - stops it being clicked till action completes
        // or error occurs
        view.setEnabled(false);
        // Checked before validation, so a wrong device setting is reported even for an incomplete
        // form.
        if (!TimeUtils.isTimeZoneAutomatic(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), "Device time is wrong!!! " + "Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
            view.setEnabled(true);
            return;
        }
        // start post process
        if (Validator.validate(customerName)) {
            // An empty or non-numeric phone or pin code is sent as 0, and a phone number with a
            // leading plus sign also becomes 0.
            long phoneNo = 0;
            long pincodeNo = 0;
            try {
                // For example, 9876543210 parses to that long, while 98765 43210 with a space
                // throws and stays 0.
                phoneNo = Long.parseLong(phone.getValue());
            } catch (Exception ignore) {
            }
            try {
                pincodeNo = Long.parseLong(pinCode.getValue());
            } catch (Exception ignore) {
            }
            // The text is read directly from the fields rather than through getValue(), so
            // untrimmed input is sent as typed.
            CrusherCustomerModel customerModel = new CrusherCustomerModel(customerName.getText().toString(), gstNo.getText().toString()
                    , phoneNo, address1.getText().toString(), address2.getText().toString()
                    , pincodeNo, state.getText().toString()
                    , city.getText().toString(), contactPerson.getText().toString(), country.getText().toString());
            // Only here is a push failure caught; the user sees an error, the button is re-enabled
            // and the activity stays open.
            try {
                // realm is not declared here and so comes from BaseActivity.
                DataPusher.push(realm, 28, customerModel, this, false, "crusher");
            } catch (Exception e) {
                Toast.makeText(this, R.string.error_saving_data, Toast.LENGTH_LONG).show();
                view.setEnabled(true);
                return;
            }
            // Reached only when push returned without an exception.
            finish();
        } else {
            // make the post button available to the user again if data validation
            // failed
            view.setEnabled(true);
        }
    }

}
