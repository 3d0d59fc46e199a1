/*
 * Collects one combined outward-and-inward maintenance entry for a vehicle and queues it for
 * sending. onCreate inflates the layout, binds the views and registers each of the four photo
 * widgets with initPhoto, using its own number and a listener that shows the captured bitmap.
 * submit runs on the save button and checks, in order, the device's automatic time setting, a
 * chosen radio button, the Validator fields and a positive amount; any failure shows a toast and
 * re-enables the button. On success it builds a MaintenanceInAndOutwardModel with geotagged
 * photos, hands it to DataPusher with the shared realm and opens the maintenance dashboard.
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

public class AddOutwardInwardMaintenanceActivity extends BaseActivity {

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

	@BindView(R.id.amount)
	public LCPEditText amount;

	@BindView(R.id.remarks)
	public LCPEditText remarks;

	@BindView(R.id.maintenancePhoto)
	public LCPPhoto maintenancePhoto;

	@BindView(R.id.maintenancePhoto1)
	public LCPPhoto maintenancePhoto1;

	@BindView(R.id.invoicePhoto)
	public LCPPhoto invoicePhoto;

	@BindView(R.id.partPhoto)
	public LCPPhoto partPhoto;

	@BindView(R.id.odometerReading)
	public LCPEditText odometerReading;

	@BindView(R.id.maintenanceRadioGroup)
	RadioGroup maintenanceRadioGroup;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_maintenance_outward_inward);
		ButterKnife.bind(this);
		// Each photo widget gets a different number, from 51 to 54, and its listener only puts the
		// returned bitmap back into that same widget.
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
		initPhoto(invoicePhoto, 53, new LCPPhotoListener() {
			@Override
			public void gotPic(Bitmap bitmap) {
				invoicePhoto.setImageBitmap(bitmap);
			}
		});
		initPhoto(partPhoto, 54, new LCPPhotoListener() {
			@Override
			public void gotPic(Bitmap bitmap) {
				partPhoto.setImageBitmap(bitmap);
			}
		});

	}

	@OnClick(R.id.btnSave)
	public void submit(View v) {

		// Disabled first so a second tap cannot submit twice; every early return below re-enables
		// it, while the success path leaves it disabled.
		v.setEnabled(false);
		boolean isTimeAutomatic = TimeUtils.isTimeZoneAutomatic(getApplicationContext());
		if (!isTimeAutomatic) {
			Toast.makeText(getApplicationContext(), "Device time is wrong!!! Please select automatic time in phone/tablet date settings."
					, Toast.LENGTH_LONG).show();
			v.setEnabled(true);
			return;
		}

		// With nothing checked the id is -1, no child matches and indexOfChild gives -1, so index
		// becomes 0 and is rejected; the first button gives 1 and the second gives 2, and that
		// 1-based value becomes the maintenance status.
		int selectedId = maintenanceRadioGroup.getCheckedRadioButtonId();
		View radioButton = maintenanceRadioGroup.findViewById(selectedId);
		int index = maintenanceRadioGroup.indexOfChild(radioButton) + 1;
		if (index <= 0) {
			Toast.makeText(getApplicationContext(), "Please select type of maintenance."
					, Toast.LENGTH_LONG).show();
			v.setEnabled(true);
			return;
		}

		// maintenancePhoto1 and invoicePhoto are not passed to Validator, which is why their photo
		// models below may stay null.
		if (Validator.validate(odometerReading, maintenancePhoto, partPhoto, vendor, vehicle, maintenanceType, amount)) {
			double amountValue = 0;
			// Unparseable text leaves the amount at 0, which the next check rejects; for example,
			// both "abc" and "-5" end in the zero-amount toast.
			try {
				amountValue = Double.parseDouble(amount.getValue());
			} catch (Exception e) {

			}
			if (amountValue <= 0) {
				Toast.makeText(this, getResources().getString(R.string.string_maintenance_amount_zero_alert)
						, Toast.LENGTH_LONG).show();
				v.setEnabled(true);
				return;
			}
			// Without a known location, all photos are tagged with latitude and longitude 0.
			Location location = getLatestLocation();
			double latitude = 0;
			double longitude = 0;
			if (location != null) {
				latitude = location.getLatitude();
				longitude = location.getLongitude();
			}
			// A null byte array means no picture was taken, so the model gets a null photo rather
			// than an empty one; each photo reads its own millisecond timestamp.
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

			byte[] bytesInvoice = invoicePhoto.getValue();
			LCPPhotoModel photoModelInvoice = null;
			if (bytesInvoice != null) {
				photoModelInvoice = new LCPPhotoModel(bytesInvoice, latitude, longitude, (new Date()).getTime());
			}

			byte[] bytesPart = partPhoto.getValue();
			LCPPhotoModel photoModelPart = null;
			if (bytesPart != null) {
				photoModelPart = new LCPPhotoModel(bytesPart, latitude, longitude, (new Date()).getTime());
			}
			double odometerReadingValue = 0;
			// A non-numeric odometer reading is kept as 0 instead of failing the save.
			try {
				odometerReadingValue = Double.parseDouble(odometerReading.getValue());
			} catch (Exception e) {

			}
			// The vendor, maintenanceType and vehicle values are parsed as long ids, so they must
			// hold digits once Validator has passed them.
			MaintenanceInAndOutwardModel model = new MaintenanceInAndOutwardModel(Long.parseLong(vendor.getValue()), Long.parseLong(maintenanceType.getValue()), Long.parseLong(vehicle.getValue()), ""
					, transportMode.getValue(), amountValue, photoModel, photoModel1, photoModelInvoice, photoModelPart, 1, remarks.getValue(),remarks.getValue());
			model.setOdometerReading(odometerReadingValue);
			model.setMaintenanceStatus(index);
			// The entry goes to DataPusher with number 55 and the tag "maintenance", and the
			// dashboard is opened as soon as push returns.
			DataPusher.push(realm, 55,
					model, this, false, "maintenance");

			Intent intent = new Intent(AddOutwardInwardMaintenanceActivity.this, MaintenanceDashboardActivity.class);
			startActivity(intent);
		} else {
			v.setEnabled(true);
		}

	}
}
