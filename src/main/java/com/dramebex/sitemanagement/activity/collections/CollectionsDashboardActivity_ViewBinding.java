/*
 * ButterKnife binding for CollectionsDashboardActivity. It assigns the payment button and the user
 * and site labels by id, throwing if any is missing or of another type, and unbind clears them.
 * unbind may be called only once.
 */
package com.dramebex.sitemanagement.activity.collections;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;

public class CollectionsDashboardActivity_ViewBinding implements Unbinder {
  private CollectionsDashboardActivity target;

  public CollectionsDashboardActivity_ViewBinding(CollectionsDashboardActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CollectionsDashboardActivity_ViewBinding(CollectionsDashboardActivity target, View source) {
    this.target = target;

    target.btnAddPayment = Utils.findRequiredViewAsType(source, R.id.btnAddPayment, "field 'btnAddPayment'", Button.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.siteName = Utils.findRequiredViewAsType(source, R.id.siteName, "field 'siteName'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectionsDashboardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so a repeated unbind hits the check above.
    this.target = null;

    target.btnAddPayment = null;
    target.userName = null;
    target.siteName = null;
  }
}
