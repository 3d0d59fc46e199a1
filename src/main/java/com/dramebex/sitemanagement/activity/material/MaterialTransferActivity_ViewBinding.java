/*
 * Wires the transfer screen's views into the activity's fields and connects the save button to the
 * activity's submit method, then undoes both in unbind. The constructor looks up each id under the
 * given root view and fails at once if a view is absent or of the wrong type. The save button is
 * also kept in its own field because it is the only view given a listener. unbind may run only
 * once per binding, and it clears the fields and that listener.
 */
package com.dramebex.sitemanagement.activity.material;

import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPPhoto;
import com.dramebex.sitemanagement.component.MasterEditText;

public class MaterialTransferActivity_ViewBinding implements Unbinder {
    private MaterialTransferActivity target;

    /**
     * The save button, held so unbind can remove the click listener that refers back to the
     * activity.
     */
    private View view7f09011e;

    /**
     * Uses the window's decor view as the lookup root, so every id must be somewhere in the
     * activity's inflated content.
     */
    public MaterialTransferActivity_ViewBinding(MaterialTransferActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MaterialTransferActivity_ViewBinding(final MaterialTransferActivity target, View source) {
        this.target = target;

        View view;
        // Throws if btnSave is missing from the layout, and puts the description text in the error
        // message.
        view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'submit'");
        target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
        view7f09011e = view;
        // The debouncing listener ignores further clicks until it re-enables itself on the main
        // thread, so a rapid double tap calls submit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.submit(clicked);
            }
        });
        target.refNumber = Utils.findRequiredViewAsType(source, R.id.refNumber, "field 'refNumber'", LCPEditText.class);
        target.camp = Utils.findRequiredViewAsType(source, R.id.camp, "field 'camp'", LCPEditText.class);
        target.toCamp = Utils.findRequiredViewAsType(source, R.id.toCamp, "field 'toCamp'", MasterEditText.class);
        target.photo1 = Utils.findRequiredViewAsType(source, R.id.photo1, "field 'photo1'", LCPPhoto.class);
        target.tbl = Utils.findRequiredViewAsType(source, R.id.itemTable, "field 'tbl'", TableLayout.class);
        target.btnAddItem = Utils.findRequiredViewAsType(source, R.id.btnAddItem, "field 'btnAddItem'", Button.class);
        target.etRequestedUser = Utils.findRequiredViewAsType(source, R.id.requestedUser, "field 'etRequestedUser'", MasterEditText.class);
        target.etVehicleNumber = Utils.findRequiredViewAsType(source, R.id.vehicleNumber, "field 'etVehicleNumber'", LCPEditText.class);
        target.etRemarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'etRemarks'", LCPEditText.class);
        target.eteWayBillNumber = Utils.findRequiredViewAsType(source, R.id.eWayBillNumber, "field 'eteWayBillNumber'", LCPEditText.class);
    }

    @Override
    public void unbind() {
        MaterialTransferActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSave = null;
        target.refNumber = null;
        target.camp = null;
        target.toCamp = null;
        target.photo1 = null;
        target.tbl = null;
        target.btnAddItem = null;
        target.etRequestedUser = null;
        target.etVehicleNumber = null;
        target.etRemarks = null;
        target.eteWayBillNumber = null;

        // Removing the listener drops the anonymous class's hold on the old activity once the
        // fields are cleared.
        view7f09011e.setOnClickListener(null);
        view7f09011e = null;
    }
}
