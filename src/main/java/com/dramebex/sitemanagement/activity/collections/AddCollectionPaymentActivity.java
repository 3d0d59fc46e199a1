/*
 * Records a payment collected from a customer, with amount, remarks, customer, photo, payment type
 * and, for account payments, an account transfer type. Two text watchers drive the form: a valid
 * customer triggers an asynchronous balance lookup that shows the balance as credit or debit, and
 * the payment type shows or clears the account fields. submit validates the inputs and maps the
 * spinner texts to numeric codes. It then pushes a CollectionPaymentModel through DataPusher and,
 * when a stored configuration flag is true, opens a printable receipt before finishing.
 */
package com.dramebex.sitemanagement.activity.collections;

import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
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
import com.dramebex.sitemanagement.rest.LCPRetrofitClient;
import com.dramebex.sitemanagement.rest.ServiceGenerator;
import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;
import com.dramebex.sitemanagement.rest.dto.collections.CollectionPaymentModel;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.Utility;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCollectionPaymentActivity extends BaseActivity {
    @BindView(R.id.amount)
    public LCPEditText amount;
    @BindView(R.id.customer)
    public MasterEditText customer;
    @BindView(R.id.remarks)
    public LCPEditText remarks;
    @BindView(R.id.customerBalanceDetails)
    public TextView customerBalanceDetails;
    @BindView(R.id.layoutDetails)
    public LinearLayout layoutDetails;
    @BindView(R.id.photo1)
    LCPPhoto photo1;
    @BindView(R.id.paymentType)
    LCPSpinner paymentType;
    @BindView(R.id.accountType)
    LCPSpinner accountType;
    @BindView(R.id.accountRow)
    TextInputLayout accountRow;

    @Override
    protected void onDestroy() {
        System.gc();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collections_add_payment);
        ButterKnife.bind(this);

        initPhoto(photo1, 61, new LCPPhotoListener() {
            public void gotPic(Bitmap image) {
                photo1.setImageBitmap(image);
            }
        });

        // Re-evaluates the account fields after every change of the payment type text.
        paymentType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showAccountType();
            }
        });

        customer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A balance request is sent only once the customer field validates, so its value
                // can be parsed as an id; each valid change sends a new request.
                if (customer.validate()) {
                    validateCustomerBalance(Long.parseLong(customer.getValue()));
                }
            }
        });
    }

    private void validateCustomerBalance(long customerId) {
        // Negative ids are skipped without a request.
        if (customerId > -1) {
            try {
                LCPRetrofitClient client = ServiceGenerator.createService(LCPRetrofitClient.class, this);
                Call<String> call = client.getCustomerBalanceData(customerId);
                // enqueue runs the call in the background and delivers the callback on the main
                // thread, so views can be updated directly.
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        String balance = response.body();
                        // A null or zero balance hides both the text and its layout.
                        if (balance != null && Double.parseDouble(balance) != 0) {
                            customerBalanceDetails.setVisibility(View.VISIBLE);
                            layoutDetails.setVisibility(View.VISIBLE);
                            // A negative balance is credit and is shown as a positive amount in
                            // green; for example "-250" formats 250 into the credit text, while
                            // "400" formats 400 into the red debit text.
                            if (Double.parseDouble(balance) < 0) {
                                String formattedVal = Utility.format(Double.parseDouble(balance) * -1);
                                customerBalanceDetails.setText(String.format(getResources().getString(R.string.string_customer_balance_amount_credit), formattedVal));
                                customerBalanceDetails.setTextColor(getResources().getColor(R.color.tile_green));
                            } else {
                                String formattedVal = Utility.format(Double.parseDouble(balance));
                                customerBalanceDetails.setText(String.format(getResources().getString(R.string.string_customer_balance_amount_debit), formattedVal));
                                customerBalanceDetails.setTextColor(getResources().getColor(R.color.tile_red));
                            }
                        } else {
                            customerBalanceDetails.setVisibility(View.GONE);
                            layoutDetails.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The account fields are shown only for the "account" payment type; otherwise accountType is
     * cleared, so submit finds no match and sends -1.
     */
    private void showAccountType() {
        if (paymentType.getValue() != null && paymentType.getValue().equalsIgnoreCase(getResources().getString(R.string.string_account))) {
            accountType.setVisibility(View.VISIBLE);
            accountRow.setVisibility(View.VISIBLE);
        } else {
            accountType.setText("");
            accountType.setVisibility(View.GONE);
            accountRow.setVisibility(View.GONE);
        }
    }

    /**
     * Save
     */
    @OnClick(R.id.btnSave)
    public void submit(final View v) {
        // Disabled until the save either finishes the activity or is rejected; each rejecting path
        // re-enables it.
        v.setEnabled(false);
        if (!TimeUtils.isTimeZoneAutomatic(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
            v.setEnabled(true);
            return;
        }

        // All four inputs must pass validation before anything is parsed, so amount and customer
        // can be converted as numbers below.
        if (Validator.validate(amount, remarks, customer, photo1)) {
            Location loc = getLatestLocation();
            double lati = 0;
            double longi = 0;
            if (loc != null) {
                lati = loc.getLatitude();
                longi = loc.getLongitude();
            }
            // Account maps to code 2 and cash to code 1; the English word is kept for the receipt.
            // Any other text leaves -1, which is rejected next.
            int getPaymentTypeValue = -1;
            String getPaymentTypeString = "";
            if (paymentType.getValue() != null && paymentType.getValue().equalsIgnoreCase(getResources().getString(R.string.string_account))) {
                getPaymentTypeValue = 2;
                getPaymentTypeString = "Account";
            } else if (paymentType.getValue() != null && paymentType.getValue().equalsIgnoreCase(getResources().getString(R.string.string_cash))) {
                getPaymentTypeValue = 1;
                getPaymentTypeString = "Cash";
            }
            if(getPaymentTypeValue <=0) {
                Toast.makeText(AddCollectionPaymentActivity.this, R.string.invalid_payment_type, Toast.LENGTH_LONG).show();
                v.setEnabled(true);
                return;
            }

            // Account transfer codes are 1 for cheque, 2 for NEFT/IMPS, 3 for RTGS and 4 for
            // other; -1 means none was chosen.
            int getAccountTypeValue = -1;
            if (accountType.getValue() != null && accountType.getValue().equalsIgnoreCase(getResources().getString(R.string.string_cheque))) {
                getAccountTypeValue = 1;
            } else if (accountType.getValue() != null && accountType.getValue().equalsIgnoreCase(getResources().getString(R.string.string_NEFT_IMPS))) {
                getAccountTypeValue = 2;
            } else if (accountType.getValue() != null && accountType.getValue().equalsIgnoreCase(getResources().getString(R.string.string_RTGS))) {
                getAccountTypeValue = 3;
            } else if (accountType.getValue() != null && accountType.getValue().equalsIgnoreCase(getResources().getString(R.string.string_OTHER))) {
                getAccountTypeValue = 4;
            }
            // An account type is required only for account payments; cash payments pass with -1.
            if (getPaymentTypeValue == 2 && getAccountTypeValue <=0) {
                Toast.makeText(AddCollectionPaymentActivity.this, R.string.invalid_transaction_type, Toast.LENGTH_LONG).show();
                v.setEnabled(true);
                return;
            }

            // The photo is always wrapped here, with the current time, which also becomes the
            // receipt's date and time.
            final LCPPhotoModel photoObj = new LCPPhotoModel(
                    photo1.getValue(), lati,
                    longi, new Date().getTime());

            CollectionPaymentModel pm = new CollectionPaymentModel(Double.parseDouble(amount.getValue()),
                    remarks.getValue(), Long.parseLong(customer.getValue()), photoObj, getPaymentTypeValue, getAccountTypeValue, -1);
            // If the push throws, the user sees an error toast and stays on the form with the
            // button enabled.
            try {
                DataPusher.push(realm, 53, pm,
                        this, false, "collections");
            } catch (Exception e) {
                Toast.makeText(AddCollectionPaymentActivity.this, R.string.error_saving_data, Toast.LENGTH_LONG).show();
                v.setEnabled(true);
                return;
            }

            // When configuration 56 is absent it counts as false, so no receipt is opened.
            ConfigurationDB configurationDB = DBGetters.getConfiguration(56, realm);
            if (configurationDB != null ? configurationDB.isBooleanValue() : false) {
                Intent intent = new Intent(AddCollectionPaymentActivity.this, CollectionPrintActivity.class);
                intent.putExtra("dateAndTime", TimeUtils.parseDateToString(new Date(photoObj.getTime()), "dd MMM yyyy hh:mm a"));
                intent.putExtra("customerName", customer.getText().toString());
                intent.putExtra("agentName", PreferenceStore.getUserObject(AddCollectionPaymentActivity.this).getUserFullName());
                intent.putExtra("orgName", PreferenceStore.getUserObject(AddCollectionPaymentActivity.this).getOrgFullName());
                intent.putExtra("phoneNumber", PreferenceStore.getUserObject(AddCollectionPaymentActivity.this).getOrgPhone());
                // Formats the parsed amount with Java's double text, so an amount of 1500 shows as
                // "Rs. 1500.0/-".
                intent.putExtra("amount", "Rs. " + Double.parseDouble(amount.getValue()) + "/-");
                intent.putExtra("paymentType", getPaymentTypeString);
                intent.putExtra("remarks", remarks.getValue());
                startActivity(intent);
            }

            // Reached whether or not the receipt activity was started; the payment has already
            // been pushed.
            finish();
        } else {
            v.setEnabled(true);
        }
    }
}
