/*
 * Attaches LabourWorkActivityFirstStep to its layout. The constructor finds each required view in
 * the source view, stores it in the activity's fields and routes save-button clicks to submit.
 * unbind later releases all of them. unbind must follow construction and may run only once.
 */
package com.dramebex.sitemanagement.activity.labour;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPSpinner;
import com.dramebex.sitemanagement.component.MasterEditText;

public class LabourWorkActivityFirstStep_ViewBinding implements Unbinder {
  private LabourWorkActivityFirstStep target;

  /**
   * Holds the save button view so that unbind can still detach its click listener after the
   * activity's btnSave field has been cleared.
   */
  private View view2131296542;

  /**
   * Searches from the window's decor view, so every bound view must exist somewhere in the
   * activity's content.
   */
  public LabourWorkActivityFirstStep_ViewBinding(LabourWorkActivityFirstStep target) {
    this(target, target.getWindow().getDecorView());
  }

  public LabourWorkActivityFirstStep_ViewBinding(final LabourWorkActivityFirstStep target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, quoting this field and method, if the layout has no btnSave;
    // castView likewise throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'submit'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    view2131296542 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap does not call submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.supplier = Utils.findRequiredViewAsType(source, R.id.supplier, "field 'supplier'", MasterEditText.class);
    target.workType = Utils.findRequiredViewAsType(source, R.id.workType, "field 'workType'", MasterEditText.class);
    target.shift = Utils.findRequiredViewAsType(source, R.id.shift, "field 'shift'", LCPSpinner.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", LCPEditText.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantity'", LCPEditText.class);
    target.indentNumber = Utils.findRequiredViewAsType(source, R.id.indentNumber, "field 'indentNumber'", LCPEditText.class);
    target.camp = Utils.findRequiredViewAsType(source, R.id.camp, "field 'camp'", LCPEditText.class);
  }

  @Override
  public void unbind() {
    LabourWorkActivityFirstStep target = this.target;
    // A second unbind fails fast instead of quietly working on an already released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSave = null;
    target.supplier = null;
    target.workType = null;
    target.shift = null;
    target.remarks = null;
    target.quantity = null;
    target.indentNumber = null;
    target.camp = null;

    // Clearing the listener drops the anonymous listener's reference to the activity, which would
    // otherwise live as long as the view.
    view2131296542.setOnClickListener(null);
    view2131296542 = null;
  }
}
