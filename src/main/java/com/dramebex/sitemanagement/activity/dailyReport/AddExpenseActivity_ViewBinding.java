/*
 * Binds AddExpenseActivity's seven fields (three text fields, three photo views and the category
 * picker) and forwards save button taps to submit through a debouncing listener. unbind reverses
 * this once and throws if called again.
 */
package com.dramebex.sitemanagement.activity.dailyReport;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPPhoto;
import com.dramebex.sitemanagement.component.MasterEditText;

public class AddExpenseActivity_ViewBinding implements Unbinder {
    private AddExpenseActivity target;

    private View btnSaveView;

    /**
     * The decor view is the lookup root, so this must follow setContentView.
     */
    public AddExpenseActivity_ViewBinding(AddExpenseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddExpenseActivity_ViewBinding(final AddExpenseActivity target, View source) {
        this.target = target;

        target.camp = Utils.findRequiredViewAsType(source, R.id.camp, "field 'camp'", LCPEditText.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", LCPEditText.class);
        target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", LCPEditText.class);
        // photo2 and photo3 must exist as views even though submit treats their content as
        // optional; a layout without them fails on bind.
        target.photo1 = Utils.findRequiredViewAsType(source, R.id.photo1, "field 'photo1'", LCPPhoto.class);
        target.photo2 = Utils.findRequiredViewAsType(source, R.id.photo2, "field 'photo2'", LCPPhoto.class);
        target.photo3 = Utils.findRequiredViewAsType(source, R.id.photo3, "field 'photo3'", LCPPhoto.class);
        target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", MasterEditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnSave, "method 'submit'");
        btnSaveView = view;
        // The debouncing wrapper ignores a second tap that arrives before the first has been
        // handled, on top of submit disabling the button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddExpenseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields, so a second call hits the check above.
        this.target = null;

        target.camp = null;
        target.amount = null;
        target.remarks = null;
        target.photo1 = null;
        target.photo2 = null;
        target.photo3 = null;
        target.category = null;

        // Detaching the listener drops its reference to the activity.
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
    }
}
