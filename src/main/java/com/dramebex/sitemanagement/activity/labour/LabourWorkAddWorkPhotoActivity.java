/*
 * Attaches a work photo with a description to the labour work log identified by the uniqueCode
 * extra. onCreate sets up the photo view and the title, and submit does the rest. submit checks
 * the device time setting and validates the description and photo. It stamps the photo with the
 * latest location, raises the first-step record's photo count, queues a
 * LabourWorkLogLabourLinkModel through DataPusher and closes.
 */
package com.dramebex.sitemanagement.activity.labour;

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
import com.dramebex.sitemanagement.db.DBGetters;
import com.dramebex.sitemanagement.db.pojo.LabourFirstStepDB;
import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;
import com.dramebex.sitemanagement.rest.dto.labour.LabourWorkLogLabourLinkModel;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.Date;

public class LabourWorkAddWorkPhotoActivity extends BaseActivity {

    @BindView(R.id.btnSave)
    public Button btnSave;
    @BindView(R.id.workDescription)
    public LCPEditText workDescription;
    @BindView(R.id.photo1)
    public LCPPhoto photo1;
    private int titleString = R.string.button_nmr_details;
    /**
     * Empty when the extra is missing; the first-step lookup and the pushed model both use it as
     * given.
     */
    private String uniqueCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_labour_work_add_photo);
        ButterKnife.bind(this);

        // The listener shows the captured bitmap in photo1 at once, and getValue later reads the
        // stored bytes for upload.
        initPhoto(photo1, 21, new LCPPhotoListener() {
            @Override
            public void gotPic(Bitmap bitmap) {
                photo1.setImageBitmap(bitmap);
            }
        });

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            titleString = bundle.getInt("titleString", R.string.button_nmr_details);
            uniqueCode = bundle.getString("uniqueCode", "");
        }
        setTitle(titleString);
    }

    @OnClick(R.id.btnSave)
    public void submit(View view) {
        // Disabling first stops repeat taps while saving; both failure paths turn the button back
        // on, and success ends with finish.
        view.setEnabled(false);
        if (!TimeUtils.isTimeZoneAutomatic(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
            view.setEnabled(true);
            return;
        }
        if (Validator.validate(workDescription, photo1)) {
            Location location = getLatestLocation();
            double lati = 0;
            double longi = 0;
            // Coordinates default to 0 when no location is available.
            if (location != null) {
                lati = location.getLatitude();
                longi = location.getLongitude();
            }
            byte[] bytes = photo1.getValue();
            LCPPhotoModel model = null;
            if (bytes != null) {
                model = new LCPPhotoModel(bytes, lati, longi, new Date().getTime());
            }

            // The count change runs under DataPusher.realmLock so it does not interleave with
            // other writers that use the same lock; it is skipped if no first-step record exists
            // for uniqueCode.
            synchronized (DataPusher.realmLock) {
                LabourFirstStepDB firstStepDB = DBGetters.getLabourFirstStepData(uniqueCode, realm);
                if (firstStepDB != null) {
                    realm.beginTransaction();
                    firstStepDB.setPhotoCount(firstStepDB.getPhotoCount() + 1);
                    realm.commitTransaction();
                }
            }

            // Only the first photo slot is filled: the labour id is -1, remarks are empty, and
            // quantity and overtime are 0, because this entry belongs to no particular labour.
            LabourWorkLogLabourLinkModel labourWorkLogLabourLinkModel = new LabourWorkLogLabourLinkModel(uniqueCode, -1, workDescription.getValue(), "", 0d, model, null, null, null, 0);
            DataPusher.push(realm, 15, labourWorkLogLabourLinkModel, this, false, "labours");
            finish();
        } else {
            view.setEnabled(true);
        }
    }
}
