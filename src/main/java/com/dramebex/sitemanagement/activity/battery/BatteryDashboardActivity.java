/*
 * Battery home screen that checks the stored login and fills two lists from the server: batteries
 * at the camp whose id PreferenceStore holds, and batteries fitted on vehicles. onCreate enqueues
 * both Retrofit calls once. Each answer goes to its own BatteryListCallback, which turns the
 * BatteryModel records into serial and vehicle string maps for a two-line SimpleAdapter. The two
 * calls are independent, so either list may fill first, or fail on its own. The login check
 * repeats on every resume, but the lists load only when the activity is created.
 */
package com.dramebex.sitemanagement.activity.battery;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.activity.common.BaseActivity;
import com.dramebex.sitemanagement.activity.common.LoginActivity;
import com.dramebex.sitemanagement.rest.LCPRetrofitClient;
import com.dramebex.sitemanagement.rest.ServiceGenerator;
import com.dramebex.sitemanagement.rest.dto.LCPUserDetails;
import com.dramebex.sitemanagement.rest.dto.battery.BatteryDataListModel;
import com.dramebex.sitemanagement.rest.dto.battery.BatteryModel;
import com.dramebex.sitemanagement.utils.DeviceUtils;
import com.dramebex.sitemanagement.utils.PreferenceStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen for batteries: shows the batteries held at the selected camp and the batteries fitted
 * on vehicles, as read from the server. It has no forms.
 */
public class BatteryDashboardActivity extends BaseActivity {

    /**
     * These map keys are shared by the row maps and the SimpleAdapter's from array. text1 shows
     * the serial number and text2 the vehicle number.
     */
    private static final String TAG_SL_NO = "slNo";
    private static final String TAG_VEHICLE_NUMBER = "vehicleNumber";

    @BindView(R.id.campBatteries)
    ListView campBatteries;
    @BindView(R.id.campBatteriesEmpty)
    TextView campBatteriesEmpty;
    @BindView(R.id.vehicleBatteries)
    ListView vehicleBatteries;
    @BindView(R.id.vehicleBatteriesEmpty)
    TextView vehicleBatteriesEmpty;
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
        setContentView(R.layout.activity_battery_dashboard);
        ButterKnife.bind(this);

        // This runs before the network calls. If it finds no stored user it calls finish, yet the
        // calls below are still enqueued.
        enableDisableButton();

        // One client built with this activity as context sends both requests.
        LCPRetrofitClient client = ServiceGenerator.createService(LCPRetrofitClient.class, this);
        // Each callback is given its own list and empty view, so the camp result can only land in
        // campBatteries and the vehicle result only in vehicleBatteries.
        client.getAllBatteryModelForCamp(PreferenceStore.getCampId(this)).enqueue(new BatteryListCallback(campBatteries, campBatteriesEmpty));
        client.getAllBatteryForVehicle().enqueue(new BatteryListCallback(vehicleBatteries, vehicleBatteriesEmpty));

        // The version starts empty, so a failed package lookup only blanks the version in the
        // baseline.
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
     * Fills one list with serial and vehicle numbers; a failed call or an empty answer shows that
     * list's empty text.
     */
    private class BatteryListCallback implements Callback<BatteryDataListModel> {
        /**
         * These are the list and empty text this callback writes to, fixed at construction.
         */
        private final ListView listView;
        private final TextView emptyView;

        BatteryListCallback(ListView listView, TextView emptyView) {
            this.listView = listView;
            this.emptyView = emptyView;
        }

        @Override
        public void onResponse(Call<BatteryDataListModel> call, Response<BatteryDataListModel> response) {
            // The list starts empty, so a null body or null data still yields a zero-row adapter,
            // which lets the list show its empty text.
            List<HashMap<String, String>> batteryList = new ArrayList<>();
            BatteryDataListModel listModel = response.body();
            // An error status reaches onResponse with a null body, so it ends up here as zero rows
            // rather than in onFailure.
            if (listModel != null && listModel.getData() != null) {
                for (BatteryModel batteryModel : listModel.getData()) {
                    HashMap<String, String> dataMap = new HashMap<>();
                    dataMap.put(TAG_SL_NO, batteryModel.getSlNo());
                    dataMap.put(TAG_VEHICLE_NUMBER, batteryModel.getVehicleNumber());
                    batteryList.add(dataMap);
                }
            }
            // The empty view is registered only when an answer arrives. Until then its visibility
            // is whatever the layout gives it.
            listView.setEmptyView(emptyView);
            listView.setAdapter(new SimpleAdapter(BatteryDashboardActivity.this, batteryList,
                    android.R.layout.simple_list_item_2, new String[]{TAG_SL_NO, TAG_VEHICLE_NUMBER},
                    new int[]{android.R.id.text1, android.R.id.text2}));
        }

        @Override
        public void onFailure(Call<BatteryDataListModel> call, Throwable t) {
            // No adapter is set on failure, and with no adapter the list counts as empty, so the
            // empty text appears next to the error toast. If both calls fail, two toasts are
            // shown.
            listView.setEmptyView(emptyView);
            Toast.makeText(BatteryDashboardActivity.this, R.string.network_error, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * With no stored user or roles, goes to login and closes; otherwise shows the user and site.
     * There are no buttons to gate on the time setting.
     */
    private void enableDisableButton() {
        LCPUserDetails lcpUserDetails = PreferenceStore.getUserObject(this);
        if (lcpUserDetails == null || lcpUserDetails.getRoles() == null) {
            Toast.makeText(this, getResources().getString(R.string.string_authentication_problem), Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else {
            userName.setText(String.format(getResources().getString(R.string.string_site_in_charge), lcpUserDetails.getUserFullName()));
            siteName.setText(String.format(getResources().getString(R.string.string_site), PreferenceStore.getCampName(this)));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the header and login check repeat on resume. The battery lists are not reloaded
        // here.
        enableDisableButton();
    }
}
