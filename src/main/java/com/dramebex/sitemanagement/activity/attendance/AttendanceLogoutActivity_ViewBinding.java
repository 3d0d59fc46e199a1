/*
 * Links AttendanceLogoutActivity's annotated fields to views in its layout and routes the save
 * button to submit; unbind undoes this. The one-argument constructor searches the activity
 * window's decor view, so it only finds views after setContentView, which onCreate calls before
 * ButterKnife.bind.
 */
package com.dramebex.sitemanagement.activity.attendance;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPPhoto;
import com.dramebex.sitemanagement.component.MasterEditText;

public class AttendanceLogoutActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and that is how a second unbind is
     * detected.
     */
    private AttendanceLogoutActivity target;

    /**
     * Holds the save button so unbind can detach its click listener.
     */
    private View view7f09011e;

    public AttendanceLogoutActivity_ViewBinding(AttendanceLogoutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AttendanceLogoutActivity_ViewBinding(final AttendanceLogoutActivity target, View source) {
        this.target = target;

		// Each lookup throws an exception naming the field if the id is missing from the layout or
		// the view has another type, so a layout change that drops a view fails at bind time
		// rather than as a later null.
		target.camp = Utils.findRequiredViewAsType(source, R.id.camp, "field 'camp'", LCPEditText.class);
		target.photo1 = Utils.findRequiredViewAsType(source, R.id.photo1, "field 'photo1'", LCPPhoto.class);
		target.employeeName = Utils.findRequiredViewAsType(source, R.id.employeeName, "field 'employeeName'", MasterEditText.class);
		target.vehicleName = Utils.findRequiredViewAsType(source, R.id.vehicleName, "field 'vehicleName'", MasterEditText.class);
		target.shiftRadioGroup = Utils.findRequiredViewAsType(source, R.id.shiftRadioGroup, "field 'shiftRadioGroup'", RadioGroup.class);
		target.battaRadioGroup = Utils.findRequiredViewAsType(source, R.id.battaRadioGroup, "field 'battaRadioGroup'", RadioGroup.class);
		target.shiftDay = Utils.findRequiredViewAsType(source, R.id.shiftDay, "field 'shiftDay'", RadioButton.class);
		target.shiftNight = Utils.findRequiredViewAsType(source, R.id.shiftNight, "field 'shiftNight'", RadioButton.class);
		target.dayNightShift = Utils.findRequiredViewAsType(source, R.id.dayNightShift, "field 'dayNightShift'", RadioButton.class);
		target.workType = Utils.findRequiredViewAsType(source, R.id.workType, "field 'workType'", MasterEditText.class);
		target.quantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantity'", LCPEditText.class);
		target.worksheetPic = Utils.findRequiredViewAsType(source, R.id.worksheetPic, "field 'worksheetPic'", Button.class);
		target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", LCPEditText.class);
		target.startingOdometer = Utils.findRequiredViewAsType(source, R.id.startingOdometer, "field 'startingOdometer'", LCPEditText.class);
		target.endOdometer = Utils.findRequiredViewAsType(source, R.id.endOdometer, "field 'endOdometer'", LCPEditText.class);
		target.battaAmt = Utils.findRequiredViewAsType(source, R.id.battaAmt, "field 'battaAmt'", LCPEditText.class);
		View view = Utils.findRequiredView(source, R.id.btnSave, "method 'submit'");
		view7f09011e = view;
		// The debouncing listener collapses rapid repeated taps into one submit call; submit also
		// disables the button itself.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.submit(p0);
			}
		});
    }

    @Override
    public void unbind() {
        AttendanceLogoutActivity target = this.target;
        // A second unbind throws instead of clearing again without notice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views.
        target.camp = null;
		target.photo1 = null;
		target.employeeName = null;
		target.vehicleName = null;
		target.shiftRadioGroup = null;
		target.battaRadioGroup = null;
		target.shiftDay = null;
		target.shiftNight = null;
		target.dayNightShift = null;
		target.workType = null;
		target.quantity = null;
		target.worksheetPic = null;
		target.remarks = null;
		target.startingOdometer = null;
		target.endOdometer = null;
		target.battaAmt = null;

		// Removing the listener stops the button from holding on to this binding and its activity.
		view7f09011e.setOnClickListener(null);
		view7f09011e = null;
	}
}
