/*
 * Links the dashboard's three buttons and two name labels to their layout views, and clears them
 * again. The constructor requires each view to exist under the source view with the field's type.
 * unbind nulls the fields and can run only once.
 */
package com.dramebex.sitemanagement.activity.tyre;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;

public class TyreDashboardActivity_ViewBinding implements Unbinder {
  private TyreDashboardActivity target;

  @UiThread
  public TyreDashboardActivity_ViewBinding(TyreDashboardActivity target) {
    // Uses the decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TyreDashboardActivity_ViewBinding(TyreDashboardActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view has another type, rather
    // than leaving a null field.
    target.btnTransferToVehicle = Utils.findRequiredViewAsType(source, R.id.btnTransferToVehicle, "field 'btnTransferToVehicle'", Button.class);
    target.btnRemoveTyre = Utils.findRequiredViewAsType(source, R.id.btnRemoveTyre, "field 'btnRemoveTyre'", Button.class);
    target.btnTransferToCamp = Utils.findRequiredViewAsType(source, R.id.btnTransferToCamp, "field 'btnTransferToCamp'", Button.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.siteName = Utils.findRequiredViewAsType(source, R.id.siteName, "field 'siteName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TyreDashboardActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTransferToVehicle = null;
    target.btnRemoveTyre = null;
    target.btnTransferToCamp = null;
    target.userName = null;
    target.siteName = null;
  }
}
