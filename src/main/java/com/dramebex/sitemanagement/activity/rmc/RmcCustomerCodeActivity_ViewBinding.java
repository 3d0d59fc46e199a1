/*
 * Fills the fifteen view fields of RmcCustomerCodeActivity from a root view and nulls them again
 * on unbind. The one-argument constructor uses the window's decor view as the root. The
 * two-argument constructor looks up each id with Utils.findRequiredViewAsType, which fails on a
 * missing view or a type mismatch. A second unbind throws.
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

public class RmcCustomerCodeActivity_ViewBinding implements Unbinder {
  private RmcCustomerCodeActivity target;

  public RmcCustomerCodeActivity_ViewBinding(RmcCustomerCodeActivity target) {
    // Must run after setContentView, or the required views are absent from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RmcCustomerCodeActivity_ViewBinding(RmcCustomerCodeActivity target, View source) {
    this.target = target;

    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The name picker is bound as a MasterEditText, unlike the other text fields. The activity
    // relies on this for setOnItemSelectedListener and updateListData.
    target.etCustomerName = Utils.findRequiredViewAsType(source, R.id.etCustomerName, "field 'etCustomerName'", MasterEditText.class);
    target.etContactNumber = Utils.findRequiredViewAsType(source, R.id.etContactNumber, "field 'etContactNumber'", LCPEditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", LCPEditText.class);
    target.etPinCode = Utils.findRequiredViewAsType(source, R.id.etPinCode, "field 'etPinCode'", LCPEditText.class);
    target.etState = Utils.findRequiredViewAsType(source, R.id.etState, "field 'etState'", LCPEditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.etCity, "field 'etCity'", LCPEditText.class);
    target.etCountry = Utils.findRequiredViewAsType(source, R.id.etCountry, "field 'etCountry'", LCPEditText.class);
    target.etCreditLimit = Utils.findRequiredViewAsType(source, R.id.etCreditLimit, "field 'etCreditLimit'", LCPEditText.class);
    target.etPanNumber = Utils.findRequiredViewAsType(source, R.id.etPanNumber, "field 'etPanNumber'", LCPEditText.class);
    target.etGstNumber = Utils.findRequiredViewAsType(source, R.id.etGstNumber, "field 'etGstNumber'", LCPEditText.class);
    target.etCreditPeriod = Utils.findRequiredViewAsType(source, R.id.etCreditPeriod, "field 'etCreditPeriod'", LCPEditText.class);
    // itemTable is the container the activity adds material rows to.
    target.itemTable = Utils.findRequiredViewAsType(source, R.id.itemTable, "field 'itemTable'", TableLayout.class);
    target.btnAddMaterial = Utils.findRequiredViewAsType(source, R.id.btnAddMaterial, "field 'btnAddMaterial'", Button.class);
  }

  @Override
  public void unbind() {
    RmcCustomerCodeActivity target = this.target;
    // Throws on repeat calls, so each binding can be cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding lets go of the activity before the activity's own fields are nulled.
    this.target = null;

    target.btnSave = null;
    target.progressBar = null;
    target.etCustomerName = null;
    target.etContactNumber = null;
    target.etAddress = null;
    target.etPinCode = null;
    target.etState = null;
    target.etCity = null;
    target.etCountry = null;
    target.etCreditLimit = null;
    target.etPanNumber = null;
    target.etGstNumber = null;
    target.etCreditPeriod = null;
    target.itemTable = null;
    target.btnAddMaterial = null;
  }
}
