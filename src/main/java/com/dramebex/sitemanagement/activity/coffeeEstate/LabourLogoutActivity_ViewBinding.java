/*
 * Connects LabourLogoutActivity's annotated fields to the views in a layout and routes btnSave
 * clicks to the activity's submit. The constructor resolves each view by id into the target's
 * fields and keeps the save button so its listener can be detached later. unbind nulls every bound
 * field and the listener, and it can run only once per binding.
 */
package com.dramebex.sitemanagement.activity.coffeeEstate;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPPhoto;
import com.dramebex.sitemanagement.component.LCPSpinner;

public class LabourLogoutActivity_ViewBinding implements Unbinder {
    private LabourLogoutActivity target;

    private View view7f09011e;

    @UiThread
    public LabourLogoutActivity_ViewBinding(LabourLogoutActivity target) {
        // Uses the window's decor view as the root in which all ids are looked up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LabourLogoutActivity_ViewBinding(final LabourLogoutActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and the description string names the
        // field and method for that error; the same view fills btnSave and receives the click
        // handler.
        view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'submit'");
        target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
        // Kept only so unbind can remove the click listener from this view.
        view7f09011e = view;
        // The debouncing listener ignores a rapid second tap, which adds to the setEnabled(false)
        // guard inside submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit(p0);
            }
        });
        target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", LCPEditText.class);
        target.labourCount = Utils.findRequiredViewAsType(source, R.id.labourCount, "field 'labourCount'", LCPEditText.class);
        target.quantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantity'", LCPSpinner.class);
        target.btnAddLabour = Utils.findRequiredViewAsType(source, R.id.btnAddLabour, "field 'btnAddLabour'", Button.class);
        target.photo1 = Utils.findRequiredViewAsType(source, R.id.photo1, "field 'photo1'", LCPPhoto.class);
    }

    @Override
    public void unbind() {
        LabourLogoutActivity target = this.target;
        // A second unbind throws, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSave = null;
        target.remarks = null;
        target.labourCount = null;
        target.quantity = null;
        target.btnAddLabour = null;
        target.photo1 = null;

        // Detaching the listener releases the closure over the activity held by the button.
        view7f09011e.setOnClickListener(null);
        view7f09011e = null;
    }
}
