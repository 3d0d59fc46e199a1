/*
 * Shows the RMC home screen, with the signed-in user, the site and one button for each RMC task.
 * On create and on every resume, it reads the stored user. With no user or no roles it shows an
 * authentication message and opens the login screen. Otherwise it fills the name and site labels
 * and enables billing only when automatic time zone is on. A baseline text shows the app version
 * and the value from DeviceUtils.getImei.
 */
package com.dramebex.sitemanagement.activity.rmc;

import android.content.Intent;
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

public class RMCDashboardActivity extends BaseActivity {

    @BindView(R.id.btnBilling)
    Button btnBilling;

    @BindView(R.id.userName)
    TextView userName;

    @BindView(R.id.siteName)
    TextView siteName;

    @BindView(R.id.btnRegisterNewCustomer)
    Button btnRegisterNewCustomer;

    @BindView(R.id.btnCustomerVisitReport)
    Button btnCustomerVisitReport;

    @BindView(R.id.btnQuotation)
    Button btnQuotation;

    @BindView(R.id.btnCustomerCode)
    Button btnCustomerCode;

    @BindView(R.id.btnMaterialOrder)
    Button btnMaterialOrder;

    @BindView(R.id.btnScheduleRequest)
    Button btnScheduleRequest;

    /**
     * System.gc is only a request to the runtime; the activity's teardown does not depend on it.
     */
    @Override
    protected void onDestroy() {
        System.gc();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rmc_dashboard);

        ButterKnife.bind(this);
        // Runs before the listeners are attached. If it calls finish because no user is stored,
        // the rest of onCreate still runs.
        enableDisableButton();

        btnBilling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The billing button opens the cube test update list screen.
                Intent intent = new Intent(RMCDashboardActivity.this, UpdateCubeTestListActivity.class);
                RMCDashboardActivity.this.startActivity(intent);
            }
        });

        // Stays empty if the package info lookup throws, so the baseline then shows an empty
        // version.
        String versionName = "";
        try {
            versionName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (Exception e) {

        }

        TextView baseline = findViewById(R.id.baseline);
        baseline.setText(String.format(getResources().getString(R.string.string_baseline), versionName, DeviceUtils.getImei(this)));

        // These buttons are never disabled; only billing depends on the time zone check.
        btnRegisterNewCustomer.setOnClickListener(view -> startActivity(new Intent(this, RMCRegisterCustomerActivity.class)));
        btnCustomerVisitReport.setOnClickListener(view -> startActivity(new Intent(this, CustomerVisitReportActivity.class)));
        btnQuotation.setOnClickListener(view -> startActivity(new Intent(this, RmcQuotationActivity.class)));
        btnCustomerCode.setOnClickListener(view -> startActivity(new Intent(this, RmcCustomerCodeActivity.class)));
        btnMaterialOrder.setOnClickListener(view -> startActivity(new Intent(this, RmcMaterialOrderActivity.class)));
        btnScheduleRequest.setOnClickListener(view -> startActivity(new Intent(this,RmcScheduleRequestActivity.class)));


    }

    /**
     * A missing user object or a null role list counts as not signed in. Billing follows
     * TimeUtils.isTimeZoneAutomatic and is enabled or disabled on every call.
     */
    private void enableDisableButton() {
        LCPUserDetails userDetails = PreferenceStore.getUserObject(this);
        if (userDetails == null || userDetails.getRoles() == null) {
            Toast.makeText(this, getResources().getString(R.string.string_authentication_problem), Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else {

            userName.setText(String.format(getResources().getString(R.string.string_site_in_charge), userDetails.getUserFullName()));
            siteName.setText(String.format(getResources().getString(R.string.string_site), PreferenceStore.getCampName(this)));

            if (!TimeUtils.isTimeZoneAutomatic(this)) {
                btnBilling.setEnabled(false);

                Toast.makeText(this, "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
            } else {
                btnBilling.setEnabled(true);
            }
        }
    }

    /**
     * Repeats the check each time the screen returns, so a change to the device setting or the
     * stored user takes effect. On first launch it also follows straight after the check made in
     * onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        enableDisableButton();
    }
}
