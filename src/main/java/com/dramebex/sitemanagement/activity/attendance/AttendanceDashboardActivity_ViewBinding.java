/*
 * ButterKnife view binding for AttendanceDashboardActivity. The constructor looks up each bound
 * view by id under a root view and assigns it to the matching activity field, and unbind sets
 * those fields back to null. The one-argument constructor uses the window's decor view as the
 * root, so setContentView must already have run. A binding can be unbound only once.
 */
package com.dramebex.sitemanagement.activity.attendance;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;

public class AttendanceDashboardActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that is how a repeated unbind is detected.
   */
  private AttendanceDashboardActivity target;

  public AttendanceDashboardActivity_ViewBinding(AttendanceDashboardActivity target) {
    // The search covers the whole window, including the content view set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public AttendanceDashboardActivity_ViewBinding(AttendanceDashboardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not in the layout or the view is not of the
    // given class. The quoted field text goes into that error message, so a layout change that
    // drops or retypes a view fails here at bind time.
    target.btnAttendanceLogin = Utils.findRequiredViewAsType(source, R.id.btnAttendanceLogin, "field 'btnAttendanceLogin'", Button.class);
    target.btnAttendanceSingleStep = Utils.findRequiredViewAsType(source, R.id.btnAttendanceSingleStep, "field 'btnAttendanceSingleStep'", Button.class);
    target.btnViewAttendance = Utils.findRequiredViewAsType(source, R.id.btnViewAttendance, "field 'btnViewAttendance'", Button.class);
    target.btnLeaveApplication = Utils.findRequiredViewAsType(source, R.id.btnLeaveApplication, "field 'btnLeaveApplication'", Button.class);
    target.btnLeaveApplicationList = Utils.findRequiredViewAsType(source, R.id.btnLeaveApplicationList, "field 'btnLeaveApplicationList'", Button.class);
    target.searchName = Utils.findRequiredViewAsType(source, R.id.searchName, "field 'searchName'", EditText.class);
    target.attendanceList = Utils.findRequiredViewAsType(source, R.id.attendanceList, "field 'attendanceList'", ListView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.siteName = Utils.findRequiredViewAsType(source, R.id.siteName, "field 'siteName'", TextView.class);
  }

  @Override
  public void unbind() {
    AttendanceDashboardActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so the check above catches every
    // later call.
    this.target = null;

    target.btnAttendanceLogin = null;
    target.btnAttendanceSingleStep = null;
    target.btnViewAttendance = null;
    target.btnLeaveApplication = null;
    target.btnLeaveApplicationList = null;
    target.searchName = null;
    target.attendanceList = null;
    target.userName = null;
    target.siteName = null;
  }
}
