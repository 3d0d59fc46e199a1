/*
 * Records an expense for the current camp with an amount, remarks, a category from master data and
 * up to three photos. onCreate loads the camp from PreferenceStore and hooks each photo view to
 * show its capture. submit checks the device time setting and the required fields, then tags each
 * photo that has content with the latest location and the save time. It builds an ExpenseModel and
 * passes it to DataPusher.push before finishing.
 */
package com.dramebex.sitemanagement.activity.dailyReport;

import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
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
import com.dramebex.sitemanagement.rest.dto.dailyReport.ExpenseModel;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.Date;

public class AddExpenseActivity extends BaseActivity {

    @BindView(R.id.camp)
    public LCPEditText camp;

    @BindView(R.id.amount)
    public LCPEditText amount;

    @BindView(R.id.remarks)
    public LCPEditText remarks;

    @BindView(R.id.photo1)
    LCPPhoto photo1;

    @BindView(R.id.photo2)
    LCPPhoto photo2;

    @BindView(R.id.photo3)
    LCPPhoto photo3;

    @BindView(R.id.category)
    MasterEditText category;

    /**
     * Stays -1 until onCreate reads the camp id from PreferenceStore.
     */
    long campId = -1;

    @Override
    protected void onDestroy() {
        System.gc();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_expense);
        ButterKnife.bind(this);

        // Each photo view gets its own listener that shows the captured bitmap in that same view;
        // the three calls differ only in the view and the number passed.
        initPhoto(photo1, 24, new LCPPhotoListener() {
            @Override
            public void gotPic(Bitmap bitmap) {
                photo1.setImageBitmap(bitmap);
            }
        });

        initPhoto(photo2, 48, new LCPPhotoListener() {
            @Override
            public void gotPic(Bitmap bitmap) {
                photo2.setImageBitmap(bitmap);
            }
        });

        initPhoto(photo3, 49, new LCPPhotoListener() {
            @Override
            public void gotPic(Bitmap bitmap) {
                photo3.setImageBitmap(bitmap);
            }
        });

        String campName = PreferenceStore.getCampName(AddExpenseActivity.this);
        campId = PreferenceStore.getCampId(AddExpenseActivity.this);
        // Only the name is shown; campId is what goes into the model.
        camp.setText(campName);
    }

    @OnClick(R.id.btnSave)
    public void submit(View view) {
        // The button stays off while the save runs, so repeat taps cannot push the same expense
        // twice; it comes back on in each path that keeps the screen open.
        view.setEnabled(false);

        if (!TimeUtils.isTimeZoneAutomatic(getApplicationContext())) {
            Toast.makeText(getApplicationContext(),
                    "Device time is wrong!!! Please select automatic time in phone/tablet date settings.",
                    Toast.LENGTH_LONG).show();
            view.setEnabled(true);
        } else if (Validator.validate(amount, remarks, category, photo1)) {
            double latitude = 0;
            double longitude = 0;
            // If no location is known, the photos carry 0, 0 as their location.
            Location loc = getLatestLocation();
            if (loc != null) {
                latitude = loc.getLatitude();
                longitude = loc.getLongitude();
            }

            // Only photo1 is validated, so it is always sent. photo2 and photo3 are sent as null
            // when they are empty. Each is read once: with the Dramebex camera, reading deletes it.
            LCPPhotoModel photo1Model = new LCPPhotoModel(photo1.getValue(), latitude, longitude, new Date().getTime());
            LCPPhotoModel photo2Model = null;
            LCPPhotoModel photo3Model = null;

            byte[] photo2Value = photo2.getValue();
            if (photo2Value != null) {
                photo2Model = new LCPPhotoModel(photo2Value, latitude, longitude, new Date().getTime());
            }

            byte[] photo3Value = photo3.getValue();
            if (photo3Value != null) {
                photo3Model = new LCPPhotoModel(photo3Value, latitude, longitude, new Date().getTime());
            }

            // amount is parsed as a double and category as a long id; campId is the value read in
            // onCreate.
            ExpenseModel model = new ExpenseModel(campId,
                    Double.parseDouble(amount.getValue()),
                    photo1Model,
                    remarks.getValue(),
                    Long.parseLong(category.getValue()),
                    photo2Model,
                    photo3Model);

            DataPusher.push(realm, 19, model, AddExpenseActivity.this, false, "dailyReport");
            // Success leaves the button disabled because the screen closes here.
            this.finish();
        } else {
            view.setEnabled(true);
        }
    }
}
