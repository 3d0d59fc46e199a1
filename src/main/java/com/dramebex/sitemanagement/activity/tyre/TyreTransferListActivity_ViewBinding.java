/*
 * Looks up the activity's list and error views from a view tree and stores them in its fields,
 * then clears those fields again on unbind. The one-argument constructor uses the window's decor
 * view as the source.
 */
package com.dramebex.sitemanagement.activity.tyre;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;

public class TyreTransferListActivity_ViewBinding implements Unbinder {
  private TyreTransferListActivity target;

  public TyreTransferListActivity_ViewBinding(TyreTransferListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TyreTransferListActivity_ViewBinding(TyreTransferListActivity target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws if the layout lacks the id or the view has a different
    // type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
  }

  @Override
  public void unbind() {
    TyreTransferListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.error = null;
  }
}
