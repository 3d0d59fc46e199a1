/*
 * Assigns RockPolishedListActivity's listView and error fields from views looked up by ID, and
 * unbind clears them again. The one-argument constructor searches the activity window's decor
 * view. findRequiredViewAsType throws if a view is missing or of another type, naming the quoted
 * field in the message. unbind may run only once; a second call throws IllegalStateException.
 */
package com.dramebex.sitemanagement.activity.granite;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;

public class RockPolishedListActivity_ViewBinding implements Unbinder {
  private RockPolishedListActivity target;

  public RockPolishedListActivity_ViewBinding(RockPolishedListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RockPolishedListActivity_ViewBinding(RockPolishedListActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
  }

  @Override
  public void unbind() {
    RockPolishedListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.error = null;
  }
}
