/*
 * Binds the dashboard activity's seven view fields by id and clears them again. One constructor
 * looks the views up from the activity's decor view, the other from any given root.
 * findRequiredViewAsType requires each id to exist with the stated type. unbind nulls the activity
 * reference and every field, and a second call throws IllegalStateException.
 */
package com.dramebex.sitemanagement.activity.dailyReport;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;

public class DailyReportDashboardActivity_ViewBinding implements Unbinder {
  private DailyReportDashboardActivity target;

  @UiThread
  public DailyReportDashboardActivity_ViewBinding(DailyReportDashboardActivity target) {
    // The window's decor view is the search root, so the content view must already be set, as it
    // is after setContentView in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyReportDashboardActivity_ViewBinding(DailyReportDashboardActivity target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the error raised when the view is missing or has
    // another type.
    target.btnAddExpense = Utils.findRequiredViewAsType(source, R.id.btnAddExpense, "field 'btnAddExpense'", Button.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.siteName = Utils.findRequiredViewAsType(source, R.id.siteName, "field 'siteName'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.btnAddDPR = Utils.findRequiredViewAsType(source, R.id.btnAddDPR, "field 'btnAddDPR'", Button.class);
    target.btnViewLedger = Utils.findRequiredViewAsType(source, R.id.btnViewLedger, "field 'btnViewLedger'", Button.class);
    target.btnAddAmountReceived = Utils.findRequiredViewAsType(source, R.id.btnAddAmountReceived, "field 'btnAddAmountReceived'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyReportDashboardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated unbind reaches the check above
    // instead of nulling the fields twice.
    this.target = null;

    target.btnAddExpense = null;
    target.userName = null;
    target.siteName = null;
    target.balance = null;
    target.btnAddDPR = null;
    target.btnViewLedger = null;
    target.btnAddAmountReceived = null;
  }
}
