/*
 * Binds the ledger activity's seven view fields by id and clears them again. One constructor
 * searches the activity's decor view, the other any given root. findRequiredViewAsType requires
 * each id to exist with the stated type. unbind nulls the activity reference and every field, and
 * a second call throws IllegalStateException.
 */
package com.dramebex.sitemanagement.activity.dailyReport;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;

public class ViewExpenseLedgerActivity_ViewBinding implements Unbinder {
  private ViewExpenseLedgerActivity target;

  @UiThread
  public ViewExpenseLedgerActivity_ViewBinding(ViewExpenseLedgerActivity target) {
    // The content view must already be set before this constructor runs, since the views are
    // looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewExpenseLedgerActivity_ViewBinding(ViewExpenseLedgerActivity target, View source) {
    this.target = target;

    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.siteName = Utils.findRequiredViewAsType(source, R.id.siteName, "field 'siteName'", TextView.class);
    target.headerName = Utils.findRequiredViewAsType(source, R.id.headerName, "field 'headerName'", TextView.class);
    target.openingBalance = Utils.findRequiredViewAsType(source, R.id.openingBalance, "field 'openingBalance'", TextView.class);
    target.closingBalance = Utils.findRequiredViewAsType(source, R.id.closingBalance, "field 'closingBalance'", TextView.class);
    // The field buttonGetData is bound to the id getData; the quoted name appears only in the
    // error raised for a missing or mistyped view.
    target.buttonGetData = Utils.findRequiredViewAsType(source, R.id.getData, "field 'buttonGetData'", Button.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewExpenseLedgerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so any later unbind fails at the null check above.
    this.target = null;

    target.userName = null;
    target.siteName = null;
    target.headerName = null;
    target.openingBalance = null;
    target.closingBalance = null;
    target.buttonGetData = null;
    target.list = null;
  }
}
