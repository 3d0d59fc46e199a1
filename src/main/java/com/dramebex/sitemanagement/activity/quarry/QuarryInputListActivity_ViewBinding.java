/*
 * Binds QuarryInputListActivity's list and error fields to views found by ID, by default in the
 * window's decor view, and sets them back to null on unbind. findRequiredViewAsType throws if a
 * view is missing or has the wrong type.
 */
package com.dramebex.sitemanagement.activity.quarry;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;

public class QuarryInputListActivity_ViewBinding implements Unbinder {
  private QuarryInputListActivity target;

  public QuarryInputListActivity_ViewBinding(QuarryInputListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuarryInputListActivity_ViewBinding(QuarryInputListActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
  }

  @Override
  public void unbind() {
    QuarryInputListActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.error = null;
  }
}
