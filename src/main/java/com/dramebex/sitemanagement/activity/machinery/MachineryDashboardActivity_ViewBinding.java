/*
 * Binds the dashboard's six buttons and two text labels from the layout into the activity's
 * package-private fields; when only the activity is given, the window's decor view is used as the
 * source. unbind nulls every field again. No click listeners are set here, because the activity
 * attaches its own in onCreate.
 */
package com.dramebex.sitemanagement.activity.machinery;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;

public class MachineryDashboardActivity_ViewBinding implements Unbinder {
    private MachineryDashboardActivity target;

    public MachineryDashboardActivity_ViewBinding(MachineryDashboardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MachineryDashboardActivity_ViewBinding(MachineryDashboardActivity target, View source) {
        this.target = target;

        // Each lookup fails at bind time, with the field name in its message, if the view is
        // missing or has a different type. A layout change that breaks a binding therefore
        // surfaces here.
        target.btnMachineryCreate = Utils.findRequiredViewAsType(source, R.id.btnMachineryCreate, "field 'btnMachineryCreate'", Button.class);
        target.btnMachineryUsage = Utils.findRequiredViewAsType(source, R.id.btnMachineryUsage, "field 'btnMachineryUsage'", Button.class);
        target.btnViewMachineryUsage = Utils.findRequiredViewAsType(source, R.id.btnViewMachineryUsage, "field 'btnViewMachineryUsage'", Button.class);
        target.btnMachineryCreateSupplier = Utils.findRequiredViewAsType(source, R.id.btnMachineryCreateSupplier, "field 'btnMachineryCreateSupplier'", Button.class);
        target.btnOdometerEntry = Utils.findRequiredViewAsType(source, R.id.btnOdometerEntry, "field 'btnOdometerEntry'", Button.class);
        target.btnWorkPhoto = Utils.findRequiredViewAsType(source, R.id.btnWorkPhoto, "field 'btnWorkPhoto'", Button.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
        target.siteName = Utils.findRequiredViewAsType(source, R.id.siteName, "field 'siteName'", TextView.class);
    }

    @Override
    public void unbind() {
        MachineryDashboardActivity target = this.target;
        // The first unbind nulls target, so a second call throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnMachineryCreate = null;
        target.btnMachineryUsage = null;
        target.btnViewMachineryUsage = null;
        target.btnMachineryCreateSupplier = null;
        target.btnOdometerEntry = null;
        target.btnWorkPhoto = null;
        target.userName = null;
        target.siteName = null;
    }
}
