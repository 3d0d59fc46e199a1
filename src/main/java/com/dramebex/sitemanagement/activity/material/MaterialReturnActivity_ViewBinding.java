/*
 * Assigns MaterialReturnActivity's view fields by id and routes btnSave clicks to submit through a
 * debouncing listener. The save button is also kept in btnSaveView, so that unbind can detach its
 * listener after the activity's fields are cleared.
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

/**
 * Binds the views of MaterialReturnActivity to its fields and wires the save button to submit.
 */
public class MaterialReturnActivity_ViewBinding implements Unbinder {
    private MaterialReturnActivity target;

    private View btnSaveView;

    public MaterialReturnActivity_ViewBinding(MaterialReturnActivity target) {
        // Without an explicit source, views are found anywhere in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public MaterialReturnActivity_ViewBinding(final MaterialReturnActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click method, which is why the description
        // names both.
        view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'submit'");
        target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
        btnSaveView = view;
        // The debouncing listener collapses rapid repeat taps; submit also disables the button
        // itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the tapped view, so submit disables and re-enables that same button.
                target.submit(clicked);
            }
        });
        target.camp = Utils.findRequiredViewAsType(source, R.id.camp, "field 'camp'", LCPEditText.class);
        target.supplier = Utils.findRequiredViewAsType(source, R.id.supplier, "field 'supplier'", MasterEditText.class);
        target.vehicleNumber = Utils.findRequiredViewAsType(source, R.id.vehicleNumber, "field 'vehicleNumber'", LCPEditText.class);
        target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", LCPEditText.class);
        target.photo1 = Utils.findRequiredViewAsType(source, R.id.photo1, "field 'photo1'", LCPPhoto.class);
        // The field named tbl is bound to the id itemTable.
        target.tbl = Utils.findRequiredViewAsType(source, R.id.itemTable, "field 'tbl'", TableLayout.class);
        target.btnAddItem = Utils.findRequiredViewAsType(source, R.id.btnAddItem, "field 'btnAddItem'", Button.class);
    }

    @Override
    public void unbind() {
        MaterialReturnActivity target = this.target;
        // A second unbind call throws instead of clearing anything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSave = null;
        target.camp = null;
        target.supplier = null;
        target.vehicleNumber = null;
        target.remarks = null;
        target.photo1 = null;
        target.tbl = null;
        target.btnAddItem = null;

        // Detaching the listener removes the button's last reference to the activity held through
        // this binding.
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
    }
}
