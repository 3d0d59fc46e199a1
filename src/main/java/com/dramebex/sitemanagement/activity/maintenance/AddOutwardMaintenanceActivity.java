/*
 * Collects an outward-only maintenance entry for a vehicle and queues it through DataPusher.
 * onCreate binds the views and registers the two maintenance photo widgets with initPhoto. submit
 * follows the same order of checks as the combined form (automatic time, a chosen radio button,
 * then Validator), but it has no amount, invoice photo or part photo. The model it builds carries
 * 0 for the amount, null for the invoice and part photos, 0 where the combined form passes 1 and
 * an empty string as the last argument, and DataPusher receives number 42 instead of 55.
 */
package com.dramebex.sitemanagement.activity.maintenance;

import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.activity.common.BaseActivity;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPPhoto;
import com.dramebex.sitemanagement.component.LCPPhotoListener;
import com.dramebex.sitemanagement.component.MasterEditText;
import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;
import com.dramebex.sitemanagement.rest.dto.maintenance.MaintenanceInAndOutwardModel;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.Date;

public class AddOutwardMaintenanceActivity extends BaseActivity {

	@BindView(R.id.btnSave)
	public Button btnSave;

	@BindView(R.id.vendor)
	public MasterEditText vendor;

	@BindView(R.id.maintenanceType)
	public MasterEditText maintenanceType;

	@BindView(R.id.vehicle)
	public MasterEditText vehicle;

	@BindView(R.id.transportMode)
	public LCPEditText transportMode;

	@BindView(R.id.remarks)
	public LCPEditText remarks;

	@BindView(R.id.maintenancePhoto)
	public LCPPhoto maintenancePhoto;

	@BindView(R.id.maintenancePhoto1)
	public LCPPhoto maintenancePhoto1;

	@BindView(R.id.odometerReading)
	public LCPEditText odometerReading;

	@BindView(R.id.maintenanceRadioGroup)
	RadioGroup maintenanceRadioGroup;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_maintenance_outward);
		ButterKnife.bind(this);
		// Numbers 51 and 52 match those used for the same two widgets on the combined form.
		initPhoto(maintenancePhoto, 51, new LCPPhotoListener() {
			@Override
			public void gotPic(Bitmap bitmap) {
				maintenancePhoto.setImageBitmap(bitmap);
			}
		});
		initPhoto(maintenancePhoto1, 52, new LCPPhotoListener() {
			@Override
			public void gotPic(Bitmap bitmap) {
				maintenancePhoto1.setImageBitmap(bitmap);
			}
		});

	}

	@OnClick(R.id.btnSave)
	public void submit(View v) {

		// The button stays disabled on the success path, and each failed check re-enables it so
		// the user can correct the form.
		v.setEnabled(false);
		boolean isTimeAutomatic = TimeUtils.isTimeZoneAutomatic(getApplicationContext());
		if (!isTimeAutomatic) {
			Toast.makeText(getApplicationContext(), "Device time is wrong!!! Please select automatic time in phone/tablet date settings."
					, Toast.LENGTH_LONG).show();
			v.setEnabled(true);
			return;
		}
		int selectedId = maintenanceRadioGroup.getCheckedRadioButtonId();
		View radioButton = maintenanceRadioGroup.findViewById(selectedId);
		// No checked button gives index 0 and a rejection; the third button, for example, gives
		// status 3.
		int index = maintenanceRadioGroup.indexOfChild(radioButton) + 1;
		if (index <= 0) {
			Toast.makeText(getApplicationContext(), "Please select type of maintenance."
					, Toast.LENGTH_LONG).show();
			v.setEnabled(true);
			return;
		}

		// Only maintenancePhoto, not maintenancePhoto1, is passed to Validator, so photoModel1 may
		// be null.
		if (Validator.validate(odometerReading, maintenancePhoto, vendor, vehicle, maintenanceType)) {
			// When no location is known, both photos are tagged with 0 for latitude and longitude.
			Location location = getLatestLocation();
			double latitude = 0;
			double longitude = 0;
			if (location != null) {
				latitude = location.getLatitude();
				longitude = location.getLongitude();
			}
			double odometerReadingValue = 0;
			try {
				// Unparseable or empty text leaves the odometer reading at 0.
				odometerReadingValue = Double.parseDouble(odometerReading.getValue());
			} catch (Exception e) {

			}
			byte[] bytes = maintenancePhoto.getValue();
			LCPPhotoModel photoModel = null;
			if (bytes != null) {
				photoModel = new LCPPhotoModel(bytes, latitude, longitude, (new Date()).getTime());
			}
			byte[] bytes1 = maintenancePhoto1.getValue();
			LCPPhotoModel photoModel1 = null;
			if (bytes1 != null) {
				photoModel1 = new LCPPhotoModel(bytes1, latitude, longitude, (new Date()).getTime());
			}
			// Remarks are sent once here, with an empty string in the last position.
			MaintenanceInAndOutwardModel model = new MaintenanceInAndOutwardModel(Long.parseLong(vendor.getValue()), Long.parseLong(maintenanceType.getValue()), Long.parseLong(vehicle.getValue()), ""
					, transportMode.getValue(), 0, photoModel, photoModel1, null, null, 0, remarks.getValue(),"");

			model.setOdometerReading(odometerReadingValue);
			model.setMaintenanceStatus(index);
			DataPusher.push(realm, 42,
					model, this, false, "maintenance");

			Intent intent = new Intent(AddOutwardMaintenanceActivity.this, MaintenanceDashboardActivity.class);
			startActivity(intent);
		} else {
			v.setEnabled(true);
		}

	}
}
