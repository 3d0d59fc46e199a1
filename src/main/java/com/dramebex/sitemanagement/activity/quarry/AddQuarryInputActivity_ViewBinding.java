/*
 * Looks up fourteen views of AddQuarryInputActivity's layout by id, checks each one's class and
 * stores it in the activity's fields. The save button gets a debounced listener that forwards
 * clicks to submit. The constructor must run after the layout is set. unbind must run only once;
 * afterwards the activity's fields are null and the button no longer calls submit.
 */
package com.dramebex.sitemanagement.activity.quarry;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPPhoto;
import com.dramebex.sitemanagement.component.LCPSpinner;
import com.dramebex.sitemanagement.component.MasterEditText;

/**
 * Binds the quarry input form's views and the save click of AddQuarryInputActivity; unbind
 * reverses every assignment made here.
 */
public class AddQuarryInputActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind checks it to refuse a second call.
     */
    private AddQuarryInputActivity target;

    /**
     * The save button, kept only so unbind can remove its listener; the activity has no field for
     * it.
     */
    private View view7f09011e;

    /**
     * Searches the decor view, which contains whatever content setContentView installed.
     */
    public AddQuarryInputActivity_ViewBinding(AddQuarryInputActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listener can call submit on it directly.
     */
    public AddQuarryInputActivity_ViewBinding(final AddQuarryInputActivity target, View source) {
        this.target = target;

        View view;
        target.customer = Utils.findRequiredViewAsType(source, R.id.customer, "field 'customer'", MasterEditText.class);
        target.material = Utils.findRequiredViewAsType(source, R.id.material, "field 'material'", MasterEditText.class);
        target.blockNo = Utils.findRequiredViewAsType(source, R.id.blockNo, "field 'blockNo'", LCPEditText.class);
        target.vehicleName = Utils.findRequiredViewAsType(source, R.id.vehicleName, "field 'vehicleName'", LCPEditText.class);
        target.quarryMeasurement = Utils.findRequiredViewAsType(source, R.id.quarryMeasurement, "field 'quarryMeasurement'", LCPEditText.class);
        target.adMinesNo = Utils.findRequiredViewAsType(source, R.id.adMinesNo, "field 'adMinesNo'", LCPEditText.class);
        target.adMinesMeasurement = Utils.findRequiredViewAsType(source, R.id.adMinesMeasurement, "field 'adMinesMeasurement'", LCPEditText.class);
        target.buyerMeasurement = Utils.findRequiredViewAsType(source, R.id.buyerMeasurement, "field 'buyerMeasurement'", LCPEditText.class);
        target.dhgPermitNo = Utils.findRequiredViewAsType(source, R.id.dhgPermitNo, "field 'dhgPermitNo'", LCPEditText.class);
        target.permit = Utils.findRequiredViewAsType(source, R.id.permit, "field 'permit'", LCPEditText.class);
        target.rate = Utils.findRequiredViewAsType(source, R.id.rate, "field 'rate'", LCPEditText.class);
        // A view of another class under the exportType or photo1 id makes this lookup throw now,
        // instead of failing later in submit.
        target.exportType = Utils.findRequiredViewAsType(source, R.id.exportType, "field 'exportType'", LCPSpinner.class);
        target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", LCPEditText.class);
        target.photo1 = Utils.findRequiredViewAsType(source, R.id.photo1, "field 'photo1'", LCPPhoto.class);
        // The button is not stored on the activity; submit receives the clicked view and disables
        // and enables it through that reference.
        view = Utils.findRequiredView(source, R.id.btnSave, "method 'submit'");
        view7f09011e = view;
        // Debouncing drops repeat taps that land before the first one is handled; submit also
        // disables the button itself while it works.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddQuarryInputActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customer = null;
        target.material = null;
        target.blockNo = null;
        target.vehicleName = null;
        target.quarryMeasurement = null;
        target.adMinesNo = null;
        target.adMinesMeasurement = null;
        target.buyerMeasurement = null;
        target.dhgPermitNo = null;
        target.permit = null;
        target.rate = null;
        target.exportType = null;
        target.remarks = null;
        target.photo1 = null;
        // Detaching the listener stops a later tap from calling submit on an activity whose fields
        // are now null, which would throw.
        view7f09011e.setOnClickListener(null);
        view7f09011e = null;
    }
}
