/*
 * Links AssetApprovalListActivity's listView and error fields to the views with matching ids, and
 * clears them on unbind. The one-argument constructor searches the window's decor view, so it must
 * run after setContentView; a missing or wrongly typed view makes findRequiredViewAsType throw.
 */
package com.dramebex.sitemanagement.activity.asset;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;

public class AssetApprovalListActivity_ViewBinding implements Unbinder {
    private AssetApprovalListActivity target;

    public AssetApprovalListActivity_ViewBinding(AssetApprovalListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AssetApprovalListActivity_ViewBinding(AssetApprovalListActivity target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
    }

    @Override
    public void unbind() {
        AssetApprovalListActivity target = this.target;
        // unbind works once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.error = null;
    }
}
