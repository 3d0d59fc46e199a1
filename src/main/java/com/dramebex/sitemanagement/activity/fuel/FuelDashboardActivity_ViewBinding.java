/*
 * Looks up FuelDashboardActivity's bound buttons and text views by id, stores them on the
 * activity, and clears them again on unbind.
 */
package com.dramebex.sitemanagement.activity.fuel;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;

public class FuelDashboardActivity_ViewBinding implements Unbinder {
  private FuelDashboardActivity target;

  public FuelDashboardActivity_ViewBinding(FuelDashboardActivity target) {
    // Searches the decor view, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FuelDashboardActivity_ViewBinding(FuelDashboardActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type throws here with the quoted field name, so every field is
    // non-null once construction finishes.
    target.btnReceiveFuel = Utils.findRequiredViewAsType(source, R.id.btnReceiveFuel, "field 'btnReceiveFuel'", Button.class);
    target.btnIssueFuel = Utils.findRequiredViewAsType(source, R.id.btnIssueFuel, "field 'btnIssueFuel'", Button.class);
    target.btnIssueFuelToOthers = Utils.findRequiredViewAsType(source, R.id.btnIssueFuelToOthers, "field 'btnIssueFuelToOthers'", Button.class);
    target.btnPetrolBunkFill = Utils.findRequiredViewAsType(source, R.id.btnPetrolBunkFill, "field 'btnPetrolBunkFill'", Button.class);
    target.btnIssueIndent = Utils.findRequiredViewAsType(source, R.id.btnIssueIndent, "field 'btnIssueIndent'", Button.class);
    target.btnViewTransactions = Utils.findRequiredViewAsType(source, R.id.btnViewTransactions, "field 'btnViewTransactions'", Button.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.siteName = Utils.findRequiredViewAsType(source, R.id.siteName, "field 'siteName'", TextView.class);
  }

  @Override
  public void unbind() {
    FuelDashboardActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This class attaches no listeners, so unbinding only nulls the fields; the click listeners
    // the activity set itself remain on the buttons.
    target.btnReceiveFuel = null;
    target.btnIssueFuel = null;
    target.btnIssueFuelToOthers = null;
    target.btnPetrolBunkFill = null;
    target.btnIssueIndent = null;
    target.btnViewTransactions = null;
    target.userName = null;
    target.siteName = null;
  }
}
