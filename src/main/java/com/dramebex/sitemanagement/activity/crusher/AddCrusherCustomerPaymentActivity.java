/*
 * Records a payment from a crusher customer; the form changes with the chosen payment type.
 * onCreate binds the views, sets up photo1 for capture and attaches a watcher that calls
 * showAccountType on every payment-type edit. showAccountType shows the bank and account-type rows
 * for the account option or the cash ledger row for cash, and clears whatever it hides. submit
 * checks the time zone setting and the common fields, turns the two spinner texts into numeric
 * codes and checks the fields the chosen type needs. It then builds the photo and payment models
 * and passes them to DataPusher with the type and url fields, closing the screen only when that
 * push returns.
 */
package com.dramebex.sitemanagement.activity.crusher;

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
import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;
import com.dramebex.sitemanagement.rest.dto.crusher.CrusherPaymentModel;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.Date;

/**
 * Form for recording a payment received from a crusher customer; the same form as the supplier
 * payment, with the customer id in the model's party slot. A valid entry is pushed with type 30
 * under the "crusher" url and the screen then closes.
 */
public class AddCrusherCustomerPaymentActivity extends BaseActivity {

    @BindView(R.id.amount)
    public LCPEditText amount;
    @BindView(R.id.customer)
    public MasterEditText customer;
    @BindView(R.id.remarks)
    public LCPEditText remarks;

    /**
     * Validated only when the payment type is account, and its value is parsed as a long in
     * submit.
     */
    @BindView(R.id.bank)
    public MasterEditText bank;
    /**
     * Validated only for non-account payments, and its value is parsed as a long in submit.
     */
    @BindView(R.id.cashLedger)
    public MasterEditText cashLedger;
    @BindView(R.id.photo1)
    LCPPhoto photo1;
    /**
     * Its text is compared with the account and cash strings, ignoring case, both in
     * showAccountType and in submit.
     */
    @BindView(R.id.paymentType)
    LCPSpinner paymentType;
    @BindView(R.id.accountType)
    LCPSpinner accountType;
    @BindView(R.id.bankRow)
    TextInputLayout bankRow;
    @BindView(R.id.cashLedgerRow)
    TextInputLayout cashLedgerRow;
    @BindView(R.id.accountRow)
    TextInputLayout accountRow;
    /**
     * Passed as the url argument of DataPusher.push.
     */
    private String url = "crusher";
    /**
     * Passed as the type argument of DataPusher.push.
     */
    private int type = 30;

    @Override
    protected void onDestroy() {
        System.gc();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crusher_add_customer_payment);

