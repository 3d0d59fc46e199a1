/*
 * Binds AddAmountReceivedActivity's four form views and routes taps on the save button to its
 * submit method; unbind undoes both. The save button view is kept in btnSaveView only so unbind
 * can remove its listener.
 */
package com.dramebex.sitemanagement.activity.dailyReport;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPEditText;

public class AddAmountReceivedActivity_ViewBinding implements Unbinder {
    private AddAmountReceivedActivity target;

    private View btnSaveView;

    /**
     * Searches the window's decor view, so it must run after the activity's content view is set.
     */
    public AddAmountReceivedActivity_ViewBinding(AddAmountReceivedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddAmountReceivedActivity_ViewBinding(final AddAmountReceivedActivity target, View source) {
        this.target = target;

        target.camp = Utils.findRequiredViewAsType(source, R.id.camp, "field 'camp'", LCPEditText.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", LCPEditText.class);
        target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", LCPEditText.class);
        target.paidDate = Utils.findRequiredViewAsType(source, R.id.paidDate, "field 'paidDate'", Button.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnSave, "method 'submit'");
        btnSaveView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, which works alongside submit
        // disabling the button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddAmountReceivedActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.camp = null;
        target.amount = null;
        target.remarks = null;
        target.paidDate = null;

        // Removing the listener lets go of the anonymous class that holds the activity.
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
    }
}
