/*
 * Looks up the list, the empty-state text and the add button by id, either in a given view or in
 * the activity window's decor view, and stores them in the activity's package-private fields.
 * unbind clears those fields again, and it can run only once per binding.
 */
package com.dramebex.sitemanagement.activity.labour;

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
 * Binds the job card list, its empty-state text and the add button by id.
 */
public class LabourWorkListActivity_ViewBinding implements Unbinder {
  private LabourWorkListActivity target;

  @UiThread
  public LabourWorkListActivity_ViewBinding(LabourWorkListActivity target) {
    // The one-argument form searches the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LabourWorkListActivity_ViewBinding(LabourWorkListActivity target, View source) {
    this.target = target;

    // The description string is used only in the error raised when a required view is missing or
    // has the wrong type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LabourWorkListActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.error = null;
    target.fab = null;
  }
}
