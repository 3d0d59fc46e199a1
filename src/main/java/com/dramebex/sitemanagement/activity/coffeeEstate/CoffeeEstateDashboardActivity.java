/*
 * Serves as the coffee estate home screen, with five buttons that each open a labour or contractor
 * screen. Whenever the screen is created or resumed, enableDisableButton re-reads the stored user
 * details. Missing details or roles send the user to LoginActivity and close this screen.
 * Otherwise it shows the user and site names and enables the five buttons only while the device
 * uses automatic time-zone settings. A footer line shows the app version name and the device
 * identifier.
 */
package com.dramebex.sitemanagement.activity.coffeeEstate;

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
import com.dramebex.sitemanagement.activity.labour.LabourCreateLabourActivity;
import com.dramebex.sitemanagement.rest.dto.LCPUserDetails;
import com.dramebex.sitemanagement.utils.DeviceUtils;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.TimeUtils;

public class CoffeeEstateDashboardActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null until then.
     */
    @BindView(R.id.btnCreateLabourContractor)
    Button btnCreateLabourContractor;
    @BindView(R.id.btnCreateLabour)
    Button btnCreateLabour;
    @BindView(R.id.btnLabourLogin)
    Button btnLabourLogin;
    @BindView(R.id.btnLabourLogoutPending)
    Button btnLabourLogoutPending;
    @BindView(R.id.btnLabourLogout)
    Button btnLabourLogout;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.siteName)
    TextView siteName;


    /**
     * System.gc only asks the runtime to collect; it does not guarantee a collection happens.
     */
    protected void onDestroy() {
        System.gc();
        super.onDestroy();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coffee_estate_dashboard);
        // Binding has to come before enableDisableButton, which writes to the bound views and
        // buttons.
        ButterKnife.bind(this);
        enableDisableButton();
        btnCreateLabourContractor.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Intent intent = new Intent(CoffeeEstateDashboardActivity.this, AddSupplierActivity.class);
                // Both create screens get the same "url" extra. Here "titleString" carries a
                // string resource id, which is an int, not the text.
                intent.putExtra("url", "coffeeEstate");
                intent.putExtra("titleString", R.string.button_add_labour_contractor);
                startActivity(intent);
            }
        });  btnCreateLabour.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Intent intent = new Intent(CoffeeEstateDashboardActivity.this, LabourCreateLabourActivity.class);
                intent.putExtra("url", "coffeeEstate");
                startActivity(intent);
            }
        });  btnLabourLogin.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Intent intent = new Intent(CoffeeEstateDashboardActivity.this, LabourLoginActivity.class);
                startActivity(intent);
            }
        });btnLabourLogout.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Intent intent = new Intent(CoffeeEstateDashboardActivity.this, LabourLogoutActivity.class);
                startActivity(intent);
            }
        });btnLabourLogoutPending.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Intent intent = new Intent(CoffeeEstateDashboardActivity.this, LogoutPendingLaboursActivity.class);
                startActivity(intent);
            }
        });



        // If the package lookup fails, the exception is ignored and the footer shows an empty
        // version name.
        String versionName = "";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {

        }
        ((TextView) findViewById(R.id.baseline)).setText(String.format(getResources().getString(R.string.string_baseline), versionName, DeviceUtils.getImei(this)));

    }

    private void enableDisableButton() {
        // Login state comes only from the user object stored in preferences; a null object or null
        // roles counts as not authenticated.
        LCPUserDetails details = PreferenceStore.getUserObject(this);
        if (details != null && details.getRoles() != null) {
            userName.setText(String.format(getResources().getString(R.string.string_site_in_charge), details.getUserFullName()));
            siteName.setText(String.format(getResources().getString(R.string.string_site), PreferenceStore.getCampName(this)));
            // When automatic time is off, every button is disabled until a later resume finds the
            // setting turned on.
            if (!TimeUtils.isTimeZoneAutomatic(this)) {
                btnCreateLabour.setEnabled(false);
                btnCreateLabourContractor.setEnabled(false);
                btnLabourLogin.setEnabled(false);
                btnLabourLogoutPending.setEnabled(false);
                btnLabourLogout.setEnabled(false);
                Toast.makeText(CoffeeEstateDashboardActivity.this, "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
            } else {
                btnCreateLabour.setEnabled(true);
                btnCreateLabourContractor.setEnabled(true);
                btnLabourLogin.setEnabled(true);
                btnLabourLogoutPending.setEnabled(true);
                btnLabourLogout.setEnabled(true);
            }

        } else {
            Toast.makeText(CoffeeEstateDashboardActivity.this, getResources().getString(R.string.string_authentication_problem), Toast.LENGTH_LONG).show();
            // finish() removes this screen so Back does not return to it without a valid user.
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    /**
     * This runs again on every return, so the buttons reflect time settings changed while away. It
     * also runs right after onCreate, so the first launch checks twice.
     */
    @Override
    protected void onResume() {
        super.onResume();
        enableDisableButton();
    }
}
