/*
 * Connects MachineryViewDailyTransactionActivity's four view fields to the matching views in its
 * layout and releases them again. The one-argument constructor searches the activity window's
 * decor view. unbind clears the target on its first call, so it may run only once.
 */
package com.dramebex.sitemanagement.activity.machinery;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;

public class MachineryViewDailyTransactionActivity_ViewBinding implements Unbinder {
  private MachineryViewDailyTransactionActivity target;

  public MachineryViewDailyTransactionActivity_ViewBinding(
      MachineryViewDailyTransactionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MachineryViewDailyTransactionActivity_ViewBinding(
      MachineryViewDailyTransactionActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view is of
    // another type, so the layout and the field types must agree.
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.siteName = Utils.findRequiredViewAsType(source, R.id.siteName, "field 'siteName'", TextView.class);
    target.buttonGetData = Utils.findRequiredViewAsType(source, R.id.getData, "field 'buttonGetData'", Button.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
  }

  @Override
  public void unbind() {
    MachineryViewDailyTransactionActivity target = this.target;
    // A second unbind call throws here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.siteName = null;
    target.buttonGetData = null;
    target.list = null;
  }
}
