/*
 * Main screen that opens each feature dashboard and controls which of them the signed-in user can
 * reach. On creation it binds the views, sets the buttons from the stored user, requests runtime
 * permissions, attaches a listener to each button, reports the FCM token, shows the app version
 * and device id, and registers background workers. Permissions are asked one at a time:
 * checkForPermission requests the first missing one, and onRequestPermissionsResult calls it again
 * so the next one follows. enableDisableButton runs in onCreate and again in every onResume, so
 * role, site and clock changes show up on return. saveClicked stores the chosen site and restarts
 * the screen.
 */
package com.dramebex.sitemanagement.activity.dashboard;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.activity.asset.AssetDashboardActivity;
import com.dramebex.sitemanagement.activity.attendance.AttendanceDashboardActivity;
import com.dramebex.sitemanagement.activity.battery.BatteryDashboardActivity;
import com.dramebex.sitemanagement.activity.coffeeEstate.CoffeeEstateDashboardActivity;
import com.dramebex.sitemanagement.activity.collections.CollectionsDashboardActivity;
import com.dramebex.sitemanagement.activity.common.BaseActivity;
import com.dramebex.sitemanagement.activity.common.LoginActivity;
import com.dramebex.sitemanagement.activity.common.SettingsActivity;
import com.dramebex.sitemanagement.activity.crusher.CrusherDashboardActivity;
import com.dramebex.sitemanagement.activity.dailyReport.DailyReportDashboardActivity;
import com.dramebex.sitemanagement.activity.fuel.FuelDashboardActivity;
import com.dramebex.sitemanagement.activity.granite.GraniteDashboardActivity;
import com.dramebex.sitemanagement.activity.labour.LabourDashboardActivity;
import com.dramebex.sitemanagement.activity.machinery.MachineryDashboardActivity;
import com.dramebex.sitemanagement.activity.maintenance.MaintenanceDashboardActivity;
import com.dramebex.sitemanagement.activity.material.MaterialDashboardActivity;
import com.dramebex.sitemanagement.activity.materialTracking.MaterialTrackingDashboardActivity;
import com.dramebex.sitemanagement.activity.order.OrderDashboardActivity;
import com.dramebex.sitemanagement.activity.petrolBunk.PetrolBunkDashboardActivity;
import com.dramebex.sitemanagement.activity.quarry.QuarryDashboardActivity;
import com.dramebex.sitemanagement.activity.rmc.RMCDashboardActivity;
import com.dramebex.sitemanagement.activity.scheduling.SchedulingDashboardActivity;
import com.dramebex.sitemanagement.activity.tyre.TyreDashboardActivity;
import com.dramebex.sitemanagement.component.MasterEditText;
import com.dramebex.sitemanagement.rest.dto.LCPUserDetails;
import com.dramebex.sitemanagement.rest.dto.LCPUserDetails.USER_ROLES;
import com.dramebex.sitemanagement.utils.DeviceUtils;
import com.dramebex.sitemanagement.utils.FCMUtils;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.Utility;
import com.dramebex.sitemanagement.utils.Validator;

public class MainDashboardActivity extends BaseActivity
{

    /**
     * The twenty feature buttons are all treated alike: enableDisableButton enables or disables
     * them together and sets each one's visibility from a role, and onCreate gives each one a
     * listener that starts its dashboard.
     */
    @BindView(R.id.btnAttendance)
    Button btnAttendance;

    @BindView(R.id.btnFuel)
    Button btnFuel;

    @BindView(R.id.btnMachinery)
    Button btnMachinery;

    @BindView(R.id.btnOrder)
    Button btnOrder;

    @BindView(R.id.btnMaterial)
    Button btnMaterial;

    @BindView(R.id.btnDailyReport)
    Button btnDailyReport;

    @BindView(R.id.btnLabour)
    Button btnLabour;

    @BindView(R.id.btnMaintenance)
    Button btnMaintenance;

    @BindView(R.id.btnAsset)
    Button btnAsset;

    @BindView(R.id.btnCrusher)
    Button btnCrusher;

    @BindView(R.id.btnMaterialTracking)
    Button btnMaterialTracking;

    @BindView(R.id.btnGranite)
    Button btnGranite;

    @BindView(R.id.btnQuarry)
    Button btnQuarry;

    @BindView(R.id.btnCoffeeEstate)
    Button btnCoffeeEstate;

    @BindView(R.id.btnScheduling)
    Button btnScheduling;

