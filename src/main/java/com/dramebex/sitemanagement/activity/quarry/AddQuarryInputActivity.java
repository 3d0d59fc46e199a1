/*
 * Takes a quarry block chosen on another screen, lets the user complete its sale details and take
 * a photo, and queues both for upload before closing. onCreate binds the views, sets the photo
 * callback and copies the intent extras into the fields, leaving uniqueCode non-empty; submit
 * later reads those same fields and uniqueCode. submit passes through a fixed sequence: time
 * check, validation, location, model building and the two DataPusher calls. Only when both pushes
 * return does the screen end.
 */
package com.dramebex.sitemanagement.activity.quarry;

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
import com.dramebex.sitemanagement.component.LCPSpinner;
import com.dramebex.sitemanagement.component.MasterEditText;
import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;
import com.dramebex.sitemanagement.rest.dto.quarry.QuarryPhotoModel;
import com.dramebex.sitemanagement.rest.dto.quarry.QuarryReceiveModel;
import com.dramebex.sitemanagement.utils.Constants;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.Utility;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.Date;

/**
 * Completes a quarry input picked in QuarryInputListActivity: the block's material, number and
 * measurements come from the extras, the rest is entered here. The entry is pushed with type 40
 * and its photo with type 41, both under the "quarry" url and the list row's uniqueCode, and the
 * screen then closes.
 */
public class AddQuarryInputActivity extends BaseActivity {

    /**
     * customer and material hold ids: submit turns their values into longs with Long.parseLong, so
     * after validation getValue must return digits or submit throws NumberFormatException.
     */
    @BindView(R.id.customer)
    public MasterEditText customer;
    @BindView(R.id.material)
    public MasterEditText material;
    @BindView(R.id.blockNo)
    public LCPEditText blockNo;
    @BindView(R.id.vehicleName)
    public LCPEditText vehicleName;
    @BindView(R.id.quarryMeasurement)
    public LCPEditText quarryMeasurement;
    @BindView(R.id.adMinesNo)
    public LCPEditText adMinesNo;
    @BindView(R.id.adMinesMeasurement)
    public LCPEditText adMinesMeasurement;
    @BindView(R.id.buyerMeasurement)
    public LCPEditText buyerMeasurement;
    @BindView(R.id.dhgPermitNo)
    public LCPEditText dhgPermitNo;
    @BindView(R.id.permit)
    public LCPEditText permit;
    @BindView(R.id.rate)
    public LCPEditText rate;
    @BindView(R.id.exportType)
    public LCPSpinner exportType;
    @BindView(R.id.remarks)
    public LCPEditText remarks;
    /**
     * Package-private unlike the other fields; the binding class, in the same package, can still
     * assign it.
     */
    @BindView(R.id.photo1)
    LCPPhoto photo1;
    private String url = "quarry";
    /**
     * Shared by the photo model and both pushes, so the entry and its photo always carry the same
     * code.
     */
    private String uniqueCode = "";

    @Override
    protected void onDestroy() {
        System.gc();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_quarry_input);

        ButterKnife.bind(this);
        // The callback only shows the picture; submit later reads the image for the photo model
        // through photo1.getValue.
        initPhoto(photo1, 50, new LCPPhotoListener() {
            @Override
            public void gotPic(Bitmap bitmap) {
                photo1.setImageBitmap(bitmap);
            }
        });
        Bundle pReceived = getIntent().getExtras();
        // Without extras every field starts blank, and a fresh uniqueCode is generated below.
        if (pReceived != null) {
            // The material is matched by name against the quarry material list when validated.
            String materialName = pReceived.getString("materialName", "");
            if (!Utility.isStringEmpty(materialName)) {
                material.setText(materialName);
            }
            blockNo.setText(pReceived.getString("blockNo", ""));
            // getDouble falls back to 0, so a missing measurement shows as "0.0"; the empty-string
            // prefix turns the double into text, so 12.5 becomes "12.5".
            quarryMeasurement.setText("" + pReceived.getDouble("quarryMeasurement", 0));
            adMinesNo.setText(pReceived.getString("adMinesNo", ""));
            adMinesMeasurement.setText("" + pReceived.getDouble("adMinesMeasurement", 0));
            uniqueCode = pReceived.getString("uniqueCode", "");
        }
        // The entry and its photo are tied to the list row by this code; one is made when the row
        // had none.
        if (Utility.isStringEmpty(uniqueCode)) {
            uniqueCode = Utility.generateUniqueCode();
        }
    }

    /**
     * An empty or non-numeric number field is sent as 0.
     */
    private double parseDouble(LCPEditText field) {
        try {
            // "12.5" gives 12.5, while "" or "12,5" throws NumberFormatException and gives 0; a
            // null value also ends in the catch.
            return Double.parseDouble(field.getValue());
        } catch (Exception ignore) {
            return 0;
        }
    }

    @OnClick(R.id.btnSave)
    public void submit(View view) {
        // The button stays disabled while the entry is checked, and every early return enables it
        // again so a second tap cannot push the same entry twice.
        view.setEnabled(false);
        // Checked before validation, so nothing is validated or stored while automatic time is
        // off.
        if (!TimeUtils.isTimeZoneAutomatic(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
            view.setEnabled(true);
            return;
        }
        // Only these are required; adMinesNo, adMinesMeasurement, dhgPermitNo, permit, rate and
        // remarks may be empty, and the numeric ones then go out as 0 through parseDouble.
        if (!Validator.validate(customer, material, blockNo, vehicleName, quarryMeasurement, buyerMeasurement, exportType, photo1)) {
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
        // The timestamp is the current time in epoch milliseconds, taken when the entry is saved
        // rather than when the photo was taken.
        LCPPhotoModel lcpPhotoModel = new LCPPhotoModel(photo1.getValue(), lat, lon, new Date().getTime());
        // The export type list holds local and export only, and it has passed validation above.
        int exportTypeInt = exportType.getValue().equalsIgnoreCase(getResources().getString(R.string.string_export)) ? Constants.EXPORT : Constants.LOCAL;
        // Status 1 marks the row completed, the action the list offers for it.
        QuarryReceiveModel receiveModel = new QuarryReceiveModel(Long.parseLong(customer.getValue()), Long.parseLong(material.getValue()),
                blockNo.getValue(), vehicleName.getValue(), parseDouble(quarryMeasurement), adMinesNo.getValue(),
                parseDouble(adMinesMeasurement), parseDouble(buyerMeasurement), dhgPermitNo.getValue(), parseDouble(permit),
                parseDouble(rate), exportTypeInt, remarks.getValue(), 1);
        // The one photo of this form is photo 1 of the entry.
        QuarryPhotoModel photoModel = new QuarryPhotoModel(lcpPhotoModel, uniqueCode, 1, 1);
        // An exception from either push shows an error, enables the button again and keeps the
        // screen open, so the user can tap save again.
        try {
            // The entry is queued first, so it is uploaded before the photo that links to it.
            DataPusher.push(realm, 40, receiveModel, this, false, url, uniqueCode);
            DataPusher.push(realm, 41, photoModel, this, false, url, uniqueCode);
        } catch (Exception e) {
            Toast.makeText(this, R.string.error_saving_data, Toast.LENGTH_LONG).show();
            view.setEnabled(true);
            return;
        }
        // Reached only when both pushes returned normally.
        finish();
    }

}
