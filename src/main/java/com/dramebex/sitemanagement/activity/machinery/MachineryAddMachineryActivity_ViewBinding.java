/*
 * Wires MachineryAddMachineryActivity to its layout. The constructor looks up each annotated view
 * under the source view, stores it in the matching public field, and gives btnSave a debouncing
 * click listener that calls submit; unbind reverses all of this. The one-argument constructor uses
 * the activity window's decor view as the source.
 */
package com.dramebex.sitemanagement.activity.machinery;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.MasterEditText;

public class MachineryAddMachineryActivity_ViewBinding implements Unbinder {
    private MachineryAddMachineryActivity target;

    /**
     * Kept apart from target.btnSave so that unbind can still detach the click listener after the
     * target's fields have been nulled.
     */
    private View view2131296542;

    public MachineryAddMachineryActivity_ViewBinding(MachineryAddMachineryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MachineryAddMachineryActivity_ViewBinding(final MachineryAddMachineryActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with a message naming both the field and the method if the layout
        // has no btnSave, so a missing view is reported at bind time rather than showing up later
        // as a null.
        view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'submit'");
        target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
        view2131296542 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit(p0);
            }
        });
        target.supplier = Utils.findRequiredViewAsType(source, R.id.supplier, "field 'supplier'", MasterEditText.class);
        target.vehicleNumber = Utils.findRequiredViewAsType(source, R.id.vehicleNumber, "field 'vehicleNumber'", LCPEditText.class);
        target.vehicleType = Utils.findRequiredViewAsType(source, R.id.vehicleType, "field 'vehicleType'", MasterEditText.class);
        target.make = Utils.findRequiredViewAsType(source, R.id.make, "field 'make'", LCPEditText.class);
    }

    @Override
    public void unbind() {
        MachineryAddMachineryActivity target = this.target;
        // target is cleared before anything else, so a second unbind call throws instead of
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSave = null;
        target.supplier = null;
        target.vehicleNumber = null;
        target.vehicleType = null;
        target.make = null;

        view2131296542.setOnClickListener(null);
        view2131296542 = null;
    }
}
