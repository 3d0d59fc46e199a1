/*
 * Connects the listView and error fields of UpdateCubeTestListActivity to views found under a root
 * view, then clears them on unbind. The one-argument constructor searches the activity's whole
 * window decor view. findRequiredViewAsType fails when a view id is missing or has the wrong type.
 * unbind may run only once; a second call throws IllegalStateException.
 */
package com.dramebex.sitemanagement.activity.rmc;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;

public class UpdateCubeTestListActivity_ViewBinding implements Unbinder {
    private UpdateCubeTestListActivity target;

    public UpdateCubeTestListActivity_ViewBinding(UpdateCubeTestListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UpdateCubeTestListActivity_ViewBinding(UpdateCubeTestListActivity target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
    }

    @Override
    public void unbind() {
        UpdateCubeTestListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.error = null;
    }
}
