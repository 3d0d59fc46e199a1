/*
 * Binds the nine form views of AddDPRActivity, from the text fields and the photo view to the
 * three master-data pickers, and sends taps on the save button to submit. unbind nulls every bound
 * field and detaches the save listener, and may be called only once.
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

public class AddDPRActivity_ViewBinding implements Unbinder {
    private AddDPRActivity target;

    private View btnSaveView;

    /**
     * The decor view is the search root, so the layout has to be inflated into the window first.
     */
    public AddDPRActivity_ViewBinding(AddDPRActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddDPRActivity_ViewBinding(final AddDPRActivity target, View source) {
        this.target = target;

        // Each lookup fails at once if its id is missing from the layout or the view has another
        // type, so a layout change that drops one of these ids breaks the screen on open.
        target.camp = Utils.findRequiredViewAsType(source, R.id.camp, "field 'camp'", LCPEditText.class);
        target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", LCPEditText.class);
        target.length = Utils.findRequiredViewAsType(source, R.id.length, "field 'length'", LCPEditText.class);
        target.breadth = Utils.findRequiredViewAsType(source, R.id.breadth, "field 'breadth'", LCPEditText.class);
        target.height = Utils.findRequiredViewAsType(source, R.id.height, "field 'height'", LCPEditText.class);
        target.photo1 = Utils.findRequiredViewAsType(source, R.id.photo1, "field 'photo1'", LCPPhoto.class);
        target.workType = Utils.findRequiredViewAsType(source, R.id.workType, "field 'workType'", MasterEditText.class);
        target.subWorkType = Utils.findRequiredViewAsType(source, R.id.subWorkType, "field 'subWorkType'", MasterEditText.class);
        target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", MasterEditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnSave, "method 'submit'");
        btnSaveView = view;
        // The debouncing listener ignores rapid repeat taps before calling submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddDPRActivity target = this.target;
        // target is cleared first, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.camp = null;
        target.remarks = null;
        target.length = null;
        target.breadth = null;
        target.height = null;
        target.photo1 = null;
        target.workType = null;
        target.subWorkType = null;
        target.unit = null;

        // btnSaveView is the only view this binding holds, kept just to drop this listener.
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
    }
}
