/*
 * Finds the single-step attendance screen's six views by id under a root view and stores them in
 * the activity's fields. It also routes btnSave clicks to submit through
 * DebouncingOnClickListener, which drops a click that arrives before the previous one has been
 * handled. The single-argument constructor uses the window's decor view, so it needs the content
 * view set first. unbind clears every field and detaches the click listener.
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

public class AddAttendanceSingleStep_ViewBinding implements Unbinder {
  private AddAttendanceSingleStep target;

  /**
   * Keeps the save button so unbind can remove its listener.
   */
  private View view2131296542;

  public AddAttendanceSingleStep_ViewBinding(AddAttendanceSingleStep target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAttendanceSingleStep_ViewBinding(final AddAttendanceSingleStep target, View source) {
    this.target = target;

    View view;
    target.camp = Utils.findRequiredViewAsType(source, R.id.camp, "field 'camp'", LCPEditText.class);
    target.photo1 = Utils.findRequiredViewAsType(source, R.id.photo1, "field 'photo1'", LCPPhoto.class);
    target.employeeName = Utils.findRequiredViewAsType(source, R.id.employeeName, "field 'employeeName'", MasterEditText.class);
    target.shiftRadioGroup = Utils.findRequiredViewAsType(source, R.id.shiftRadioGroup, "field 'shiftRadioGroup'", RadioGroup.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", LCPEditText.class);
    target.battaAmt = Utils.findRequiredViewAsType(source, R.id.battaAmt, "field 'battaAmt'", LCPEditText.class);
    // findRequiredView throws if btnSave is missing from the layout, and its message names the
    // submit method.
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'submit'");
    view2131296542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked button is passed on so submit can disable it and re-enable it on failure.
        target.submit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAttendanceSingleStep target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.camp = null;
    target.photo1 = null;
    target.employeeName = null;
    target.shiftRadioGroup = null;
    target.remarks = null;
    target.battaAmt = null;

    // Clearing the listener drops the anonymous listener's reference to the activity.
    view2131296542.setOnClickListener(null);
    view2131296542 = null;
  }
}
