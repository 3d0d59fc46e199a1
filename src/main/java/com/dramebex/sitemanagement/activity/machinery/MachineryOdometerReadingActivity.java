/*
 * Records an odometer reading for a chosen machine at the user's current camp. Three photo slots
 * are set up at create time. On save it checks the device time setting, validates the machine,
 * reading, remarks and first photo, and builds a MachineryOdometerReadingModel carrying the
 * photos, the last known location and the camp id. That model goes to DataPusher under "machinery"
 * before the screen closes. The second and third photos are optional and are sent as null when
 * getValue returns null.
 */
package com.dramebex.sitemanagement.activity.machinery;

import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.dramebex.sitemanagement.rest.dto.machinery.MachineryOdometerReadingModel;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.Date;

public class MachineryOdometerReadingActivity extends BaseActivity {


    @BindView(R.id.btnSave)
    public Button btnSave;
    @BindView(R.id.machinery)
    public MasterEditText machinery;
    @BindView(R.id.camp)
    public LCPEditText camp;
    @BindView(R.id.remarks)
    public LCPEditText remarks;
    @BindView(R.id.odometerReading)
    public LCPEditText odometerReading;
    @BindView(R.id.photo1)
    public LCPPhoto photo1;
    @BindView(R.id.photo2)
    public LCPPhoto photo2;
    @BindView(R.id.photo3)
    public LCPPhoto photo3;
    /**
     * This is filled from PreferenceStore in onCreate; -1 is only its value before that point.
     */
    long campId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_machinary_add_odometer);
        ButterKnife.bind(this);
        // The second argument differs per slot (2, 59, 60) and is passed to BaseActivity's
        // initPhoto. Each listener only shows the captured bitmap in its own view.
        initPhoto(photo1, 2, new LCPPhotoListener() {
            @Override
            public void gotPic(Bitmap bitmap) {
                photo1.setImageBitmap(bitmap);
            }
        });
        initPhoto(photo2, 59, new LCPPhotoListener() {
            @Override
            public void gotPic(Bitmap bitmap) {
                photo2.setImageBitmap(bitmap);
            }
        });
        initPhoto(photo3, 60, new LCPPhotoListener() {
            @Override
            public void gotPic(Bitmap bitmap) {
                photo3.setImageBitmap(bitmap);
            }
        });
        String campString = PreferenceStore.getCampName(this);
        campId = PreferenceStore.getCampId(this);
        camp.setText(campString);

    }

    @OnClick(R.id.btnSave)
    public void submit(View view) {
        // The button is disabled first so a double tap cannot push the reading twice. Each path
        // that keeps the screen open re-enables it.
        view.setEnabled(false);
        if (!TimeUtils.isTimeZoneAutomatic(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), "Device time is wrong!!! Please select automatic time in phone/tablet date settings.",
                    Toast.LENGTH_LONG).show();
            view.setEnabled(true);
            return;
        }
        if (Validator.validate(machinery, odometerReading, remarks, photo1)) {

            // Without a location fix, every photo is stamped with latitude 0 and longitude 0.
            Location l = getLatestLocation();
            double latitude = 0;
            double longitude = 0;
            if (l != null) {
                latitude = l.getLatitude();
                longitude = l.getLongitude();
            }
            double odometerValue = 0;
            // odometerReading was already validated, so the fallback to 0 matters mainly when the
            // text does not parse as a double; for example, "12,5" leaves the value at 0.
            if (!TextUtils.isEmpty(odometerReading.getValue())) {
                try {
                    odometerValue = Double.valueOf(odometerReading.getValue());
                } catch (Exception ex) {
                    // unparsable reading stays 0
                }
            }
            // A null from getValue leaves the photo model null, so an empty optional slot is sent
            // as null rather than as an LCPPhotoModel.
            byte[] photo2Bytes = photo2.getValue();
            LCPPhotoModel photo2Model = null;
            if (photo2Bytes != null)
                photo2Model = new LCPPhotoModel(photo2Bytes, latitude, longitude, new Date().getTime());

            byte[] photo3Bytes = photo3.getValue();
            LCPPhotoModel photo3Model = null;
            if (photo3Bytes != null)
                photo3Model = new LCPPhotoModel(photo3Bytes, latitude, longitude, new Date().getTime());

            // The arguments run in this order: remarks, machine id, camp id, first photo, reading,
            // second photo, third photo. Each photo is stamped with its own new Date(), so the
            // times can differ by a few milliseconds.
            MachineryOdometerReadingModel model = new MachineryOdometerReadingModel(
                    remarks.getValue(), Long.valueOf(machinery.getValue()), campId,
                    new LCPPhotoModel(photo1.getValue(), latitude, longitude, new Date().getTime()), odometerValue, photo2Model, photo3Model);
            DataPusher.push(realm, 4, model, this, false, "machinery");
            this.finish();
        } else {
            view.setEnabled(true);
        }
    }


}