        // Binding must come before initPhoto and the watcher, which use photo1 and paymentType.
        ButterKnife.bind(this);
        // The listener only shows the captured bitmap; the photo value read in submit comes from
        // photo1 itself.
        initPhoto(photo1, 36, new LCPPhotoListener() {
            @Override
            public void gotPic(Bitmap bitmap) {
                photo1.setImageBitmap(bitmap);
            }
        });
        // Every change of the payment type text re-runs showAccountType, so the visible fields
        // always follow the current selection.
        paymentType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // showAccountType is not called in onCreate, so until the first edit the
                // conditional rows keep the visibility set in the layout.
                showAccountType();
            }
        });
    }

    /**
     * Shows the bank and account type fields for the account option, the cash ledger field for the
     * cash option, and hides all of them otherwise. Hidden fields are cleared so a value from an
     * earlier choice is not left behind.
     */
    private void showAccountType() {
        // Compared with string resources, ignoring case, so the match follows the app's language;
        // a null value fails both tests and takes the last branch.
        if (paymentType.getValue() != null && paymentType.getValue().equalsIgnoreCase(getResources().getString(R.string.string_account))) {
            bank.setVisibility(View.VISIBLE);
            accountType.setVisibility(View.VISIBLE);
            bankRow.setVisibility(View.VISIBLE);
            accountRow.setVisibility(View.VISIBLE);
            cashLedger.setText("");
            cashLedgerRow.setVisibility(View.GONE);
            cashLedger.setVisibility(View.GONE);
        } else if (paymentType.getValue() != null && paymentType.getValue().equalsIgnoreCase(getResources().getString(R.string.string_cash))) {
            bank.setText("");
            accountType.setText("");
            bank.setVisibility(View.GONE);
            accountType.setVisibility(View.GONE);
            bankRow.setVisibility(View.GONE);
            accountRow.setVisibility(View.GONE);
            cashLedgerRow.setVisibility(View.VISIBLE);
            // Cash payments start with this ledger text; submit still validates cashLedger before
            // parsing it.
            cashLedger.setText("Default Ledger");
            cashLedger.setVisibility(View.VISIBLE);
        } else {
            // Reached for an empty or unknown payment type, which submit later rejects with
            // invalid_payment_type.
            bank.setText("");
            accountType.setText("");
            bank.setVisibility(View.GONE);
            accountType.setVisibility(View.GONE);
            bankRow.setVisibility(View.GONE);
            accountRow.setVisibility(View.GONE);
            cashLedger.setText("");
            cashLedgerRow.setVisibility(View.GONE);
            cashLedger.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btnSave)
    public void submit(View view) {
        // The button stays disabled while the entry is checked, and every early return enables it
        // again so a second tap cannot push the same payment twice.
        view.setEnabled(false);
        // Entries are refused unless the device uses automatic time zone, since the photo is
        // stamped with the device clock.
        if (!TimeUtils.isTimeZoneAutomatic(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
            view.setEnabled(true);
            return;
        }
        // Bank and cash ledger are left out here because the one required depends on the payment
        // type, checked further down.
        if (Validator.validate(amount, remarks, customer, photo1)) {
            // getLatestLocation comes from BaseActivity, and its result is used only for the photo
            // coordinates.
            Location currentLocation = getLatestLocation();
            // Without a known location the photo is stored at 0, 0 rather than blocking the save.
            double lat = 0;
            double lon = 0;
            if (currentLocation != null) {
                lat = currentLocation.getLatitude();
                lon = currentLocation.getLongitude();
            }
            // One timestamp, taken after validation passes, is stored in the photo model.
            final long currentTime = new Date().getTime();
            // Payment type codes: 2 for account, 1 for cash; anything else stays -1 and is
            // rejected below.
            int paymentTypeInt = -1;
            // For example, Cash gives 1, and an empty account type gives -1, which passes because
            // only account payments need one; Account with RTGS gives 2 and 3 and then requires
            // the bank.
            if (paymentType.getValue() != null && paymentType.getValue().equalsIgnoreCase(getResources().getString(R.string.string_account))) {
                paymentTypeInt = 2;
            } else if (paymentType.getValue() != null && paymentType.getValue().equalsIgnoreCase(getResources().getString(R.string.string_cash))) {
                paymentTypeInt = 1;
            }
            if (paymentTypeInt <= 0) {
                Toast.makeText(this, R.string.invalid_payment_type, Toast.LENGTH_LONG).show();
                view.setEnabled(true);
                return;
            }
            // Account type codes: cheque 1, NEFT/IMPS 2, RTGS 3, other 4; -1 when nothing matches,
            // which is only an error for account payments.
            int accountTypeInt = -1;
            // Also read for cash payments, where showAccountType has cleared the field, so cash
            // entries carry -1.
            if (accountType.getValue() != null && accountType.getValue().equalsIgnoreCase(getResources().getString(R.string.string_cheque))) {
                accountTypeInt = 1;
            } else if (accountType.getValue() != null && accountType.getValue().equalsIgnoreCase(getResources().getString(R.string.string_NEFT_IMPS))) {
                accountTypeInt = 2;
            } else if (accountType.getValue() != null && accountType.getValue().equalsIgnoreCase(getResources().getString(R.string.string_RTGS))) {
                accountTypeInt = 3;
            } else if (accountType.getValue() != null && accountType.getValue().equalsIgnoreCase(getResources().getString(R.string.string_OTHER))) {
                accountTypeInt = 4;
            }
            // Account payments need an account type and a bank; every other accepted payment needs
            // a cash ledger.
            if (paymentTypeInt == 2) {
                if (accountTypeInt <= 0) {
                    Toast.makeText(this, R.string.invalid_transaction_type, Toast.LENGTH_LONG).show();
                    view.setEnabled(true);
                    return;
                }
                if (!Validator.validate(bank)) {
                    view.setEnabled(true);
                    return;
                }
            } else {
                if (!Validator.validate(cashLedger)) {
                    view.setEnabled(true);
                    return;
                }
            }
            // photo1.getValue() has passed validation above, and lat, lon and currentTime come
            // from the steps before.
            LCPPhotoModel lcpPhotoModel = new LCPPhotoModel(photo1.getValue(), lat, lon, currentTime);
            // Long.valueOf throws NumberFormatException on an empty or non-numeric value, and this
            // line is outside the try below, so bank and cashLedger must both hold numbers even
            // though showAccountType clears one of them.
            CrusherPaymentModel paymentModel = new CrusherPaymentModel(Double.valueOf(amount.getValue()), remarks.getValue(), Long.valueOf(customer.getValue()), lcpPhotoModel, paymentTypeInt, accountTypeInt, Long.valueOf(bank.getValue()), Long.valueOf(cashLedger.getValue()));
            try {
                // Any failure while pushing leaves the screen open with the button enabled so the
                // user can retry.
                DataPusher.push(realm, type, paymentModel, this, false, url);
            } catch (Exception e) {
                Toast.makeText(this, R.string.error_saving_data, Toast.LENGTH_LONG).show();
                view.setEnabled(true);
                return;
            }
            // Closes only when push returned without an exception.
            finish();
        } else {
            // A failed common-field check only re-enables the button, and this method shows no
            // toast for it.
            view.setEnabled(true);
            return;
        }
    }


}
