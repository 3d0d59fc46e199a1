/*
 * Records a work photo of a chosen machine with remarks and passes it to DataPusher for sending.
 * onCreate binds the views and hooks photo1 so a captured bitmap is shown in it. It also fills the
 * camp field from stored preferences. submit, bound to the save button, checks the device time
 * setting and the inputs, then writes a local record inside a Realm transaction. It then builds
 * the upload model from the photo, current location and camp id, pushes it and closes the screen.
 */
package com.dramebex.sitemanagement.activity.machinery;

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
import com.dramebex.sitemanagement.db.pojo.MachineryWorkPhotoDB;
import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;
import com.dramebex.sitemanagement.rest.dto.machinery.MachineryWorkPhotoModel;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.Date;

public class MachineryWorkPhotoActivity extends BaseActivity {
    @BindView(R.id.machinery)
    public MasterEditText machinery;

    @BindView(R.id.photo1)
    public LCPPhoto photo1;

    @BindView(R.id.camp)
    public LCPEditText camp;

    @BindView(R.id.remarks)
    public LCPEditText remarks;


    @BindView(R.id.btnSave)
    public Button btnSave;

    /**
     * Read in onCreate and sent in the upload model; -1 until then.
     */
    long campId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_machinary_add_work_photo);

        ButterKnife.bind(this);
        initPhoto(photo1, 42, new LCPPhotoListener() {
            @Override
            public void gotPic(Bitmap bitmap) {
                photo1.setImageBitmap(bitmap);
            }
        });
        String campName = PreferenceStore.getCampName(this);
        campId = PreferenceStore.getCampId(this);
        camp.setText(campName);

    }

    @OnClick(R.id.btnSave)
    public void submit(View view) {
        // The button is disabled first so a second tap cannot save the same entry twice; each path
        // that returns without finishing enables it again.
        view.setEnabled(false);
        if (!TimeUtils.isTimeZoneAutomatic(getApplicationContext())) {

            Toast.makeText(getApplicationContext(), "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
            view.setEnabled(true);
            return;
        }

        // The save goes ahead only when the machinery, remarks and photo inputs all pass.
        if (Validator.validate(machinery,remarks, photo1)) {


            Location location = getLatestLocation();
            // When no location is available the photo is sent with 0.0 for both coordinates.
            double lat = 0.0, lng = 0.0;
            if (location != null) {
                lat = location.getLatitude();
                lng = location.getLongitude();
            }

            // The Realm write is held under the lock object owned by DataPusher, so other code
            // taking the same lock cannot interleave with this transaction.
            synchronized (DataPusher.realmLock) {
                realm.beginTransaction();
                final MachineryWorkPhotoDB db = realm.createObject(MachineryWorkPhotoDB.class);

                // The id is the current time in milliseconds.
                db.setId(new Date().getTime());
                // The machinery value must parse as a long, or NumberFormatException is thrown
                // here, inside the open transaction.
                db.setVehicleId(Long.parseLong(machinery.getValue()));
                db.setCreatedDate(new Date());
                realm.commitTransaction();
            }
            final MachineryWorkPhotoModel model = new MachineryWorkPhotoModel(
                    remarks.getValue(), Long.parseLong(machinery.getValue()), campId,
                    new LCPPhotoModel(photo1.getValue(), lat, lng,new Date().getTime()));

            // After the push the activity finishes, so on this path the button is left disabled.
            DataPusher.push(realm, 63, model, this, false, "machinery");
            this.finish();
        } else {
            view.setEnabled(true);
        }
    }

}
