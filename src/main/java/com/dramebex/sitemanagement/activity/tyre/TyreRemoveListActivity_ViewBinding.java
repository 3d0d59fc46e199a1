/*
 * Links the remove list screen's list view and error label to their layout views, and clears them
 * on unbind. Both views are required and type-checked at bind time; a second unbind throws.
 */
package com.dramebex.sitemanagement.activity.tyre;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;

public class TyreRemoveListActivity_ViewBinding implements Unbinder {
  private TyreRemoveListActivity target;

  @UiThread
  public TyreRemoveListActivity_ViewBinding(TyreRemoveListActivity target) {
    // Binding through the decor view needs the content view to be set first, as onCreate does
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TyreRemoveListActivity_ViewBinding(TyreRemoveListActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TyreRemoveListActivity target = this.target;
    // Fails on a second call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.error = null;
  }
}
