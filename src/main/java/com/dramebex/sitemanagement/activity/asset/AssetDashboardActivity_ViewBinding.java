/*
 * Finds the dashboard's button and two labels by id under a root view and stores them in the
 * activity's fields. The single-argument constructor uses the window's decor view as the root, so
 * it needs the content view to be set first. unbind clears those fields.
 */
package com.dramebex.sitemanagement.activity.asset;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;

public class AssetDashboardActivity_ViewBinding implements Unbinder {
  private AssetDashboardActivity target;

  public AssetDashboardActivity_ViewBinding(AssetDashboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AssetDashboardActivity_ViewBinding(AssetDashboardActivity target, View source) {
    this.target = target;

    target.btnApproveAsset = Utils.findRequiredViewAsType(source, R.id.btnApproveAsset, "field 'btnApproveAsset'", Button.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.siteName = Utils.findRequiredViewAsType(source, R.id.siteName, "field 'siteName'", TextView.class);
  }

  @Override
  public void unbind() {
    AssetDashboardActivity target = this.target;
    // Because target is set to null on the first call, a second unbind throws
    // IllegalStateException instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnApproveAsset = null;
    target.userName = null;
    target.siteName = null;
  }
}
