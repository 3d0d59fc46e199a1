/*
 * Connects the listView and error fields of SchedulingListActivity to views under a root view,
 * defaulting to the window decor view, and clears them on unbind. A missing or mistyped view fails
 * during construction. A second unbind throws IllegalStateException because the target is already
 * cleared.
 */
package com.dramebex.sitemanagement.activity.scheduling;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;

public class SchedulingListActivity_ViewBinding implements Unbinder {
    private SchedulingListActivity target;

    public SchedulingListActivity_ViewBinding(SchedulingListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SchedulingListActivity_ViewBinding(SchedulingListActivity target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
    }

    @Override
    public void unbind() {
        SchedulingListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.error = null;
    }
}
