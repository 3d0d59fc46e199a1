/*
 * Wires AddCrusherExpenseActivity to its inflated layout. The constructor finds each required view
 * under a root view, writes it into the activity's field of the same name, and sends save button
 * clicks to the activity's submit. unbind undoes exactly those steps by nulling each field and
 * removing the listener. It relies on the target field to tell a live binding from a cleared one.
 */
package com.dramebex.sitemanagement.activity.crusher;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPPhoto;
import com.dramebex.sitemanagement.component.LCPSpinner;
import com.dramebex.sitemanagement.component.MasterEditText;

/**
 * Binds the views and the save click of AddCrusherExpenseActivity; unbind reverses every
 * assignment made here.
 */
public class AddCrusherExpenseActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared at the start of unbind; a null value here means unbind
     * has already run.
     */
    private AddCrusherExpenseActivity target;

    private View view7f09011e;

    public AddCrusherExpenseActivity_ViewBinding(AddCrusherExpenseActivity target) {
        // Without an explicit root, views are looked up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The activity must have called setContentView before this runs, as AddCrusherExpenseActivity
     * does before ButterKnife.bind, or the first lookup fails.
     */
    public AddCrusherExpenseActivity_ViewBinding(final AddCrusherExpenseActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails at bind time if the layout lacks the id or the view has another type,
        // so layout and fields must stay in step.
        target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", LCPEditText.class);
        target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", MasterEditText.class);
        target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", LCPEditText.class);

        target.bank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'bank'", MasterEditText.class);
        target.cashLedger = Utils.findRequiredViewAsType(source, R.id.cashLedger, "field 'cashLedger'", MasterEditText.class);
        target.photo1 = Utils.findRequiredViewAsType(source, R.id.photo1, "field 'photo1'", LCPPhoto.class);
        target.paymentType = Utils.findRequiredViewAsType(source, R.id.paymentType, "field 'paymentType'", LCPSpinner.class);
        target.accountType = Utils.findRequiredViewAsType(source, R.id.accountType, "field 'accountType'", LCPSpinner.class);
        target.bankRow = Utils.findRequiredViewAsType(source, R.id.bankRow, "field 'bankRow'", TextInputLayout.class);
        target.cashLedgerRow = Utils.findRequiredViewAsType(source, R.id.cashLedgerRow, "field 'cashLedgerRow'", TextInputLayout.class);
        target.accountRow = Utils.findRequiredViewAsType(source, R.id.accountRow, "field 'accountRow'", TextInputLayout.class);
        // The save button is kept in a field only so unbind can detach its click listener.
        view = Utils.findRequiredView(source, R.id.btnSave, "method 'submit'");
        view7f09011e = view;
        // The debouncing listener drops repeated taps that arrive close together, on top of the
        // disabling done in submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The click is forwarded with the button itself, which submit disables and
                // re-enables around its checks.
                target.submit(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading the field into a local lets the guard and the nulling below use one reference
        // after this.target is cleared.
        AddCrusherExpenseActivity target = this.target;
        // Unbind may run only once; a second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the activity's bound fields are null. Activity code that runs after unbind
        // and reads them would hit a NullPointerException.
        target.amount = null;
        target.category = null;
        target.remarks = null;

        target.bank = null;
        target.cashLedger = null;
        target.photo1 = null;
        target.paymentType = null;
        target.accountType = null;
        target.bankRow = null;
        target.cashLedgerRow = null;
        target.accountRow = null;
        // Removing the listener stops the button from keeping the activity reachable after unbind.
        view7f09011e.setOnClickListener(null);
        view7f09011e = null;
    }
}
