/*
 * Binds the dashboard's nine views to the activity's fields by id, and clears them in unbind.
 * findRequiredViewAsType throws if a view is missing or has a different type, so the layout ids
 * and field types must match. unbind sets the stored target to null first, so a second call throws
 * IllegalStateException instead of clearing again.
 */
package com.dramebex.sitemanagement.activity.labour;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;

public class LabourDashboardActivity_ViewBinding implements Unbinder {
  private LabourDashboardActivity target;

  public LabourDashboardActivity_ViewBinding(LabourDashboardActivity target) {
    // The decor view is searched as the root, so this constructor only works after setContentView
    // has placed the layout in the window.
    this(target, target.getWindow().getDecorView());
  }

  public LabourDashboardActivity_ViewBinding(LabourDashboardActivity target, View source) {
    this.target = target;

    target.btnCreateLabourContractor = Utils.findRequiredViewAsType(source, R.id.btnCreateLabourContractor, "field 'btnCreateLabourContractor'", Button.class);
    target.btnCreateLabour = Utils.findRequiredViewAsType(source, R.id.btnCreateLabour, "field 'btnCreateLabour'", Button.class);
    target.btnNMR = Utils.findRequiredViewAsType(source, R.id.btnNMR, "field 'btnNMR'", Button.class);
    target.btnPWR = Utils.findRequiredViewAsType(source, R.id.btnPWR, "field 'btnPWR'", Button.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.siteName = Utils.findRequiredViewAsType(source, R.id.siteName, "field 'siteName'", TextView.class);
    target.btnIssueAdvance = Utils.findRequiredViewAsType(source, R.id.btnIssueAdvance, "field 'btnIssueAdvance'", Button.class);
    target.btnLabourContractorAttendance = Utils.findRequiredViewAsType(source, R.id.btnLabourContractorAttendance, "field 'btnLabourContractorAttendance'", Button.class);
    target.btnBulkNMR = Utils.findRequiredViewAsType(source, R.id.btnBulkNMR, "field 'btnBulkNMR'", Button.class);
  }

  @Override
  public void unbind() {
    LabourDashboardActivity target = this.target;
    // This null check is what makes unbind usable only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCreateLabourContractor = null;
    target.btnCreateLabour = null;
    target.btnNMR = null;
    target.btnPWR = null;
    target.userName = null;
    target.siteName = null;
    target.btnIssueAdvance = null;
    target.btnLabourContractorAttendance = null;
    target.btnBulkNMR = null;
  }
}
