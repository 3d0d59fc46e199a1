/*
 * Binds MachineryOdometerReadingActivity's views. The save button, the machinery and camp fields,
 * the remarks and odometer reading fields and the three photo views are looked up under the source
 * view and stored in the activity's public fields. btnSave gets a debouncing listener that
 * forwards clicks to submit. unbind clears the target, nulls every field and removes the listener.
 */
package com.dramebex.sitemanagement.activity.machinery;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPPhoto;
import com.dramebex.sitemanagement.component.MasterEditText;

public class MachineryOdometerReadingActivity_ViewBinding implements Unbinder {
    private MachineryOdometerReadingActivity target;

    /**
     * The save button is held separately so that unbind can still reach it to remove the listener
     * after target.btnSave has been nulled.
     */
    private View view2131296542;

    public MachineryOdometerReadingActivity_ViewBinding(MachineryOdometerReadingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MachineryOdometerReadingActivity_ViewBinding(final MachineryOdometerReadingActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'submit'");
        target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
        view2131296542 = view;
        // DebouncingOnClickListener ignores clicks that follow too closely after one it has just
        // handled. This works on top of submit's own disabling of the button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit(p0);
            }
        });
        target.machinery = Utils.findRequiredViewAsType(source, R.id.machinery, "field 'machinery'", MasterEditText.class);
        target.camp = Utils.findRequiredViewAsType(source, R.id.camp, "field 'camp'", LCPEditText.class);
        target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", LCPEditText.class);
        target.odometerReading = Utils.findRequiredViewAsType(source, R.id.odometerReading, "field 'odometerReading'", LCPEditText.class);
        target.photo1 = Utils.findRequiredViewAsType(source, R.id.photo1, "field 'photo1'", LCPPhoto.class);
        target.photo2 = Utils.findRequiredViewAsType(source, R.id.photo2, "field 'photo2'", LCPPhoto.class);
        target.photo3 = Utils.findRequiredViewAsType(source, R.id.photo3, "field 'photo3'", LCPPhoto.class);
    }

    @Override
    public void unbind() {
        MachineryOdometerReadingActivity target = this.target;
        // The first unbind nulls target, so calling unbind again throws rather than clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSave = null;
        target.machinery = null;
        target.camp = null;
        target.remarks = null;
        target.odometerReading = null;
        target.photo1 = null;
        target.photo2 = null;
        target.photo3 = null;

        view2131296542.setOnClickListener(null);
        view2131296542 = null;
    }
}
