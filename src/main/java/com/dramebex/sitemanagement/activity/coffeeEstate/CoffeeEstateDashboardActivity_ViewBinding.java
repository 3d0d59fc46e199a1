/*
 * Connects CoffeeEstateDashboardActivity's seven view fields to views found by id in a hierarchy,
 * and clears them again. The constructor looks up each id and casts it to the field's type. It
 * fails with a message naming the field when a view is missing or of the wrong type. unbind sets
 * every field back to null and may be called only once per binding.
 */
package com.dramebex.sitemanagement.activity.coffeeEstate;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;

public class CoffeeEstateDashboardActivity_ViewBinding implements Unbinder {
  private CoffeeEstateDashboardActivity target;

  @UiThread
  public CoffeeEstateDashboardActivity_ViewBinding(CoffeeEstateDashboardActivity target) {
    // The window's decor view is the search root, so setContentView must already have run, as it
    // does in onCreate before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoffeeEstateDashboardActivity_ViewBinding(CoffeeEstateDashboardActivity target,
      View source) {
    this.target = target;

    target.btnCreateLabourContractor = Utils.findRequiredViewAsType(source, R.id.btnCreateLabourContractor, "field 'btnCreateLabourContractor'", Button.class);
    target.btnCreateLabour = Utils.findRequiredViewAsType(source, R.id.btnCreateLabour, "field 'btnCreateLabour'", Button.class);
    target.btnLabourLogin = Utils.findRequiredViewAsType(source, R.id.btnLabourLogin, "field 'btnLabourLogin'", Button.class);
    target.btnLabourLogoutPending = Utils.findRequiredViewAsType(source, R.id.btnLabourLogoutPending, "field 'btnLabourLogoutPending'", Button.class);
    target.btnLabourLogout = Utils.findRequiredViewAsType(source, R.id.btnLabourLogout, "field 'btnLabourLogout'", Button.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.siteName = Utils.findRequiredViewAsType(source, R.id.siteName, "field 'siteName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoffeeEstateDashboardActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCreateLabourContractor = null;
    target.btnCreateLabour = null;
    target.btnLabourLogin = null;
    target.btnLabourLogoutPending = null;
    target.btnLabourLogout = null;
    target.userName = null;
    target.siteName = null;
  }
}
