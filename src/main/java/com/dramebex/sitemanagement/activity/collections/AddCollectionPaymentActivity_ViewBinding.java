/*
 * Resolves AddCollectionPaymentActivity's annotated fields, from amount to accountRow, by id from
 * a layout, and routes the save button's clicks to submit. The save button is not stored on the
 * activity; this class keeps its own reference so the listener can be removed. unbind nulls all
 * nine fields, detaches the listener and can run only once per binding. Each lookup is required,
 * so a layout missing any of these ids fails while binding rather than later.
 */
package com.dramebex.sitemanagement.activity.collections;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPPhoto;
import com.dramebex.sitemanagement.component.LCPSpinner;
import com.dramebex.sitemanagement.component.MasterEditText;

public class AddCollectionPaymentActivity_ViewBinding implements Unbinder {
    private AddCollectionPaymentActivity target;

    /**
     * Holds the save button only so unbind can detach its click listener.
     */
    private View view7f09011e;

    @UiThread
    public AddCollectionPaymentActivity_ViewBinding(AddCollectionPaymentActivity target) {
        // The activity's decor view is the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddCollectionPaymentActivity_ViewBinding(final AddCollectionPaymentActivity target, View source) {
        this.target = target;

        View view;
        target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", LCPEditText.class);
        target.customer = Utils.findRequiredViewAsType(source, R.id.customer, "field 'customer'", MasterEditText.class);
        target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", LCPEditText.class);
        target.customerBalanceDetails = Utils.findRequiredViewAsType(source, R.id.customerBalanceDetails, "field 'customerBalanceDetails'", TextView.class);
        target.layoutDetails = Utils.findRequiredViewAsType(source, R.id.layoutDetails, "field 'layoutDetails'", LinearLayout.class);
        target.photo1 = Utils.findRequiredViewAsType(source, R.id.photo1, "field 'photo1'", LCPPhoto.class);
        target.paymentType = Utils.findRequiredViewAsType(source, R.id.paymentType, "field 'paymentType'", LCPSpinner.class);
        target.accountType = Utils.findRequiredViewAsType(source, R.id.accountType, "field 'accountType'", LCPSpinner.class);
        target.accountRow = Utils.findRequiredViewAsType(source, R.id.accountRow, "field 'accountRow'", TextInputLayout.class);
        // The save view is looked up only for its click method, with no field assigned, unlike the
        // nine fields above.
        view = Utils.findRequiredView(source, R.id.btnSave, "method 'submit'");
        view7f09011e = view;
        // The debouncing listener ignores a second tap in quick succession before submit runs
        // again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddCollectionPaymentActivity target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.amount = null;
        target.customer = null;
        target.remarks = null;
        target.customerBalanceDetails = null;
        target.layoutDetails = null;
        target.photo1 = null;
        target.paymentType = null;
        target.accountType = null;
        target.accountRow = null;

        // Removing the listener drops the button's reference to the activity through the anonymous
        // handler.
        view7f09011e.setOnClickListener(null);
        view7f09011e = null;
    }
}
