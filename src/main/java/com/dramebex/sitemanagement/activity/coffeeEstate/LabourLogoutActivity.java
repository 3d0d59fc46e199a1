/*
 * Records the daily logout for a camp's labour. The user adds labour entries one at a time through
 * an AddLabourFragment dialog, attaches a photo, picks a half or full quantity and adds remarks.
 * Each dialog result goes through addCount, which appends the entry to loginLocalModels and
 * advances countVal, and countVal seeds the next dialog's entry. submit checks the device time
 * setting, the inputs and that the list is not empty. It then bundles the quantity, camp, remarks,
 * located photo and entries into one LabourLoginListModel, pushes it through DataPusher on the
 * inherited realm, deletes the stored login records for those entries and finishes.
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
import com.dramebex.sitemanagement.component.LCPSpinner;
import com.dramebex.sitemanagement.db.DBGetters;
import com.dramebex.sitemanagement.rest.LabourDoneListener;
import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;
import com.dramebex.sitemanagement.rest.dto.coffeeEstate.LabourLoginListModel;
import com.dramebex.sitemanagement.rest.dto.coffeeEstate.LabourLoginModel;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.Utility;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LabourLogoutActivity extends BaseActivity {
    @BindView(R.id.btnSave)
    public Button btnSave;
    @BindView(R.id.remarks)
    public LCPEditText remarks;
    @BindView(R.id.labourCount)
    public LCPEditText labourCount;
    @BindView(R.id.quantity)
    LCPSpinner quantity;
    @BindView(R.id.btnAddLabour)
    Button btnAddLabour;
    @BindView(R.id.photo1)
    LCPPhoto photo1;
    /**
     * Stays -1 until onCreate reads the camp id from PreferenceStore; submit sends whatever value
     * is here.
     */
    long campId = -1L;
    /**
     * The dialog receives this same list through setListItem, so it can see the entries already
     * added; submit later iterates it to delete the stored login records.
     */
    List<LabourLoginModel> loginLocalModels = new ArrayList<>();
    /**
     * Starts at 1 and rises by one per added entry, so after two entries the next dialog's blank
     * model carries count 3.
     */
    int countVal = 1;
    private int titleString = R.string.button_labour_logout_details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_labour_logout);
        ButterKnife.bind(this);
        // The callback only shows the captured bitmap; submit reads the image bytes back from
        // photo1.getValue().
        initPhoto(photo1, 56, new LCPPhotoListener() {
            public void gotPic(Bitmap image) {
                photo1.setImageBitmap(image);
            }
        });
        PreferenceStore.getCampName(LabourLogoutActivity.this);
        campId = PreferenceStore.getCampId(this);
        setTitle(titleString);
        btnAddLabour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addItems();
            }
        });
    }

    private void addItems() {
        final AddLabourFragment dFragment = new AddLabourFragment();
        // A blank entry for the dialog to fill: two empty strings, the running countVal and 0.
        LabourLoginModel loginModel = new LabourLoginModel("",
                "", countVal, 0);
        dFragment.setLineItem(loginModel);
        dFragment.setListItem(loginLocalModels);
        dFragment.setEditDoneListener(new LabourDoneListener() {
            @Override
            public void editDone(LabourLoginModel model) {
                // The dialog is closed before the result is recorded, so each editDone adds
                // exactly one entry.
                dFragment.dismiss();
                addCount(model);
            }
        });
        dFragment.show(getSupportFragmentManager(), "");
    }

    public void addCount(LabourLoginModel model) {
        countVal++;
        // The label shows the count carried by the entry just added, not the size of
        // loginLocalModels.
        labourCount.setText(model.getCount() + "");
        loginLocalModels.add(model);
    }

    @OnClick(R.id.btnSave)
    public void submit(final View v) {
        // The button stays disabled while saving to stop a double submit; every rejecting path
        // below re-enables it, and a successful save finishes the activity instead.
        v.setEnabled(false);
        if (!TimeUtils.isTimeZoneAutomatic(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
            v.setEnabled(true);
            return;
        }
        // Validator covers the photo and quantity views; on failure only the button is re-enabled
        // at the final else.
        if (Validator.validate(photo1, quantity)) {

            // Catches a quantity the validator let through as empty, which the mapping below would
            // otherwise turn into 0.
            if (Utility.isStringEmpty(quantity.getValue())) {
                Toast.makeText(LabourLogoutActivity.this, R.string.string_enter_correct_qty, Toast.LENGTH_LONG).show();
                v.setEnabled(true);
                return;
            }

            // At least one labour entry is required; with none, the user gets a toast and nothing
            // is pushed.
            if (loginLocalModels.size() > 0) {
                // Without a location fix the photo is tagged with latitude and longitude 0.
                Location loc = getLatestLocation();
                double lati = 0;
                double longi = 0;
                if (loc != null) {
                    lati = loc.getLatitude();
                    longi = loc.getLongitude();
                }
                // Maps the spinner text to a number: "half" becomes 0.5, "full" becomes 1, and any
                // other text leaves 0.
                double qtyVal = 0;
                if (quantity.getValue() != null && quantity.getValue().equalsIgnoreCase(getResources().getString(R.string.string_half))) {
                    qtyVal = 0.5;
                } else if (quantity.getValue() != null && quantity.getValue().equalsIgnoreCase(getResources().getString(R.string.string_full))) {
                    qtyVal = 1;
                }
                byte[] image = photo1.getValue();
                // The photo model stays null when the photo has no bytes, and the null is passed
                // into the list model.
                LCPPhotoModel pm = null;
                if (image != null) {
                    pm = new LCPPhotoModel(
                            image, lati,
                            longi, new Date().getTime());
                }
                LabourLoginListModel loginList = new LabourLoginListModel(qtyVal, campId,
                        remarks.getValue(), pm,
                        loginLocalModels);
                DataPusher.push(realm, 44, loginList,
                        this, false, "coffeeEstate");

                // Runs only after push has returned, removing each entry's stored login by its
                // unique code so it no longer shows as pending.
                for (LabourLoginModel model : loginLocalModels) {
                    DBGetters.deleteCoffeeEstateLabourLoginData(model.getUniqueCode(), realm);
                }

                finish();
            } else {
                Toast.makeText(LabourLogoutActivity.this, getResources().getString(R.string.string_labour_empty_alert), Toast.LENGTH_LONG).show();
                v.setEnabled(true);
                return;
            }
        } else {
            v.setEnabled(true);
        }
    }
}
