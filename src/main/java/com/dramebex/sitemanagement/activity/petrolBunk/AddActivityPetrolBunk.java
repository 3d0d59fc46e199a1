/*
 * Records a petrol bunk opening entry: nozzle, fuel type, opening reading, remarks and an opening
 * photo, tagged with the camp kept in preferences. onCreate binds the views, hooks up the photo
 * widget and fills the camp field from PreferenceStore. submit checks
 * TimeUtils.isTimeZoneAutomatic, validates the required fields and builds a PetrolBunkModel with a
 * location-stamped photo and a fresh unique code. It then hands the model to DataPusher and closes
 * the screen. The save button stays disabled from the click onward, so every path that stops early
 * turns it back on.
 */
package com.dramebex.sitemanagement.activity.petrolBunk;

import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.dramebex.sitemanagement.rest.dto.petrolBunk.PetrolBunkModel;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.Utility;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.Date;

public class AddActivityPetrolBunk extends BaseActivity {

	@BindView(R.id.btnSave)
	public Button btnSave;
	@BindView(R.id.nozzle)
	public MasterEditText nozzle;
	@BindView(R.id.camp)
	public LCPEditText camp;
	@BindView(R.id.fuelType)
	public MasterEditText fuelType;
	@BindView(R.id.openingReading)
	public LCPEditText openingReading;
	@BindView(R.id.openingRemarks)
	public LCPEditText openingRemarks;
	@BindView(R.id.openingPhoto)
	public LCPPhoto openingPhoto;

	// camp id taken from the stored preferences
	private long campId = -1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_petrol_bunk);
		ButterKnife.bind(this);
		// The bitmap captured for the opening photo is shown back in the same widget.
		initPhoto(openingPhoto, 63, new LCPPhotoListener() {
			@Override
			public void gotPic(Bitmap photo) {
				openingPhoto.setImageBitmap(photo);
			}
		});
		// Both the camp name and campId come from preferences here, which replaces the -1 default
		// before submit can use it.
		String campName = PreferenceStore.getCampName(this);
		campId = PreferenceStore.getCampId(this);

		camp.setText(campName);
	}
	@OnClick(R.id.btnSave)
	public void submit(final View view) {
		// disable the post button - stops it being clicked till action completes
		// or error occurs
		view.setEnabled(false);
		// When this check fails the entry is not saved; the button is re-enabled so the user can
		// retry after changing the setting.
		if (!TimeUtils.isTimeZoneAutomatic(getApplicationContext())) {
			Toast.makeText(getApplicationContext(), "Device time is wrong!!! " + "Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
			view.setEnabled(true);
			return;
		}
		// start post process
		if (Validator.validate(nozzle, fuelType, openingPhoto, openingReading)) {
			// Without a location fix the photo is stamped with 0, 0.
			double latitude = 0;
			double longitude = 0;
			Location latestLocation = getLatestLocation();
			if (latestLocation != null) {
				latitude = latestLocation.getLatitude();
				longitude = latestLocation.getLongitude();
			}
			byte[] img = openingPhoto.getValue();
			LCPPhotoModel openingPhotoModel = null;
			// No photo bytes means a null photo model goes into the record.
			if (img != null)
				openingPhotoModel = new LCPPhotoModel(img, latitude, longitude, new Date().getTime());
			double openingReadingValue = 0;
			// A reading that cannot be parsed, such as "12,5", is silently recorded as 0.
			try {
				openingReadingValue = Double.parseDouble(openingReading.getValue());
			} catch (Exception ex) {
			}
			// Nozzle and fuel type values are parsed as long ids. The arguments are, in order:
			// camp, nozzle, fuel type, opening reading, two zeros, opening photo, null, remarks,
			// an empty string and a new unique code.
			PetrolBunkModel petrolBunkModel = new PetrolBunkModel(
					campId,
					Long.parseLong(nozzle.getValue()),
					Long.parseLong(fuelType.getValue()),
					openingReadingValue,0,0,openingPhotoModel,null,openingRemarks.getValue(),"", Utility.generateUniqueCode());

			// The record is pushed under type 60 with the "petrolBunk" tag, and the screen
			// finishes straight after without waiting on the push.
			DataPusher.push(realm, 60, petrolBunkModel, this, false,"petrolBunk");
			finish();
		} else {
			// Validation failed, so the button is enabled again for the user to correct the form.
			view.setEnabled(true);
		}
	}

}
