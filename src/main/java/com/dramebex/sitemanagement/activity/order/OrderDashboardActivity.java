/*
 * Start screen for orders: shows the signed-in user, the site name and a version and device line,
 * and opens MaterialOrderActivity from its add button. The user, site and button state are
 * rechecked on creation and each resume. A missing user or role list sends the user to the login
 * screen and closes this one. The add button is enabled only while the device uses automatic time
 * settings.
 */
package com.dramebex.sitemanagement.activity.order;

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

public class OrderDashboardActivity extends BaseActivity {

    @BindView(R.id.userName)
    TextView userName;

    @BindView(R.id.btnAddMaterialOrder)
    Button btnAddMaterialOrder;

    @BindView(R.id.siteName)
    TextView siteName;

    @Override
    protected void onDestroy() {
        // Only asks the runtime to collect garbage before the normal teardown.
        System.gc();
        super.onDestroy();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_dashboard);
        ButterKnife.bind(this);
        // Runs before the click listener is attached; when it redirects to login the rest of
        // onCreate still runs on the finishing activity.
        enableDisableButton();
        btnAddMaterialOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OrderDashboardActivity.this, MaterialOrderActivity.class);
                startActivity(intent);
            }
        });

        String version = "";
        try{
            // A failed package lookup leaves the version as an empty string in the baseline text.
            version = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        }
        catch(Exception e){

        }
        TextView baseline = findViewById(R.id.baseline);
        // The baseline string format takes the app version and the device IMEI, in that order.
        baseline.setText(String.format(getResources().getString(R.string.string_baseline), version, DeviceUtils.getImei(this)));
    }

    private void enableDisableButton() {
        LCPUserDetails lcpUserDetails = PreferenceStore.getUserObject(this);
        // No stored user or no role list is treated as not logged in.
        if(lcpUserDetails == null || lcpUserDetails.getRoles() == null) {
            Toast.makeText(this, getResources().getString(R.string.string_authentication_problem), Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        userName.setText(String.format(getResources().getString(R.string.string_site_in_charge), lcpUserDetails.getUserFullName()));
        siteName.setText(String.format(getResources().getString(R.string.string_site), PreferenceStore.getCampName(this)));
        // Disabling here matches the check in MaterialOrderActivity.submit, which refuses orders
        // under the same condition.
        if (!TimeUtils.isTimeZoneAutomatic(this)) {
            btnAddMaterialOrder.setEnabled(false);
            Toast.makeText(this, "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
        } else {
            btnAddMaterialOrder.setEnabled(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecking on every resume re-enables the button after the user turns on automatic time
        // and returns.
        enableDisableButton();
    }
}
