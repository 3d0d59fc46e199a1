/*
 * Binds the advance screen's six views and connects btnSave to submit through a
 * DebouncingOnClickListener, which drops clicks that arrive in quick succession. unbind sets each
 * field to null and removes the save button's listener. Calling unbind a second time throws
 * IllegalStateException.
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

public class LabourIssueAdvanceActivity_ViewBinding implements Unbinder {
  private LabourIssueAdvanceActivity target;

  /**
   * The save button is kept here so unbind can remove its click listener later.
   */
  private View view7f09011e;

  public LabourIssueAdvanceActivity_ViewBinding(LabourIssueAdvanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the click listener below calls submit on it.
   */
  public LabourIssueAdvanceActivity_ViewBinding(final LabourIssueAdvanceActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'submit'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    view7f09011e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
    target.advanceTo = Utils.findRequiredViewAsType(source, R.id.advanceTo, "field 'advanceTo'", MasterEditText.class);
    target.cbNumber = Utils.findRequiredViewAsType(source, R.id.cbNumber, "field 'cbNumber'", LCPEditText.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", LCPEditText.class);
    target.photo1 = Utils.findRequiredViewAsType(source, R.id.photo1, "field 'photo1'", LCPPhoto.class);
    target.camp = Utils.findRequiredViewAsType(source, R.id.camp, "field 'camp'", LCPEditText.class);
  }

  @Override
  public void unbind() {
    LabourIssueAdvanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSave = null;
    target.advanceTo = null;
    target.cbNumber = null;
    target.amount = null;
    target.photo1 = null;
    target.camp = null;

    // Removing the listener releases its reference to the activity, which the button would
    // otherwise keep.
    view7f09011e.setOnClickListener(null);
    view7f09011e = null;
  }
}
