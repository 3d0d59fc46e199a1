/*
 * The landing screen for material tracking. It shows the logged-in user's name, the site, the app
 * version and the device identifier, and its button opens the list of received material.
 * enableDisableButton runs in onCreate and again in every onResume. Without a stored user with
 * roles, it sends the user to LoginActivity and closes this screen. The button is enabled only
 * while the device uses automatic time.
 */
package com.dramebex.sitemanagement.activity.materialTracking;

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

public class MaterialTrackingDashboardActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate, which must run before
     * enableDisableButton reads them.
     */
    @BindView(R.id.userName)
    TextView userName;

    @BindView(R.id.siteName)
    TextView siteName;

    @BindView(R.id.btnAddReceiveMaterial)
    Button btnAddReceiveMaterial;

    @Override
    protected void onDestroy() {
        System.gc();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_tracking_dashboard);
        ButterKnife.bind(this);
        enableDisableButton();
        btnAddReceiveMaterial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MaterialTrackingDashboardActivity.this, MaterialTrackingReceivedListActivity.class);
                startActivity(intent);
            }
        });
        // If the package lookup throws, version stays empty and the baseline text is still
        // formatted with it.
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        TextView tv = this.findViewById(R.id.baseline);
        tv.setText(String.format(getResources().getString(R.string.string_baseline), version, DeviceUtils.getImei(this)));
    }

    /**
     * The order matters: the user check returns before any label is set, and the time check comes
     * last, so the labels are filled even when the button ends up disabled.
     */
    private void enableDisableButton() {
        LCPUserDetails lcpUserDetails = PreferenceStore.getUserObject(this);
        if (lcpUserDetails == null || lcpUserDetails.getRoles() == null) {
            Toast.makeText(this, getResources().getString(R.string.string_authentication_problem), Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }

        userName.setText(String.format(getResources().getString(R.string.string_site_in_charge),lcpUserDetails.getUserFullName()));

        siteName.setText(String.format(getResources().getString(R.string.string_site),PreferenceStore.getCampName(this)));
        // Because this runs again on every resume, switching automatic time on in settings and
        // coming back enables the button again.
        if (!TimeUtils.isTimeZoneAutomatic(this)) {
            btnAddReceiveMaterial.setEnabled(false);
            Toast.makeText(this, "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
            return;
        }
        btnAddReceiveMaterial.setEnabled(true);
    }


    @Override
    protected void onResume() {
        super.onResume();
        enableDisableButton();
    }
}
