/*
 * Binds the list view and the error text view of the maintenance inward list layout into the
 * activity's fields, and clears them on unbind.
 */
package com.dramebex.sitemanagement.activity.maintenance;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;

public class MaintenanceInwardListActivity_ViewBinding implements Unbinder {
  private MaintenanceInwardListActivity target;

  public MaintenanceInwardListActivity_ViewBinding(MaintenanceInwardListActivity target) {
    // The decor view is the search root, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  public MaintenanceInwardListActivity_ViewBinding(MaintenanceInwardListActivity target,
      View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
  }

  @Override
  public void unbind() {
    MaintenanceInwardListActivity target = this.target;
    // Unbinding twice throws, because the target reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.error = null;
  }
}
