/*
 * Looks up five views of an AttendanceViewAttendanceActivity by resource id and stores them in its
 * fields, then clears those fields again on unbind. The one-argument constructor searches the
 * window's decor view. The target is kept only until unbind, so a second unbind finds it null and
 * throws.
 */
package com.dramebex.sitemanagement.activity.attendance;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;

public class AttendanceViewAttendanceActivity_ViewBinding implements Unbinder {
    private AttendanceViewAttendanceActivity target;

    public AttendanceViewAttendanceActivity_ViewBinding(AttendanceViewAttendanceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AttendanceViewAttendanceActivity_ViewBinding(AttendanceViewAttendanceActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent from source or the view has another
        // type; the quoted text names the field in that error.
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
        target.siteName = Utils.findRequiredViewAsType(source, R.id.siteName, "field 'siteName'", TextView.class);
        target.headerName = Utils.findRequiredViewAsType(source, R.id.headerName, "field 'headerName'", TextView.class);
        target.buttonGetData = Utils.findRequiredViewAsType(source, R.id.getData, "field 'buttonGetData'", Button.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    }

    @Override
    public void unbind() {
        AttendanceViewAttendanceActivity target = this.target;
        // Bindings can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userName = null;
        target.siteName = null;
        target.headerName = null;
        target.buttonGetData = null;
        target.list = null;
    }
}
