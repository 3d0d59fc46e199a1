/*
 * Shows the labour dashboard. It greets the user and names the site, then offers buttons that each
 * open a labour screen with the extras that screen reads. enableDisableButton runs from onCreate
 * and again from onResume, so every return to the dashboard checks again for a stored user, reads
 * the bulk NMR configuration and tests whether the device time zone is set automatically. If no
 * user or roles are stored, it sends the user to the login screen and finishes. A footer shows the
 * app version name and the device identifier from DeviceUtils.
 */
package com.dramebex.sitemanagement.activity.labour;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.activity.common.AddSupplierActivity;
import com.dramebex.sitemanagement.activity.common.BaseActivity;
import com.dramebex.sitemanagement.activity.common.LoginActivity;
import com.dramebex.sitemanagement.db.DBGetters;
import com.dramebex.sitemanagement.db.pojo.ConfigurationDB;
import com.dramebex.sitemanagement.rest.dto.LCPUserDetails;
import com.dramebex.sitemanagement.utils.DeviceUtils;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.TimeUtils;

public class LabourDashboardActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and stay null before that call.
     */
    @BindView(R.id.userName)
    TextView userName;

    @BindView(R.id.siteName)
    TextView siteName;

    @BindView(R.id.btnCreateLabourContractor)
    Button btnCreateLabourContractor;

    @BindView(R.id.btnCreateLabour)
    Button btnCreateLabour;

    @BindView(R.id.btnNMR)
    Button btnNMR;

    @BindView(R.id.btnPWR)
    Button btnPWR;

    @BindView(R.id.btnIssueAdvance)
    Button btnIssueAdvance;

    @BindView(R.id.btnLabourContractorAttendance)
    Button btnLabourContractorAttendance;

    @BindView(R.id.btnBulkNMR)
    Button btnBulkNMR;

    @Override
    protected void onDestroy() {
        System.gc();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_labour_dashboard);
        // Binding must come before enableDisableButton and the listener setup, because both use
        // the bound fields.
        ButterKnife.bind(this);

        // If this calls finish(), onCreate still goes on, so the listeners and the footer are set
        // up anyway.
        enableDisableButton();

        btnCreateLabourContractor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LabourDashboardActivity.this, AddSupplierActivity.class);
                // The title is passed as a string resource id (an int), not as text.
                intent.putExtra("url", "labours");
                intent.putExtra("titleString", R.string.button_add_labour_contractor);
                startActivity(intent);
            }
        });

        btnCreateLabour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LabourDashboardActivity.this, LabourCreateLabourActivity.class);
                intent.putExtra("url", "labours");
                startActivity(intent);
            }
        });

        btnNMR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LabourDashboardActivity.this, LabourWorkListActivity.class);
                // This is the same key and values that LabourWorkActivityFirstStep reads: type 1
                // hides its quantity field, and type 2 requires a positive quantity.
                intent.putExtra("labourWorkType", 1);
                intent.putExtra("titleString", R.string.button_nmr_details);
                startActivity(intent);
            }
        });

        btnPWR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LabourDashboardActivity.this, LabourWorkListActivity.class);
                intent.putExtra("labourWorkType", 2);
                intent.putExtra("titleString", R.string.button_pwr_details);
                startActivity(intent);
            }
        });

        btnIssueAdvance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LabourDashboardActivity.this, LabourIssueAdvanceActivity.class);
                startActivity(intent);
            }
        });

        btnLabourContractorAttendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LabourDashboardActivity.this, LabourContractorAttendanceActivity.class);
                startActivity(intent);
            }
        });

        btnBulkNMR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LabourDashboardActivity.this, BulkNMRUpdateActivity.class);
                startActivity(intent);
            }
        });

        // The version name stays an empty string if the package lookup throws.
        String appVerion = "";
        try {
            appVerion =  getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
        }

        TextView baseline = findViewById(R.id.baseline);
        // The format string takes the version name first and then the device identifier.
        baseline.setText(String.format(getResources().getString(R.string.string_baseline), appVerion, DeviceUtils.getImei(this)));

    }

    /**
     * Checks the stored user, fills the greeting and site labels, and sets each button's enabled
     * state from the time-zone setting and the bulk NMR configuration.
     */
    private void enableDisableButton() {
        LCPUserDetails userDetails = PreferenceStore.getUserObject(this);
        // A missing user or missing roles ends the check at once: a toast, the login screen, then
        // finish. The labels and buttons are left untouched.
        if (userDetails == null || userDetails.getRoles() == null) {
            Toast.makeText(this, getResources().getString(R.string.string_authentication_problem), Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }

        userName.setText(String.format( getResources().getString(R.string.string_site_in_charge), userDetails.getUserFullName() ));
        siteName.setText(String.format( getResources().getString(R.string.string_site), PreferenceStore.getCampName(this) ));

        // Configuration entry 54 is read from this activity's realm. A missing entry or a false
        // value both leave bulk NMR off.
        ConfigurationDB bulkNmrMode = DBGetters.getConfiguration(54, realm);
        boolean isBulkNmrEnabled = false;
        if (bulkNmrMode != null && bulkNmrMode.isBooleanValue()) {
            isBulkNmrEnabled = bulkNmrMode.isBooleanValue();
        }

        // With a manual time zone, all seven buttons are disabled, including bulk NMR. Its
        // visibility is left as it was.
        if (!TimeUtils.isTimeZoneAutomatic(this)) {
            btnNMR.setEnabled(false);
            btnCreateLabour.setEnabled(false);
            btnCreateLabourContractor.setEnabled(false);
            btnIssueAdvance.setEnabled(false);
            btnLabourContractorAttendance.setEnabled(false);
            btnPWR.setEnabled(false);
            btnBulkNMR.setEnabled(false);

            Toast.makeText(this, "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
        } else {
            btnNMR.setEnabled(true);
            btnCreateLabour.setEnabled(true);
            btnCreateLabourContractor.setEnabled(true);
            btnIssueAdvance.setEnabled(true);
            btnLabourContractorAttendance.setEnabled(true);
            btnPWR.setEnabled(true);
            // Bulk NMR is the only button that is also hidden when its configuration is off, not
            // just disabled.
            if (isBulkNmrEnabled) {
                btnBulkNMR.setVisibility(View.VISIBLE);
                btnBulkNMR.setEnabled(true);
            } else {
                btnBulkNMR.setVisibility(View.GONE);
                btnBulkNMR.setEnabled(false);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running the check again here means a change to the time-zone setting or the stored data,
        // made while the user was away, applies when they return.
        enableDisableButton();
    }
}
