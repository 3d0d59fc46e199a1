/*
 * Landing screen for the machinery area. It binds its buttons, shows or hides the work photo
 * button from a stored configuration flag, and points each button at its own activity.
 * enableDisableButton runs in onCreate and again on every onResume. If the user session is lost,
 * it sends the user back to login; if the automatic time setting has changed, it turns every
 * action button on or off. The footer shows the app version name and the device IMEI.
 */
package com.dramebex.sitemanagement.activity.machinery;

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
import com.dramebex.sitemanagement.activity.common.AddSupplierActivity;
import com.dramebex.sitemanagement.activity.common.BaseActivity;
import com.dramebex.sitemanagement.activity.common.LoginActivity;
import com.dramebex.sitemanagement.db.DBGetters;
import com.dramebex.sitemanagement.db.pojo.ConfigurationDB;
import com.dramebex.sitemanagement.rest.dto.LCPUserDetails;
import com.dramebex.sitemanagement.utils.DeviceUtils;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.TimeUtils;

public class MachineryDashboardActivity extends BaseActivity {

    @BindView(R.id.btnMachineryCreate)
    Button btnMachineryCreate;
    @BindView(R.id.btnMachineryUsage)
    Button btnMachineryUsage;
    @BindView(R.id.btnViewMachineryUsage)
    Button btnViewMachineryUsage;
    @BindView(R.id.btnMachineryCreateSupplier)
    Button btnMachineryCreateSupplier;
    @BindView(R.id.btnOdometerEntry)
    Button btnOdometerEntry;
    @BindView(R.id.btnWorkPhoto)
    Button btnWorkPhoto;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.siteName)
    TextView siteName;

    /**
     * This flag is read only in onCreate, so the visibility of the work photo button is decided
     * once. The later onResume checks change only whether the button is enabled.
     */
    boolean configEnabled = false;

    @Override
    protected void onDestroy() {
        System.gc();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_machinery_dashboard);
        ButterKnife.bind(this);

        // configuration 71 toggles the work photo button
        ConfigurationDB config = DBGetters.getConfiguration(71, realm);

        // getConfiguration may return null; in that case configEnabled keeps its false default and
        // the work photo button stays hidden.
        if(config != null)
            configEnabled = config.isBooleanValue();

        if(configEnabled) {
            btnWorkPhoto.setVisibility(View.VISIBLE);
        } else {
            btnWorkPhoto.setVisibility(View.GONE);
        }

        // If the stored user details are missing, this call opens login and finishes the activity,
        // but the rest of onCreate still runs after it returns.
        enableDisableButton();

        btnMachineryUsage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MachineryDashboardActivity.this, MachineryUsageActivity.class);
                startActivity(intent);
            }
        });
        btnViewMachineryUsage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MachineryDashboardActivity.this, MachineryViewDailyTransactionActivity.class);
                startActivity(intent);
            }
        });
        btnMachineryCreateSupplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MachineryDashboardActivity.this, AddSupplierActivity.class);
                // AddSupplierActivity is shared with other areas. Here it receives the "machinery"
                // url extra and a string resource id (an int, not the text itself) as titleString.
                intent.putExtra("url", "machinery");
                intent.putExtra("titleString", R.string.string_add_machinery_supplier);
                startActivity(intent);
            }
        });
        btnMachineryCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MachineryDashboardActivity.this, MachineryAddMachineryActivity.class);
                startActivity(intent);
            }
        });
        btnOdometerEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MachineryDashboardActivity.this, MachineryOdometerReadingActivity.class);
                startActivity(intent);
            }
        });
        btnWorkPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MachineryDashboardActivity.this, MachineryWorkPhotoActivity.class);
                startActivity(intent);
            }
        });
        TextView baseline = findViewById(R.id.baseline);

        String baselineString = "";
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            baselineString = pInfo.versionName;
        } catch (Exception ex) {
            // version stays empty
        }

        // The string_baseline format takes two arguments in this order: the version name, then the
        // IMEI from DeviceUtils.
        baseline.setText(String.format(getResources().getString(R.string.string_baseline), baselineString, DeviceUtils.getImei(this)));

    }

    /**
     * Checks the stored session and the device time each time the screen is shown. With no user
     * object or no roles, it shows an authentication toast, opens LoginActivity and finishes.
     * Otherwise it fills in the user and site labels, then enables all six action buttons when
     * automatic time is on, or disables all six and shows a warning when it is off.
     */
    private void enableDisableButton() {
        LCPUserDetails details = PreferenceStore.getUserObject(this);
        if (details == null || details.getRoles() == null) {
            Toast.makeText(this, getResources().getString(R.string.string_authentication_problem), Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        // The labels are refreshed on every call, so a changed camp name in PreferenceStore
        // appears when the user returns to this screen.
        userName.setText(String.format(getResources().getString(R.string.string_site_in_charge), details.getUserFullName()));
        siteName.setText(String.format(getResources().getString(R.string.string_site), PreferenceStore.getCampName(this)));

        // The add-machinery and odometer screens repeat this same check on save; disabling the
        // buttons here stops the user from reaching any entry screen while automatic time is off.
        if (!TimeUtils.isTimeZoneAutomatic(this)) {
            btnMachineryCreate.setEnabled(false);
            btnMachineryCreateSupplier.setEnabled(false);
            btnMachineryUsage.setEnabled(false);
            btnOdometerEntry.setEnabled(false);
            btnViewMachineryUsage.setEnabled(false);
            btnWorkPhoto.setEnabled(false);
            Toast.makeText(this, "Device time is wrong!!! Please select automatic time in phone/tablet date settings.",
                    Toast.LENGTH_LONG).show();
            return;
        } else {
            btnMachineryCreate.setEnabled(true);
            btnMachineryCreateSupplier.setEnabled(true);
            btnMachineryUsage.setEnabled(true);
            btnOdometerEntry.setEnabled(true);
            btnViewMachineryUsage.setEnabled(true);
            btnWorkPhoto.setEnabled(true);
        }
    }

    /**
     * Running the check again here picks up settings changed while the user was away, such as
     * automatic time being switched on, which re-enables the disabled buttons.
     */
    @Override
    protected void onResume() {
        super.onResume();
        enableDisableButton();
    }
}
