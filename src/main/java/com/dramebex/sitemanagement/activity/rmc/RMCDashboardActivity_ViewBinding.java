/*
 * Binds the dashboard activity's labels and buttons to views in its layout by id, and clears them
 * on unbind. The one-argument constructor searches the activity's window decor view, so the layout
 * must be set first. Each lookup throws if its id is missing. unbind nulls every field it set and
 * throws if it is called twice.
 */
package com.dramebex.sitemanagement.activity.rmc;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;

public class RMCDashboardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private RMCDashboardActivity target;

  public RMCDashboardActivity_ViewBinding(RMCDashboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are assigned in this order, and the first missing id stops the binding with an
   * exception.
   */
  public RMCDashboardActivity_ViewBinding(RMCDashboardActivity target, View source) {
    this.target = target;

    target.btnBilling = Utils.findRequiredViewAsType(source, R.id.btnBilling, "field 'btnBilling'", Button.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.siteName = Utils.findRequiredViewAsType(source, R.id.siteName, "field 'siteName'", TextView.class);
    target.btnRegisterNewCustomer = Utils.findRequiredViewAsType(source, R.id.btnRegisterNewCustomer, "field 'btnRegisterNewCustomer'", Button.class);
    target.btnCustomerVisitReport = Utils.findRequiredViewAsType(source, R.id.btnCustomerVisitReport, "field 'btnCustomerVisitReport'", Button.class);
    target.btnQuotation = Utils.findRequiredViewAsType(source, R.id.btnQuotation, "field 'btnQuotation'", Button.class);
    target.btnCustomerCode = Utils.findRequiredViewAsType(source, R.id.btnCustomerCode, "field 'btnCustomerCode'", Button.class);
    target.btnMaterialOrder = Utils.findRequiredViewAsType(source, R.id.btnMaterialOrder, "field 'btnMaterialOrder'", Button.class);
    target.btnScheduleRequest = Utils.findRequiredViewAsType(source, R.id.btnScheduleRequest, "field 'btnScheduleRequest'", Button.class);
  }

  /**
   * Releases the views so that the activity stops referencing them after unbinding.
   */
  @Override
  public void unbind() {
    RMCDashboardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBilling = null;
    target.userName = null;
    target.siteName = null;
    target.btnRegisterNewCustomer = null;
    target.btnCustomerVisitReport = null;
    target.btnQuotation = null;
    target.btnCustomerCode = null;
    target.btnMaterialOrder = null;
    target.btnScheduleRequest = null;
  }
}
