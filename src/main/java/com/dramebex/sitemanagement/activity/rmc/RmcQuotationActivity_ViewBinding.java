/*
 * ButterKnife binder that looks up each view field of RmcQuotationActivity by id and clears those
 * fields again in unbind; the target reference doubles as the bound flag.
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

public class RmcQuotationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private RmcQuotationActivity target;

  public RmcQuotationActivity_ViewBinding(RmcQuotationActivity target) {
    // Searches the window's decor view, so the activity's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RmcQuotationActivity_ViewBinding(RmcQuotationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, quoting the field name, if the id is missing or the view has
    // another type, so a layout change surfaces here.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    target.etCustomerName = Utils.findRequiredViewAsType(source, R.id.etCustomerName, "field 'etCustomerName'", MasterEditText.class);
    target.etBillingName = Utils.findRequiredViewAsType(source, R.id.etBillingName, "field 'etBillingName'", LCPEditText.class);
    target.etQuotationNumber = Utils.findRequiredViewAsType(source, R.id.etQuotationNumber, "field 'etQuotationNumber'", LCPEditText.class);
    target.etQuotationDate = Utils.findRequiredViewAsType(source, R.id.etQuotationDate, "field 'etQuotationDate'", LCPEditText.class);
    target.etCustomerGstNumber = Utils.findRequiredViewAsType(source, R.id.etCustomerGstNumber, "field 'etCustomerGstNumber'", LCPEditText.class);
    target.itemTable = Utils.findRequiredViewAsType(source, R.id.itemTable, "field 'itemTable'", TableLayout.class);
    target.btnAddMaterial = Utils.findRequiredViewAsType(source, R.id.btnAddMaterial, "field 'btnAddMaterial'", Button.class);
  }

  @Override
  public void unbind() {
    RmcQuotationActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.progressBar = null;
    target.btnSave = null;
    target.etCustomerName = null;
    target.etBillingName = null;
    target.etQuotationNumber = null;
    target.etQuotationDate = null;
    target.etCustomerGstNumber = null;
    target.itemTable = null;
    target.btnAddMaterial = null;
  }
}
