/*
 * Resolves LogoutPendingLaboursActivity's list view and error text view from a layout into its
 * fields, and clears them again on unbind. Both views are required, so a layout missing either id
 * fails at binding time. No click handlers are involved, so unbind only nulls the two fields and
 * can run only once.
 */
package com.dramebex.sitemanagement.activity.coffeeEstate;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;

public class LogoutPendingLaboursActivity_ViewBinding implements Unbinder {
    private LogoutPendingLaboursActivity target;

    @UiThread
    public LogoutPendingLaboursActivity_ViewBinding(LogoutPendingLaboursActivity target) {
        // The window's decor view serves as the root in which both ids are searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LogoutPendingLaboursActivity_ViewBinding(final LogoutPendingLaboursActivity target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
    }

    @Override
    public void unbind() {
        LogoutPendingLaboursActivity target = this.target;
        // Guards against a repeated unbind; the first call nulls target, so the second throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.error = null;
    }
}
