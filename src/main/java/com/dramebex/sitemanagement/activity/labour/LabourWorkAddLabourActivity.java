/*
 * Adds one labour to a labour work log keyed by uniqueCode, or reworks an existing labour login
 * entry when a positive id extra is given. onCreate reads the extras, loads the first-step record
 * to limit the labour list to its supplier's master data, and hides quantity and overtime for work
 * type 2. submit checks the device time setting and validates the inputs. For a new entry it
 * refuses a labour name already logged under the same code, saves a LabourLoginDB row and raises
 * the first-step labour count; for an existing entry it deletes that row. Both paths then push a
 * LabourWorkLogLabourLinkModel with location-stamped photos through DataPusher and close the
 * screen.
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
import com.dramebex.sitemanagement.db.DBGetters;
import com.dramebex.sitemanagement.db.pojo.LabourFirstStepDB;
import com.dramebex.sitemanagement.db.pojo.LabourLoginDB;
import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;
import com.dramebex.sitemanagement.rest.dto.labour.LabourWorkLogLabourLinkModel;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.Date;

public class LabourWorkAddLabourActivity extends BaseActivity {

    @BindView(R.id.btnSave)
    public Button btnSave;
    @BindView(R.id.labour)
    public MasterEditText labour;
    @BindView(R.id.workDescription)
    public LCPEditText workDescription;
    @BindView(R.id.labourPhoto)
    public LCPPhoto labourPhoto;
    @BindView(R.id.labourWorkPhoto)
    public LCPPhoto labourWorkPhoto;
    @BindView(R.id.quantity)
    public LCPSpinner quantity;
    @BindView(R.id.otHours)
    public LCPEditText otHours;
    /**
     * First-step record for uniqueCode; stays null if none is stored, and then the labour list is
     * not filtered and no labour count is raised.
     */
    LabourFirstStepDB labourFirstStepData = null;
    /**
     * Non-null only when an existing entry was loaded from the id extra; this switches submit from
     * the create path to the delete-and-update path.
     */
    LabourLoginDB labourLoginDB = null;
    private int titleString = R.string.button_nmr_details;
    /**
     * 1 collects quantity and overtime hours; 2 hides both fields and sends zero for each.
     */
    private int labourWorkType = 1;
    private String uniqueCode = "";
    /**
     * -1 means no existing entry; only a positive value triggers the lookup in onCreate.
     */
    private long id = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_labour_work_add_labour);
        ButterKnife.bind(this);

        initPhoto(labourPhoto, 19, new LCPPhotoListener() {
            @Override
            public void gotPic(Bitmap bitmap) {
                labourPhoto.setImageBitmap(bitmap);
            }
        });
        initPhoto(labourWorkPhoto, 20, new LCPPhotoListener() {
            @Override
            public void gotPic(Bitmap bitmap) {
                labourWorkPhoto.setImageBitmap(bitmap);
            }
        });

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Each extra keeps the field's default when absent, so a missing id leaves the screen
            // in add mode.
            titleString = bundle.getInt("titleString", R.string.button_nmr_details);
            labourWorkType = bundle.getInt("labourWorkType", 1);
            uniqueCode = bundle.getString("uniqueCode", "");
            id = bundle.getLong("id", -1);
        }
        setTitle(titleString);

        // Must run after uniqueCode is read from the extras, because the lookup is keyed by it.
        updateFilteredLabourData();
        if (id > 0) {
            labourLoginDB = DBGetters.getLabourLoginData(id, realm);
            if (labourLoginDB != null) {
                labour.setText(labourLoginDB.getLabourName());
            } else {
                // An id that matches no stored entry closes the screen rather than falling back to
                // adding a new labour.
                finish();
                return;
            }
        }

        if (labourWorkType == 2) {
            quantity.setVisibility(View.GONE);
            otHours.setVisibility(View.GONE);
        }
    }

    private void updateFilteredLabourData() {
        labourFirstStepData = DBGetters.getLabourFirstStepData(uniqueCode, realm);
        if (labourFirstStepData != null) {
            // Restricts the labour choices to master entries whose parent is the supplier id,
            // turned into a string by concatenation (supplier 42 gives "42").
            labour.updateListData(DBGetters.getAllMasterDataForParent(labour.getSourceType(), "" + labourFirstStepData.getSupplierId(), realm), this);
        }
    }

    @OnClick(R.id.btnSave)
    public void submit(View view) {
        // The button stays disabled from here on; every early return re-enables it, and the
        // success path closes the screen instead.
        view.setEnabled(false);
        if (!TimeUtils.isTimeZoneAutomatic(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
            view.setEnabled(true);
            return;
        }
        if (Validator.validate(labour, workDescription, labourPhoto, labourWorkPhoto)) {

            // Looks for an entry with the same code and labour name; a match blocks only new
            // entries, since the check is skipped when labourLoginDB is set.
            boolean entryFound = DBGetters.getLabourLoginData(uniqueCode, labour.getText().toString(), realm) != null;
            if (entryFound) {
                if (labourLoginDB == null) {
                    Toast.makeText(this, String.format(getResources().getString(R.string.string_labour_add_labour_error), labour.getText().toString()), Toast.LENGTH_LONG).show();
                    view.setEnabled(true);
                    return;
                }
            }

            Location location = getLatestLocation();
            // Without a known location, photos are stamped with latitude and longitude 0.
            double lati = 0;
            double longi = 0;

            if (location != null) {
                lati = location.getLatitude();
                longi = location.getLongitude();
            }


            double qty = 0d;
            double otHoursD = 0d;

            if (labourWorkType == 1) {
                if (!Validator.validate(quantity)) {
                    Toast.makeText(this, R.string.string_enter_correct_qty, Toast.LENGTH_LONG).show();
                    view.setEnabled(true);
                    return;
                }

                // Maps the spinner choice to a day fraction: the half string gives 0.5, the full
                // string gives 1, and anything else leaves 0.
                if (quantity.getValue() != null && quantity.getValue().equalsIgnoreCase(getResources().getString(R.string.string_half))) {
                    qty = 0.5;
                } else if (quantity.getValue() != null && quantity.getValue().equalsIgnoreCase(getResources().getString(R.string.string_full))) {
                    qty = 1;
                }

                try {
                    String entOtHours = otHours.getValue();
                    otHoursD = Double.parseDouble(entOtHours);
                } catch (Exception e) {
                    // overtime stays 0 when no valid number was entered
                }
            }

            if (labourLoginDB == null) {
                // Holding DataPusher.realmLock keeps these writes from interleaving with other
                // code that locks it; the new row and the count change are committed in two
                // separate transactions.
                synchronized (DataPusher.realmLock) {
                    realm.beginTransaction();
                    LabourLoginDB newEntry = realm.createObject(LabourLoginDB.class);
                    // The current time in milliseconds becomes the row id, so two entries saved in
                    // the same millisecond would share an id.
                    newEntry.setId(new Date().getTime());
                    newEntry.setWorkDescription(workDescription.getValue());
                    newEntry.setUniqueCode(uniqueCode);
                    newEntry.setType(labourWorkType);
                    newEntry.setSavedDate(new Date());
                    newEntry.setLabourName(labour.getText().toString());
                    realm.commitTransaction();

                    if (labourFirstStepData != null) {
                        realm.beginTransaction();
                        labourFirstStepData.setLabourCount(labourFirstStepData.getLabourCount() + 1);
                        realm.commitTransaction();
                    }
                }
            } else {
                DBGetters.deleteLabourLoginData(id, realm);
            }

            // This local shadows the workDescription field, which is why the view is reached
            // through this.workDescription below.
            String workDescription = "";
            String remarks = "";
            LCPPhotoModel labopurPhoto = null;
            LCPPhotoModel labopurWorkPhoto = null;
            LCPPhotoModel updatedLabourPhoto = null;
            LCPPhotoModel updatedLabourWorkPhoto = null;

            // A new entry fills the original description and photo slots; an existing entry puts
            // the same inputs into the remarks and updated-photo slots instead.
            if (labourLoginDB == null) {
                workDescription = this.workDescription.getValue();

                byte[] bytes = this.labourPhoto.getValue();
                if (bytes != null) {
                    labopurPhoto = new LCPPhotoModel(bytes, lati, longi, new Date().getTime());
                }

                bytes = this.labourWorkPhoto.getValue();
                if (bytes != null) {
                    labopurWorkPhoto = new LCPPhotoModel(bytes, lati, longi, new Date().getTime());
                }
            } else {
                remarks = this.workDescription.getValue();
                byte[] bytes = this.labourPhoto.getValue();
                if (bytes != null) {
                    updatedLabourPhoto = new LCPPhotoModel(bytes, lati, longi, new Date().getTime());
                }

                bytes = this.labourWorkPhoto.getValue();
                if (bytes != null) {
                    updatedLabourWorkPhoto = new LCPPhotoModel(bytes, lati, longi, new Date().getTime());
                }
            }

            // Long.parseLong requires the labour view's value to be a numeric string; a
            // non-numeric value throws here after the local database has already been changed.
            LabourWorkLogLabourLinkModel labourWorkLogLabourLinkModel = new LabourWorkLogLabourLinkModel(uniqueCode, Long.parseLong(labour.getValue()), workDescription, remarks, qty, labopurPhoto, updatedLabourPhoto, labopurWorkPhoto, updatedLabourWorkPhoto, otHoursD);

            DataPusher.push(realm, 14, labourWorkLogLabourLinkModel, this, false, "labours");

            finish();
        } else {
            view.setEnabled(true);
        }
    }
}
