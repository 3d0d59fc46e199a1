/*
 * Shows the maintenance home screen: the signed-in user's name, the current site, a
 * version-and-device line and three buttons that open the outward form, the inward list and the
 * combined form. enableDisableButton runs in onCreate and again in onResume, so returning from the
 * date settings re-checks the automatic time setting and can re-enable the buttons. Without stored
 * user details or roles, it sends the user to LoginActivity and finishes.
 */
package com.dramebex.sitemanagement.activity.maintenance;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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

public class MaintenanceDashboardActivity extends BaseActivity {


	@BindView(R.id.userName)
	TextView userName;

	@BindView(R.id.siteName)
	TextView siteName;

	@BindView(R.id.btnOutwardInward)
	Button btnOutwardInward;

	@BindView(R.id.btnOutward)
	Button btnOutward;

	@BindView(R.id.btnInward)
	Button btnInward;


	@Override
	protected void onDestroy() {
		// System.gc() is called before super.onDestroy() as a request to the runtime, and it does
		// not guarantee a collection.
		System.gc();
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_maintenance_dashboard);
		ButterKnife.bind(this);

		// finish() inside this call does not stop onCreate, so the listeners and version text
		// below are still set when the user is sent to login.
		enableDisableButton();
		btnOutward.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MaintenanceDashboardActivity.this, AddOutwardMaintenanceActivity.class);
				startActivity(intent);

			}
		});

		btnInward.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MaintenanceDashboardActivity.this, MaintenanceInwardListActivity.class);
				startActivity(intent);

			}
		});

		btnOutwardInward.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MaintenanceDashboardActivity.this, AddOutwardInwardMaintenanceActivity.class);
				startActivity(intent);

			}
		});


		// Stays empty if the package lookup throws, so the line still shows the device identifier.
		String baseline = "";
		try {
			//versionName
			PackageManager manager = this.getPackageManager();
			PackageInfo info = manager.getPackageInfo(
					this.getPackageName(), 0);
			baseline = info.versionName;
		} catch (Exception e) {

		}
		TextView textView = findViewById(R.id.baseline);
		// string_baseline gets two arguments: the version name first, then the value from
		// DeviceUtils.getImei.
		textView.setText(String.format(getResources().getString(R.string.string_baseline), baseline, DeviceUtils.getImei(this)));

	}

	private void enableDisableButton() {
		LCPUserDetails userObject = PreferenceStore.getUserObject(this);

		// A user object without roles is treated the same as no user at all.
		if (userObject == null || userObject.getRoles() == null) {
			Toast.makeText(MaintenanceDashboardActivity.this, getResources().getString(R.string.string_authentication_problem),
					Toast.LENGTH_LONG).show();
			startActivity(new Intent(this, LoginActivity.class));
			finish();
		}

		else {
			userName.setText(String.format(getResources().getString(R.string.string_site_in_charge),
					userObject.getUserFullName()));
			siteName.setText(String.format(getResources().getString(R.string.string_site), PreferenceStore.getCampName(this)));
			boolean isTimeAutomatic = TimeUtils.isTimeZoneAutomatic(this);
			// All three buttons are disabled together, matching the check that both add forms
			// repeat in submit.
			if (!isTimeAutomatic) {
				btnOutward.setEnabled(false);
				btnInward.setEnabled(false);
				btnOutwardInward.setEnabled(false);

				Toast.makeText(this, "Device time is wrong!!! Please select automatic time in phone/tablet date settings."
						, Toast.LENGTH_LONG).show();
			} else {
				btnOutward.setEnabled(true);
				btnInward.setEnabled(true);
				btnOutwardInward.setEnabled(true);
			}

		}
	}


	@Override
	protected void onResume() {
		super.onResume();
		enableDisableButton();
	}
}
