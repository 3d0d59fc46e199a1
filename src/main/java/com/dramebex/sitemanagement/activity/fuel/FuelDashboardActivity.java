/*
 * Shows the fuel menu: binds its buttons, shows the signed-in user and current site, and opens a
 * separate screen for each button. onCreate binds views, runs enableDisableButton, attaches the
 * click handlers, then writes a baseline line with the app version and a device id.
 * enableDisableButton runs again on every onResume, so the user check and the automatic-time check
 * repeat each time the screen returns to view. The five action buttons are enabled only while both
 * checks pass.
 */
package com.dramebex.sitemanagement.activity.fuel;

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

public class FuelDashboardActivity extends BaseActivity {

    @BindView(R.id.btnReceiveFuel)
    Button btnReceiveFuel;
    @BindView(R.id.btnIssueFuel)
    Button btnIssueFuel;
    @BindView(R.id.btnIssueFuelToOthers)
    Button btnIssueFuelToOthers;
    @BindView(R.id.btnPetrolBunkFill)
    Button btnPetrolBunkFill;
    @BindView(R.id.btnIssueIndent)
    Button btnIssueIndent;
    @BindView(R.id.btnViewTransactions)
    Button btnViewTransactions;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.siteName)
    TextView siteName;


    @Override
    protected void onDestroy() {
        // Asks the runtime for a garbage collection before the normal teardown in super.onDestroy.
        System.gc();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuel_dashboard);
        // Must follow setContentView so the annotated fields can be found; until this runs they
        // are null.
        ButterKnife.bind(this);

        // If user details are missing, this starts login and finishes, but onCreate still goes on
        // to attach listeners and fill the baseline below.
        enableDisableButton();

        btnReceiveFuel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FuelDashboardActivity.this, ReceiveFuelActivity.class);
                startActivity(intent);
            }
        });


        btnIssueFuel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FuelDashboardActivity.this, IssueFuelActivity.class);
                startActivity(intent);
            }
        });


        btnIssueFuelToOthers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FuelDashboardActivity.this, IssueFuelToOthersActivity.class);
                startActivity(intent);
            }
        });


        btnPetrolBunkFill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FuelDashboardActivity.this, PetrolBunkFillActivity.class);
                startActivity(intent);
            }
        });



        btnIssueIndent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FuelDashboardActivity.this, IssueIndentActivity.class);
                startActivity(intent);
            }
        });


        btnViewTransactions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FuelDashboardActivity.this, FuelTransactionActivity.class);
                startActivity(intent);
            }
        });


        // Stays empty if the package lookup fails, because the exception is swallowed; the
        // baseline then shows a blank version.
        String auxVersionName = "";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            auxVersionName = pInfo.versionName;
        } catch (Exception e) {
        }

        TextView baseLine = ((TextView) findViewById(R.id.baseline));
        // string_baseline is formatted with two arguments: the version name, then the value from
        // DeviceUtils.getImei.
        baseLine.setText(String.format(getResources().getString(R.string.string_baseline), auxVersionName, DeviceUtils.getImei(this)));
    }


    private void enableDisableButton() {

        // User details come from preferences; a missing roles list is treated the same as no user
        // at all.
        LCPUserDetails lcpUserDetails = PreferenceStore.getUserObject(this);

        if (lcpUserDetails == null || lcpUserDetails.getRoles() == null) {
            Toast.makeText(this, R.string.string_authentication_problem, Toast.LENGTH_LONG).show();
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            this.finish();
            return;
        }

        userName.setText(String.format(getResources().getString(R.string.string_site_in_charge), lcpUserDetails.getUserFullName()));
        siteName.setText(String.format(getResources().getString(R.string.string_site), PreferenceStore.getCampName(this)));

        // Disabled first so that a failed time check leaves them off. btnViewTransactions is not
        // in this set and stays usable in every case.
        btnReceiveFuel.setEnabled(false);
        btnIssueFuel.setEnabled(false);
        btnIssueFuelToOthers.setEnabled(false);
        btnPetrolBunkFill.setEnabled(false);
        btnIssueIndent.setEnabled(false);

        // Actions stay blocked, with a toast saying why, until the device uses automatic time.
        // Because the check repeats on each resume, changing the setting and coming back enables
        // them.
        if (!TimeUtils.isTimeZoneAutomatic(this)) {
            Toast.makeText(this, "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
            return;
        }

        btnReceiveFuel.setEnabled(true);
        btnIssueFuel.setEnabled(true);
        btnIssueFuelToOthers.setEnabled(true);
        btnPetrolBunkFill.setEnabled(true);
        btnIssueIndent.setEnabled(true);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Repeats both checks on return from other screens; on first launch enableDisableButton
        // therefore runs twice, once from onCreate and once here.
        enableDisableButton();
    }
}
