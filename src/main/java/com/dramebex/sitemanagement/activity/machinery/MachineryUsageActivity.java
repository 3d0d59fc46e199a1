/*
 * Records one machinery usage entry. The user adds work and idle time intervals through a dialog,
 * fills in the machinery, operator, supervisor, shift, photo and optional measurements, and then
 * saves. onCreate binds the views, reads the work-photo configuration flag and the camp from
 * preferences, and wires the add and clear buttons. addWorkingHours and addIdleHours each append
 * to a list and to a matching text row. submit checks both lists together before building a
 * MachineryUsageModel and handing it to DataPusher. When the flag is set, submit looks up the work
 * photos for the chosen machinery and deletes them after the push.
 */
package com.dramebex.sitemanagement.activity.machinery;

import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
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
import com.dramebex.sitemanagement.component.WorkLineEditDoneListener;
import com.dramebex.sitemanagement.db.DBGetters;
import com.dramebex.sitemanagement.db.pojo.ConfigurationDB;
import com.dramebex.sitemanagement.db.pojo.MachineryWorkPhotoDB;
import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;
import com.dramebex.sitemanagement.rest.dto.machinery.MachineryUsageLinkModel;
import com.dramebex.sitemanagement.rest.dto.machinery.MachineryUsageModel;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.Utility;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MachineryUsageActivity extends BaseActivity {

    @BindView(R.id.btnSave)
    public Button btnSave;
    @BindView(R.id.machinery)
    public MasterEditText machinery;
    @BindView(R.id.operator)
    public MasterEditText operator;
    @BindView(R.id.supervisor)
    public MasterEditText supervisor;
    @BindView(R.id.camp)
    public LCPEditText camp;
    @BindView(R.id.bill)
    public LCPEditText billNumber;
    @BindView(R.id.remarks)
    public LCPEditText remarks;
    @BindView(R.id.shift)
    public LCPSpinner shift;
    @BindView(R.id.photo1)
    public LCPPhoto photo1;
    @BindView(R.id.idleTimes)
    public LinearLayout idleTimes;
    @BindView(R.id.workTimes)
    public LinearLayout workTimes;
    @BindView(R.id.btnAddWork)
    public Button btnAddWork;
    @BindView(R.id.btnClearWork)
    public Button btnClearWork;
    @BindView(R.id.btnAddIdle)
    public Button btnAddIdle;
    @BindView(R.id.btnClearIdle)
    public Button btnClearIdle;
    @BindView(R.id.totalKms)
    public LCPEditText totalKms;
    @BindView(R.id.totalTrips)
    public LCPEditText totalTrips;
    @BindView(R.id.burden)
    public LCPEditText burden;
    @BindView(R.id.noOfDrills)
    public LCPEditText noOfDrills;
    @BindView(R.id.spacing)
    public LCPEditText spacing;
    @BindView(R.id.numberOfHoles)
    public LCPEditText noOfHoles;
    /**
     * Camp id read from preferences in onCreate. It stays -1 until then and is sent as is in the
     * saved model.
     */
    long campId = -1;
    /**
     * True only when configuration 71 exists and its boolean value is true. It gates both the
     * work-photo lookup and the photo deletion in submit.
     */
    boolean configEnabled = false;
    /**
     * Work intervals in the order they were added. Each entry has a matching TextView in
     * workTimes, and btnClearWork clears both together.
     */
    private List<MachineryUsageLinkModel> workList = new ArrayList<>();
    /**
     * Idle intervals, kept in step with the rows in idleTimes in the same way.
     */
    private List<MachineryUsageLinkModel> idleList = new ArrayList<>();
    /**
     * Filled in submit only when configEnabled is true, then reused after the push to delete the
     * same photo records.
     */
    private List<MachineryWorkPhotoDB> workPhotoDBList=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_machinary_usage);
        // Binding must come before any field use below, since every view field is null until then.
        ButterKnife.bind(this);

        // configuration 71 enables machinery work photos
        ConfigurationDB enableMachineryWorkPhotos = DBGetters.getConfiguration(71, realm);
        if (enableMachineryWorkPhotos != null) {
            configEnabled = enableMachineryWorkPhotos.isBooleanValue();
        }

        // Photo slot 1. The listener only shows the captured bitmap; the stored value is read
        // later through photo1.getValue().
        initPhoto(photo1, 1, new LCPPhotoListener() {
            @Override
            public void gotPic(Bitmap bitmap) {
                photo1.setImageBitmap(bitmap);
            }
        });

        String campName = PreferenceStore.getCampName(this);
        campId = PreferenceStore.getCampId(this);
        camp.setText(campName);
        btnAddWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addWorkingHours();
            }
        });
        btnAddIdle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addIdleHours();
            }
        });
        // Clearing removes the list entries and their rows together, so the list and the shown
        // rows stay in step. Clearing one kind leaves the other kind untouched.
        btnClearIdle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                idleList.clear();
                idleTimes.removeAllViews();
            }
        });
        btnClearWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                workList.clear();
                workTimes.removeAllViews();
            }
        });
    }

    /**
     * Runs its checks in order. Each failing check shows a message, re-enables the button and
     * returns without saving anything.
     */
    @OnClick(R.id.btnSave)
    public void submit(View view) {
        // Disabled first so a second tap cannot submit twice while saving. Every early return
        // below turns it back on.
        view.setEnabled(false);
        //checks if device time was changed or not
        boolean autoTime = TimeUtils.isTimeZoneAutomatic(getApplicationContext());
        if (!autoTime) {
            Toast.makeText(getApplicationContext(), "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
            view.setEnabled(true);
            return;
        }
        // At least one interval of either kind is needed, so entries with only work or only idle
        // time are accepted.
        if (idleList.size() <= 0 && workList.size() <= 0) {
            Toast.makeText(this, getResources().getString(R.string.string_at_least_one_work_time_needed), Toast.LENGTH_LONG).show();
            view.setEnabled(true);
            return;
        }

        // Work entries come first, then idle ones. This combined list is both checked for overlap
        // and sent in the model.
        List<MachineryUsageLinkModel> allItems = new ArrayList<>();
        allItems.addAll(workList);
        allItems.addAll(idleList);
        // Every ordered pair of distinct entries is compared, so each pair is checked twice. Any
        // overlap, whether between two work, two idle, or a work and an idle interval, stops the
        // save. Reference inequality skips only an entry compared with itself.
        for (MachineryUsageLinkModel first : allItems) {
            for (MachineryUsageLinkModel second : allItems) {
                if (first != second) {
                    if (Utility.checkIfDateOverlap(first.getFromTime(), first.getToTime(), second.getFromTime(), second.getToTime())) {
                        Toast.makeText(this, getResources().getString(R.string.string_time_overlapping_in_work_hours), Toast.LENGTH_LONG).show();
                        view.setEnabled(true);
                        return;
                    }
                }
            }
        }

        // Hours are summed per interval with Utility.hoursDifference into ints. If it returns 4
        // for one work interval and 2 for one idle interval, totalHours is 6, which is under the
        // limit.
        int idleHours = 0;
        int totalHours = 0;
        int workHours = 0;
        for (MachineryUsageLinkModel m : idleList) {
            idleHours += Utility.hoursDifference(m.getToTime(), m.getFromTime());
        }
        for (MachineryUsageLinkModel m : workList) {
            workHours += Utility.hoursDifference(m.getToTime(), m.getFromTime());
        }
        totalHours = workHours + idleHours;
        // A combined total of 13 or more is rejected and exactly 12 passes. The rejected total is
        // shown in the message.
        if (totalHours > 12) {
            Toast.makeText(this, String.format(getResources().getString(R.string.string_total_working_hour_limit_crossed), totalHours + ""), Toast.LENGTH_LONG).show();
            view.setEnabled(true);
            return;
        }

        // Validator runs after the time checks. The Long conversions of the machinery, supervisor
        // and operator values further down run only after it has returned true.
        if (!Validator.validate(machinery, operator, billNumber, shift, supervisor, remarks, photo1)) {
            view.setEnabled(true);
            return;
        }
        //check if work photo is there today
        if(configEnabled) {
            // Queried with the current date for the selected machinery id. The loop below compares
            // each record's created date with today at day precision, using the dd-MM-yyyy text
            // form.
            workPhotoDBList= DBGetters.getMachineryWorkPhotoByVehicle(Long.parseLong(machinery.getValue()), new Date(), realm);
            boolean photoFound=false;
            if(workPhotoDBList!=null) {
                for (MachineryWorkPhotoDB workPhotoDB : workPhotoDBList) {
                    if(TimeUtils.parseDateToString(workPhotoDB.getCreatedDate(), "dd-MM-yyyy").equals(TimeUtils.parseDateToString(new Date(), "dd-MM-yyyy"))) {
                        photoFound = true;
                        break;
                    }
                }
            }
        }
        //end of checking work photo

        Location location = getLatestLocation();
        // Without a location fix, the photo is tagged with 0.0, 0.0.
        double lat = 0.0;
        double longStr = 0.0;
        if (location != null) {
            lat = location.getLatitude();
            longStr = location.getLongitude();
        }
        // Shift defaults to 1. Only a spinner value equal to the night string, ignoring case,
        // gives 2; a null value stays 1.
        int shiftValue=1;
        if(shift.getValue()!=null && shift.getValue().equalsIgnoreCase(getResources().getString(R.string.string_night))){
            shiftValue=2;
        }
        // Each optional numeric field below follows the same rule: blank or unparseable text
        // becomes 0.0. For example, "12.5" gives 12.5 and "abc" gives 0.0.
        double totalkmsValue=0.0;
        if (!TextUtils.isEmpty(totalKms.getValue())) {
            try {
                totalkmsValue=Double.valueOf(totalKms.getValue());
            } catch (Exception e) {
                totalkmsValue=0.0;
            }
        }

        double noOfDrillsValue=0.0;
        if (!TextUtils.isEmpty(noOfDrills.getValue())) {
            try {
                noOfDrillsValue=Double.valueOf(noOfDrills.getValue());
            } catch (Exception e) {
                noOfDrillsValue=0.0;
            }
        }

        double burdenValue = 0.0;
        if (!TextUtils.isEmpty(burden.getValue())) {
            try {
                burdenValue = Double.valueOf(burden.getValue());
            } catch (Exception e) {
                burdenValue = 0.0;
            }
        }

        double spacingValue = 0.0;
        if (!TextUtils.isEmpty(spacing.getValue())) {
            try {
                spacingValue = Double.valueOf(spacing.getValue());
            } catch (Exception e) {
                spacingValue = 0.0;
            }
        }

        double totalTripsValue = 0.0;
        if (!TextUtils.isEmpty(totalTrips.getValue())) {
            try {
                totalTripsValue = Double.valueOf(totalTrips.getValue());
            } catch (Exception e) {
                totalTripsValue = 0.0;
            }
        }

        double numberOfHolesValue = 0.0;
        if (!TextUtils.isEmpty(noOfHoles.getValue())) {
            try {
                numberOfHolesValue = Double.valueOf(noOfHoles.getValue());
            } catch (Exception e) {
                numberOfHolesValue =0.0;
            }
        }


        // The photo model carries the photo value, the location, and the current time in
        // milliseconds at the moment of saving.
        MachineryUsageModel machineryUsageModel = new MachineryUsageModel(
                remarks.getValue(), billNumber.getValue(),
                Long.valueOf(supervisor.getValue()),
                Long.valueOf(machinery.getValue()),
                Long.valueOf(operator.getValue()),
                campId,
                shiftValue,
                new LCPPhotoModel(photo1.getValue(), lat, longStr, new Date().getTime())
                , totalkmsValue, totalTripsValue, allItems, noOfDrillsValue, burdenValue, spacingValue, numberOfHolesValue);

        // The work-photo records are deleted only after this call returns.
        DataPusher.push(realm, 1, machineryUsageModel, this, false, "machinery");

        //deleting the work photos recorded for this machinery
        if(configEnabled && workPhotoDBList!=null){
            for (MachineryWorkPhotoDB workPhotoDB:workPhotoDBList){
                DBGetters.deleteMachineryWorkPhoto(workPhotoDB.getId(),realm);
            }
        }

        // finish closes the screen, and the button is re-enabled afterwards on the finishing
        // activity.
        finish();
        view.setEnabled(true);
    }


    /**
     * method to add working hours
     */
    private void addWorkingHours() {
        // Opens the time dialog with a fresh, empty line item. The false flag passed with the
        // listener is the only input that differs from addIdleHours.
        final MachineryWorkingTimeAddFragment dFragment = new MachineryWorkingTimeAddFragment();
        MachineryUsageLinkModel item = new MachineryUsageLinkModel();
        dFragment.setLineItem(item);
        dFragment.setEditDoneListener(new WorkLineEditDoneListener() {

            @Override
            public void editDone(Object lineItem) {
                // The dialog hands back the edited line item, which is dismissed, shown as a
                // from–to row and appended to workList. A cancelled or deleted entry therefore
                // adds nothing.
                MachineryUsageLinkModel workLine = (MachineryUsageLinkModel) lineItem;
                dFragment.dismiss();
                TextView timeText = new TextView(MachineryUsageActivity.this);
                // Both ends are shown as day/month/year with a 12-hour clock and an AM/PM marker.
                timeText.setText(String.format(getResources().getString(R.string.string_from_time_to_time), Utility.parseDateToString(workLine.getFromTime(), "dd/MM/yyyy hh:mm a"), Utility.parseDateToString(workLine.getToTime(), "dd/MM/yyyy hh:mm a")));
                timeText.setTextSize(15);
                timeText.setBackgroundColor(0xFFFAF8DA);
                timeText.setPadding(10, 10, 10, 10);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                params.setMargins(10, 10, 10, 10);
                timeText.setLayoutParams(params);
                workTimes.addView(timeText);
                workList.add(workLine);
            }

            @Override
            public void deleteItem() {
                // Deleting in the dialog only closes it, since nothing was added yet and nothing
                // needs removing.
                dFragment.dismiss();
            }
        }, false);
        dFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * method to add idle hours
     */
    private void addIdleHours() {
        // Same flow as addWorkingHours, but it passes true and adds to idleTimes and idleList.
        final MachineryWorkingTimeAddFragment dFragment = new MachineryWorkingTimeAddFragment();
        MachineryUsageLinkModel item = new MachineryUsageLinkModel();
        dFragment.setLineItem(item);
        dFragment.setEditDoneListener(new WorkLineEditDoneListener() {

            @Override
            public void editDone(Object lineItem) {
                MachineryUsageLinkModel workLine = (MachineryUsageLinkModel) lineItem;
                dFragment.dismiss();
                TextView timeText = new TextView(MachineryUsageActivity.this);
                timeText.setText(String.format(getResources().getString(R.string.string_from_time_to_time), Utility.parseDateToString(workLine.getFromTime(), "dd/MM/yyyy hh:mm a"), Utility.parseDateToString(workLine.getToTime(), "dd/MM/yyyy hh:mm a")));
                timeText.setTextSize(15);
                timeText.setBackgroundColor(0xFFFAF8DA);
                timeText.setPadding(10, 10, 10, 10);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                params.setMargins(10, 10, 10, 10);
                timeText.setLayoutParams(params);
                // The row and the list entry are added together, so btnClearIdle can clear both in
                // one step.
                idleTimes.addView(timeText);
                idleList.add(workLine);
            }

            @Override
            public void deleteItem() {
                dFragment.dismiss();
            }
        }, true);
        dFragment.show(getSupportFragmentManager(), "");
    }

}