    @BindView(R.id.btnCollections)
    Button btnCollections;

    @BindView(R.id.btnPetrolBunk)
    Button btnPetrolBunk;

    @BindView(R.id.btnReadyMix)
    Button btnReadyMix;

    @BindView(R.id.btnBattery)
    Button btnBattery;

    @BindView(R.id.btnTyre)
    Button btnTyre;

    /**
     * btnSettings and btnSettings1 both open SettingsActivity. Neither is covered by the clock or
     * role rules, so both stay usable even when every feature button is disabled.
     */
    @BindView(R.id.btnSettings)
    Button btnSettings;

    @BindView(R.id.btnSettings1)
    Button btnSettings1;

    @BindView(R.id.userName)
    TextView userName;

    @BindView(R.id.siteName)
    TextView siteName;

    /**
     * Holds the feature buttons. It is shown only after a site id above zero is stored, and the
     * site picker is shown otherwise.
     */
    @BindView(R.id.btnLayout)
    LinearLayout btnLayout;

    /**
     * Site picker. saveClicked parses its getValue() as the numeric site id and stores its
     * displayed text as the site name.
     */
    @BindView(R.id.camp)
    MasterEditText camp;

    /**
     * Site selection area, shown in place of btnLayout while no site is stored.
     */
    @BindView(R.id.siteSelectionLayout)
    LinearLayout siteSelectionLayout;

    @Override
    protected void onDestroy()
    {
        // Asks the VM for a garbage collection before the base class tears down. The VM is free to
        // ignore the request.
        System.gc();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // The base class is called first so any handling it does for the result still takes place.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first entry is checked because checkForPermission requests exactly one
        // permission per call. If the request is interrupted, grantResults can be empty, and that
        // case is treated as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        {
            // permission was granted
        } else
        {
            // permission denied, close the dashboard
            Toast.makeText(MainDashboardActivity.this, MainDashboardActivity.this.getResources().getString(R.string.string_all_permission_need_to_granted), Toast.LENGTH_SHORT).show();
            // A denial shows the toast and ends the dashboard. The user cannot stay on this screen
            // without every listed permission.
            finish();
        }

