/*
 * Collects a bulk labour work entry for the camp stored in preferences and hands it to DataPusher
 * for the "labours" endpoint. The entry holds a supplier, work type, labour type, shift, quantity,
 * rate, remarks, indent number and up to two photos. onCreate binds the views, makes each photo
 * widget preview its captured bitmap, and fills the camp field and campId from PreferenceStore.
 * submit runs on the save button: it disables the button, requires automatic device time,
 * validates and parses the inputs, tags photos with the latest location and current time, pushes
 * the model and closes the screen. Each early exit re-enables the button so the user can retry.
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
import com.dramebex.sitemanagement.rest.dto.labour.LabourWorkLogModel;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.Date;

public class BulkNMRUpdateActivity extends BaseActivity {


    @BindView(R.id.supplier)
    public MasterEditText supplier;
    @BindView(R.id.workType)
    public MasterEditText workType;
    @BindView(R.id.labourType)
    public MasterEditText labourType;

    @BindView(R.id.shift)
    public LCPSpinner shift;

    @BindView(R.id.remarks)
    public LCPEditText remarks;
    @BindView(R.id.quantity)
    public LCPEditText quantity;
    @BindView(R.id.rate)
    public LCPEditText rate;
    @BindView(R.id.indentNumber)
    public LCPEditText indentNumber;
    @BindView(R.id.camp)
    public LCPEditText camp;
    /**
     * Camp id read from PreferenceStore in onCreate and sent with every record; it holds -1 only
     * until onCreate runs.
     */
    long campId = -1;

    @BindView(R.id.photo1)
    public LCPPhoto photo1;
    @BindView(R.id.photo2)
    public LCPPhoto photo2;
    @BindView(R.id.btnSave)
    public Button btnSave;

    private int titleString = R.string.button_bulk_nmr_update;
    /**
     * Fixed work-type code passed to LabourWorkLogModel with every record from this screen.
     */
    private int labourWorkType = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulk_nmr_labour_work);
        // Binding must follow setContentView because the views are looked up in the layout just
        // inflated; the fields stay null before this.
        ButterKnife.bind(this);

        // Each photo widget gets its own request code and a listener that previews the captured
        // bitmap; the bytes actually sent are read back from the widget in submit.
        initPhoto(photo1, 21, new LCPPhotoListener() {
            @Override
            public void gotPic(Bitmap bm) {
                photo1.setImageBitmap(bm);
            }
        });

        initPhoto(photo2, 19, new LCPPhotoListener() {
            @Override
            public void gotPic(Bitmap bm) {
                photo2.setImageBitmap(bm);
            }
        });

        String campName = PreferenceStore.getCampName(this);
        campId = PreferenceStore.getCampId(this);
        camp.setText(campName);
        setTitle(titleString);


    }

    @OnClick(R.id.btnSave)
    public void submit(final View v) {
        // Disabled first so a second tap cannot push a duplicate record while this one is being
        // handled.
        v.setEnabled(false);
        // Records are refused unless the device uses automatic time, because the photo timestamps
        // below come from the device clock via new Date().
        if (!TimeUtils.isTimeZoneAutomatic(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
            v.setEnabled(true);
            return;
        }
        // Only supplier, work type, shift, quantity and rate go through Validator; remarks, indent
        // number, labour type and the photos are not checked here.
        if (Validator.validate(supplier, workType, shift, quantity, rate)) {

            // 2 = night shift, 1 = day shift
            int selectedShiftType;

            // The match ignores case, and any other value, including null, counts as day shift.
            if (shift.getValue() != null && shift.getValue().equalsIgnoreCase(getResources().getString(R.string.string_night))) {
                selectedShiftType = 2;
            } else {
                selectedShiftType = 1;
            }

            // Text that fails to parse leaves 0, which the positive check below rejects; for
            // example "abc" gives 0 and shows the quantity error.
            double dQuantity = 0;
            try {
                dQuantity = Double.parseDouble(quantity.getValue());
            } catch (Exception ex) {
                // do nothing
            }
            double dRate = 0;
            try {
                dRate = Double.parseDouble(rate.getValue());
            } catch (Exception ex) {
                // do nothing
            }
            // Zero and negative values are both rejected, for example "0" or "-2".
            if (dQuantity <= 0) {
                Toast.makeText(this, R.string.string_enter_correct_qty, Toast.LENGTH_LONG).show();
                v.setEnabled(true);
                return;
            }

            if (dRate <= 0) {
                Toast.makeText(this, R.string.string_enter_correct_rate, Toast.LENGTH_LONG).show();
                v.setEnabled(true);
                return;
            }

            // When no location is known the photos are tagged with 0, 0.
            double latitude = 0;
            double longitude = 0;

            Location location = getLatestLocation();

            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }


            LCPPhotoModel photoModel1 = null;
            LCPPhotoModel photoModel2 = null;

            // A widget with no captured image yields null, and that photo is sent as a null model.
            byte[] img0 = photo1.getValue();
            if (img0 != null) {
                photoModel1 = new LCPPhotoModel(img0, latitude, longitude, new Date().getTime());
            }
            byte[] img1 = photo2.getValue();
            if (img1 != null) {
                photoModel2 = new LCPPhotoModel(img1, latitude, longitude, new Date().getTime());
            }

            // The supplier, work type and labour type values are parsed as long ids, so each must
            // be numeric text at this point.
            LabourWorkLogModel lab = new LabourWorkLogModel(Long.parseLong(supplier.getValue()), campId, Long.parseLong(workType.getValue()), selectedShiftType, labourWorkType, remarks.getValue(), indentNumber.getValue(), dQuantity, dRate, Long.parseLong(labourType.getValue()), photoModel1, photoModel2);
            // Pushed with the activity's realm to the "labours" url; finish() then closes the
            // screen, so the button is never re-enabled after a successful save.
            DataPusher.push(realm, 54, lab, this, false, "labours");
            finish();

        } else {
            v.setEnabled(true);
        }
    }


}
