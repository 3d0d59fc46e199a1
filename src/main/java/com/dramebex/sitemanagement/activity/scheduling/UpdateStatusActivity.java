/*
 * Records progress against one schedule. The screen gets its read-only details from intent extras,
 * and the user enters a completed quantity, comments and a photo. submit disables the save button,
 * then checks for automatic device time, a passing Validator, and a quantity above zero and no
 * greater than the remaining quantity. Each failed check re-enables the button and returns. On
 * success it builds a SchedulerLogModel with the photo, the latest location and a timestamp, hands
 * it to DataPusher, and opens SchedulingDashboardActivity.
 */
package com.dramebex.sitemanagement.activity.scheduling;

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
import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;
import com.dramebex.sitemanagement.rest.dto.scheduling.SchedulerLogModel;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.Date;
import java.util.Objects;

public class UpdateStatusActivity extends BaseActivity {
    /**
     * The caller can override this through the titleString extra; SchedulingListActivity does not
     * send one, so the default title is used.
     */
    private int titleString = R.string.string_update_status;
    /**
     * Set from the id extra, falling back to -1 when the key is absent; it identifies the schedule
     * in the saved log.
     */
    private long id;
    private String projectName = "";
    private String campName = "";
    private String description = "";
    private String startDateStr = "";
    private String endDateStr = "";
    private double quantity = 0.0;
    private double completedQuantity = 0.0;
    /**
     * The upper bound for a new entry in submit, so a value of 0 here rejects any positive
     * quantity.
     */
    private double remainingQuantity = 0.0;

    @BindView(R.id.project)
    public LCPEditText project;

    @BindView(R.id.camp)
    public LCPEditText camp;

    @BindView(R.id.startDate)
    public LCPEditText startDate;

    @BindView(R.id.endDate)
    public LCPEditText endDate;

    @BindView(R.id.desc)
    public LCPEditText desc;

    @BindView(R.id.scheduledQty)
    public LCPEditText scheduledQty;

    @BindView(R.id.completedQty)
    public LCPEditText completedQty;
    @BindView(R.id.remainingQty)
    public LCPEditText remainingQty;

    @BindView(R.id.qty)
    public LCPEditText qty;

    @BindView(R.id.comments)
    public LCPEditText comments;

    @BindView(R.id.schedulePhoto)
    public LCPPhoto schedulePhoto;

    @BindView(R.id.btnSave)
    public Button btnSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_update_status);
        ButterKnife.bind(this);

        // 58 is passed through to initPhoto unchanged, and the callback only shows the captured
        // bitmap in the photo field.
        initPhoto(schedulePhoto, 58, new LCPPhotoListener() {
            @Override
            public void gotPic(Bitmap bitmap) {
                schedulePhoto.setImageBitmap(bitmap);
            }
        });

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            titleString = extras.getInt("titleString", R.string.string_update_status);
            projectName = extras.getString("projectName", "");
            campName = extras.getString("campName", "");
            startDateStr = extras.getString("startDate", "");
            endDateStr = extras.getString("endDate", "");
            description = extras.getString("desc", "");
            quantity = extras.getDouble("qty", 0);
            remainingQuantity = extras.getDouble("remainingQty", 0);
            completedQuantity = extras.getDouble("completedQty", 0);
            id = extras.getLong("id", -1L);
        }

        setTitle(titleString);

        project.setText(projectName);
        camp.setText(campName);
        startDate.setText(startDateStr);
        endDate.setText(endDateStr);
        desc.setText(description);
        // Concatenation gives Java's double text, so a quantity of 5 shows as 5.0.
        scheduledQty.setText(quantity + "");
        remainingQty.setText(remainingQuantity + "");
        completedQty.setText(completedQuantity + "");
    }

    @OnClick(R.id.btnSave)
    public void submit(View view) {
        // Disabled first so a double tap cannot push the same log twice; every rejection path
        // below turns it back on.
        view.setEnabled(false);

        if (!TimeUtils.isTimeZoneAutomatic(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();

            view.setEnabled(true);
            return;
        }

        if (Validator.validate(comments, qty, schedulePhoto)) {
            double newQuantity = 0.0;
            try {
                // Text that does not parse leaves the value at 0.0, so it is caught by the zero
                // check below.
                newQuantity = Double.parseDouble(qty.getValue());
            } catch (Exception ignored) {
            }

            if (newQuantity <= 0.0) {
                Toast.makeText(this, getResources().getString(R.string.string_Schedule_qty_zero_alert), Toast.LENGTH_LONG).show();

                view.setEnabled(true);
                return;
            }

            // Example: with 10 remaining, entering 12 is rejected here while 10 is accepted.
            if (newQuantity > remainingQuantity) {
                Toast.makeText(this, getResources().getString(R.string.string_Schedule_qty_exceed_alert), Toast.LENGTH_LONG).show();

                view.setEnabled(true);
                return;
            }

            Location location = getLatestLocation();

            double latitude = 0.0;
            double longitude = 0.0;

            // Without a known location, the photo is tagged with 0.0 for both coordinates.
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }

            byte[] photo = schedulePhoto.getValue();

            // The photo model is built only when the photo field returns bytes; otherwise the log
            // carries null.
            LCPPhotoModel photoModel = (photo != null) ? new LCPPhotoModel(photo, latitude, longitude, new Date().getTime()) : null;
            SchedulerLogModel log = new SchedulerLogModel(id, newQuantity, photoModel, Objects.requireNonNull(comments.getText()).toString());

            // realm comes from BaseActivity; 50 and the other arguments are passed through to
            // DataPusher as they stand.
            DataPusher.push(realm, 50, log, this, false, "scheduler");

            // On success the button stays disabled, since the user is sent on to the dashboard.
            startActivity(new Intent(this, SchedulingDashboardActivity.class));
        } else {
            view.setEnabled(true);
        }
    }
}
