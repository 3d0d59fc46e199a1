/*
 * Binds the maintenance dashboard layout's three buttons and two text views into the activity's
 * fields by id, and clears those fields again when unbind is called.
 */
package com.dramebex.sitemanagement.activity.maintenance;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;

public class MaintenanceDashboardActivity_ViewBinding implements Unbinder {
  private MaintenanceDashboardActivity target;

  public MaintenanceDashboardActivity_ViewBinding(MaintenanceDashboardActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MaintenanceDashboardActivity_ViewBinding(MaintenanceDashboardActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if its id is missing from the layout or the view is not the
    // expected type.
    target.btnOutward = Utils.findRequiredViewAsType(source, R.id.btnOutward, "field 'btnOutward'", Button.class);
    target.btnInward = Utils.findRequiredViewAsType(source, R.id.btnInward, "field 'btnInward'", Button.class);
    target.btnOutwardInward = Utils.findRequiredViewAsType(source, R.id.btnOutwardInward, "field 'btnOutwardInward'", Button.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.siteName = Utils.findRequiredViewAsType(source, R.id.siteName, "field 'siteName'", TextView.class);
  }

  @Override
  public void unbind() {
    MaintenanceDashboardActivity target = this.target;
    // A second unbind finds the target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOutward = null;
    target.btnInward = null;
    target.btnOutwardInward = null;
    target.userName = null;
    target.siteName = null;
  }
}
