/*
 * Records one cube load test sample with its photo, hands it to DataPusher and then opens the RMC
 * dashboard. onCreate reads the cube id, record id and sample number from the intent extras and
 * picks the load hint for that sample. submit checks the device time setting, validates the
 * fields, parses the load and builds a CubeTestModel with the photo's location and time. The save
 * button is disabled while submit runs and is re-enabled on every path that rejects the input.
 */
package com.dramebex.sitemanagement.activity.rmc;

import android.content.Intent;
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
import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;
import com.dramebex.sitemanagement.rest.dto.rmc.CubeTestModel;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.Utility;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.Date;

public class AddCubeTestModelActivity extends BaseActivity {

    @BindView(R.id.cubeId)
    public LCPEditText cubeId;
    @BindView(R.id.c1Load)
    public LCPEditText c1Load;
    @BindView(R.id.btnSave)
    public Button btnSave;
    @BindView(R.id.photo1)
    public LCPPhoto photo1;

    /**
     * Generated once when the activity is created, so every submit from this instance passes the
     * same code to DataPusher.
     */
    String uniqueCode = Utility.generateUniqueCode();
    private String cubeIdStr;
    /**
     * Stays -1 when the intent supplies no id.
     */
    private long id = -1;
    /**
     * Defaults to 1; a value outside 1 to 3 keeps whatever hint the layout gives the load field.
     */
    private int sampleNumber = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_cube_test);
        ButterKnife.bind(this);

        // The listener shows the captured bitmap in the photo view as soon as it arrives.
        initPhoto(photo1, 69, new LCPPhotoListener() {
            @Override
            public void gotPic(Bitmap bitmap) {
                photo1.setImageBitmap(bitmap);
            }
        });

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            cubeIdStr = extras.getString("cubeId", "");
            id = extras.getLong("id", -1);
            sampleNumber = extras.getInt("sampleNumber", 1);
        }

        if (sampleNumber == 1) {
            c1Load.setHint(R.string.string_c1Load);
        } else if (sampleNumber == 2) {
            c1Load.setHint(R.string.string_c2Load);
        } else if (sampleNumber == 3) {
            c1Load.setHint(R.string.string_c3Load);
        }

        if (!Utility.isStringEmpty(cubeIdStr)) {
            cubeId.setText(cubeIdStr);
        }
    }

    @OnClick(R.id.btnSave)
    public void submit(View view) {
        // Disabled first so a second tap cannot start another save while this one is checked.
        view.setEnabled(false);

        if (!TimeUtils.isTimeZoneAutomatic(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
            view.setEnabled(true);
            return;
        }

        if (Validator.validate(cubeId, c1Load, photo1)) {
            double load = 0;
            try {
                // A parse failure leaves load at 0, so text such as "abc" is rejected by the check
                // below, just like a zero or negative number such as "-5".
                load = Double.parseDouble(c1Load.getValue());
            } catch (Exception e) {
            }
            if (load <= 0) {
                Toast.makeText(this, getResources().getString(R.string.string_load_empty_alert), Toast.LENGTH_LONG).show();
                view.setEnabled(true);
                return;
            }


            // Without a known location the photo is saved with latitude and longitude of 0, 0.
            Location currentLocation = getLatestLocation();
            double latitude = 0;
            double longitude = 0;
            if (currentLocation != null) {
                latitude = currentLocation.getLatitude();
                longitude = currentLocation.getLongitude();
            }

            LCPPhotoModel lcpPhotoModel = new LCPPhotoModel(photo1.getValue(), latitude, longitude, new Date().getTime());

            // Only id, cube id, load, sample number and photo carry values; the six empty strings
            // are passed for the remaining text fields.
            CubeTestModel cubeTestModel = new CubeTestModel(id, cubeId.getValue(), "", "", "", "", "", "", load, sampleNumber, lcpPhotoModel);

            DataPusher.push(realm, 67, cubeTestModel, this, false, "rmc", uniqueCode);

            // The button stays disabled, and this activity is not finished, so it remains on the
            // back stack under the dashboard.
            Intent intent = new Intent(this, RMCDashboardActivity.class);
            startActivity(intent);
        } else {
            view.setEnabled(true);
        }
    }
}
