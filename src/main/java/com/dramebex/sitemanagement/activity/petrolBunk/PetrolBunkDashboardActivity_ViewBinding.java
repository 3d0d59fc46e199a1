/*
 * Assigns PetrolBunkDashboardActivity's four buttons and two text views from a layout and sets
 * them back to null on unbind. The activity sets its own click listeners, so unbind has no
 * listener to remove.
 */
package com.dramebex.sitemanagement.activity.petrolBunk;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;

public class PetrolBunkDashboardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; the null check in unbind relies on this.
   */
  private PetrolBunkDashboardActivity target;

  /**
   * Uses the window's decor view, so it must run after setContentView or the required lookups
   * throw.
   */
  public PetrolBunkDashboardActivity_ViewBinding(PetrolBunkDashboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PetrolBunkDashboardActivity_ViewBinding(PetrolBunkDashboardActivity target, View source) {
    this.target = target;

    target.btnOpeningReading = Utils.findRequiredViewAsType(source, R.id.btnOpeningReading, "field 'btnOpeningReading'", Button.class);
    target.btnReceiveFuel = Utils.findRequiredViewAsType(source, R.id.btnReceiveFuel, "field 'btnReceiveFuel'", Button.class);
    target.btnAddCustomer = Utils.findRequiredViewAsType(source, R.id.btnAddCustomer, "field 'btnAddCustomer'", Button.class);
    target.btnCreditSale = Utils.findRequiredViewAsType(source, R.id.btnCreditSale, "field 'btnCreditSale'", Button.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.siteName = Utils.findRequiredViewAsType(source, R.id.siteName, "field 'siteName'", TextView.class);
  }

  @Override
  public void unbind() {
    PetrolBunkDashboardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call fails at the check above.
    this.target = null;

    target.btnOpeningReading = null;
    target.btnReceiveFuel = null;
    target.btnAddCustomer = null;
    target.btnCreditSale = null;
    target.userName = null;
    target.siteName = null;
  }
}
