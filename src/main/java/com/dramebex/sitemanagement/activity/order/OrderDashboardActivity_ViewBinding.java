/*
 * Binds the order dashboard's add-material-order button and its user and site name labels to the
 * activity's fields, and clears them on unbind. The one-argument constructor searches under the
 * window's decor view, so it needs the content view to be set first.
 */
package com.dramebex.sitemanagement.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;

public class OrderDashboardActivity_ViewBinding implements Unbinder {
  private OrderDashboardActivity target;

  public OrderDashboardActivity_ViewBinding(OrderDashboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDashboardActivity_ViewBinding(OrderDashboardActivity target, View source) {
    this.target = target;

    target.btnAddMaterialOrder = Utils.findRequiredViewAsType(source, R.id.btnAddMaterialOrder, "field 'btnAddMaterialOrder'", Button.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.siteName = Utils.findRequiredViewAsType(source, R.id.siteName, "field 'siteName'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDashboardActivity target = this.target;
    // Unbind works only once: the first call nulls target, so a second call throws instead of
    // touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAddMaterialOrder = null;
    target.userName = null;
    target.siteName = null;
  }
}
