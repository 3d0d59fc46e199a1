/*
 * Binds LabourContractorAttendanceActivity's remarks, supplier, photo and camp fields and its save
 * button to views under a root view, sending debounced save clicks to submit. The one-argument
 * constructor uses the window decor view, so the content view must already be set. Each required
 * lookup fails at bind time, naming the field, if the view is missing or of the wrong type. unbind
 * nulls every bound field and the click listener and may run only once.
 */
package com.dramebex.sitemanagement.activity.labour;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPPhoto;
import com.dramebex.sitemanagement.component.MasterEditText;

public class LabourContractorAttendanceActivity_ViewBinding implements Unbinder {
  private LabourContractorAttendanceActivity target;

  /**
   * Held so unbind can detach the click listener.
   */
  private View btnSaveView;

  public LabourContractorAttendanceActivity_ViewBinding(LabourContractorAttendanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LabourContractorAttendanceActivity_ViewBinding(final LabourContractorAttendanceActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'submit'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", LCPEditText.class);
    target.supplier = Utils.findRequiredViewAsType(source, R.id.supplier, "field 'supplier'", MasterEditText.class);
    target.photo1 = Utils.findRequiredViewAsType(source, R.id.photo1, "field 'photo1'", LCPPhoto.class);
    target.camp = Utils.findRequiredViewAsType(source, R.id.camp, "field 'camp'", LCPEditText.class);
  }

  @Override
  public void unbind() {
    LabourContractorAttendanceActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSave = null;
    target.remarks = null;
    target.supplier = null;
    target.photo1 = null;
    target.camp = null;

    // Removing the listener drops the chain from the button back to the activity.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
