/*
 * Connects MaterialTrackingReceivedListActivity's listView, error and fab fields to views in a
 * layout and clears them again. The constructor fills all three before the activity can use them,
 * and unbind sets them back to null, so the fields hold views only between those two calls.
 */
package com.dramebex.sitemanagement.activity.materialTracking;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dramebex.sitemanagement.R;

/**
 * Binds the list, error text and add button by id; each lookup throws if the view is missing or
 * of another type.
 */
public class MaterialTrackingReceivedListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards is how unbind detects that the bindings were already
   * cleared.
   */
  private MaterialTrackingReceivedListActivity target;

  @UiThread
  public MaterialTrackingReceivedListActivity_ViewBinding(MaterialTrackingReceivedListActivity target) {
    // Binding from the decor view searches the whole window for the ids.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks only beneath source, so source must contain all three ids, normally the view the
   * activity's layout was set into.
   */
  @UiThread
  public MaterialTrackingReceivedListActivity_ViewBinding(MaterialTrackingReceivedListActivity target,
      View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialTrackingReceivedListActivity target = this.target;
    // Unbinding twice throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this instance is spent from here on even if a caller keeps it.
    this.target = null;

    target.listView = null;
    target.error = null;
    target.fab = null;
  }
}
