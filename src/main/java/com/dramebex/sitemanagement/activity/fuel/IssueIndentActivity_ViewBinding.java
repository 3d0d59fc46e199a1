/*
 * Connects IssueIndentActivity's fields, including the invoice date button and the amount field,
 * to the views of its layout and sends save button taps to submit; unbind reverses it. Every
 * lookup is required, so a missing id or a view of the wrong class fails at bind time instead of
 * leaving a null field for onCreate to hit.
 */
package com.dramebex.sitemanagement.activity.fuel;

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

public class IssueIndentActivity_ViewBinding implements Unbinder {
  private IssueIndentActivity target;

  private View btnSave;

  public IssueIndentActivity_ViewBinding(IssueIndentActivity target) {
    // The one-argument form searches the activity window's decor view, which holds the content set
    // by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public IssueIndentActivity_ViewBinding(final IssueIndentActivity target, View source) {
    this.target = target;

    target.camp = Utils.findRequiredViewAsType(source, R.id.camp, "field 'camp'", LCPEditText.class);
    target.photo1 = Utils.findRequiredViewAsType(source, R.id.photo1, "field 'photo1'", LCPPhoto.class);
    target.supplier = Utils.findRequiredViewAsType(source, R.id.supplier, "field 'supplier'", MasterEditText.class);
    target.contractor = Utils.findRequiredViewAsType(source, R.id.contractor, "field 'contractor'", MasterEditText.class);
    target.indentNumber = Utils.findRequiredViewAsType(source, R.id.indentNumber, "field 'indentNumber'", LCPEditText.class);
    target.invoiceNumber = Utils.findRequiredViewAsType(source, R.id.invoiceNumber, "field 'invoiceNumber'", LCPEditText.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantity'", LCPEditText.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", LCPEditText.class);
    target.rate = Utils.findRequiredViewAsType(source, R.id.rate, "field 'rate'", LCPEditText.class);
    target.fuelType = Utils.findRequiredViewAsType(source, R.id.fuelType, "field 'fuelType'", LCPSpinner.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", LCPEditText.class);
    target.invoiceDate = Utils.findRequiredViewAsType(source, R.id.invoiceDate, "field 'invoiceDate'", Button.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'submit'");
    btnSave = view;
    // DebouncingOnClickListener ignores further taps until the current one has been handled,
    // adding to the disable step inside submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IssueIndentActivity target = this.target;
    // Calling unbind twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even while the activity object is still
    // referenced.
    target.camp = null;
    target.photo1 = null;
    target.supplier = null;
    target.contractor = null;
    target.indentNumber = null;
    target.invoiceNumber = null;
    target.quantity = null;
    target.remarks = null;
    target.rate = null;
    target.fuelType = null;
    target.amount = null;
    target.invoiceDate = null;

    // Clearing the listener removes the button's hold on the activity, which the anonymous class
    // keeps.
    btnSave.setOnClickListener(null);
    btnSave = null;
  }
}
