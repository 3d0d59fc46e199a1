/*
 * Assigns QuarryDashboardActivity's button and two text views from a layout when constructed and
 * nulls them on unbind. There is no click wiring, since the activity sets its own listener.
 */
package com.dramebex.sitemanagement.activity.quarry;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;

public class QuarryDashboardActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here makes a second unbind throw.
   */
  private QuarryDashboardActivity target;

  public QuarryDashboardActivity_ViewBinding(QuarryDashboardActivity target) {
    // Must be called after setContentView, so the ids exist in the window.
    this(target, target.getWindow().getDecorView());
  }

  public QuarryDashboardActivity_ViewBinding(QuarryDashboardActivity target, View source) {
    this.target = target;

    target.btnQuarryInput = Utils.findRequiredViewAsType(source, R.id.btnQuarryInput, "field 'btnQuarryInput'", Button.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.siteName = Utils.findRequiredViewAsType(source, R.id.siteName, "field 'siteName'", TextView.class);
  }

  @Override
  public void unbind() {
    QuarryDashboardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnQuarryInput = null;
    target.userName = null;
    target.siteName = null;
  }
}
