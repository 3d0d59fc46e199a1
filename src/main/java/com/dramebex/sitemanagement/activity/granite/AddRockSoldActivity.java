/*
 * Records a sale of slabs from a stone entry. onCreate reads the stone type, code, remaining slab
 * count and remaining produced quantity from the Intent extras, keeps them in fields and shows
 * them. submit checks the automatic time zone and validates the form. It then accepts the sale
 * only when the entered slabs and quantity are positive and fit that remaining stock. An accepted
 * sale is wrapped with its located, timestamped photo, pushed through DataPusher, and followed by
 * the granite dashboard.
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

public class AddRockSoldActivity extends BaseActivity {

    @BindView(R.id.btnSave)
    public Button btnSave;

    @BindView(R.id.stoneType)
    public MasterEditText stoneType;

    @BindView(R.id.stoneCode)
    public LCPEditText stoneCode;

    @BindView(R.id.noOfSlabs)
    public LCPEditText noOfSlabs;

    @BindView(R.id.producedQty)
    public LCPEditText producedQty;

    @BindView(R.id.remainingSlabs)
    public LCPEditText remainingSlabs;

    @BindView(R.id.remainingProducedQty)
    public LCPEditText remainingProducedQty;

    @BindView(R.id.soldPhoto)
    public LCPPhoto soldPhoto;

    @BindView(R.id.remarks)
    public LCPEditText remarks;

    /**
     * String resource id for the title; the titleString extra replaces it when present.
     */
    private int titleString = R.string.button_rock_sold_details;

    private String stoneTypeStr = "";

    private String stoneCodeStr = "";

    /**
     * Remaining slabs from the noOfSlabs extra; the upper bound for the slab count entered in a
     * sale.
     */
    private double quantity = 0.0;

    /**
     * Remaining produced quantity from the producedQty extra; submit compares the typed quantity
     * against it.
     */
    private double rProducedQty = 0.0;

    /**
     * Record id; -1 if the extras lack the key, 0 if the Intent has no extras.
     */
    private long id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_rock_sold);

        ButterKnife.bind(this);

        initPhoto(soldPhoto, 45, new LCPPhotoListener() {
            @Override
            public void gotPic(Bitmap bitmap) {
                soldPhoto.setImageBitmap(bitmap);
            }
        });

        // With no extras the fields keep their defaults, so the remaining stock is 0 and every
        // sale fails the checks in submit.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            titleString = bundle.getInt("titleString", R.string.button_rock_sold_details);
            stoneTypeStr = bundle.getString("stoneType", "");
            stoneCodeStr = bundle.getString("stoneCode", "");
            quantity = bundle.getDouble("noOfSlabs", 0.0);
            rProducedQty = bundle.getDouble("producedQty", 0.0);
            id = bundle.getLong("id", -1L);
        }

        setTitle(titleString);

        stoneType.setText(stoneTypeStr);
        stoneCode.setText(stoneCodeStr);
        // The stock values go into the remaining* display fields; noOfSlabs and producedQty are
        // left for the user to type.
        remainingSlabs.setText(quantity + "");
        remainingProducedQty.setText(rProducedQty + "");

    }

    @OnClick(R.id.btnSave)
    public void submit(View v) {

        // Prevents duplicate submissions while this tap is handled; each rejection below enables
        // the button again.
        v.setEnabled(false);

        if (!TimeUtils.isTimeZoneAutomatic(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
            v.setEnabled(true);
            return;
        }

        // remarks and the two remaining* fields are not part of validation.
        if (Validator.validate(stoneCode, stoneType, noOfSlabs, producedQty, soldPhoto)) {

            Location currentLocation = getLatestLocation();
            double latitude = 0;
            double longitude = 0;
            if (currentLocation != null) {
                latitude = currentLocation.getLatitude();
                longitude = currentLocation.getLongitude();
            }

            double currentSlabs = 0;
            // Text that does not parse leaves the value at 0, which the positivity check below
            // rejects.
            try { currentSlabs = Double.parseDouble(noOfSlabs.getValue()); } catch (Exception ignored) {}

            double currentProducedQty = 0;
            try { currentProducedQty = Double.parseDouble(producedQty.getValue()); } catch (Exception ignored) {}

            // Zero or negative entries are refused before any comparison with stock.
            if(currentSlabs <= 0 || currentProducedQty <= 0) {
                Toast.makeText(this, getResources().getString(R.string.string_stone_slices_zero_alert), Toast.LENGTH_LONG).show();
                v.setEnabled(true);
                return;
            }

            // Example with 10 slabs and 50.0 remaining: 12 slabs are rejected here, 10 slabs must
            // come with exactly 50.0, and 4 slabs must come with less than 50.0.
            if(currentSlabs > quantity) {
                Toast.makeText(this, getResources().getString(R.string.string_stone_slices_mismatch_alert), Toast.LENGTH_LONG).show();
                v.setEnabled(true);
                return;
            } else if(currentSlabs == quantity) {
                // selling all remaining slabs must also sell exactly the remaining quantity
                if(currentProducedQty > rProducedQty || currentProducedQty < rProducedQty) {
                    // The doubles are compared exactly, so with 50.0 remaining a typed 49.99 ends
                    // here.
                    Toast.makeText(this, getResources().getString(R.string.string_stone_qty_mismatch_close_alert), Toast.LENGTH_LONG).show();
                    v.setEnabled(true);
                    return;
                }
            } else { // less then means can sell less qty.
                // A partial sale must leave some quantity behind: with 50.0 remaining, 50.0 or
                // more is refused.
                if(currentProducedQty >= rProducedQty) {
                    Toast.makeText(this, getResources().getString(R.string.string_stone_qty_mismatch_alert), Toast.LENGTH_LONG).show();
                    v.setEnabled(true);
                    return;
                }
            }

            byte[] soldPhotoVal = soldPhoto.getValue();

            LCPPhotoModel lcpPhotoModel = null;

            if(soldPhotoVal != null) {
                lcpPhotoModel = new LCPPhotoModel(soldPhotoVal, latitude, longitude, (new Date()).getTime());
            }

            // The sold quantity and slab count fill the fourth and fifth arguments and the photo
            // fills the tenth; the other numbers are 0 and the other photo slots are null.
            RockCuttingUploadModel rockCuttingUploadModel = new RockCuttingUploadModel(id, Objects.requireNonNull(stoneCode.getText()).toString(), 0,
                    currentProducedQty, currentSlabs, 0,
                    null, null, null, lcpPhotoModel, Objects.requireNonNull(remarks.getText()).toString());

            // Same push call as the other granite screens, with 36 as its numeric argument.
            DataPusher.push(realm, 36, rockCuttingUploadModel, this, false, "granite");

            Intent mainIntent = new Intent(this, GraniteDashboardActivity.class);
            startActivity(mainIntent);

        }
        else {
            // Validation failed, so the button is enabled again for another try.
            v.setEnabled(true);
        }

    }

}
