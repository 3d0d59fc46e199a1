/*
 * Records the polishing of one stone entry. onCreate copies the supplier, stone type, code and
 * slab count from the launching Intent's extras into the form and connects the photo control.
 * submit then checks that the device time zone is set automatically and validates the form. It
 * stamps the photo with the last known location and the current time, passes an upload model to
 * DataPusher with the activity's realm, and opens the granite dashboard. The id read in onCreate
 * identifies the record the upload refers to.
 */
package com.dramebex.sitemanagement.activity.granite;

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
import com.dramebex.sitemanagement.component.MasterEditText;
import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;
import com.dramebex.sitemanagement.rest.dto.granite.RockCuttingUploadModel;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.Date;
import java.util.Objects;

public class AddRockPolishingActivity extends BaseActivity {

    @BindView(R.id.btnSave)
    public Button btnSave;

    @BindView(R.id.supplier)
    public MasterEditText supplier;

    @BindView(R.id.stoneType)
    public MasterEditText stoneType;

    @BindView(R.id.stoneCode)
    public LCPEditText stoneCode;

    @BindView(R.id.noOfSlabs)
    public LCPEditText noOfSlabs;

    @BindView(R.id.polishingPhoto)
    public LCPPhoto polishingPhoto;

    @BindView(R.id.remarks)
    public LCPEditText remarks;

    /**
     * Record id from the extras. It is -1 when the extras lack the key, and 0 (the field default)
     * when the Intent carries no extras at all.
     */
    private long id;

    /**
     * String resource id used as the screen title; the titleString extra replaces it when present.
     */
    private int titleString = R.string.button_rock_polishing_details;

    private String supplierName = "";

    private String stoneTypeStr = "";

    private String stoneCodeStr = "";

    /**
     * Slab count from the noOfSlabs extra. It is read as a double, so 12 slabs display as 12.0.
     */
    private double quantity = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_rock_polishing);

        ButterKnife.bind(this);

        // Hands polishingPhoto to the base activity's photo handling; the listener shows each
        // received bitmap in the same view.
        initPhoto(polishingPhoto, 44, new LCPPhotoListener() {
            @Override
            public void gotPic(Bitmap bitmap) {
                polishingPhoto.setImageBitmap(bitmap);
            }
        });

        Bundle bundle = getIntent().getExtras();
        // getExtras returns null when the Intent has no extras, and then the field defaults stay
        // in place.
        if (bundle != null) {
            titleString = bundle.getInt("titleString", R.string.button_rock_polishing_details);
            supplierName = bundle.getString("supplierName", "");
            stoneTypeStr = bundle.getString("stoneType", "");
            stoneCodeStr = bundle.getString("stoneCode", "");
            quantity = bundle.getDouble("noOfSlabs", 0.0);
            id = bundle.getLong("id", -1L);
        }

        setTitle(titleString);

        supplier.setText(supplierName);
        stoneType.setText(stoneTypeStr);
        stoneCode.setText(stoneCodeStr);
        // Concatenating with an empty string turns the double into text, so a count of 5 appears
        // as 5.0.
        noOfSlabs.setText(quantity + "");

    }

    @OnClick(R.id.btnSave)
    public void submit(View v) {

        // Disabled straight away so a second tap cannot push a duplicate record; each rejecting
        // path below enables it again.
        v.setEnabled(false);

        // Submission is refused until the device reports an automatic time zone, because the photo
        // timestamp below comes from the device clock.
        if (!TimeUtils.isTimeZoneAutomatic(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
            v.setEnabled(true);
            return;
        }

        // Only these five views are validated; remarks is not checked and is sent as typed.
        if (Validator.validate(stoneCode, stoneType, supplier, noOfSlabs, polishingPhoto)) {

            Location currentLocation = getLatestLocation();
            // When no location is known, the coordinates stay 0,0 and the photo is still sent.
            double latitude = 0;
            double longitude = 0;
            if (currentLocation != null) {
                latitude = currentLocation.getLatitude();
                longitude = currentLocation.getLongitude();
            }

            byte[] polishingPhotoVal = polishingPhoto.getValue();

            LCPPhotoModel lcpPhotoModel = null;

            // A null photo value leaves the model's photo slot null.
            if(polishingPhotoVal != null) {
                lcpPhotoModel = new LCPPhotoModel(polishingPhotoVal, latitude, longitude, (new Date()).getTime());
            }

            // Only the id, stone code, polishing photo (ninth argument) and remarks carry data;
            // the numeric arguments are 0 and the other photo slots are null. requireNonNull
            // throws if a field returns null text instead of sending an empty value.
            RockCuttingUploadModel rockCuttingUploadModel = new RockCuttingUploadModel(id, Objects.requireNonNull(stoneCode.getText()).toString(), 0, 0, 0, 0,
                    null, null, lcpPhotoModel, null, Objects.requireNonNull(remarks.getText()).toString());

            // Same push call as the sold and wastage screens, with 35 as its numeric argument and
            // the granite tag.
            DataPusher.push(realm, 35, rockCuttingUploadModel, this, false, "granite");

            // The dashboard is started without calling finish here.
            Intent mainIntent = new Intent(this, GraniteDashboardActivity.class);
            startActivity(mainIntent);

        }
        else {
            v.setEnabled(true);
        }

    }

}
