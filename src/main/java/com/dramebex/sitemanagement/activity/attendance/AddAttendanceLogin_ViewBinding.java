/*
 * Finds the login screen's seven views by id under a root view and stores them in the activity's
 * fields. It also routes btnSave clicks to submit through DebouncingOnClickListener, which drops a
 * click that arrives before the previous one has been handled. The single-argument constructor
 * uses the window's decor view, so it needs the content view set first. unbind clears the fields
 * and detaches the click listener.
 */
package com.dramebex.sitemanagement.activity.attendance;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPPhoto;
import com.dramebex.sitemanagement.component.MasterEditText;

public class AddAttendanceLogin_ViewBinding implements Unbinder {
  private AddAttendanceLogin target;

  /**
   * Keeps the save button so unbind can remove its listener later.
   */
  private View view2131296542;

  public AddAttendanceLogin_ViewBinding(AddAttendanceLogin target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAttendanceLogin_ViewBinding(final AddAttendanceLogin target, View source) {
    this.target = target;

    View view;
    target.camp = Utils.findRequiredViewAsType(source, R.id.camp, "field 'camp'", LCPEditText.class);
    target.photo1 = Utils.findRequiredViewAsType(source, R.id.photo1, "field 'photo1'", LCPPhoto.class);
    target.employeeName = Utils.findRequiredViewAsType(source, R.id.employeeName, "field 'employeeName'", MasterEditText.class);
    target.vehicle = Utils.findRequiredViewAsType(source, R.id.vehicle, "field 'vehicle'", MasterEditText.class);
    target.shiftRadioGroup = Utils.findRequiredViewAsType(source, R.id.shiftRadioGroup, "field 'shiftRadioGroup'", RadioGroup.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", LCPEditText.class);
    target.startingOdometer = Utils.findRequiredViewAsType(source, R.id.startingOdometer, "field 'startingOdometer'", LCPEditText.class);
    // findRequiredView throws if the layout has no btnSave, and its message names the submit
    // method.
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'submit'");
    view2131296542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so submit can disable and re-enable that same button.
        target.submit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAttendanceLogin target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.camp = null;
    target.photo1 = null;
    target.employeeName = null;
    target.vehicle = null;
    target.shiftRadioGroup = null;
    target.remarks = null;
    target.startingOdometer = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131296542.setOnClickListener(null);
    view2131296542 = null;
  }
}
