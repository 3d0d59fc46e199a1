/*
 * Binds the activity's five view fields to views found by id and clears them again on unbind. The
 * one-argument constructor searches the activity window's decor view. findRequiredViewAsType fails
 * when a view is missing or of the wrong type, and names the field in its message. unbind can
 * succeed once; a second call throws IllegalStateException because target is already null.
 */
package com.dramebex.sitemanagement.activity.granite;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;

public class ViewStoneTransactionActivity_ViewBinding implements Unbinder {
    private ViewStoneTransactionActivity target;

    @UiThread
    public ViewStoneTransactionActivity_ViewBinding(ViewStoneTransactionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ViewStoneTransactionActivity_ViewBinding(ViewStoneTransactionActivity target, View source) {
        this.target = target;

        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
        target.siteName = Utils.findRequiredViewAsType(source, R.id.siteName, "field 'siteName'", TextView.class);
        target.headerName = Utils.findRequiredViewAsType(source, R.id.headerName, "field 'headerName'", TextView.class);
        target.buttonGetData = Utils.findRequiredViewAsType(source, R.id.getData, "field 'buttonGetData'", Button.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ViewStoneTransactionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields lets a repeated unbind be detected by the null check
        // above.
        this.target = null;

        target.userName = null;
        target.siteName = null;
        target.headerName = null;
        target.buttonGetData = null;
        target.list = null;
    }
}
