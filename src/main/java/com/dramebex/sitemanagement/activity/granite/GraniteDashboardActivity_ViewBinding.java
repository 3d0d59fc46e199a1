/*
 * Assigns the dashboard's six buttons and two text views from the source hierarchy into the
 * activity's fields. It attaches no listeners, because the activity wires its own clicks in
 * onCreate. unbind nulls all eight fields and throws if called a second time.
 */
package com.dramebex.sitemanagement.activity.granite;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;

public class GraniteDashboardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  private GraniteDashboardActivity target;

  public GraniteDashboardActivity_ViewBinding(GraniteDashboardActivity target) {
    // Looks up views in the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GraniteDashboardActivity_ViewBinding(GraniteDashboardActivity target, View source) {
    this.target = target;

    // Fails immediately with the field description if the id is missing or is not a Button.
    target.btnRockInput = Utils.findRequiredViewAsType(source, R.id.btnRockInput, "field 'btnRockInput'", Button.class);
    target.btnRockCutting = Utils.findRequiredViewAsType(source, R.id.btnRockCutting, "field 'btnRockCutting'", Button.class);
    target.btnRockPolishing = Utils.findRequiredViewAsType(source, R.id.btnRockPolishing, "field 'btnRockPolishing'", Button.class);
    target.btnRockSold = Utils.findRequiredViewAsType(source, R.id.btnRockSold, "field 'btnRockSold'", Button.class);
    target.btnRockWastage = Utils.findRequiredViewAsType(source, R.id.btnRockWastage, "field 'btnRockWastage'", Button.class);
    target.btnViewTransactions = Utils.findRequiredViewAsType(source, R.id.btnViewTransactions, "field 'btnViewTransactions'", Button.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.siteName = Utils.findRequiredViewAsType(source, R.id.siteName, "field 'siteName'", TextView.class);
  }

  @Override
  public void unbind() {
    GraniteDashboardActivity target = this.target;
    // Makes a repeated unbind an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRockInput = null;
    target.btnRockCutting = null;
    target.btnRockPolishing = null;
    target.btnRockSold = null;
    target.btnRockWastage = null;
    target.btnViewTransactions = null;
    target.userName = null;
    target.siteName = null;
  }
}
