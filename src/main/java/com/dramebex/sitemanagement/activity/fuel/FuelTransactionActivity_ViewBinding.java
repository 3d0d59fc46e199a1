/*
 * Connects FuelTransactionActivity's annotated view fields to views found by id, and later clears
 * them. The one-argument constructor searches the activity's decor view; the two-argument
 * constructor searches any given root. A missing id or a view of the wrong type makes construction
 * fail. unbind nulls every field and can run only once.
 */
package com.dramebex.sitemanagement.activity.fuel;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;

public class FuelTransactionActivity_ViewBinding implements Unbinder {
  private FuelTransactionActivity target;

  public FuelTransactionActivity_ViewBinding(FuelTransactionActivity target) {
    // Searches the whole window, so each id only has to exist somewhere in the content view set
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public FuelTransactionActivity_ViewBinding(FuelTransactionActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the exception thrown when the id is absent or the view is
    // not of the requested class.
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.siteName = Utils.findRequiredViewAsType(source, R.id.siteName, "field 'siteName'", TextView.class);
    target.buttonGetData = Utils.findRequiredViewAsType(source, R.id.getData, "field 'buttonGetData'", Button.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.summaryLayout = Utils.findRequiredViewAsType(source, R.id.summaryLayout, "field 'summaryLayout'", LinearLayout.class);
    target.pOpen = Utils.findRequiredViewAsType(source, R.id.pOpen, "field 'pOpen'", TextView.class);
    target.pReceipt = Utils.findRequiredViewAsType(source, R.id.pReceipt, "field 'pReceipt'", TextView.class);
    target.pIssue = Utils.findRequiredViewAsType(source, R.id.pIssue, "field 'pIssue'", TextView.class);
    target.pClose = Utils.findRequiredViewAsType(source, R.id.pClose, "field 'pClose'", TextView.class);
    target.dOpen = Utils.findRequiredViewAsType(source, R.id.dOpen, "field 'dOpen'", TextView.class);
    target.dReceipt = Utils.findRequiredViewAsType(source, R.id.dReceipt, "field 'dReceipt'", TextView.class);
    target.dIssue = Utils.findRequiredViewAsType(source, R.id.dIssue, "field 'dIssue'", TextView.class);
    target.dClose = Utils.findRequiredViewAsType(source, R.id.dClose, "field 'dClose'", TextView.class);
  }

  @Override
  public void unbind() {
    FuelTransactionActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the target reference before clearing the fields, so no later call can reach the
    // activity through this object.
    this.target = null;

    target.userName = null;
    target.siteName = null;
    target.buttonGetData = null;
    target.list = null;
    target.summaryLayout = null;
    target.pOpen = null;
    target.pReceipt = null;
    target.pIssue = null;
    target.pClose = null;
    target.dOpen = null;
    target.dReceipt = null;
    target.dIssue = null;
    target.dClose = null;
  }
}
