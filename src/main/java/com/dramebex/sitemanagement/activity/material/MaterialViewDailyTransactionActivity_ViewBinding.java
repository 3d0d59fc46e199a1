/*
 * Binds the daily transaction screen's five views into the activity's fields and clears them again
 * on unbind. Each lookup fails at once if an id is missing or the view has the wrong type. No
 * listeners are attached, so unbind only has to null the fields.
 */
package com.dramebex.sitemanagement.activity.material;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;

public class MaterialViewDailyTransactionActivity_ViewBinding implements Unbinder {
    private MaterialViewDailyTransactionActivity target;

    /**
     * Uses the window's decor view as the lookup root.
     */
    public MaterialViewDailyTransactionActivity_ViewBinding(MaterialViewDailyTransactionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MaterialViewDailyTransactionActivity_ViewBinding(MaterialViewDailyTransactionActivity target, View source) {
        this.target = target;

        // Each call throws if the id is missing, and names the field in the message.
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
        target.siteName = Utils.findRequiredViewAsType(source, R.id.siteName, "field 'siteName'", TextView.class);
        target.headerName = Utils.findRequiredViewAsType(source, R.id.headerName, "field 'headerName'", TextView.class);
        target.buttonGetData = Utils.findRequiredViewAsType(source, R.id.getData, "field 'buttonGetData'", Button.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    }

    @Override
    public void unbind() {
        MaterialViewDailyTransactionActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields lets the views be released even while the activity object is still
        // referenced.
        target.userName = null;
        target.siteName = null;
        target.headerName = null;
        target.buttonGetData = null;
        target.list = null;
    }
}
