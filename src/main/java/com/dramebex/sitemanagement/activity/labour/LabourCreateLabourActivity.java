/*
 * Registers a new labourer for the camp stored in preferences and sends it through DataPusher. The
 * record holds a supplier, skill type, name, NMR rate, a labour type from a spinner, and a
 * personal photo and an ID photo. The target url defaults to "labours" and is replaced by a "url"
 * intent extra read in onCreate. submit disables the button, checks automatic time, validates,
 * parses the numbers, tags the photos with location and time, pushes the model and finishes.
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
import com.dramebex.sitemanagement.component.LCPSpinner;
import com.dramebex.sitemanagement.component.MasterEditText;
import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;
import com.dramebex.sitemanagement.rest.dto.labour.LabourModel;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.Date;

public class LabourCreateLabourActivity extends BaseActivity {


    @BindView(R.id.supplier)
    public MasterEditText supplier;

    @BindView(R.id.labourSkillType)
    public MasterEditText labourSkillType;



    @BindView(R.id.labourType)
    public LCPSpinner labourType;
    @BindView(R.id.labourName)
    public LCPEditText labourName;
    @BindView(R.id.nmrRate)
    public LCPEditText nmrRate;

    @BindView(R.id.labourPhoto)
    public LCPPhoto labourPhoto;
    @BindView(R.id.labourIDPhoto)
    public LCPPhoto labourIDPhoto;
    @BindView(R.id.btnSave)
    public Button btnSave;
    @BindView(R.id.camp)
    public LCPEditText camp;

    /**
     * Read from PreferenceStore in onCreate; -1 until then.
     */
    long campId = -1;
    /**
     * Endpoint handed to DataPusher; onCreate overwrites it from the "url" extra whenever the
     * intent carries extras.
     */
    private String url = "labours";

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_labour_add_labour);
        ButterKnife.bind(this);

        initPhoto(labourPhoto, 17, new LCPPhotoListener() {
            @Override
            public void gotPic(Bitmap bm) {
                labourPhoto.setImageBitmap(bm);
            }
        });

        initPhoto(labourIDPhoto, 18, new LCPPhotoListener() {
            @Override
            public void gotPic(Bitmap bm) {
                labourIDPhoto.setImageBitmap(bm);
            }
        });


        String campName = PreferenceStore.getCampName(this);
        campId = PreferenceStore.getCampId(this);
        camp.setText(campName);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A bundle without the "url" key keeps "labours".
            url = bundle.getString("url", "labours");
        }

    }

    @OnClick(R.id.btnSave)
    public void submit(final View v) {
        // Disabled first so a second tap cannot register the same labourer twice.
        v.setEnabled(false);
        if (!TimeUtils.isTimeZoneAutomatic(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
            v.setEnabled(true);
            return;
        }
        // Skill type and labour type are not passed to Validator; skill type falls back to -1
        // below, and the spinner falls back to 1.
        if (Validator.validate(supplier, labourName, nmrRate, labourPhoto, labourIDPhoto)) {


            // For example "450.5" gives 450.5; text that fails to parse leaves 0, which is sent as
            // is because no positive check follows.
            double dNMRRate = 0;
            try {
                dNMRRate = Double.parseDouble(nmrRate.getValue());
            } catch (Exception ex) {
                // do nothing
            }
            // Empty or non-numeric skill type text leaves -1 in the record.
            long lLabourSkillType = -1;
            try {
                lLabourSkillType = Long.parseLong(labourSkillType.getValue());
            } catch (Exception ex) {
                // do nothing
            }


            double latitude = 0;
            double longitude = 0;
            Location location = getLatestLocation();

            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }

            LCPPhotoModel photoModelLabour = null;
            LCPPhotoModel photoModelLabourID = null;

            // A widget with no captured image yields a null photo model.
            byte[] img0 = labourPhoto.getValue();
            if (img0 != null) {
                photoModelLabour = new LCPPhotoModel(img0, latitude, longitude, new Date().getTime());
            }
            byte[] img1 = labourIDPhoto.getValue();
            if (img1 != null) {
                photoModelLabourID = new LCPPhotoModel(img1, latitude, longitude, new Date().getTime());
            }
            // 1 is the default; only a spinner value matching the female string, ignoring case,
            // sets 2, and a null value stays 1.
            int wSelected = 1;

            if (labourType.getValue() != null && labourType.getValue().equalsIgnoreCase(getResources().getString(R.string.string_female))) {
                wSelected = 2;
            }

            // Supplier text is parsed as a long id and must be numeric at this point.
            LabourModel lab = new LabourModel(Long.parseLong(supplier.getValue()), campId, wSelected, labourName.getValue(), dNMRRate, photoModelLabour, photoModelLabourID, lLabourSkillType);
            // finish() follows, so the button stays disabled after a successful save.
            DataPusher.push(realm, 12, lab, this, false, url);
            finish();

        } else {
            v.setEnabled(true);
        }
    }


}
