/*
 * Finds the dashboard's button and two labels by id and assigns them to the activity's fields.
 * unbind clears those fields again. The one-argument constructor searches the activity window's
 * decor view. Utils.findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.dramebex.sitemanagement.activity.materialTracking;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;

public class MaterialTrackingDashboardActivity_ViewBinding implements Unbinder {
  private MaterialTrackingDashboardActivity target;

  @UiThread
  public MaterialTrackingDashboardActivity_ViewBinding(MaterialTrackingDashboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaterialTrackingDashboardActivity_ViewBinding(MaterialTrackingDashboardActivity target,
      View source) {
    this.target = target;

    target.btnAddReceiveMaterial = Utils.findRequiredViewAsType(source, R.id.btnAddReceiveMaterial, "field 'btnAddReceiveMaterial'", Button.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.siteName = Utils.findRequiredViewAsType(source, R.id.siteName, "field 'siteName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialTrackingDashboardActivity target = this.target;
    // Binding can be undone only once: target is cleared here, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAddReceiveMaterial = null;
    target.userName = null;
    target.siteName = null;
  }
}
