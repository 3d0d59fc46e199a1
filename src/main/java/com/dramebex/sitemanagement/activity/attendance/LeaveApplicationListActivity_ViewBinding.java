/*
 * Binds the single ListView of LeaveApplicationListActivity by id and clears it on unbind. The
 * one-argument constructor searches the activity's decor view. A second unbind throws, because the
 * target is already null.
 */
package com.dramebex.sitemanagement.activity.attendance;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;

public class LeaveApplicationListActivity_ViewBinding implements Unbinder {
    private LeaveApplicationListActivity target;

    public LeaveApplicationListActivity_ViewBinding(LeaveApplicationListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LeaveApplicationListActivity_ViewBinding(LeaveApplicationListActivity target, View source) {
        this.target = target;

        // Fails if the layout has no list view of this type; the quoted text names the field in
        // that error.
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    }

    @Override
    public void unbind() {
        LeaveApplicationListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.list = null;
    }
}
