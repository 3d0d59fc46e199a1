/*
 * Binds eight views of LeaveApplicationActivity by id and wires the save button to its submit
 * method. The one-argument constructor searches the activity's decor view. unbind clears every
 * bound field and detaches the button's listener; a second call throws, because the target is
 * already null.
 */
package com.dramebex.sitemanagement.activity.attendance;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPPhoto;
import com.dramebex.sitemanagement.component.MasterEditText;

public class LeaveApplicationActivity_ViewBinding implements Unbinder {
    private LeaveApplicationActivity target;

    /**
     * Held only so unbind can remove the click listener from the save button.
     */
    private View btnSaveView;

    public LeaveApplicationActivity_ViewBinding(LeaveApplicationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LeaveApplicationActivity_ViewBinding(final LeaveApplicationActivity target, View source) {
        this.target = target;

        target.camp = Utils.findRequiredViewAsType(source, R.id.camp, "field 'camp'", LCPEditText.class);
        target.photo1 = Utils.findRequiredViewAsType(source, R.id.photo1, "field 'photo1'", LCPPhoto.class);
        target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", LCPEditText.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", LCPEditText.class);
        target.noOfDays = Utils.findRequiredViewAsType(source, R.id.noOfDays, "field 'noOfDays'", LCPEditText.class);
        target.toDate = Utils.findRequiredViewAsType(source, R.id.toDate, "field 'toDate'", Button.class);
        target.fromDate = Utils.findRequiredViewAsType(source, R.id.fromDate, "field 'fromDate'", Button.class);
        target.employeeName = Utils.findRequiredViewAsType(source, R.id.employeeName, "field 'employeeName'", MasterEditText.class);
        // The quoted text names the method in the error raised if no view has this id.
        View view = Utils.findRequiredView(source, R.id.btnSave, "method 'submit'");
        btnSaveView = view;
        // ButterKnife's debouncing listener ignores rapid repeat clicks. This works alongside
        // submit's own disabling of the button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.submit(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        LeaveApplicationActivity target = this.target;
        // Bindings can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.camp = null;
        target.photo1 = null;
        target.reason = null;
        target.phone = null;
        target.noOfDays = null;
        target.toDate = null;
        target.fromDate = null;
        target.employeeName = null;

        // Removing the listener stops a later click from calling submit on an unbound activity.
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
    }
}
