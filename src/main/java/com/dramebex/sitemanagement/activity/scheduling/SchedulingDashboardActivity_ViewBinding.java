/*
 * Connects the button and the two name fields of SchedulingDashboardActivity to views found under
 * a root view, and clears them on unbind. The one-argument constructor searches the activity's
 * window decor view. Each lookup fails at once if its id is missing or the view is not of the
 * expected class. unbind can be called only once; after that it throws IllegalStateException.
 */
package com.dramebex.sitemanagement.activity.scheduling;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;

public class SchedulingDashboardActivity_ViewBinding implements Unbinder {
    private SchedulingDashboardActivity target;

    public SchedulingDashboardActivity_ViewBinding(SchedulingDashboardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SchedulingDashboardActivity_ViewBinding(SchedulingDashboardActivity target, View source) {
        this.target = target;

        target.btnSchedulingList = Utils.findRequiredViewAsType(source, R.id.btnSchedulingList, "field 'btnSchedulingList'", Button.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
        target.siteName = Utils.findRequiredViewAsType(source, R.id.siteName, "field 'siteName'", TextView.class);
    }

    @Override
    public void unbind() {
        SchedulingDashboardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSchedulingList = null;
        target.userName = null;
        target.siteName = null;
    }
}
