/*
 * Binds the visit report activity's view fields to the views in its layout by id, and releases
 * them again. The one-argument constructor searches the activity's window. The two-argument
 * constructor searches a view that the caller supplies. unbind sets every bound field back to null
 * and can be called only once.
 */
package com.dramebex.sitemanagement.activity.rmc;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPPhoto;
import com.dramebex.sitemanagement.component.MasterEditText;

public class CustomerVisitReportActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can clear the same fields; unbind sets it to null, which marks the binding
   * as already released.
   */
  private CustomerVisitReportActivity target;

  /**
   * Searches the window's decor view, so the layout must already be set by setContentView.
   */
  public CustomerVisitReportActivity_ViewBinding(CustomerVisitReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing from the source view, and the message names the field
   * that failed. Both rbPhoneFollowup and rgTypeOfVisit are bound, so the button must sit in the
   * source view as well.
   */
  public CustomerVisitReportActivity_ViewBinding(CustomerVisitReportActivity target, View source) {
    this.target = target;

    target.photo1 = Utils.findRequiredViewAsType(source, R.id.photo1, "field 'photo1'", LCPPhoto.class);
    target.etNoOfVisit = Utils.findRequiredViewAsType(source, R.id.etNoOfVisit, "field 'etNoOfVisit'", MasterEditText.class);
    target.etCustomerName = Utils.findRequiredViewAsType(source, R.id.etCustomerName, "field 'etCustomerName'", MasterEditText.class);
    target.etContactPersonName = Utils.findRequiredViewAsType(source, R.id.etContactPersonName, "field 'etContactPersonName'", LCPEditText.class);
    target.etContactPersonDesignation = Utils.findRequiredViewAsType(source, R.id.etContactPersonDes, "field 'etContactPersonDesignation'", MasterEditText.class);
    target.etContactNumber1 = Utils.findRequiredViewAsType(source, R.id.etContactNumber1, "field 'etContactNumber1'", LCPEditText.class);
    target.etContactNumber2 = Utils.findRequiredViewAsType(source, R.id.etContactNumber2, "field 'etContactNumber2'", LCPEditText.class);
    target.etAddress1 = Utils.findRequiredViewAsType(source, R.id.etAddress1, "field 'etAddress1'", LCPEditText.class);
    target.etAddress2 = Utils.findRequiredViewAsType(source, R.id.etAddress2, "field 'etAddress2'", LCPEditText.class);
    target.rgTypeOfVisit = Utils.findRequiredViewAsType(source, R.id.rgTypeOfVisit, "field 'rgTypeOfVisit'", RadioGroup.class);
    target.rbPhoneFollowup = Utils.findRequiredViewAsType(source, R.id.rbPhoneFollowup, "field 'rbPhoneFollowup'", RadioButton.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.etRemarks, "field 'etRemarks'", LCPEditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.btnAddMaterial = Utils.findRequiredViewAsType(source, R.id.btnAddMaterial, "field 'btnAddMaterial'", Button.class);
    target.itemTable = Utils.findRequiredViewAsType(source, R.id.itemTable, "field 'itemTable'", TableLayout.class);
  }

  /**
   * A second call throws IllegalStateException. After the first call, the activity no longer holds
   * references to these views.
   */
  @Override
  public void unbind() {
    CustomerVisitReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo1 = null;
    target.etNoOfVisit = null;
    target.etCustomerName = null;
    target.etContactPersonName = null;
    target.etContactPersonDesignation = null;
    target.etContactNumber1 = null;
    target.etContactNumber2 = null;
    target.etAddress1 = null;
    target.etAddress2 = null;
    target.rgTypeOfVisit = null;
    target.rbPhoneFollowup = null;
    target.etRemarks = null;
    target.btnSave = null;
    target.progressBar = null;
    target.btnAddMaterial = null;
    target.itemTable = null;
  }
}
