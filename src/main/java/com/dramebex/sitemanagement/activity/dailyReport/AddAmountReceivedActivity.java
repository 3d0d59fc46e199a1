/*
 * Lets the user record an amount received for the current camp. onCreate reads the camp name and
 * id from PreferenceStore, and a date picker fills paidDateCal. submit checks the device time
 * setting, the amount and remarks fields and the picked date, then builds an AmountReceivedModel.
 * The model goes to DataPusher.push with the activity's realm, and the screen closes; each failed
 * check shows a message and re-enables the save button.
 */
package com.dramebex.sitemanagement.activity.dailyReport;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.activity.common.BaseActivity;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.rest.dto.dailyReport.AmountReceivedModel;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.Calendar;

public class AddAmountReceivedActivity extends BaseActivity {

    @BindView(R.id.camp)
    public LCPEditText camp;
    @BindView(R.id.amount)
    public LCPEditText amount;
    @BindView(R.id.remarks)
    public LCPEditText remarks;

    @BindView(R.id.paidDate)
    Button paidDate;

    /**
     * Stays -1 until onCreate reads the camp id from PreferenceStore.
     */
    long campId = -1;

    @Override
    protected void onDestroy() {
        System.gc();
        super.onDestroy();
    }

    /**
     * Stays null until a date is picked. submit relies on that null to tell that no date was
     * picked.
     */
    Calendar paidDateCal = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_amount_received);
        ButterKnife.bind(this);

        paidDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker always opens on today and not on the date chosen before.
                Calendar today = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(AddAmountReceivedActivity.this, paidDateSelctor,
                        today.get(Calendar.YEAR),
                        today.get(Calendar.MONTH),
                        today.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });

        String campName = PreferenceStore.getCampName(AddAmountReceivedActivity.this);
        campId = PreferenceStore.getCampId(AddAmountReceivedActivity.this);
        camp.setText(campName);
    }

    DatePickerDialog.OnDateSetListener paidDateSelctor = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // Calendar.getInstance starts from the moment of picking, and only the date fields are
            // overwritten, so the stored millis keep that hour, minute and second.
            paidDateCal = Calendar.getInstance();
            paidDateCal.set(Calendar.YEAR, year);
            paidDateCal.set(Calendar.MONTH, monthOfYear);
            paidDateCal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // monthOfYear is zero-based like Calendar.MONTH, hence the +1 for display: monthOfYear
            // 0 is shown as 1.
            paidDate.setText(dayOfMonth + "/" + (monthOfYear +1) + "/" + year);
        }
    };

    @OnClick(R.id.btnSave)
    public void submit(View view) {
        // The button is disabled first so repeated taps cannot push twice; each branch that does
        // not finish the activity turns it back on.
        view.setEnabled(false);

        if (!TimeUtils.isTimeZoneAutomatic(getApplicationContext())) {
            Toast.makeText(getApplicationContext(),
                    "Device time is wrong!!! Please select automatic time in phone/tablet date settings.",
                    Toast.LENGTH_LONG).show();
            view.setEnabled(true);
        } else if (Validator.validate(amount, remarks)) {
            // The date is checked only after the fields pass validation, so a missing date is
            // reported last.
            if (paidDateCal == null) {
                Toast.makeText(this, R.string.string_please_select_paid_to_date,
                        Toast.LENGTH_LONG).show();
                view.setEnabled(true);
                return;
            }
            // amount.getValue() is parsed as a double only after Validator has accepted the field.
            AmountReceivedModel amountReceivedModel = new AmountReceivedModel(
                    Double.parseDouble(amount.getValue()),
                    remarks.getValue(),
                    paidDateCal.getTimeInMillis(),
                    campId);

            DataPusher.push(realm, 52, amountReceivedModel, AddAmountReceivedActivity.this, false, "dailyReport");
            // The button stays disabled on this path because the activity closes.
            this.finish();
        } else {
            view.setEnabled(true);
        }
    }
}
