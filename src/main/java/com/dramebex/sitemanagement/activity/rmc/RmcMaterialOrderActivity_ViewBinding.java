/*
 * Binds the twelve views of RmcMaterialOrderActivity from a root view and clears them again on
 * unbind. The one-argument constructor uses the window's decor view. The other constructor
 * resolves each id with Utils.findRequiredViewAsType, which fails when a view is absent or of
 * another type. unbind throws if called a second time.
 */
package com.dramebex.sitemanagement.activity.rmc;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.MasterEditText;

public class RmcMaterialOrderActivity_ViewBinding implements Unbinder {
  private RmcMaterialOrderActivity target;

  public RmcMaterialOrderActivity_ViewBinding(RmcMaterialOrderActivity target) {
    // Only valid after setContentView has put the layout into the window.
    this(target, target.getWindow().getDecorView());
  }

  public RmcMaterialOrderActivity_ViewBinding(RmcMaterialOrderActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    target.etCustomerName = Utils.findRequiredViewAsType(source, R.id.etCustomerName, "field 'etCustomerName'", MasterEditText.class);
    target.etPoNumber = Utils.findRequiredViewAsType(source, R.id.etPoNumber, "field 'etPoNumber'", LCPEditText.class);
    target.etOrderDate = Utils.findRequiredViewAsType(source, R.id.etOrderDate, "field 'etOrderDate'", LCPEditText.class);
    target.etRmcPlant = Utils.findRequiredViewAsType(source, R.id.etRmcPlant, "field 'etRmcPlant'", MasterEditText.class);
    target.etCustomerGstNumber = Utils.findRequiredViewAsType(source, R.id.etCustomerGstNumber, "field 'etCustomerGstNumber'", LCPEditText.class);
    // The itemTable id goes into the field named tbl, so the error text names 'tbl' rather than
    // the id.
    target.tbl = Utils.findRequiredViewAsType(source, R.id.itemTable, "field 'tbl'", TableLayout.class);
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", TextView.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", TextView.class);
    target.three = Utils.findRequiredViewAsType(source, R.id.three, "field 'three'", TextView.class);
    target.four = Utils.findRequiredViewAsType(source, R.id.four, "field 'four'", TextView.class);
  }

  @Override
  public void unbind() {
    RmcMaterialOrderActivity target = this.target;
    // Repeat calls throw, so each binding is cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its activity reference first, then nulls each of the activity's view
    // fields.
    this.target = null;

    target.progressBar = null;
    target.btnSave = null;
    target.etCustomerName = null;
    target.etPoNumber = null;
    target.etOrderDate = null;
    target.etRmcPlant = null;
    target.etCustomerGstNumber = null;
    target.tbl = null;
    target.one = null;
    target.two = null;
    target.three = null;
    target.four = null;
  }
}
