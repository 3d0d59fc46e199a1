/*
 * Records a load delivered to a crusher. onCreate binds the fields and wires the weighbridge
 * photo. submit checks the device time setting and the required fields, builds a
 * CrusherInputModel, and hands it to DataPusher with this screen's type and url. Master fields are
 * read as numeric ids and weights as decimals, and the net weight is worked out here before
 * sending. The screen closes only when the push call returns without an exception.
 */
package com.dramebex.sitemanagement.activity.crusher;

import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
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
import com.dramebex.sitemanagement.rest.dto.crusher.CrusherInputModel;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.Date;

/**
 * Form for one load of input material received at a crusher, with its weighbridge photo; a valid
 * entry is pushed with type 31 under the "crusher" url and the screen then closes.
 */
public class AddCrusherInputActivity extends BaseActivity {

    @BindView(R.id.supplier)
    public MasterEditText supplier;
    @BindView(R.id.material)
    public MasterEditText material;
    @BindView(R.id.crusher)
    public MasterEditText crusher;
    @BindView(R.id.billNumber)
    public MasterEditText billNumber;
    @BindView(R.id.vehicleNo)
    public LCPEditText vehicleNo;
    @BindView(R.id.emptyWeight)
    public LCPEditText emptyWeight;
    @BindView(R.id.loadedWeight)
    public LCPEditText loadedWeight;
    @BindView(R.id.remarks)
    public LCPEditText remarks;
    @BindView(R.id.wbPhoto)
    LCPPhoto wbPhoto;
    /**
     * Both values are used only in submit, as the last arguments of DataPusher.push together with
     * the model.
     */
    private String url = "crusher";
    private int type = 31;

    @Override
    protected void onDestroy() {
        System.gc();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which resolves every annotated field
        // from this layout.
        setContentView(R.layout.activity_crusher_add_input);

        ButterKnife.bind(this);
        // 38 is handed to initPhoto as is; the listener only puts the captured bitmap on wbPhoto
        // for display.
        initPhoto(wbPhoto, 38, new LCPPhotoListener() {
            @Override
            public void gotPic(Bitmap bitmap) {
                wbPhoto.setImageBitmap(bitmap);
            }
        });
    }

    @OnClick(R.id.btnSave)
    public void submit(View view) {
        // The button stays disabled while the entry is checked, and every early return enables it
        // again so a second tap cannot push the same load twice.
        view.setEnabled(false);
        // Checked before any field validation, so no other error is shown while the device time
        // setting is off.
        if (!TimeUtils.isTimeZoneAutomatic(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
            view.setEnabled(true);
            return;
        }
        // remarks is the only form field left out of this check, so it may be empty.
        if (!Validator.validate(supplier, material, crusher, billNumber, vehicleNo, emptyWeight, loadedWeight, wbPhoto)) {
            view.setEnabled(true);
            return;
        }
        Location currentLocation = getLatestLocation();
        // Without a known location the photo is stored at 0, 0 rather than blocking the save.
        double lat = 0;
        double lon = 0;
        if (currentLocation != null) {
            lat = currentLocation.getLatitude();
            lon = currentLocation.getLongitude();
        }
        // Captured once and used both as the photo's time and as the entry time in the model.
        final long currentTime = new Date().getTime();
        LCPPhotoModel lcpPhotoModel = new LCPPhotoModel(wbPhoto.getValue(), lat, lon, currentTime);
        // An empty or non-numeric weight is sent as 0.
        double empty = 0;
        double loaded = 0;
        try {
            empty = Double.parseDouble(emptyWeight.getValue());
        } catch (Exception ignore) {
        }
        try {
            loaded = Double.parseDouble(loadedWeight.getValue());
        } catch (Exception ignore) {
        }
        // Net weight is loaded minus empty, so empty 12.5 and loaded 30 give 17.5. Because a bad
        // weight becomes 0, a loaded value that fails to parse yields a negative net equal to
        // minus the empty weight. billNumber is read through getText rather than getValue.
        CrusherInputModel inputModel = new CrusherInputModel(Long.parseLong(supplier.getValue()), Long.parseLong(material.getValue()),
                empty, loaded, billNumber.getText().toString(), currentTime, lcpPhotoModel, vehicleNo.getValue(),
                Long.parseLong(crusher.getValue()), remarks.getValue(), loaded - empty);
        try {
            DataPusher.push(realm, type, inputModel, this, false, url);
        } catch (Exception e) {
            Toast.makeText(this, R.string.error_saving_data, Toast.LENGTH_LONG).show();
            view.setEnabled(true);
            return;
        }
        // Reached only when push returned normally; the form closes with the entry handed off.
        finish();
    }

}
