/*
 * Connects BulkNMRUpdateActivity's public view fields to the views under a given root view, routes
 * save-button clicks to submit, and undoes all of it in unbind. The one-argument constructor uses
 * the activity window's decor view as the root, so it must run after setContentView. Each lookup
 * requires the view to exist with the expected type; a missing or mistyped view fails at bind time
 * with a message naming the field. unbind may run once per binding.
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
import com.dramebex.sitemanagement.component.LCPSpinner;
import com.dramebex.sitemanagement.component.MasterEditText;

public class BulkNMRUpdateActivity_ViewBinding implements Unbinder {
  private BulkNMRUpdateActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's own button field is nulled.
   */
  private View btnSaveView;

  public BulkNMRUpdateActivity_ViewBinding(BulkNMRUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BulkNMRUpdateActivity_ViewBinding(final BulkNMRUpdateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'submit'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's re-enable
    // message has run, so a fast double tap calls submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.supplier = Utils.findRequiredViewAsType(source, R.id.supplier, "field 'supplier'", MasterEditText.class);
    target.workType = Utils.findRequiredViewAsType(source, R.id.workType, "field 'workType'", MasterEditText.class);
    target.labourType = Utils.findRequiredViewAsType(source, R.id.labourType, "field 'labourType'", MasterEditText.class);
    target.shift = Utils.findRequiredViewAsType(source, R.id.shift, "field 'shift'", LCPSpinner.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", LCPEditText.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantity'", LCPEditText.class);
    target.rate = Utils.findRequiredViewAsType(source, R.id.rate, "field 'rate'", LCPEditText.class);
    target.indentNumber = Utils.findRequiredViewAsType(source, R.id.indentNumber, "field 'indentNumber'", LCPEditText.class);
    target.camp = Utils.findRequiredViewAsType(source, R.id.camp, "field 'camp'", LCPEditText.class);
    target.photo1 = Utils.findRequiredViewAsType(source, R.id.photo1, "field 'photo1'", LCPPhoto.class);
    target.photo2 = Utils.findRequiredViewAsType(source, R.id.photo2, "field 'photo2'", LCPPhoto.class);
  }

  @Override
  public void unbind() {
    BulkNMRUpdateActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding stops holding the activity before the fields are reset.
    this.target = null;

    target.btnSave = null;
    target.supplier = null;
    target.workType = null;
    target.labourType = null;
    target.shift = null;
    target.remarks = null;
    target.quantity = null;
    target.rate = null;
    target.indentNumber = null;
    target.camp = null;
    target.photo1 = null;
    target.photo2 = null;

    // Removing the listener drops the reference from the button back through this binding to the
    // activity's submit.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
