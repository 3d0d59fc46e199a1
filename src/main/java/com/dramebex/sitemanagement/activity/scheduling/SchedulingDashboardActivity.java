/*
 * Scheduling home screen that shows the signed-in user's name and site, a version and device line,
 * and a button that opens SchedulingListActivity. enableDisableButton runs in onCreate and again
 * on each onResume, reading the stored user every time. If there is no stored user or no roles, it
 * shows an authentication toast, opens LoginActivity and finishes this screen. If the device does
 * not use automatic time, it disables the button and shows a warning.
 */
package com.dramebex.sitemanagement.activity.scheduling;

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

public class SchedulingDashboardActivity extends BaseActivity {
    @BindView(R.id.btnSchedulingList)
    Button btnSchedulingList;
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

        setContentView(R.layout.activity_scheduling_dashboard);
        ButterKnife.bind(this);

        // finish() inside this call does not stop onCreate, so the listener and baseline setup
        // below still run before the activity closes.
        enableDisableButton();

        btnSchedulingList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SchedulingDashboardActivity.this, SchedulingListActivity.class);
                startActivity(intent);
            }
        });

        // If package info cannot be read, the version stays an empty string in the baseline text.
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
        }

        TextView baseline = findViewById(R.id.baseline);
        // The baseline format string takes the version name first and the device id from
        // DeviceUtils.getImei second.
        baseline.setText(String.format(getResources().getString(R.string.string_baseline), version, DeviceUtils.getImei(this)));
    }

    private void enableDisableButton() {
        LCPUserDetails user = PreferenceStore.getUserObject(this);
        if (user != null && user.getRoles() != null) {
            userName.setText(String.format(getResources().getString(R.string.string_site_in_charge), user.getUserFullName()));
            siteName.setText(String.format(getResources().getString(R.string.string_site), PreferenceStore.getCampName(this)));

            // This check repeats on each resume, so switching to automatic time in settings and
            // coming back re-enables the button.
            if (!TimeUtils.isTimeZoneAutomatic(SchedulingDashboardActivity.this)) {
                btnSchedulingList.setEnabled(false);
                Toast.makeText(SchedulingDashboardActivity.this, "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
            } else {
                btnSchedulingList.setEnabled(true);
            }
        } else {
            Toast.makeText(SchedulingDashboardActivity.this, getResources().getString(R.string.string_authentication_problem), Toast.LENGTH_LONG).show();

            startActivity(new Intent(SchedulingDashboardActivity.this, LoginActivity.class));
            // Finishing keeps Back from returning to this dashboard without a valid user.
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        enableDisableButton();
    }
}
