/*
 * Records a tyre's move from the camp stored on the device to another camp. onCreate fills the
 * display fields from stored preferences and from the extras of the launching intent, and sets up
 * the photo field. On save, submit checks the device time setting, runs the validator over the
 * required fields and refuses a target camp equal to the current one. It then builds a photo
 * record tagged with the latest location and the current time, wraps it with the camp and tyre ids
 * in a data model, and hands that to DataPusher before returning to the dashboard.
 */
package com.dramebex.sitemanagement.activity.tyre;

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
import com.dramebex.sitemanagement.rest.dto.tyre.VehicleTyreDataModel;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.Date;

public class TyreCampTransfer extends BaseActivity {

    @BindView(R.id.btnSave)
    public Button btnSave;

    @BindView(R.id.toCamp)
    public MasterEditText toCamp;

    @BindView(R.id.tyre)
    public MasterEditText tyre;

    @BindView(R.id.camp)
    public LCPEditText camp;

    @BindView(R.id.slNo)
    public LCPEditText slNo;

    @BindView(R.id.photo1)
    public LCPPhoto photo1;

    @BindView(R.id.remarks)
    public LCPEditText remarks;

    /**
     * Current camp id read from preferences in onCreate; submit compares it with the chosen target
     * camp and sends it as the source camp.
     */
    long campId = -1;
    private String tyreName = "";
    private String slNoStr = "";
    /**
     * Stays -1 only when the activity is opened with no extras at all; a bundle without an "id"
     * key gives 0 from getLong.
     */
    private long id = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tyre_camp_transfer);

        ButterKnife.bind(this);

        // The listener shows the captured bitmap in the same photo field; submit later reads that
        // field's value into the photo record.
        initPhoto(photo1, 73, new LCPPhotoListener() {
            @Override
            public void gotPic(Bitmap bitmap) {
                photo1.setImageBitmap(bitmap);
            }
        });

        String campName = PreferenceStore.getCampName(this);
        campId = PreferenceStore.getCampId(this);
        camp.setText(campName);


        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The tyre name and serial number are only shown on screen; of the extras, only the id
            // goes into the saved model.
            tyreName = bundle.getString("tyre");
            slNoStr = bundle.getString("slNo");
            id = bundle.getLong("id");
        }

        tyre.setText(tyreName);
        slNo.setText(slNoStr);
    }

    @OnClick(R.id.btnSave)
    public void submit(View view) {

        // The button is disabled first so a second tap cannot submit twice; each early return
        // re-enables it, while the success path leaves it disabled because the activity finishes.
        view.setEnabled(false);
        if (!TimeUtils.isTimeZoneAutomatic(this)) {
            Toast.makeText(this, "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
            view.setEnabled(true);
            return;
        }
        if (Validator.validate(camp, toCamp, tyre, photo1)) {

            // The target field's value is parsed as a camp id; for example, picking the camp whose
            // id equals the stored campId stops here with a toast and no push.
            if (Long.parseLong(toCamp.getValue()) == campId) {
                Toast.makeText(this, "Sorry, Transferring between Same Camp Is Not Allowed.", Toast.LENGTH_LONG).show();
                view.setEnabled(true);
                return;
            }

            Location location = getLatestLocation();
            // With no known location the photo is still saved, tagged with 0.0, 0.0.
            double latitude = 0.0;
            double longitude = 0.0;
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }


            // The capture time is the moment of saving, in milliseconds since the epoch.
            LCPPhotoModel lcpPhotoModel = new LCPPhotoModel(photo1.getValue(), latitude, longitude, new Date().getTime());

            // The two -1 arguments and the 0 are fixed for this screen; the rest are the source
            // camp, the target camp, the tyre id taken from the tyre field, the photo and the
            // remarks.
            VehicleTyreDataModel model = new VehicleTyreDataModel(id, -1,
                    -1, campId,Long.parseLong(toCamp.getValue()),
                    Long.parseLong(tyre.getValue()), lcpPhotoModel,
                    0, remarks.getValue());


            // The model goes to DataPusher along with the activity's realm; no result from the
            // push is read before the screen moves on.
            DataPusher.push(realm, 73, model, this, false, "tyre");


            // After a transfer the user goes back to the tyre dashboard.
            Intent intent = new Intent(this, TyreDashboardActivity.class);
            startActivity(intent);
            finish();

        } else {
            // On failed validation only the button is re-enabled, so the user can correct the
            // fields and tap again.
            view.setEnabled(true);
            return;
        }

    }
}
