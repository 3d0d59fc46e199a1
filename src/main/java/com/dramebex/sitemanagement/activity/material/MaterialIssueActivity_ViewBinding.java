/*
 * Connects MaterialIssueActivity's fields to the views in its layout, routes btnSave clicks to
 * submit, and unbind undoes both. The fields are written directly from this class, which is why
 * the activity declares them public or package-private. Each lookup carries its field name, so a
 * missing or wrongly typed view fails at bind time with a message naming that field.
 */
package com.dramebex.sitemanagement.activity.material;

import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPPhoto;
import com.dramebex.sitemanagement.component.MasterEditText;

public class MaterialIssueActivity_ViewBinding implements Unbinder {
    private MaterialIssueActivity target;

    private View btnSaveView;

    /**
     * Uses the window's decor view as the root, so lookups search the whole activity layout.
     */
    public MaterialIssueActivity_ViewBinding(MaterialIssueActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MaterialIssueActivity_ViewBinding(final MaterialIssueActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'submit'");
        target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
        // Kept so unbind can detach the click listener after the target fields are cleared.
        btnSaveView = view;
        // The debouncing listener drops further clicks until the main thread runs the reset it
        // posts after each click. This adds to submit's own disable-on-click guard.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.submit(clicked);
            }
        });
        target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", LCPEditText.class);
        target.photo1 = Utils.findRequiredViewAsType(source, R.id.photo1, "field 'photo1'", LCPPhoto.class);
        target.camp = Utils.findRequiredViewAsType(source, R.id.camp, "field 'camp'", LCPEditText.class);
        target.contractor = Utils.findRequiredViewAsType(source, R.id.contractor, "field 'contractor'", MasterEditText.class);
        target.vehicle = Utils.findRequiredViewAsType(source, R.id.vehicle, "field 'vehicle'", MasterEditText.class);
        target.pitNumber = Utils.findRequiredViewAsType(source, R.id.pitNumber, "field 'pitNumber'", MasterEditText.class);
        target.tbl = Utils.findRequiredViewAsType(source, R.id.itemTable, "field 'tbl'", TableLayout.class);
        target.btnAddItem = Utils.findRequiredViewAsType(source, R.id.btnAddItem, "field 'btnAddItem'", Button.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", LCPEditText.class);
        target.rateLayout = Utils.findRequiredViewAsType(source, R.id.rateLayout, "field 'rateLayout'", TextInputLayout.class);
    }

    @Override
    public void unbind() {
        MaterialIssueActivity target = this.target;
        // A second unbind throws instead of passing silently. The target reference is cleared
        // first, so this object no longer holds the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSave = null;
        target.remarks = null;
        target.photo1 = null;
        target.camp = null;
        target.contractor = null;
        target.vehicle = null;
        target.pitNumber = null;
        target.tbl = null;
        target.btnAddItem = null;
        target.amount = null;
        target.rateLayout = null;

        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
    }
}
