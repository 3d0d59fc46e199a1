/*
 * Connects AddOutwardInwardMaintenanceActivity to its layout by looking up each view by id,
 * casting it to the field's type and assigning it to the activity. The save button also gets a
 * DebouncingOnClickListener that forwards clicks to submit, and that button view is kept in
 * view2131296542 so unbind can detach the listener. unbind clears the target reference, nulls
 * every bound field and removes the click listener, and a second call throws.
 */
package com.dramebex.sitemanagement.activity.maintenance;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPPhoto;
import com.dramebex.sitemanagement.component.MasterEditText;

public class AddOutwardInwardMaintenanceActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    private AddOutwardInwardMaintenanceActivity target;

    private View view2131296542;

    /**
     * Uses the window's decor view as the search root, so every id must exist somewhere in the
     * activity's content.
     */
    public AddOutwardInwardMaintenanceActivity_ViewBinding(AddOutwardInwardMaintenanceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddOutwardInwardMaintenanceActivity_ViewBinding(final AddOutwardInwardMaintenanceActivity target,
                                                           View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, and the description string names the
        // field and the method in the message.
        view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'submit'");
        target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
        view2131296542 = view;
        // The debouncing listener ignores further clicks until the main thread runs its reset,
        // which adds to the button disabling that submit does itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit(p0);
            }
        });
        target.vendor = Utils.findRequiredViewAsType(source, R.id.vendor, "field 'vendor'",
                MasterEditText.class);
        target.maintenanceType = Utils.findRequiredViewAsType(source, R.id.maintenanceType, "field " +
                "'maintenanceType'", MasterEditText.class);
        target.vehicle = Utils.findRequiredViewAsType(source, R.id.vehicle, "field 'vehicle'",
                MasterEditText.class);
        target.transportMode = Utils.findRequiredViewAsType(source, R.id.transportMode,
                "field 'transportMode'", LCPEditText.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'",
                LCPEditText.class);
        target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'",
                LCPEditText.class);
        target.maintenancePhoto = Utils.findRequiredViewAsType(source, R.id.maintenancePhoto,
                "field 'maintenancePhoto'", LCPPhoto.class);
        target.maintenancePhoto1 = Utils.findRequiredViewAsType(source, R.id.maintenancePhoto1,
                "field 'maintenancePhoto1'", LCPPhoto.class);
        target.invoicePhoto = Utils.findRequiredViewAsType(source, R.id.invoicePhoto,
                "field 'invoicePhoto'", LCPPhoto.class);
        target.partPhoto = Utils.findRequiredViewAsType(source, R.id.partPhoto, "field 'partPhoto'",
                LCPPhoto.class);
        target.odometerReading = Utils.findRequiredViewAsType(source, R.id.odometerReading,
                "field 'odometerReading'", LCPEditText.class);
        // The radio group field has no public modifier, and this class can assign it because it
        // shares the package.
        target.maintenanceRadioGroup = Utils.findRequiredViewAsType(source,
                R.id.maintenanceRadioGroup, "field 'maintenanceRadioGroup'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        AddOutwardInwardMaintenanceActivity target = this.target;
        // Checked before anything else, so a second unbind fails fast instead of touching a
        // cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSave = null;
        target.vendor = null;
        target.maintenanceType = null;
        target.vehicle = null;
        target.transportMode = null;
        target.amount = null;
        target.remarks = null;
        target.maintenancePhoto = null;
        target.maintenancePhoto1 = null;
        target.invoicePhoto = null;
        target.partPhoto = null;
        target.odometerReading = null;
        target.maintenanceRadioGroup = null;

        // Removing the listener stops later clicks from calling submit on an activity whose fields
        // are now null.
        view2131296542.setOnClickListener(null);
        view2131296542 = null;
    }
}
