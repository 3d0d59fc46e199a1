/*
 * Sets RockWastageListActivity's listView and error fields from views found by ID, and unbind
 * nulls them. The single-argument constructor looks in the window's decor view.
 * findRequiredViewAsType throws if a view is missing or of the wrong type, naming the quoted
 * field. A second unbind throws IllegalStateException because the target is already cleared.
 */
package com.dramebex.sitemanagement.activity.granite;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;

public class RockWastageListActivity_ViewBinding implements Unbinder {
  private RockWastageListActivity target;

  public RockWastageListActivity_ViewBinding(RockWastageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RockWastageListActivity_ViewBinding(RockWastageListActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
  }

  @Override
  public void unbind() {
    RockWastageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.error = null;
  }
}
