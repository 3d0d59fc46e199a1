/*
 * Shows the crusher home screen: ten buttons that each open one crusher entry or report screen,
 * labels with the signed-in user and site, and a footer with the app version and a device
 * identifier. On create, and again on every resume, enableDisableButton reads the stored user.
 * With no user or no roles it sends the user to login and finishes. Otherwise it fills the two
 * labels and enables all ten buttons only when TimeUtils reports the automatic time zone setting
 * as on. ButterKnife must bind the fields before that check runs, because the check writes to
 * them.
 */
package com.dramebex.sitemanagement.activity.crusher;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.activity.common.BaseActivity;
import com.dramebex.sitemanagement.activity.common.LoginActivity;
import com.dramebex.sitemanagement.rest.dto.LCPUserDetails;
import com.dramebex.sitemanagement.utils.DeviceUtils;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.TimeUtils;

public class CrusherDashboardActivity extends BaseActivity {

    /* UI fields */
    @BindView(R.id.btnAddExpense)
    Button btnAddExpense;
    @BindView(R.id.btnAddSupplierPayment)
    Button btnAddSupplierPayment;
    @BindView(R.id.btnAddOtherSupplierPayment)
    Button btnAddOtherSupplierPayment;
    @BindView(R.id.btnCrusherCustomer)
    Button btnCrusherCustomer;
    @BindView(R.id.btnCrusherSale)
    Button btnCrusherSale;
    @BindView(R.id.btnCrusherInput)
    Button btnCrusherInput;
    @BindView(R.id.btnAddCustomerPayment)
    Button btnAddCustomerPayment;
    @BindView(R.id.btnViewExpense)
    Button btnViewExpense;
    @BindView(R.id.btnViewSupplierAdvance)
    Button btnViewSupplierAdvance;
    @BindView(R.id.btnViewOtherSupplierAdvance)
    Button btnViewOtherSupplierAdvance;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.siteName)
    TextView siteName;


    @Override
    protected void onDestroy() {
        // System.gc() only asks the runtime for a collection; the runtime may ignore it, and
        // nothing here depends on it running.
        System.gc();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crusher_dashboard);
        // Must come before enableDisableButton and the listener setup, which all dereference the
        // bound fields and would throw NullPointerException on null views.
        ButterKnife.bind(this);
        // The same check runs again in onResume, so a user or time setting that changes while this
        // screen is in the background is picked up on return.
        enableDisableButton();

        // Each listener only starts its target screen and passes no extras. A button disabled by
        // enableDisableButton receives no clicks, so the listeners do no time check of their own.
        btnAddExpense.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent i = new Intent(CrusherDashboardActivity.this, AddCrusherExpenseActivity.class);
                startActivity(i);
            }
        });

        btnAddSupplierPayment.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent i = new Intent(CrusherDashboardActivity.this, AddCrusherSupplierPaymentActivity.class);
                startActivity(i);
            }
        });

        btnAddOtherSupplierPayment.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent i = new Intent(CrusherDashboardActivity.this, AddOtherSupplierPaymentActivity.class);
                startActivity(i);
            }
        });

        btnCrusherCustomer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent i = new Intent(CrusherDashboardActivity.this, AddCrusherCustomerActivity.class);
                startActivity(i);
            }

        });

        btnCrusherSale.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent i = new Intent(CrusherDashboardActivity.this, AddCrusherSaleActivity.class);
                startActivity(i);
            }
        });

        btnCrusherInput.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent i = new Intent(CrusherDashboardActivity.this, AddCrusherInputActivity.class);
                startActivity(i);
            }
        });

        btnAddCustomerPayment.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent i = new Intent(CrusherDashboardActivity.this, AddCrusherCustomerPaymentActivity.class);
                startActivity(i);
            }
        });

        btnViewExpense.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent i = new Intent(CrusherDashboardActivity.this, ViewCrusherExpenseActivity.class);
                startActivity(i);
            }
        });

        btnViewSupplierAdvance.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent i = new Intent(CrusherDashboardActivity.this, ViewCrusherSupplierAdvanceActivity.class);
                startActivity(i);
            }
        });

        btnViewOtherSupplierAdvance.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent i = new Intent(CrusherDashboardActivity.this, ViewCrusherOtherSupplierAdvanceActivity.class);
                startActivity(i);
            }
        });

        // Stays empty if the package lookup throws, so the footer still renders, just without a
        // version.
        String versionName = "";
        try {
            PackageInfo packageInfo = CrusherDashboardActivity.this.getPackageManager().getPackageInfo(CrusherDashboardActivity.this.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            /* ignore */
            versionName = "";
        }

        TextView baseLine = findViewById(R.id.baseline);
        // string_baseline is formatted with two arguments in this order: the version name, then
        // whatever DeviceUtils.getImei returns for this context.
        baseLine.setText(String.format(CrusherDashboardActivity.this.getResources().getString(R.string.string_baseline), versionName, DeviceUtils.getImei(this)));
    }

    /**
     * Validates the stored session and sets the labels and button states. On failure it shows the
     * authentication toast, opens LoginActivity and finishes this screen. On success the enabled
     * state of every button follows the time zone check, so a maintainer adding a button must add
     * it to both branches below.
     */
    private void enableDisableButton() {
        LCPUserDetails lcpUserDetails = PreferenceStore.getUserObject(CrusherDashboardActivity.this);
        // A user object with null roles counts as no session, the same as no stored user at all.
        if (lcpUserDetails == null || lcpUserDetails.getRoles() == null) {
            Toast.makeText(CrusherDashboardActivity.this, getResources().getString(R.string.string_authentication_problem), Toast.LENGTH_LONG).show();
            startActivity(new Intent(CrusherDashboardActivity.this, LoginActivity.class));
            // Finishing removes the dashboard, so pressing back from the login screen does not
            // return to an unauthenticated dashboard.
            finish();
        } else {
            userName.setText(String.format(getResources().getString(R.string.string_site_in_charge), lcpUserDetails.getUserFullName()));
            siteName.setText(String.format(this.getResources().getString(R.string.string_site), PreferenceStore.getCampName(CrusherDashboardActivity.this)));
            // One setting gates all ten buttons together, the view and report screens as well as
            // the entry screens.
            if (!TimeUtils.isTimeZoneAutomatic(CrusherDashboardActivity.this)) {
                btnAddExpense.setEnabled(false);
                btnAddSupplierPayment.setEnabled(false);
                btnAddCustomerPayment.setEnabled(false);
                btnCrusherCustomer.setEnabled(false);
                btnCrusherSale.setEnabled(false);
                btnCrusherInput.setEnabled(false);
                btnViewExpense.setEnabled(false);
                btnAddOtherSupplierPayment.setEnabled(false);
                btnViewSupplierAdvance.setEnabled(false);
                btnViewOtherSupplierAdvance.setEnabled(false);

                Toast.makeText(CrusherDashboardActivity.this, "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
            } else {
                // Re-enabling is needed because onResume can follow an earlier disabled state.
                // Once the user turns the setting on and comes back, the buttons work again.
                btnAddExpense.setEnabled(true);
                btnAddSupplierPayment.setEnabled(true);
                btnAddCustomerPayment.setEnabled(true);
                btnCrusherCustomer.setEnabled(true);
                btnCrusherSale.setEnabled(true);
                btnCrusherInput.setEnabled(true);
                btnViewExpense.setEnabled(true);
                btnAddOtherSupplierPayment.setEnabled(true);
                btnViewSupplierAdvance.setEnabled(true);
                btnViewOtherSupplierAdvance.setEnabled(true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the session and time check each time the screen returns to the foreground.
        enableDisableButton();
    }

}
