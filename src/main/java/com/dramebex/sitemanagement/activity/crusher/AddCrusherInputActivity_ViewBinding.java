/*
 * Connects AddCrusherInputActivity's nine form views to its fields and its save button to submit;
 * unbind reverses all of it, once.
 */
package com.dramebex.sitemanagement.activity.crusher;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPPhoto;
import com.dramebex.sitemanagement.component.MasterEditText;

/**
 * Binds the input form's views and the save click of AddCrusherInputActivity; unbind reverses
 * every assignment made here.
 */
public class AddCrusherInputActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while the binding is live; unbind checks it and clears it.
     */
    private AddCrusherInputActivity target;

    private View view7f09011e;

    /**
     * Used when only the activity is given: the window's decor view becomes the root searched for
     * each id.
     */
    public AddCrusherInputActivity_ViewBinding(AddCrusherInputActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddCrusherInputActivity_ViewBinding(final AddCrusherInputActivity target, View source) {
        this.target = target;

        View view;
        // Every lookup throws at bind time if the id is missing from the layout or the view is not
        // of the stated class, and the message names the field.
        target.supplier = Utils.findRequiredViewAsType(source, R.id.supplier, "field 'supplier'", MasterEditText.class);
        target.material = Utils.findRequiredViewAsType(source, R.id.material, "field 'material'", MasterEditText.class);
        target.crusher = Utils.findRequiredViewAsType(source, R.id.crusher, "field 'crusher'", MasterEditText.class);
        target.billNumber = Utils.findRequiredViewAsType(source, R.id.billNumber, "field 'billNumber'", MasterEditText.class);
        target.vehicleNo = Utils.findRequiredViewAsType(source, R.id.vehicleNo, "field 'vehicleNo'", LCPEditText.class);
        target.emptyWeight = Utils.findRequiredViewAsType(source, R.id.emptyWeight, "field 'emptyWeight'", LCPEditText.class);
        target.loadedWeight = Utils.findRequiredViewAsType(source, R.id.loadedWeight, "field 'loadedWeight'", LCPEditText.class);
        target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", LCPEditText.class);
        target.wbPhoto = Utils.findRequiredViewAsType(source, R.id.wbPhoto, "field 'wbPhoto'", LCPPhoto.class);
        // The save button is held in view7f09011e so unbind can remove the listener from that same
        // view.
        view = Utils.findRequiredView(source, R.id.btnSave, "method 'submit'");
        view7f09011e = view;
        // DebouncingOnClickListener ignores taps that follow one another too closely, and doClick
        // passes the tapped view on to submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddCrusherInputActivity target = this.target;
        // A second unbind throws rather than repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this block the activity's view fields are null and must not be used by the
        // activity.
        target.supplier = null;
        target.material = null;
        target.crusher = null;
        target.billNumber = null;
        target.vehicleNo = null;
        target.emptyWeight = null;
        target.loadedWeight = null;
        target.remarks = null;
        target.wbPhoto = null;
        // Clearing the listener drops the button's reference back to the activity.
        view7f09011e.setOnClickListener(null);
        view7f09011e = null;
    }
}
