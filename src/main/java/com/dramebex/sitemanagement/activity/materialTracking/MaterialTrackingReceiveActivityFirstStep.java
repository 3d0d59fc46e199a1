/*
 * A screen that records one received delivery: supplier, material, vehicle, net weight, total CFT,
 * a photo of the loaded vehicle and a photo of the challan. submit requires automatic device time
 * and valid fields. It then tags both photos with the latest location and the current time, turns
 * them into JSON, and writes one MaterialTrackingFirstStepDB row in a Realm transaction. The
 * screen finishes only after that transaction commits.
 */
package com.dramebex.sitemanagement.activity.materialTracking;

import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.activity.common.BaseActivity;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPExtendedPhotoListener;
import com.dramebex.sitemanagement.component.LCPPhoto;
import com.dramebex.sitemanagement.component.MasterEditText;
import com.dramebex.sitemanagement.db.pojo.MaterialTrackingFirstStepDB;
import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.Date;

public class MaterialTrackingReceiveActivityFirstStep extends BaseActivity {

    @BindView(R.id.btnSave)
    public Button btnSave;
    @BindView(R.id.supplier)
    public MasterEditText supplier;
    @BindView(R.id.material)
    public MasterEditText material;
    @BindView(R.id.vehicle)
    public MasterEditText vehicle;
    @BindView(R.id.netWeight)
    public LCPEditText netWeight;
    @BindView(R.id.totalCft)
    public LCPEditText totalCft;

    /**
     * Both photo views are set up in onCreate with a picture type and a listener that shows the
     * captured bitmap, with or without a location string.
     */
    @BindView(R.id.loadedVehiclePhoto)
    public LCPPhoto loadedVehiclePhoto;

    @BindView(R.id.challanPhoto)
    public LCPPhoto challanPhoto;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_tracking_receive_first_step);
        ButterKnife.bind(this);

        // 39: loaded vehicle picture type, 40: challan picture type
        initPhoto(loadedVehiclePhoto, 39, new LCPExtendedPhotoListener() {
            @Override
            public void gotPic(Bitmap bitmap, String location) {
                loadedVehiclePhoto.setImageBitmap(bitmap,location);
            }

            @Override
            public void gotPic(Bitmap bitmap) {
                loadedVehiclePhoto.setImageBitmap(bitmap);
            }
        });
        initPhoto(challanPhoto, 40, new LCPExtendedPhotoListener() {
            @Override
            public void gotPic(Bitmap bitmap, String location) {
                challanPhoto.setImageBitmap(bitmap,location);
            }

            @Override
            public void gotPic(Bitmap bitmap) {
                challanPhoto.setImageBitmap(bitmap);
            }
        });

    }

    //Save validations and final details collection
    @OnClick(R.id.btnSave)
    public void submit(View btnSave) {
        // The button is disabled first so repeated taps cannot start a second save; each early
        // return below enables it again.
        btnSave.setEnabled(false);
        if (!TimeUtils.isTimeZoneAutomatic(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
            btnSave.setEnabled(true);
            return;
        }
        // totalCft is not validated, so it may be blank; its parse below then fails and the value
        // is saved as 0.
        if (!Validator.validate(supplier, material, vehicle, netWeight, challanPhoto, loadedVehiclePhoto)) {
            btnSave.setEnabled(true);
            return;
        }
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // If no location is available, both photos are saved with latitude and longitude 0.
        double latitude = 0;
        double longitude = 0;
        Location location = getLatestLocation();
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }

        // A net weight that passes validation but does not parse as a double is saved as 0.
        double netWeightCalc = 0;

        try{
            netWeightCalc = Double.parseDouble(netWeight.getValue());
        }catch (Exception e){
        }

        double totalcft = 0;

        try{
            totalcft = Double.parseDouble(totalCft.getValue());
        }catch (Exception e){
        }

        Gson gson = new Gson();

        LCPPhotoModel lcpLoadedVehicle = null;
        LCPPhotoModel lcpChalan = null;
        // Each photo model takes its own timestamp, so the two times can differ by a millisecond.
        lcpLoadedVehicle = new LCPPhotoModel(loadedVehiclePhoto.getValue(), latitude, longitude, new Date().getTime());
        lcpChalan = new LCPPhotoModel(challanPhoto.getValue(), latitude, longitude, new Date().getTime());



        String detailsLoadedPhoto = gson.toJson(lcpLoadedVehicle);
        String detailsChallan = gson.toJson(lcpChalan);
        // Holding DataPusher.realmLock keeps this write from running at the same time as other
        // code that locks on the same object.
        synchronized (DataPusher.realmLock) {
            realm.beginTransaction();
            MaterialTrackingFirstStepDB model = realm.createObject(MaterialTrackingFirstStepDB.class);
            // The id is the current time in milliseconds, and the list adapter later uses it as
            // the item id.
            model.setId(new Date().getTime());
            model.setVehicleNumber(vehicle.getText().toString());
            model.setSupplierName(supplier.getText().toString());
            model.setMaterialName(material.getText().toString());
            model.setCreatedDate(new Date());
            model.setLoadedVehiclePhotoDetails(detailsLoadedPhoto);
            model.setChallanPhotoDetails(detailsChallan);
            model.setNetWeight(netWeightCalc);
            model.setTotalCft(totalcft);
            realm.commitTransaction();
        }
        // finish runs only after the commit, so the record is stored before the screen closes.
        finish();
    }
}
