/*
 * Creates a labour work entry for one supplier, work type and shift at the current camp. onCreate
 * reads the title and work type from the intent extras, defaulting to the NMR title and type 1,
 * and hides the quantity field for type 1. submit checks the time zone and required fields, turns
 * the shift into an id and requires a positive quantity for type 2. It refuses the entry if a
 * LabourFirstStepDB already exists with the same supplier name, work-type name, shift and type.
 * Otherwise it stores a new local record and pushes a LabourWorkLogModel under the same unique
 * code.
 */
package com.dramebex.sitemanagement.activity.labour;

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
import com.dramebex.sitemanagement.component.LCPSpinner;
import com.dramebex.sitemanagement.component.MasterEditText;
import com.dramebex.sitemanagement.db.DBGetters;
import com.dramebex.sitemanagement.db.pojo.LabourFirstStepDB;
import com.dramebex.sitemanagement.rest.dto.labour.LabourWorkLogModel;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.Utility;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.Date;

public class LabourWorkActivityFirstStep extends BaseActivity {

    @BindView(R.id.supplier)
    public MasterEditText supplier;

    @BindView(R.id.workType)
    public MasterEditText workType;

    @BindView(R.id.remarks)
    public LCPEditText remarks;

    @BindView(R.id.indentNumber)
    public LCPEditText indentNumber;

    @BindView(R.id.btnSave)
    public Button btnSave;

    @BindView(R.id.camp)
    public LCPEditText camp;

    @BindView(R.id.quantity)
    public LCPEditText quantity;

    @BindView(R.id.shift)
    public LCPSpinner shift;

    /**
     * Stays -1 until onCreate reads the stored camp id.
     */
    long campId = -1;
    private int titleString = R.string.button_nmr_details;
    private int labourWorkType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_labour_work_first_step);
        ButterKnife.bind(this);

        String campName = PreferenceStore.getCampName(this);
        campId = PreferenceStore.getCampId(this);
        camp.setText(campName);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // If extras exist but a key is missing, the same defaults are used as when there are
            // no extras.
            titleString = extras.getInt("titleString", R.string.button_nmr_details);
            labourWorkType = extras.getInt("labourWorkType", 1);
        }

        setTitle(titleString);

        // For type 1, the quantity is never read, and qty is sent as 0.
        if (labourWorkType == 1) {
            quantity.setVisibility(View.GONE);
        }

    }

    @OnClick(R.id.btnSave)
    public void submit(View view) {
        view.setEnabled(false);
        if (!TimeUtils.isTimeZoneAutomatic(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
            view.setEnabled(true);
            return;
        }

        if (Validator.validate(supplier, workType, shift)) {
            // The shift id is 1 unless the spinner text equals the night string, ignoring case, in
            // which case it is 2. A null value stays 1.
            int shiftId = 1;
            if (shift.getValue() != null && shift.getValue().equalsIgnoreCase(getResources().getString(R.string.string_night))) shiftId = 2;
            double qty = 0;
            if (labourWorkType == 2) {
                try {
                    // Text that is not a number leaves qty at 0, which the check below rejects.
                    // For example, "abc" shows the toast, while "2.5" passes.
                    qty = Double.parseDouble(quantity.getValue());
                } catch (Exception e) {
                }
                if (qty <= 0) {
                    Toast.makeText(this, R.string.string_enter_correct_qty, Toast.LENGTH_LONG).show();
                    view.setEnabled(true);
                    return;
                }
            }

            // The duplicate lookup matches on the displayed supplier and work-type text, not on
            // their ids.
            LabourFirstStepDB firstStepDB = DBGetters.getLabourFirstStepData(
                    supplier.getText().toString(), String.valueOf(workType.getText().toString()),
                    shiftId, labourWorkType,
                    realm
            );

            if ( firstStepDB != null ) {
                Toast.makeText(this, String.format(getResources().getString(R.string.string_labour_job_card_error), supplier.getText().toString(), String.valueOf( workType.getText().toString() )), Toast.LENGTH_LONG).show();
                view.setEnabled(true);
                return;
            }

            // The same code is stored on the local record and passed to the push, which links the
            // two.
            String uniqueCode = Utility.generateUniqueCode();

            // Locking on DataPusher.realmLock keeps this write transaction from overlapping with
            // any other code that holds the same lock.
            synchronized (DataPusher.realmLock) {
                realm.beginTransaction();
                firstStepDB = realm.createObject(LabourFirstStepDB.class);
                // The record id is the current time in epoch milliseconds.
                firstStepDB.setId((new Date()).getTime());
                firstStepDB.setRemarks(remarks.getValue());
                firstStepDB.setIndentNumber(indentNumber.getValue());
                firstStepDB.setShift(shiftId);
                firstStepDB.setType(labourWorkType);
                firstStepDB.setUniqueCode(uniqueCode);
                firstStepDB.setWorkTypeName(workType.getText().toString());
                firstStepDB.setSupplierName(supplier.getText().toString());
                // The supplier's name comes from its displayed text, while its id is parsed from
                // getValue and must be numeric.
                firstStepDB.setSupplierId(Long.valueOf(supplier.getValue()));
                firstStepDB.setSavedDate(new Date());
                realm.commitTransaction();
            }

            LabourWorkLogModel model = new LabourWorkLogModel(
                    Long.valueOf(supplier.getValue()),
                    campId,
                    Long.valueOf(workType.getValue()),
                    shiftId,
                    labourWorkType,
                    remarks.getValue(),
                    indentNumber.getValue(),
                    qty
            );

            // The push uses code 13, the "labours" path and the unique code. The screen finishes
            // without waiting for the upload.
            DataPusher.push(realm, 13, model, this, false, "labours", uniqueCode);
            finish();
        } else {
            view.setEnabled(true);
        }
    }
}
