/*
 * Binds the fields of AddOutwardMaintenanceActivity to their views under the given root and routes
 * save-button clicks to submit through a debouncing listener. It covers the ten views of the
 * outward form, which has no amount field, invoice photo or part photo. The button view is held in
 * view2131296542 so unbind can remove its listener, and unbind clears the target first, so calling
 * it twice throws IllegalStateException.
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

public class AddOutwardMaintenanceActivity_ViewBinding implements Unbinder {
    private AddOutwardMaintenanceActivity target;

    private View view2131296542;

    /**
     * Searches from the window's decor view, so the activity must set its content view before
     * binding, as onCreate does.
     */
    public AddOutwardMaintenanceActivity_ViewBinding(AddOutwardMaintenanceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddOutwardMaintenanceActivity_ViewBinding(final AddOutwardMaintenanceActivity target,
                                                     View source) {
        this.target = target;

        View view;
        // Throws if btnSave is absent, and the message names both the field and the submit method
        // bound to it.
        view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'submit'");
        target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
        view2131296542 = view;
        // Extra clicks that arrive before the debounce reset are dropped, so a fast double tap
        // does not enter submit twice.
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
        target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'",
                LCPEditText.class);
        target.maintenancePhoto = Utils.findRequiredViewAsType(source, R.id.maintenancePhoto,
                "field 'maintenancePhoto'", LCPPhoto.class);
        target.maintenancePhoto1 = Utils.findRequiredViewAsType(source, R.id.maintenancePhoto1,
                "field 'maintenancePhoto1'", LCPPhoto.class);
        target.odometerReading = Utils.findRequiredViewAsType(source, R.id.odometerReading,
                "field 'odometerReading'", LCPEditText.class);
        // The group's field has no public modifier, and sharing the package lets this class set
        // it.
        target.maintenanceRadioGroup = Utils.findRequiredViewAsType(source,
                R.id.maintenanceRadioGroup, "field 'maintenanceRadioGroup'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        AddOutwardMaintenanceActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSave = null;
        target.vendor = null;
        target.maintenanceType = null;
        target.vehicle = null;
        target.transportMode = null;
        target.remarks = null;
        target.maintenancePhoto = null;
        target.maintenancePhoto1 = null;
        target.odometerReading = null;
        target.maintenanceRadioGroup = null;

        // Detaching the listener keeps a stray click from reaching submit after the fields above
        // have been nulled.
        view2131296542.setOnClickListener(null);
        view2131296542 = null;
    }
}
