/*
 * Home screen for tyre work: it shows the signed-in user and camp and opens the three tyre flows.
 * Each time the screen is created or resumed, enableDisableButton reloads the stored user. With no
 * user or no roles it sends the user to login and closes; otherwise it enables the buttons only
 * when the device time setting is automatic. Both transfer buttons open the same list screen,
 * differing only in a type extra of 0 or 1, and the remove button opens the remove list. A footer
 * line shows the app version and the device identifier.
 */
package com.dramebex.sitemanagement.activity.tyre;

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

public class TyreDashboardActivity extends BaseActivity {
    @BindView(R.id.btnTransferToVehicle)
    Button btnTransferToVehicle;

    @BindView(R.id.btnRemoveTyre)
    Button btnRemoveTyre;

    @BindView(R.id.btnTransferToCamp)
    Button btnTransferToCamp;

    @BindView(R.id.userName)
    TextView userName;

    @BindView(R.id.siteName)
    TextView siteName;

    @Override
    protected void onDestroy() {
        System.gc();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tyre_dashboard);

        ButterKnife.bind(this);

        // Called here and again in onResume, so the login and time checks run on first show and
        // after returning from any flow.
        enableDisableButton();

        btnTransferToCamp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TyreDashboardActivity.this, TyreTransferListActivity.class);
                // The list screen receives type 0 from this button and 1 from the vehicle button;
                // that extra is the only difference between the two intents.
                intent.putExtra("type", 0);
                startActivity(intent);
            }
        });

        btnTransferToVehicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TyreDashboardActivity.this, TyreTransferListActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });

        btnRemoveTyre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TyreDashboardActivity.this, TyreRemoveListActivity.class);
                startActivity(intent);
            }
        });

        String version = "";
        // If the lookup fails, version stays empty and the footer still shows with the device
        // identifier.
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (Exception e) {
        }
        TextView textView = findViewById(R.id.baseline);
        // The baseline format takes the version first and the device identifier second.
        textView.setText(String.format(getResources().getString(R.string.string_baseline), version, DeviceUtils.getImei(this)));
    }

    private void enableDisableButton() {
        LCPUserDetails lcpUserDetails = PreferenceStore.getUserObject(this);
        // A stored user whose roles are null is treated the same as no user at all.
        if (lcpUserDetails != null && lcpUserDetails.getRoles() != null) {
            userName.setText(String.format(getResources().getString(R.string.string_site_in_charge), lcpUserDetails.getUserFullName()));

            siteName.setText(String.format(getResources().getString(R.string.string_site), PreferenceStore.getCampName(this)));

            // When the time is not automatic, all three buttons are disabled so no flow can start;
            // since onResume checks again, fixing the setting and returning re-enables them.
            if (!TimeUtils.isTimeZoneAutomatic(this)) {
                btnTransferToVehicle.setEnabled(false);
                btnTransferToCamp.setEnabled(false);
                btnRemoveTyre.setEnabled(false);
                Toast.makeText(this, "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
            } else {
                btnTransferToVehicle.setEnabled(true);
                btnTransferToCamp.setEnabled(true);
                btnRemoveTyre.setEnabled(true);
            }


        } else {
            // The login screen is started and this one finished, so pressing back does not return
            // to the dashboard.
            Toast.makeText(this, getResources().getString(R.string.string_authentication_problem), Toast.LENGTH_LONG).show();
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checking again on resume picks up a changed time setting or a cleared login.
        enableDisableButton();
    }
}
