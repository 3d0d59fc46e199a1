/*
 * Connects the dashboard's twelve view fields to views in the inflated layout and clears them
 * again. The one-argument constructor searches the window's decor view; the two-argument one looks
 * up each id and assigns it to its field. unbind nulls every field and may be called only once.
 */
package com.dramebex.sitemanagement.activity.crusher;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;

public class CrusherDashboardActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private CrusherDashboardActivity target;

  public CrusherDashboardActivity_ViewBinding(CrusherDashboardActivity target) {
    // The decor view contains the content set by setContentView, so the ids in
    // activity_crusher_dashboard are found under it.
    this(target, target.getWindow().getDecorView());
  }

  public CrusherDashboardActivity_ViewBinding(CrusherDashboardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // missing from the layout or the view is not of the given class. The screen therefore fails at
    // bind time rather than later at first use.
    target.btnAddExpense = Utils.findRequiredViewAsType(source, R.id.btnAddExpense, "field 'btnAddExpense'", Button.class);
    target.btnAddSupplierPayment = Utils.findRequiredViewAsType(source, R.id.btnAddSupplierPayment, "field 'btnAddSupplierPayment'", Button.class);
    target.btnCrusherCustomer = Utils.findRequiredViewAsType(source, R.id.btnCrusherCustomer, "field 'btnCrusherCustomer'", Button.class);
    target.btnCrusherSale = Utils.findRequiredViewAsType(source, R.id.btnCrusherSale, "field 'btnCrusherSale'", Button.class);
    target.btnCrusherInput = Utils.findRequiredViewAsType(source, R.id.btnCrusherInput, "field 'btnCrusherInput'", Button.class);
    target.btnAddCustomerPayment = Utils.findRequiredViewAsType(source, R.id.btnAddCustomerPayment, "field 'btnAddCustomerPayment'", Button.class);
    target.btnViewExpense = Utils.findRequiredViewAsType(source, R.id.btnViewExpense, "field 'btnViewExpense'", Button.class);
    target.btnAddOtherSupplierPayment = Utils.findRequiredViewAsType(source, R.id.btnAddOtherSupplierPayment, "field 'btnAddOtherSupplierPayment'", Button.class);
    target.btnViewSupplierAdvance = Utils.findRequiredViewAsType(source, R.id.btnViewSupplierAdvance, "field 'btnViewSupplierAdvance'", Button.class);
    target.btnViewOtherSupplierAdvance = Utils.findRequiredViewAsType(source, R.id.btnViewOtherSupplierAdvance, "field 'btnViewOtherSupplierAdvance'", Button.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.siteName = Utils.findRequiredViewAsType(source, R.id.siteName, "field 'siteName'", TextView.class);
  }

  @Override
  public void unbind() {
    CrusherDashboardActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.btnAddExpense = null;
    target.btnAddSupplierPayment = null;
    target.btnCrusherCustomer = null;
    target.btnCrusherSale = null;
    target.btnCrusherInput = null;
    target.btnAddCustomerPayment = null;
    target.btnViewExpense = null;
    target.btnAddOtherSupplierPayment = null;
    target.btnViewSupplierAdvance = null;
    target.btnViewOtherSupplierAdvance = null;
    target.userName = null;
    target.siteName = null;
  }
}
