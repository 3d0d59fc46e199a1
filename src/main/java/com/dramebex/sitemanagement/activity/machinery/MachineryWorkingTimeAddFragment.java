/*
 * Shows a dialog for entering one working or non-working time span of a machine and writes it into
 * a usage line given beforehand. The caller sets the listener, the mode flag and the line item
 * before the view is created. onCreateView picks a start day and an end day from the current hour,
 * and the plus and minus buttons move each day by one within a two-day window tracked by a press
 * counter. save() merges each day with the typed 12-hour time and AM/PM choice, checks the result
 * and the chosen type, fills the line item and hands it to the listener.
 */
package com.dramebex.sitemanagement.activity.machinery;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.MasterEditText;
import com.dramebex.sitemanagement.component.WorkLineEditDoneListener;
import com.dramebex.sitemanagement.rest.dto.machinery.MachineryUsageLinkModel;
import com.dramebex.sitemanagement.utils.Utility;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.Calendar;
import java.util.Date;

public class MachineryWorkingTimeAddFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Offset in days of the start date from today as moved by the buttons. It is set to -1 when
     * the dialog opens before noon, and only 0 and -1 can be reached, since each of these values
     * disables the button that would leave the pair.
     */
    int startButtonPressCount = 0;
    /**
     * Same counter for the end date; it starts at 0 with plus disabled, so the end date can only
     * be today or one day earlier.
     */
    int endButtonPressCount = 0;
    TextView sdate, edate;
    private MasterEditText workType, nonWorkType;
    private Button splus, sminus, eplus, eminus;
    private WorkLineEditDoneListener editDoneListener;
    private MachineryUsageLinkModel lineItem;
    TextView timeRangeSelectedTextView;
    private Date startDate;
    private Date endDate;
    private LCPEditText smin, shour, emin, ehour;
    private Spinner sampm, eampm;
    /**
     * Chooses between work mode (workType field, usage type 1) and non-work mode (nonWorkType
     * field, usage type 2); both onCreateView and save read it.
     */
    private boolean isNonWork = false;

    /**
     * Must be called before the dialog is shown, because the flag sets the title and the visible
     * type field when the view is built, and save() calls the listener without a null check.
     */
    public void setEditDoneListener(WorkLineEditDoneListener editDoneListener, boolean isNonWork) {
        this.editDoneListener = editDoneListener;
        this.isNonWork = isNonWork;
    }

    /**
     * save() writes the times and the type into this same object before passing it to the
     * listener.
     */
    public void setLineItem(MachineryUsageLinkModel lineItem) {
        this.lineItem = lineItem;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.machinery_work_time_input_layout, container, false);
        // Closes the dialog if setLineItem was never called, as when the system recreates it.
        if (lineItem == null) {
            dismiss();
            return null;
        }
        // Back presses and outside taps no longer close the dialog, which leaves the Cancel button
        // as its own way out.
        setCancelable(false);
        workType = view.findViewById(R.id.workType);
        nonWorkType = view.findViewById(R.id.nonWorkType);
        Button btnCancel = view.findViewById(R.id.btnCancel);
        Button btnSave = view.findViewById(R.id.btnSave);
        sminus = view.findViewById(R.id.sminus);
        splus = view.findViewById(R.id.splus);
        eminus = view.findViewById(R.id.eminus);
        eplus = view.findViewById(R.id.eplus);
        edate = view.findViewById(R.id.edate);
        sdate = view.findViewById(R.id.sdate);
        shour = view.findViewById(R.id.shour);
        smin = view.findViewById(R.id.smin);
        ehour = view.findViewById(R.id.ehour);
        emin = view.findViewById(R.id.emin);
        sampm = view.findViewById(R.id.sampm);
        eampm = view.findViewById(R.id.eampm);
        btnCancel.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        sminus.setOnClickListener(this);
        splus.setOnClickListener(this);
        eminus.setOnClickListener(this);
        eplus.setOnClickListener(this);
        // The mode picks the title and which type field shows; save() validates only the visible
        // one.
        if (isNonWork) {
            getDialog().setTitle(getResources().getString(R.string.string_add_non_working_time));
            workType.setVisibility(View.GONE);
            nonWorkType.setVisibility(View.VISIBLE);
        } else {
            getDialog().setTitle(getResources().getString(R.string.string_add_working_time));
            workType.setVisibility(View.VISIBLE);
            nonWorkType.setVisibility(View.GONE);
        }
        timeRangeSelectedTextView = view.findViewById(R.id.tvSelectedTimeRangeFragment);
        // Before noon the span is taken to start yesterday: at 09:00, for example, the start day
        // is yesterday with the counter at -1 and minus disabled, while the end day is today. From
        // noon on, both days are today and both minus buttons work. eplus is off in both cases and
        // splus can only bring the start back to today, so neither day goes past today.
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 12) {
            startDate = Utility.substractHours(Calendar.getInstance().getTime(), 24);
            endDate = Calendar.getInstance().getTime();
            startButtonPressCount--;
            sminus.setEnabled(false);
            eplus.setEnabled(false);
        } else {
            startDate = Calendar.getInstance().getTime();
            endDate = Calendar.getInstance().getTime();
            eplus.setEnabled(false);
            splus.setEnabled(false);
        }
        // Only the day is shown; save() replaces the time of day in these dates.
        sdate.setText(Utility.parseDateToString(startDate, "dd/MM/yyyy"));
        edate.setText(Utility.parseDateToString(endDate, "dd/MM/yyyy"));
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                this.dismiss();
                break;
            case R.id.btnSave:
                save();
                break;
            case R.id.sminus:
                alterStartDate(false);
                break;
            case R.id.splus:
                alterStartDate(true);
                break;
            case R.id.eminus:
                alterEndDate(false);
                break;
            case R.id.eplus:
                alterEndDate(true);
                break;
        }
    }


    /**
     * Moves the start day one day forward or back by passing -24 or 24 hours to
     * Utility.substractHours, then sets the buttons from the counter. At 0 only minus is enabled
     * and below 0 only plus, which keeps the start day on today or yesterday.
     */
    private void alterStartDate(boolean add) {
        if (add) {
            startButtonPressCount++;
            startDate = Utility.substractHours(startDate, -24);
        } else {
            startButtonPressCount--;
            startDate = Utility.substractHours(startDate, 24);
        }
        sdate.setText(Utility.parseDateToString(startDate, "dd/MM/yyyy"));
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (startButtonPressCount >= 0) {
            splus.setEnabled(false);
            sminus.setEnabled(true);
        } else if (startButtonPressCount <= 0) {
            splus.setEnabled(true);
            sminus.setEnabled(false);
        } else {
            splus.setEnabled(true);
            sminus.setEnabled(true);
        }

    }

    /**
     * Same two-state stepping for the end day with its own counter, keeping it on today or
     * yesterday.
     */
    private void alterEndDate(boolean add) {
        if (add) {
            endButtonPressCount++;
            endDate = Utility.substractHours(endDate, -24);
        } else {
            endButtonPressCount--;
            endDate = Utility.substractHours(endDate, 24);
        }
        edate.setText(Utility.parseDateToString(endDate, "dd/MM/yyyy"));
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (endButtonPressCount >= 0) {
            eplus.setEnabled(false);
            eminus.setEnabled(true);
        } else if (endButtonPressCount <= 0) {
            eplus.setEnabled(true);
            eminus.setEnabled(false);
        } else {
            eplus.setEnabled(true);
            eminus.setEnabled(true);
        }


    }



    /**
     * The checks run in this order, and each failure shows one toast and returns: all four time
     * fields filled, minutes below 60, hours below 13, start not after end, then the visible type
     * field.
     */
    private void save() {
        if (!TextUtils.isEmpty(smin.getValue()) && !TextUtils.isEmpty(shour.getValue()) && !TextUtils.isEmpty(emin.getValue()) && !TextUtils.isEmpty(ehour.getValue())) {
            if (Integer.parseInt(smin.getValue()) < 60 && Integer.parseInt(emin.getValue()) < 60) {
                if (Integer.parseInt(shour.getValue()) < 13 && Integer.parseInt(ehour.getValue()) < 13) {
                    Calendar s = Calendar.getInstance();
                    s.setTime(startDate);
                    s.set(Calendar.MILLISECOND, 0);
                    s.set(Calendar.SECOND, 0);
                    // Hour 12 maps to 0 so that, together with AM_PM, it gives the clock time. For
                    // example, 12 AM becomes 00:mm, 12 PM becomes 12:mm and 7 PM becomes 19:mm. An
                    // entered 0 is treated the same as 12.
                    s.set(Calendar.HOUR, Integer.parseInt(shour.getValue()) == 12 ? 0 : Integer.parseInt(shour.getValue()));
                    s.set(Calendar.MINUTE, Integer.parseInt(smin.getValue()));
                    // Spinner position 0 means AM and any other position means PM. Setting HOUR
                    // and AM_PM after setTime makes the calendar compute the hour from this
                    // 12-hour pair rather than from the copied hour of day.
                    s.set(Calendar.AM_PM, sampm.getSelectedItemPosition() == 0 ? Calendar.AM : Calendar.PM);
                    // startDate is replaced even if a later check rejects the save; the day is
                    // kept, and a retry overwrites the time again.
                    startDate = s.getTime();

                    Calendar e = Calendar.getInstance();
                    e.setTime(endDate);
                    e.set(Calendar.MILLISECOND, 0);
                    e.set(Calendar.SECOND, 0);
                    e.set(Calendar.HOUR, Integer.parseInt(ehour.getValue()) == 12 ? 0 : Integer.parseInt(ehour.getValue()));
                    e.set(Calendar.MINUTE, Integer.parseInt(emin.getValue()));
                    e.set(Calendar.AM_PM, eampm.getSelectedItemPosition() == 0 ? Calendar.AM : Calendar.PM);
                    endDate = e.getTime();
                    // Equal start and end times pass; only a start later than the end is refused,
                    // e.g. 10:00 PM to 6:00 AM on the same day.
                    if (startDate.getTime() > endDate.getTime()) {
                        Toast.makeText(getContext(), R.string.string_start_time_cannot_later_than_end_time, Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (isNonWork) {
                        if (!Validator.validate(nonWorkType)) {
                            return;
                        }
                    } else {
                        if (!Validator.validate(workType)) {
                            return;
                        }
                    }
                    // Long.valueOf of the chosen type can fail on a non-numeric value. Any
                    // exception here ends in a generic toast, and the line item may already hold
                    // the new times.
                    try {
                        // The times are stored both as Date and as epoch milliseconds.
                        lineItem.setFromTime(startDate);
                        lineItem.setToTime(endDate);
                        lineItem.setStartTime(startDate.getTime());
                        lineItem.setEndTime(endDate.getTime());
                        if (isNonWork) {
                            lineItem.setType(Long.valueOf(nonWorkType.getValue()));
                            lineItem.setUsageType(2);
                        } else {
                            lineItem.setType(Long.valueOf(workType.getValue()));
                            lineItem.setUsageType(1);
                        }
                    } catch (Exception ex) {
                        Toast.makeText(getContext(), R.string.string_something_wrong, Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Only a save that passes every check reaches the listener; this method does
                    // not dismiss the dialog.
                    editDoneListener.editDone(lineItem);
                } else {
                    Toast.makeText(getContext(), R.string.string_hour_cannot_be_greater_than_59, Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(getContext(), R.string.string_minutes_cannot_be_greater_than_59, Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(getContext(), R.string.string_start_and_end_time_required, Toast.LENGTH_LONG).show();
        }
    }
}
