/*
 * Records a batch of labour logins for the current camp. Add Labour opens AddLabourFragment in
 * new-entry mode with the running counter. Each accepted entry is added to a list shared with the
 * dialog and shown as the count. Save checks automatic time, the camp and photo fields and a
 * non-empty list. It then writes one login record per entry into Realm, builds a list model with
 * the photo, location and entries, pushes it with DataPusher and closes the screen.
 */
package com.dramebex.sitemanagement.activity.coffeeEstate;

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
import com.dramebex.sitemanagement.db.pojo.CoffeeEstateLabourLoginDB;
import com.dramebex.sitemanagement.rest.LabourDoneListener;
import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;
import com.dramebex.sitemanagement.rest.dto.coffeeEstate.LabourLoginListModel;
import com.dramebex.sitemanagement.rest.dto.coffeeEstate.LabourLoginModel;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LabourLoginActivity extends BaseActivity {


    @BindView(R.id.btnSave)
    public Button btnSave;
    @BindView(R.id.remarks)
    public LCPEditText remarks;
    @BindView(R.id.labourCount)
    public LCPEditText labourCount;
    @BindView(R.id.camp)
    public LCPEditText camp;
    @BindView(R.id.btnAddLabour)
    Button btnAddLabour;
    @BindView(R.id.photo1)
    LCPPhoto photo1;
    /**
     * The camp id stays -1 until onCreate reads it from preferences; it is sent with the pushed
     * list model.
     */
    long campId = -1;

    /**
     * The dialog gets this same list, so its duplicate check sees every entry accepted so far.
     */
    List<LabourLoginModel> loginLocalModels = new ArrayList<>();
    /**
     * The counter starts at 1 and is passed as the next dialog's count, and the returned model
     * brings it back. The first entry carries 1 and moves the counter to 2, and the second carries
     * 2. The count field then shows 2 while the counter is 3.
     */
    int countVal = 1;
    private int titleString = R.string.button_labour_login_details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_labour_login);
        ButterKnife.bind(this);
        initPhoto(photo1, 55, new LCPPhotoListener() {
            @Override
            public void gotPic(Bitmap image) {
                // The captured bitmap is shown in the photo view, and getValue later supplies its
                // bytes.
                photo1.setImageBitmap(image);
            }
        });
        String campName = PreferenceStore.getCampName(this);
        campId = PreferenceStore.getCampId(this);
        camp.setText(campName);
        setTitle(titleString);
        btnAddLabour.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                addItems();

            }
        });
    }

    private void addItems() {

        final AddLabourFragment dFragment = new AddLabourFragment();
        // A labour id of -1 puts the dialog in new-entry mode; the empty name and code are
        // replaced by what the user enters.
        dFragment.setLineItem(new LabourLoginModel("", "",countVal,-1));
        dFragment.setListItem(loginLocalModels);
        dFragment.setEditDoneListener(new LabourDoneListener() {
            @Override
            public void editDone(LabourLoginModel model) {
                // The dialog does not close itself after save, so the listener dismisses it before
                // recording the entry.
                dFragment.dismiss();
                addCount(model);
            }
        });
        dFragment.show(getSupportFragmentManager(), "");
    }

    public void addCount(LabourLoginModel model) {
        countVal++;
        labourCount.setText(model.getCount() + "");
        loginLocalModels.add(model);

    }

    @OnClick(R.id.btnSave)
    public void submit(View view) {
        // The button is disabled against repeat taps, and every early return turns it back on. On
        // success it stays disabled because the screen finishes.
        view.setEnabled(false);
        if (!TimeUtils.isTimeZoneAutomatic(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
            view.setEnabled(true);
            return;
        }
        if (Validator.validate(camp, photo1)) {
            if (loginLocalModels.size() <= 0) {
                Toast.makeText(this, getResources().getString(R.string.string_labour_empty_alert), Toast.LENGTH_LONG).show();
                view.setEnabled(true);
                return;
            }
            Location latestLocation = this.getLatestLocation();
            // If no location is available, the photo is tagged with latitude and longitude 0.
            double lat = 0, lng = 0;
            if (latestLocation != null) {
                lat = latestLocation.getLatitude();
                lng = latestLocation.getLongitude();
            }

            for (LabourLoginModel model : loginLocalModels) {
                // DataPusher.realmLock guards each write so it does not interleave with other code
                // holding the same lock. Each entry gets its own transaction.
                synchronized (DataPusher.realmLock) {
                    realm.beginTransaction();
                    CoffeeEstateLabourLoginDB coffeeEstateLabourLoginDB = realm.createObject(CoffeeEstateLabourLoginDB.class);
                    coffeeEstateLabourLoginDB.setId(new Date().getTime());
                    coffeeEstateLabourLoginDB.setUniqueCode(model.getUniqueCode());
                    coffeeEstateLabourLoginDB.setLabourName(model.getName());
                    realm.commitTransaction();
                }
            }
            byte[] photo_1 = photo1.getValue();
            LCPPhotoModel photoModel = null;

            // Without photo bytes, the list model gets a null photo.
            if (photo_1 != null) {
                photoModel = new LCPPhotoModel(photo_1, lat, lng, new Date().getTime());
            }
            LabourLoginListModel labourLoginListModel = new LabourLoginListModel(0, campId, remarks.getValue(), photoModel, loginLocalModels);
            // The screen closes right after handing the data to DataPusher, so the outcome of the
            // push is not shown here.
            DataPusher.push(realm, 43, labourLoginListModel, this, false, "coffeeEstate");
            finish();

        } else {
            view.setEnabled(true);
        }
    }


}
