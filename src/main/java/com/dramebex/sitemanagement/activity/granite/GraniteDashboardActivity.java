/*
 * Serves as the granite dashboard. onCreate inflates the layout, binds the views, runs the user
 * and time gate, starts a fixed activity from each of six buttons, and writes the app version and
 * device id into the baseline text. onResume runs the same gate again, so it runs twice on first
 * launch and again on every return to the screen. The gate reads the stored user object and camp
 * name from PreferenceStore. It either redirects to login or sets the enabled state of all six
 * buttons.
 */
package com.dramebex.sitemanagement.activity.granite;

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
 * Home screen for granite work; each button opens the rock receive form, one of the rock lists or
 * the transaction report. The granite forms come back here after saving.
 */
public class GraniteDashboardActivity extends BaseActivity {

    /**
     * These fields are package-visible so the generated binding class in this package can assign
     * them. They are valid only between bind and unbind.
     */
    @BindView(R.id.btnRockInput)
    Button btnRockInput;
    @BindView(R.id.btnRockCutting)
    Button btnRockCutting;
    @BindView(R.id.btnRockPolishing)
    Button btnRockPolishing;
    @BindView(R.id.btnRockSold)
    Button btnRockSold;
    @BindView(R.id.btnRockWastage)
    Button btnRockWastage;
    @BindView(R.id.btnViewTransactions)
    Button btnViewTransactions;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.siteName)
    TextView siteName;

    /**
     * Requests a collection before teardown. The VM is free to ignore the request.
     */
    @Override
    protected void onDestroy() {
        System.gc();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_granite_dashboard);
        // Must follow setContentView; binding earlier finds no views and throws.
        ButterKnife.bind(this);

        // If this calls finish(), the rest of onCreate still runs on the closing activity, because
        // finish() does not return early.
        enableDisableButton();

        btnRockInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GraniteDashboardActivity.this, AddRockInputActivity.class);
                startActivity(intent);
            }
        });

        // Going by the target classes, the cutting button opens the received-rock list, the
        // polishing button opens the cut-rock list, and the sold button opens the polished list.
        btnRockCutting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GraniteDashboardActivity.this, RockReceiveListActivity.class);
                startActivity(intent);
            }
        });

        btnRockPolishing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GraniteDashboardActivity.this, RockCutListActivity.class);
                startActivity(intent);
            }
        });

        btnRockSold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GraniteDashboardActivity.this, RockPolishedListActivity.class);
                startActivity(intent);
            }
        });

        btnRockWastage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GraniteDashboardActivity.this, RockWastageListActivity.class);
                startActivity(intent);
            }
        });

        btnViewTransactions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GraniteDashboardActivity.this, ViewStoneTransactionActivity.class);
                startActivity(intent);
            }
        });

        // Stays empty when the package lookup throws, since the exception is swallowed. The
        // baseline then shows only the device id.
        String versionName = "";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (Exception e) {
        }

        TextView baseLine = findViewById(R.id.baseline);
        // Arguments are passed in order: version first, then the value from DeviceUtils.getImei.
        baseLine.setText(String.format(getResources().getString(R.string.string_baseline), versionName, DeviceUtils.getImei(this)));
    }

    /**
     * With no stored user or roles, goes to login and closes; otherwise shows the user and site
     * and enables the buttons only while the device uses automatic time.
     */
    private void enableDisableButton() {
        LCPUserDetails lcpUserDetails = PreferenceStore.getUserObject(this);
        // A stored user with null roles is treated the same as no user.
        if (lcpUserDetails == null || lcpUserDetails.getRoles() == null) {
            Toast.makeText(this, getResources().getString(R.string.string_authentication_problem), Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else {
            userName.setText(String.format(getResources().getString(R.string.string_site_in_charge), lcpUserDetails.getUserFullName()));
            siteName.setText(String.format(getResources().getString(R.string.string_site), PreferenceStore.getCampName(this)));
            // Both branches set all six buttons explicitly, so a state left from an earlier resume
            // is always overwritten.
            if (!TimeUtils.isTimeZoneAutomatic(this)) {
                btnRockInput.setEnabled(false);
                btnRockCutting.setEnabled(false);
                btnRockPolishing.setEnabled(false);
                btnRockSold.setEnabled(false);
                btnRockWastage.setEnabled(false);
                btnViewTransactions.setEnabled(false);
                Toast.makeText(this, "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
            } else {
                btnRockInput.setEnabled(true);
                btnRockCutting.setEnabled(true);
                btnRockPolishing.setEnabled(true);
                btnRockSold.setEnabled(true);
                btnRockWastage.setEnabled(true);
                btnViewTransactions.setEnabled(true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the gate each time the screen comes back. For example, a user who turns on
        // automatic time in settings and returns finds the buttons enabled, and a cleared login
        // sends them to LoginActivity.
        enableDisableButton();
    }
}
