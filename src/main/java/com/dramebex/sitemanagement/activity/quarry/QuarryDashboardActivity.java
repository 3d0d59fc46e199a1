/*
 * Shows the signed-in user and site and a single button that starts QuarryInputListActivity. Views
 * are bound in onCreate before enableDisableButton uses them. The check runs again in onResume, so
 * the button follows the device's automatic time setting each time the screen returns, and a
 * missing stored user leads back to login. The footer is filled once at creation with the version
 * name and DeviceUtils.getImei.
 */
package com.dramebex.sitemanagement.activity.quarry;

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

/**
 * Home screen for quarry work; its button opens the quarry input list.
 */
public class QuarryDashboardActivity extends BaseActivity {

    @BindView(R.id.btnQuarryInput)
    Button btnQuarryInput;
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
        setContentView(R.layout.activity_quarry_dashboard);
        ButterKnife.bind(this);

        // onResume runs this same check right after onCreate, so on first start a failing time
        // check shows its toast twice.
        enableDisableButton();

        // Starts the list without extras.
        btnQuarryInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QuarryDashboardActivity.this, QuarryInputListActivity.class);
                startActivity(intent);
            }
        });

        // Left empty when the package lookup throws, so the footer is still filled.
        String versionName = "";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (Exception e) {
        }

        TextView baseLine = findViewById(R.id.baseline);
        baseLine.setText(String.format(getResources().getString(R.string.string_baseline), versionName, DeviceUtils.getImei(this)));
    }

    /**
     * With no stored user or roles, goes to login and closes; otherwise shows the user and site
     * and enables the buttons only while the device uses automatic time.
     */
    private void enableDisableButton() {
        LCPUserDetails lcpUserDetails = PreferenceStore.getUserObject(this);
        // A user object without roles is handled the same as no user at all.
        if (lcpUserDetails == null || lcpUserDetails.getRoles() == null) {
            Toast.makeText(this, getResources().getString(R.string.string_authentication_problem), Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else {
            userName.setText(String.format(getResources().getString(R.string.string_site_in_charge), lcpUserDetails.getUserFullName()));
            siteName.setText(String.format(getResources().getString(R.string.string_site), PreferenceStore.getCampName(this)));
            // The toast repeats on every resume for as long as automatic time stays off.
            if (!TimeUtils.isTimeZoneAutomatic(this)) {
                btnQuarryInput.setEnabled(false);
                Toast.makeText(this, "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
            } else {
                btnQuarryInput.setEnabled(true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        enableDisableButton();
    }
}
