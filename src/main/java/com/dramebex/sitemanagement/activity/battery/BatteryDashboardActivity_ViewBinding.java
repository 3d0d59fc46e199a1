/*
 * ButterKnife binding for BatteryDashboardActivity. It assigns the two battery lists, their empty
 * texts, and the user and site labels by id, and unbind nulls them again. A view that is missing
 * or of another type makes the constructor throw, and a repeated unbind throws
 * IllegalStateException.
 */
package com.dramebex.sitemanagement.activity.battery;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;

public class BatteryDashboardActivity_ViewBinding implements Unbinder {
  private BatteryDashboardActivity target;

  public BatteryDashboardActivity_ViewBinding(BatteryDashboardActivity target) {
    // This searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BatteryDashboardActivity_ViewBinding(BatteryDashboardActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the named class.
    target.campBatteries = Utils.findRequiredViewAsType(source, R.id.campBatteries, "field 'campBatteries'", ListView.class);
    target.campBatteriesEmpty = Utils.findRequiredViewAsType(source, R.id.campBatteriesEmpty, "field 'campBatteriesEmpty'", TextView.class);
    target.vehicleBatteries = Utils.findRequiredViewAsType(source, R.id.vehicleBatteries, "field 'vehicleBatteries'", ListView.class);
    target.vehicleBatteriesEmpty = Utils.findRequiredViewAsType(source, R.id.vehicleBatteriesEmpty, "field 'vehicleBatteriesEmpty'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.siteName = Utils.findRequiredViewAsType(source, R.id.siteName, "field 'siteName'", TextView.class);
  }

  @Override
  public void unbind() {
    BatteryDashboardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind fails the check above.
    this.target = null;

    target.campBatteries = null;
    target.campBatteriesEmpty = null;
    target.vehicleBatteries = null;
    target.vehicleBatteriesEmpty = null;
    target.userName = null;
    target.siteName = null;
  }
}
