/*
 * Collects an inward maintenance record for a vehicle, with two required photos, and hands it to
 * DataPusher. onCreate binds the views, prepares both photo inputs and prefills fields from intent
 * extras, creating a unique code when none is passed. submit() guards against repeat taps and
 * checks the device time setting and the inputs. It then tags the photos with the latest location
 * and time, builds the model and pushes it under that unique code before opening the maintenance
 * dashboard.
 */
package com.dramebex.sitemanagement.activity.maintenance;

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
import com.dramebex.sitemanagement.rest.dto.maintenance.MaintenanceInAndOutwardModel;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.Utility;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.Date;

public class AddInwardMaintenanceActivity extends BaseActivity {

    @BindView(R.id.btnSave)
    public Button btnSave;
    @BindView(R.id.vendor)
    public MasterEditText vendor;
    @BindView(R.id.jobCardNo)
    public LCPEditText jobCardNo;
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
    @BindView(R.id.invoicePhoto)
    public LCPPhoto invoicePhoto;
    @BindView(R.id.partPhoto)
    public LCPPhoto partPhoto;
    private String vendorName;
    private String maintenanceTypeName;
    private String vehicleNo;
    private String jobCardNumber;
    private String prevTransportMode;
    /**
     * Identifies this record to DataPusher. onCreate replaces an empty value with a newly
     * generated code, while a code passed in the extras is reused as given.
     */
    String uniqueCode = "";
    private long id = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_maintenance_inward);
        ButterKnife.bind(this);
        // Each photo view gets its own number and a listener that shows the picked bitmap in that
        // same view.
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
        // Every string extra falls back to an empty string, and only non-empty values are copied
        // into the fields below, so missing extras leave the layout's defaults.
        Bundle pReceived = getIntent().getExtras();
        if (pReceived != null) {
            vendorName = pReceived.getString("vendorName", "");
            maintenanceTypeName = pReceived.getString("maintenanceTypeName", "");
            vehicleNo = pReceived.getString("vehicleNo", "");
            jobCardNumber = pReceived.getString("jobCardNumber", "");
            prevTransportMode = pReceived.getString("prevTransportMode", "");
            uniqueCode = pReceived.getString("uniqueCode", "");
            id = pReceived.getLong("id", -1);

        }
        if (!Utility.isStringEmpty(vendorName)) {
            vendor.setText(vendorName);
        }
        if (Utility.isStringEmpty(uniqueCode)) {
            uniqueCode = Utility.generateUniqueCode();
        }
        if (!Utility.isStringEmpty(maintenanceTypeName)) {
            maintenanceType.setText(maintenanceTypeName);
        }
        if (!Utility.isStringEmpty(vehicleNo)) {
            vehicle.setText(vehicleNo);
        }
        if (!Utility.isStringEmpty(jobCardNumber)) {
            jobCardNo.setText(jobCardNumber);
        }
        if (!Utility.isStringEmpty(prevTransportMode)) {
            transportMode.setText(prevTransportMode);
        }

    }

    @OnClick(R.id.btnSave)
    public void submit(View v) {
        // The button stays disabled while a submission runs, and each early return re-enables it.
        // On success it stays disabled while the dashboard opens.
        v.setEnabled(false);
        if (!TimeUtils.isTimeZoneAutomatic(getApplicationContext())) {
            Toast.makeText(
                    getApplicationContext(),
                    "Device time is wrong!!! Please select automatic time in phone/tablet date settings.",
                    Toast.LENGTH_LONG).show();
            v.setEnabled(true);
            return;
        }
        // All six listed views, both photos included, must pass; remarks, job card number and
        // transport mode are not checked.
        if (!Validator.validate(invoicePhoto, partPhoto, vendor, vehicle, maintenanceType, amount)) {
            v.setEnabled(true);
            return;
        }
        double amt = 0;
        try {
            amt = Double.parseDouble(amount.getValue());
        } catch (Exception ex) {
            // an unparsable amount stays 0 and is rejected below
        }
        // Coordinates stay 0 when no location is known, and both photos share them.
        double lat = 0, longitude = 0;
        if (amt <= 0) {
            Toast.makeText(this, getResources().getString(R.string.string_maintenance_amount_zero_alert), Toast.LENGTH_LONG).show();
            v.setEnabled(true);

            return;
        }

        Location location = getLatestLocation();
        if (location != null) {
            lat = location.getLatitude();
            longitude = location.getLongitude();
        }
        // A photo with no bytes gives a null model instead of one carrying location and time.
        byte[] invoice = invoicePhoto.getValue();
        LCPPhotoModel i = null;
        if (invoice != null) {
            i = new LCPPhotoModel(invoice, lat, longitude, new Date().getTime());
        }
        byte[] part = partPhoto.getValue();
        LCPPhotoModel p = null;
        if (part != null) {
            p = new LCPPhotoModel(part, lat, longitude, new Date().getTime());
        }

        // The three master fields are parsed as long ids after passing Validator above.
        MaintenanceInAndOutwardModel model = new MaintenanceInAndOutwardModel(Long.parseLong(vendor.getValue()), Long.parseLong(maintenanceType.getValue()),
                Long.parseLong(vehicle.getValue()), jobCardNo.getValue(), transportMode.getValue(), amt, null, null, i, p, 1,"",remarks.getValue());
        // Hands over the model with the uniqueCode taken from the extras or created in onCreate.
        DataPusher.push(realm, 42, model, this, false, "maintenance", uniqueCode);
        // Opens the dashboard without finishing this activity.
        startActivity(new Intent(this, MaintenanceDashboardActivity.class));
    }

}
