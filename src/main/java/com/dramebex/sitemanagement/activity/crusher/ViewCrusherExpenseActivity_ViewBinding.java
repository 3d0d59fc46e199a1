/*
 * Connects ViewCrusherExpenseActivity's five view fields, including the result list and the range
 * button, to the inflated layout and clears them again. Each lookup fails if the id is missing or
 * the view has the wrong type, and unbind may run only once.
 */
package com.dramebex.sitemanagement.activity.crusher;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;

public class ViewCrusherExpenseActivity_ViewBinding implements Unbinder {
  private ViewCrusherExpenseActivity target;

  public ViewCrusherExpenseActivity_ViewBinding(ViewCrusherExpenseActivity target) {
    // Searches the window's decor view, which holds the activity_crusher_expense_report content.
    this(target, target.getWindow().getDecorView());
  }

  public ViewCrusherExpenseActivity_ViewBinding(ViewCrusherExpenseActivity target, View source) {
    this.target = target;

    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.siteName = Utils.findRequiredViewAsType(source, R.id.siteName, "field 'siteName'", TextView.class);
    target.headerName = Utils.findRequiredViewAsType(source, R.id.headerName, "field 'headerName'", TextView.class);
    // The layout id getData is bound to the field named buttonGetData; the id and the field name
    // differ.
    target.buttonGetData = Utils.findRequiredViewAsType(source, R.id.getData, "field 'buttonGetData'", Button.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
  }

  @Override
  public void unbind() {
    ViewCrusherExpenseActivity target = this.target;
    // A second unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.siteName = null;
    target.headerName = null;
    target.buttonGetData = null;
    target.list = null;
  }
}
