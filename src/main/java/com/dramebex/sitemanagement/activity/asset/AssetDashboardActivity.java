/*
 * Runs the asset dashboard screen. On create and on every resume it reads the stored user from
 * PreferenceStore. If there is no user or no roles, it shows an authentication toast and sends the
 * user to LoginActivity. Otherwise it fills the user and site labels and enables the approve
 * button only while TimeUtils reports an automatic time zone. The approve button opens
 * AssetApprovalListActivity. A footer line shows the app version and the device identifier from
 * DeviceUtils.
 */
package com.dramebex.sitemanagement.activity.asset;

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

public class AssetDashboardActivity extends BaseActivity {

  @BindView(R.id.btnApproveAsset)
  Button btnApproveAsset;

  @BindView(R.id.userName)
  TextView userName;
  @BindView(R.id.siteName)
  TextView siteName;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_asset_dashboard);
    // Binding has to happen before enableDisableButton, which writes to btnApproveAsset, userName
    // and siteName; those fields stay null until ButterKnife fills them.
    ButterKnife.bind(this);
    enableDisableButton();

    btnApproveAsset.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(AssetDashboardActivity.this, AssetApprovalListActivity.class);
        startActivity(intent);
      }
    });


    // If the package lookup throws, version keeps its empty initial value, so the format call
    // below still gets an argument.
    String version ="";
    try {
      version = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
    } catch (Exception e) {

    }
    TextView baseline = findViewById(R.id.baseline);
    // string_baseline takes two arguments in this order: the version name, then the device
    // identifier.
    String baselineStr = String.format(getResources().getString(R.string.string_baseline), version, DeviceUtils.getImei(this));
    baseline.setText(baselineStr);
  }

  @Override
  protected void onDestroy() {
    System.gc();
    super.onDestroy();
  }

  /**
   * Checks the stored user and the device time setting, then sets the labels and the approve
   * button. It is called from both onCreate and onResume, so a user who switches on automatic time
   * and comes back finds the button enabled.
   */
  private void enableDisableButton() {
    LCPUserDetails lcpUserDetails = PreferenceStore.getUserObject(this);
    if (lcpUserDetails == null || lcpUserDetails.getRoles() == null) {
      Toast.makeText(this, getResources().getString(R.string.string_authentication_problem), Toast.LENGTH_LONG).show();
      Intent intent = new Intent(AssetDashboardActivity.this, LoginActivity.class);
      startActivity(intent);
      finish();
      // finish() does not end this method, so the return is what skips the label and time-zone
      // code for a missing user.
      return;
    } else {
      String usernameStr = String.format(getResources().getString(R.string.string_site_in_charge), lcpUserDetails.getUserFullName());
      userName.setText(usernameStr);
      String campNameStr = String.format(getResources().getString(R.string.string_site), PreferenceStore.getCampName(this));
      siteName.setText(campNameStr);
    }
    // The button state follows the time setting every time this runs, so a later setting change is
    // picked up on the next resume.
    if (!TimeUtils.isTimeZoneAutomatic(this)) {
      btnApproveAsset.setEnabled(false);
      Toast.makeText(this, "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
    } else {
      btnApproveAsset.setEnabled(true);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Android calls onResume right after onCreate, so on first start the user and time checks run
    // twice.
    enableDisableButton();

  }
}
