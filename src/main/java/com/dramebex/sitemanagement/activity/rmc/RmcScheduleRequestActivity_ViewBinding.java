/*
 * ButterKnife binder for RmcScheduleRequestActivity: the constructor fills each view field by id
 * from the view tree, and unbind nulls them again, using the target reference as the bound flag.
 */
package com.dramebex.sitemanagement.activity.rmc;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TableLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.MasterEditText;

public class RmcScheduleRequestActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private RmcScheduleRequestActivity target;

  public RmcScheduleRequestActivity_ViewBinding(RmcScheduleRequestActivity target) {
    // Defaults the search root to the window's decor view, which holds the views only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public RmcScheduleRequestActivity_ViewBinding(RmcScheduleRequestActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is absent or the view is of another
    // class, so layout edits that drop or retype a view fail at bind time.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    target.etCustomerName = Utils.findRequiredViewAsType(source, R.id.etCustomerName, "field 'etCustomerName'", MasterEditText.class);
    target.etRmcPlant = Utils.findRequiredViewAsType(source, R.id.etRmcPlant, "field 'etRmcPlant'", MasterEditText.class);
    target.etMaterialName = Utils.findRequiredViewAsType(source, R.id.etMaterialName, "field 'etMaterialName'", MasterEditText.class);
    target.etUnit = Utils.findRequiredViewAsType(source, R.id.etUnit, "field 'etUnit'", MasterEditText.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'etDescription'", LCPEditText.class);
    target.etScheduleNumber = Utils.findRequiredViewAsType(source, R.id.etScheduleNumber, "field 'etScheduleNumber'", LCPEditText.class);
    target.itemTable = Utils.findRequiredViewAsType(source, R.id.itemTable, "field 'itemTable'", TableLayout.class);
    target.btnAddItem = Utils.findRequiredViewAsType(source, R.id.btnAddItem, "field 'btnAddItem'", Button.class);
  }

  @Override
  public void unbind() {
    RmcScheduleRequestActivity target = this.target;
    // Clearing target first makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no view references; using one of these fields then gives a
    // NullPointerException.
    target.progressBar = null;
    target.btnSave = null;
    target.etCustomerName = null;
    target.etRmcPlant = null;
    target.etMaterialName = null;
    target.etUnit = null;
    target.etDescription = null;
    target.etScheduleNumber = null;
    target.itemTable = null;
    target.btnAddItem = null;
  }
}
