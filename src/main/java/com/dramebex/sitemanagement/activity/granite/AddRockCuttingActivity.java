/*
 * Collects production details for a rock cutting entry, prefilled from the launching intent, and
 * hands them to DataPusher as a RockCuttingUploadModel. onCreate binds the views, wires the slab
 * photo and copies supplier, stone type, stone code, quantity and id from the extras into the
 * screen. submit then checks the device time setting, validates the fields, parses the numbers and
 * builds the model before opening the granite dashboard. The id is kept in a field, not a view,
 * and reaches the model unchanged.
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

public class AddRockCuttingActivity extends BaseActivity {
    @BindView(R.id.btnSave) public Button btnSave;
    @BindView(R.id.supplier) public MasterEditText supplier;
    @BindView(R.id.stoneType) public MasterEditText stoneType;
    @BindView(R.id.stoneCode) public LCPEditText stoneCode;
    @BindView(R.id.qty) public LCPEditText qty;
    @BindView(R.id.noOfSlabs) public LCPEditText noOfSlabs;
    @BindView(R.id.producedQty) public LCPEditText producedQty;
    @BindView(R.id.slabsPhoto) public LCPPhoto slabsPhoto;
    @BindView(R.id.remarks) public LCPEditText remarks;

    /**
     * String resource used as the screen title. It is replaced by the "titleString" extra whenever
     * the intent carries extras.
     */
    private int titleString = R.string.button_rock_cutting_details;

    private String supplierName = "";
    private String stoneTypeStr = "";
    private String stoneCodeStr = "";
    private double quantity = 0;

    /**
     * Stays 0 when the intent has no extras at all, but becomes -1 when extras exist without an
     * "id" key. submit sends whichever value is here.
     */
    private long id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_rock_cutting);
        // Must follow setContentView, because the bindings look the ids up in the inflated layout.
        ButterKnife.bind(this);

        // The captured bitmap is only displayed here. submit reads the stored bytes back through
        // slabsPhoto.getValue().
        initPhoto(slabsPhoto, 42, new LCPPhotoListener() {
            @Override
            public void gotPic(Bitmap obj) {
                slabsPhoto.setImageBitmap(obj);
            }
        });

        Bundle extras = getIntent().getExtras();
        if (extras!=null) {
            this.titleString = extras.getInt("titleString", R.string.button_rock_cutting_details);

            this.supplierName = extras.getString("supplierName", "");
            this.stoneTypeStr = extras.getString("stoneType", "");
            this.stoneCodeStr = extras.getString("stoneCode", "");
            this.quantity = extras.getDouble("qty", 0);
            this.id = extras.getLong("id", -1);
        }

        setTitle(titleString);
        supplier.setText(supplierName);
        stoneType.setText(stoneTypeStr);
        stoneCode.setText(stoneCodeStr);
        // Concatenating a double gives a decimal form, so 0 shows as "0.0" and 12 as "12.0".
        qty.setText(quantity+"");
    }

    @OnClick(R.id.btnSave)
    public void submit(View view){
        // On the success path the button stays disabled, so this screen cannot push a second copy.
        // Every rejection branch below re-enables it.
        view.setEnabled(false);
        if (TimeUtils.isTimeZoneAutomatic(getApplicationContext())) {
            if (Validator.validate(stoneCode, stoneType, supplier, qty, slabsPhoto, noOfSlabs, producedQty)) {
                Location loc = getLatestLocation();
                // When getLatestLocation returns null, the photo is stamped with 0, 0.
                double lat=0, lng=0;
                if (loc!=null) {
                    lat=loc.getLatitude();
                    lng=loc.getLongitude();
                }

                double noOfSlab=0;
                try{
                    // A blank or non-numeric entry throws and leaves the value at 0, which the
                    // check below rejects. For example, "abc" slabs gives 0 and shows the alert.
                    noOfSlab = Double.parseDouble(noOfSlabs.getValue());
                }catch (Exception ignored){}

                double producedQuantity=0;
                try{
                    producedQuantity = Double.parseDouble(producedQty.getValue());
                }catch (Exception ignored){}

                // Both counts must be strictly positive. For example, 5 slabs with 0 produced, or
                // 0 slabs with 3.2 produced, both fall to the toast branch.
                if(noOfSlab > 0 && producedQuantity > 0) {

                    double cuttingCharges = 0;
                    try {
                        // Parsed from the qty field, which onCreate prefilled from the "qty"
                        // extra. A failed parse sends 0.
                        cuttingCharges = Double.parseDouble(qty.getValue());
                    } catch (Exception ignored) {
                    }

                    byte[] photoData = slabsPhoto.getValue();
                    LCPPhotoModel photoModel = null;
                    if (photoData != null) {
                        // The timestamp is the current time in milliseconds, taken when the user
                        // saves.
                        photoModel = new LCPPhotoModel(photoData, lat, lng, new Date().getTime());
                    }

                    // If an edit text returns null text, requireNonNull throws
                    // NullPointerException and no model is built.
                    RockCuttingUploadModel uploadModel = new RockCuttingUploadModel(this.id, Objects.requireNonNull(stoneCode.getText()).toString(), cuttingCharges,
                            producedQuantity, noOfSlab, 0.0, photoModel, null, null, null, Objects.requireNonNull(remarks.getText()).toString());

                    DataPusher.push(this.realm, 34, uploadModel, this, false, "granite");

                    Intent intent = new Intent(this, GraniteDashboardActivity.class);
                    startActivity(intent);

                } else {
                    Toast.makeText(this, getResources().getString(R.string.string_stone_slices_zero_alert), Toast.LENGTH_LONG).show();
                    view.setEnabled(true);
                }
            } else
                view.setEnabled(true);
        }
        else {
            Toast.makeText(getApplicationContext(),("Device time is wrong!!! Please select automatic time in phone/tablet date settings."), Toast.LENGTH_LONG).show();
            view.setEnabled(true);
        }
    }
}