        // This call chains the requests. For example, once the network state permission (code 0)
        // is granted, this call finds storage missing and asks for code 1, and so on until the
        // method returns true.
        checkForPermission();
    }


    /**
     * Checks the permissions in a fixed order: network state, storage, phone state, fine location,
     * coarse location, camera, foreground service, and then the four Bluetooth ones. It requests
     * the first one that is missing, using request codes 0 to 10 in that order, and returns false.
     * It returns true only when every check passes. Both callers ignore the return value and
     * depend on the permission callback to continue.
     */
    private boolean checkForPermission()
    {
        if (ContextCompat.checkSelfPermission(MainDashboardActivity.this,
                Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED)
        {
            // Permission is not granted
            ActivityCompat.requestPermissions(MainDashboardActivity.this,
                    new String[]{Manifest.permission.ACCESS_NETWORK_STATE}, 0);

            // Returning right after a request keeps one system dialog open at a time. The next
            // check runs again from onRequestPermissionsResult.
            return false;
        } else
        {
            // Permission has already been granted
        }

		//read external storage is only requested below Android 11
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && ContextCompat.checkSelfPermission(MainDashboardActivity.this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
        {
            // Permission is not granted
            ActivityCompat.requestPermissions(MainDashboardActivity.this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);

            return false;
        } else
        {
            // Permission has already been granted
        }
        // Phone state access is requested here, before location. onCreate later reads the device
        // id through DeviceUtils.getImei.
        if (ContextCompat.checkSelfPermission(MainDashboardActivity.this,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
        {
            // Permission is not granted
            ActivityCompat.requestPermissions(MainDashboardActivity.this,
                    new String[]{Manifest.permission.READ_PHONE_STATE}, 2);

            return false;
        } else
        {
            // Permission has already been granted
        }
        if (ContextCompat.checkSelfPermission(MainDashboardActivity.this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
        {
            // Permission is not granted
            ActivityCompat.requestPermissions(MainDashboardActivity.this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 3);

            return false;
        } else
        {
            // Permission has already been granted
        }
        if (ContextCompat.checkSelfPermission(MainDashboardActivity.this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
        {
            // Permission is not granted
            ActivityCompat.requestPermissions(MainDashboardActivity.this,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 4);

            return false;
        } else
        {
            // Permission has already been granted
        }
        // Camera uses request code 5. Unlike the blocks above, there is no else branch here, but
        // the result is the same: the method stops at the first missing permission.
        if (ContextCompat.checkSelfPermission(MainDashboardActivity.this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
        {

            ActivityCompat.requestPermissions(MainDashboardActivity.this,
                    new String[]{Manifest.permission.CAMERA}, 5);

            return false;
        }


        if (ContextCompat.checkSelfPermission(MainDashboardActivity.this,
                Manifest.permission.FOREGROUND_SERVICE) != PackageManager.PERMISSION_GRANTED)
        {
            // The dialog is raised only from API 28 (P) on. On lower API levels no dialog is
            // shown, but the method still returns false at this point.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ActivityCompat.requestPermissions(MainDashboardActivity.this,
                        new String[]{Manifest.permission.FOREGROUND_SERVICE}, 6);
            }
            return false;
        }

        if (ContextCompat.checkSelfPermission(MainDashboardActivity.this,
                Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED)
        {
            // The Bluetooth blocks below follow the same pattern with request codes 7 to 10. Each
            // raises its dialog only from API 31 (S) on and returns false whenever its permission
            // is not granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                ActivityCompat.requestPermissions(MainDashboardActivity.this,
                        new String[]{Manifest.permission.BLUETOOTH_CONNECT}, 7);
            }
            return false;
        }

        if (ContextCompat.checkSelfPermission(MainDashboardActivity.this,
                Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED)
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                ActivityCompat.requestPermissions(MainDashboardActivity.this,
                        new String[]{Manifest.permission.BLUETOOTH_SCAN}, 8);
            }
            return false;
        }

        if (ContextCompat.checkSelfPermission(MainDashboardActivity.this,
                Manifest.permission.BLUETOOTH_ADMIN) != PackageManager.PERMISSION_GRANTED)
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                ActivityCompat.requestPermissions(MainDashboardActivity.this,
                        new String[]{Manifest.permission.BLUETOOTH_ADMIN}, 9);
            }
            return false;
        }

        if (ContextCompat.checkSelfPermission(MainDashboardActivity.this,
                Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED)
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                ActivityCompat.requestPermissions(MainDashboardActivity.this,
                        new String[]{Manifest.permission.BLUETOOTH}, 10);
            }
            return false;
        }
        // Reached only when all eleven checks report PERMISSION_GRANTED.
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before bind. ButterKnife looks each @BindView id up in the
        // current content view, so calling bind first would fail.
        setContentView(R.layout.home_dashboard);
        ButterKnife.bind(this);


        // Runs before the permission requests. With no stored user or no roles, it shows a toast,
        // starts LoginActivity and finishes this activity, but the rest of onCreate still runs
        // afterwards.
        enableDisableButton();
        // The result is ignored here. The first missing permission's dialog is raised, and
        // onRequestPermissionsResult continues the chain.
        checkForPermission();

        // Each listener below starts its dashboard through an explicit Intent with no extras.
        // Whether a button can be pressed is decided by its enabled state and visibility from
        // enableDisableButton, not by the listener.
        btnAttendance.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(MainDashboardActivity.this, AttendanceDashboardActivity.class);
                startActivity(i);

            }
        });
        // Fuel opens FuelDashboardActivity. Its visibility follows the FUEL_NEW role.
        btnFuel.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(MainDashboardActivity.this, FuelDashboardActivity.class);
                startActivity(i);

            }
        });

        // Material opens MaterialDashboardActivity, gated by MATERIALS_NEW.
        btnMaterial.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(MainDashboardActivity.this, MaterialDashboardActivity.class);
                startActivity(i);

            }
        });


        // Labour opens LabourDashboardActivity, gated by LABOUR_NEW.
        btnLabour.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(MainDashboardActivity.this, LabourDashboardActivity.class);
                startActivity(i);

            }
        });

        btnDailyReport.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(MainDashboardActivity.this, DailyReportDashboardActivity.class);
                startActivity(i);

            }
        });

        btnAsset.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(MainDashboardActivity.this, AssetDashboardActivity.class);
                startActivity(i);

            }
        });
        btnMachinery.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(MainDashboardActivity.this, MachineryDashboardActivity.class);
                startActivity(i);

            }
        });

        btnCrusher.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(MainDashboardActivity.this, CrusherDashboardActivity.class);
                startActivity(i);

            }
        });

        btnMaterialTracking.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(MainDashboardActivity.this, MaterialTrackingDashboardActivity.class);
                startActivity(i);

            }
        });

        btnGranite.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(MainDashboardActivity.this, GraniteDashboardActivity.class);
                startActivity(i);

            }
        });

        btnQuarry.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(MainDashboardActivity.this, QuarryDashboardActivity.class);
                startActivity(i);

            }
        });


        // btnOrder opens OrderDashboardActivity, but its visibility follows the MATERIAL_ORDER
        // role rather than a role named for orders.
        btnOrder.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(MainDashboardActivity.this, OrderDashboardActivity.class);
                startActivity(i);

            }
        });

        btnMaintenance.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(MainDashboardActivity.this, MaintenanceDashboardActivity.class);
                startActivity(i);

            }
        });

        btnCoffeeEstate.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(MainDashboardActivity.this, CoffeeEstateDashboardActivity.class);
                startActivity(i);

            }
        });

        btnScheduling.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(MainDashboardActivity.this, SchedulingDashboardActivity.class);
                startActivity(i);

            }
        });

        btnCollections.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(MainDashboardActivity.this, CollectionsDashboardActivity.class);
                startActivity(i);

            }
        });

        btnPetrolBunk.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(MainDashboardActivity.this, PetrolBunkDashboardActivity.class);
                startActivity(i);

            }
        });

        // btnReadyMix opens RMCDashboardActivity and is gated by the RMC role.
        btnReadyMix.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(MainDashboardActivity.this, RMCDashboardActivity.class);
                startActivity(i);

            }
        });

        // btnBattery is gated by BATTERY_MANAGEMENT.
        btnBattery.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(MainDashboardActivity.this, BatteryDashboardActivity.class);
                startActivity(i);

            }
        });

        btnTyre.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(MainDashboardActivity.this, TyreDashboardActivity.class);
                startActivity(i);

            }
        });

        // The two settings buttons open the same activity. Any change made there is picked up by
        // onResume when the user returns.
        btnSettings.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(MainDashboardActivity.this, SettingsActivity.class);
                startActivity(i);

            }
        });

        btnSettings1.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(MainDashboardActivity.this, SettingsActivity.class);
                startActivity(i);

            }
        });

        // Runs on every creation of the dashboard and passes the user object as currently stored
        // in PreferenceStore.
        FCMUtils.sendFCMTokenToServer(PreferenceStore.getUserObject(this), 26, this);

        // Acts as the fallback version text when the package lookup below throws.
        String baseline = "";

        try {
            // versionName comes from this app's own package entry. Any exception is swallowed, so
            // the label is still set using the initial value.
            baseline = this.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) { }

        ((TextView) findViewById(R.id.baseline)).setText(String.format(getResources().getString(R.string.string_baseline), baseline, DeviceUtils.getImei(this)));

        // All three registrations use the application context, so the registrations are not tied
        // to this activity instance. They are repeated on every onCreate.
        Utility.registerUploadWorker(getApplicationContext());
        Utility.registerDownloadWorker(getApplicationContext());
        Utility.registerPeriodicNotificationWorker(getApplicationContext());


    }

    /**
     * Sets up the dashboard from the stored user, site and device clock setting. It is run from
     * onCreate and from every onResume. It returns early after sending the user to LoginActivity
     * when the user or the user's roles are missing.
     */
    private void enableDisableButton()
    {
        LCPUserDetails user = PreferenceStore.getUserObject(this);
        // Both null checks come before any other use, because later steps call
        // user.getUserFullName() and user.getRoles().contains(...).
        if (user == null || user.getRoles() == null)
        {
            Toast.makeText(this, R.string.string_authentication_problem, Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            // The return stops the method from touching user below after the redirect.
            return;
        }


        //----------- HIDE-SHOW BASED ON CAMP ID ---------------
        if (PreferenceStore.getCampId(this) <= 0)
        {
            btnLayout.setVisibility(View.GONE);
            siteSelectionLayout.setVisibility(View.VISIBLE);
        } else
        {
            btnLayout.setVisibility(View.VISIBLE);
            siteSelectionLayout.setVisibility(View.GONE);
        }

        // The name and site are formatted into string resources. The site name is whatever
        // saveClicked last stored.
        userName.setText(String.format(getResources().getString(R.string.string_site_in_charge), user.getUserFullName()));
        // The site label is filled in even when no site is chosen, using whatever getCampName
        // returns.
        siteName.setText(String.format(getResources().getString(R.string.string_site), PreferenceStore.getCampName(this)));

        // When TimeUtils.isTimeZoneAutomatic reports false, all twenty feature buttons are
        // disabled together and role visibility is not recomputed, so each button keeps its
        // previous visibility.
        if (!TimeUtils.isTimeZoneAutomatic(this))
        {
            btnAttendance.setEnabled(false);
            btnFuel.setEnabled(false);
            btnMachinery.setEnabled(false);
            btnAsset.setEnabled(false);
            btnOrder.setEnabled(false);
            btnMaterial.setEnabled(false);
            btnDailyReport.setEnabled(false);
            btnLabour.setEnabled(false);
            btnCrusher.setEnabled(false);
            btnMaterialTracking.setEnabled(false);
            btnGranite.setEnabled(false);
            btnQuarry.setEnabled(false);
            btnMaintenance.setEnabled(false);
            btnCoffeeEstate.setEnabled(false);
            btnScheduling.setEnabled(false);
            btnCollections.setEnabled(false);
            btnPetrolBunk.setEnabled(false);
            btnReadyMix.setEnabled(false);
            btnBattery.setEnabled(false);
            btnTyre.setEnabled(false);
            // The warning is a literal string rather than a resource, and it repeats each time the
            // method runs while the setting is off.
            Toast.makeText(MainDashboardActivity.this, "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
        } else
        {
            // Enabling explicitly matters because onResume can follow an earlier pass that
            // disabled everything. Once the clock setting is fixed, returning to this screen
            // restores the buttons.
            btnAttendance.setEnabled(true);
            btnFuel.setEnabled(true);
            btnOrder.setEnabled(true);
            btnMachinery.setEnabled(true);
            btnAsset.setEnabled(true);
            btnMaterial.setEnabled(true);
            btnDailyReport.setEnabled(true);
            btnCrusher.setEnabled(true);
            btnLabour.setEnabled(true);
            btnMaterialTracking.setEnabled(true);
            btnGranite.setEnabled(true);
            btnQuarry.setEnabled(true);
            btnMaintenance.setEnabled(true);
            btnCoffeeEstate.setEnabled(true);
            btnScheduling.setEnabled(true);
            btnCollections.setEnabled(true);
            btnPetrolBunk.setEnabled(true);
            btnReadyMix.setEnabled(true);
            btnBattery.setEnabled(true);
            btnTyre.setEnabled(true);


            // Each block maps one role to one button. A button is VISIBLE when the role list
            // contains that role and GONE otherwise. GONE also removes the button's space from
            // btnLayout. For example, a user whose roles hold only ATTENDANCE and TYRE sees just
            // those two buttons plus settings.
            if (user.getRoles().contains(USER_ROLES.ATTENDANCE))
            {
                btnAttendance.setVisibility(View.VISIBLE);
            } else
            {
                btnAttendance.setVisibility(View.GONE);
            }

            // The mapping does not always match the button name: btnFuel uses FUEL_NEW,
            // btnMaterial uses MATERIALS_NEW, btnLabour uses LABOUR_NEW and btnOrder uses
            // MATERIAL_ORDER.
            if (user.getRoles().contains(USER_ROLES.FUEL_NEW))
            {
                btnFuel.setVisibility(View.VISIBLE);
            } else
            {
                btnFuel.setVisibility(View.GONE);
            }


            if (user.getRoles().contains(USER_ROLES.MACHINERY))
            {
                btnMachinery.setVisibility(View.VISIBLE);
            } else
            {
                btnMachinery.setVisibility(View.GONE);
            }

            if (user.getRoles().contains(USER_ROLES.MATERIALS_NEW))
            {
                btnMaterial.setVisibility(View.VISIBLE);
            } else
            {
                btnMaterial.setVisibility(View.GONE);
            }

            if (user.getRoles().contains(USER_ROLES.DAILY_REPORTS))
            {
                btnDailyReport.setVisibility(View.VISIBLE);
            } else
            {
                btnDailyReport.setVisibility(View.GONE);
            }
            if (user.getRoles().contains(USER_ROLES.LABOUR_NEW))
            {
                btnLabour.setVisibility(View.VISIBLE);
            } else
            {
                btnLabour.setVisibility(View.GONE);
            }
            if (user.getRoles().contains(USER_ROLES.ASSET))
            {
                btnAsset.setVisibility(View.VISIBLE);
            } else
            {
                btnAsset.setVisibility(View.GONE);
            }

            if (user.getRoles().contains(USER_ROLES.CRUSHER))
            {
                btnCrusher.setVisibility(View.VISIBLE);
            } else
            {
                btnCrusher.setVisibility(View.GONE);
            }
            if (user.getRoles().contains(USER_ROLES.MATERIAL_TRACKING))
            {
                btnMaterialTracking.setVisibility(View.VISIBLE);
            } else
            {
                btnMaterialTracking.setVisibility(View.GONE);
            }

            // btnOrder is gated by MATERIAL_ORDER, and btnMaterialTracking above by
            // MATERIAL_TRACKING. These are two different roles.
            if (user.getRoles().contains(USER_ROLES.MATERIAL_ORDER))
            {
                btnOrder.setVisibility(View.VISIBLE);
            } else
            {
                btnOrder.setVisibility(View.GONE);
            }

            if (user.getRoles().contains(USER_ROLES.GRANITE))
            {
                btnGranite.setVisibility(View.VISIBLE);
            } else
            {
                btnGranite.setVisibility(View.GONE);
            }

            if (user.getRoles().contains(USER_ROLES.QUARRY))
            {
                btnQuarry.setVisibility(View.VISIBLE);
            } else
            {
                btnQuarry.setVisibility(View.GONE);
            }

            if (user.getRoles().contains(USER_ROLES.MAINTENANCE))
            {
                btnMaintenance.setVisibility(View.VISIBLE);
            } else
            {
                btnMaintenance.setVisibility(View.GONE);
            }

            if (user.getRoles().contains(USER_ROLES.COFFEE_ESTATE))
            {
                btnCoffeeEstate.setVisibility(View.VISIBLE);
            } else
            {
                btnCoffeeEstate.setVisibility(View.GONE);
            }

            if (user.getRoles().contains(USER_ROLES.SCHEDULING))
            {
                btnScheduling.setVisibility(View.VISIBLE);
            } else
            {
                btnScheduling.setVisibility(View.GONE);
            }

            if (user.getRoles().contains(USER_ROLES.COLLECTIONS))
            {
                btnCollections.setVisibility(View.VISIBLE);
            } else
            {
                btnCollections.setVisibility(View.GONE);
            }

            if (user.getRoles().contains(USER_ROLES.PETROL_BUNK))
            {
                btnPetrolBunk.setVisibility(View.VISIBLE);
            } else
            {
                btnPetrolBunk.setVisibility(View.GONE);
            }

            // btnReadyMix is gated by RMC.
            if (user.getRoles().contains(USER_ROLES.RMC))
            {
                btnReadyMix.setVisibility(View.VISIBLE);
            } else
            {
                btnReadyMix.setVisibility(View.GONE);
            }

            if (user.getRoles().contains(USER_ROLES.BATTERY_MANAGEMENT))
            {
                btnBattery.setVisibility(View.VISIBLE);
            } else
            {
                btnBattery.setVisibility(View.GONE);
            }

            // Last role check. A new feature button needs its own role block here and a matching
            // setEnabled call in both branches above.
            if (user.getRoles().contains(USER_ROLES.TYRE))
            {
                btnTyre.setVisibility(View.VISIBLE);
            } else
            {
                btnTyre.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Bound to the save view by ButterKnife. This path is reachable only while the site picker is
     * visible.
     */
    @OnClick(R.id.save)
    void saveClicked()
    {
        // Nothing is stored unless Validator accepts the picker.
        if (Validator.validate(camp))
        {
            // Long.parseLong throws NumberFormatException if getValue() is not a plain integer.
            // With a value of, say, 12 stored, the next enableDisableButton pass shows btnLayout
            // because 12 is above zero.
            PreferenceStore.setCampId(this, Long.parseLong(camp.getValue()));
            // The stored name is the picker's visible text, which later fills siteName.
            PreferenceStore.setCampName(this, camp.getText().toString());

            // Finishing and then starting a fresh instance makes onCreate run again with the new
            // site. That rebuilds the buttons and repeats the token report and worker
            // registration.
            finish();
            startActivity(new Intent(this, MainDashboardActivity.class));
        }
    }


    @Override
    protected void onResume()
    {
        // The base call must come first, as Android requires.
        super.onResume();
        // activity is resumed
        enableDisableButton();
    }


}
