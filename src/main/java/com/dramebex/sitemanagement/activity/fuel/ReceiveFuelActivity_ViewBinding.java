/*
 * Connects ReceiveFuelActivity's annotated view fields to the views of its layout and sends taps
 * on btnSave to submit. The one-argument constructor searches the activity's decor view, so the
 * layout must be set before binding. unbind clears every bound field and the button listener, and
 * throws if called a second time.
 */
package com.dramebex.sitemanagement.activity.fuel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPPhoto;
import com.dramebex.sitemanagement.component.LCPSpinner;
import com.dramebex.sitemanagement.component.MasterEditText;

public class ReceiveFuelActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is caught.
   */
  private ReceiveFuelActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View btnSave;

  public ReceiveFuelActivity_ViewBinding(ReceiveFuelActivity target) {
    // The decor view contains the layout passed to setContentView, so the lookups below find the
    // form's views.
    this(target, target.getWindow().getDecorView());
  }

  public ReceiveFuelActivity_ViewBinding(final ReceiveFuelActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the quoted text
    // names the field in the message.
    target.camp = Utils.findRequiredViewAsType(source, R.id.camp, "field 'camp'", LCPEditText.class);
    target.photo1 = Utils.findRequiredViewAsType(source, R.id.photo1, "field 'photo1'", LCPPhoto.class);
    target.photo2 = Utils.findRequiredViewAsType(source, R.id.photo2, "field 'photo2'", LCPPhoto.class);
    target.supplier = Utils.findRequiredViewAsType(source, R.id.supplier, "field 'supplier'", MasterEditText.class);
    target.indentNumber = Utils.findRequiredViewAsType(source, R.id.indentNumber, "field 'indentNumber'", LCPEditText.class);
    target.invoiceNumber = Utils.findRequiredViewAsType(source, R.id.invoiceNumber, "field 'invoiceNumber'", LCPEditText.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantity'", LCPEditText.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", LCPEditText.class);
    target.rate = Utils.findRequiredViewAsType(source, R.id.rate, "field 'rate'", LCPEditText.class);
    target.fuelType = Utils.findRequiredViewAsType(source, R.id.fuelType, "field 'fuelType'", LCPSpinner.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", LCPEditText.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'submit'");
    btnSave = view;
    // The debouncing listener ignores a tap that follows another too closely, in addition to the
    // disabling done in submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReceiveFuelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.camp = null;
    target.photo1 = null;
    target.photo2 = null;
    target.supplier = null;
    target.indentNumber = null;
    target.invoiceNumber = null;
    target.quantity = null;
    target.remarks = null;
    target.rate = null;
    target.fuelType = null;
    target.amount = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    btnSave.setOnClickListener(null);
    btnSave = null;
  }
}
