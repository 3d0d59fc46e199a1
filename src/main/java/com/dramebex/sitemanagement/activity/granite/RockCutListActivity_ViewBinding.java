/*
 * Binds listView and error from the activity's window into RockCutListActivity, with unbind
 * nulling both.
 */
package com.dramebex.sitemanagement.activity.granite;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;

/**
 * Binds listView and error from the decor view. A missing id fails immediately rather than leaving
 * a null field.
 */
public class RockCutListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind. Its null state is what the guard in unbind checks.
   */
  private RockCutListActivity target;

  public RockCutListActivity_ViewBinding(RockCutListActivity target) {
    // Looks up the views in the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RockCutListActivity_ViewBinding(RockCutListActivity target, View source) {
    this.target = target;

    // The error text view shows messages when the list is empty or the request fails.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
  }

  @Override
  public void unbind() {
    RockCutListActivity target = this.target;
    // unbind may run only once; the target reference is dropped first so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.error = null;
  }
}
