/*
 * Looks up six views of RMCRegisterCustomerActivity under a root view, stores them in the
 * activity's fields, and clears them again in unbind. The one-argument constructor uses the
 * window's decor view as the root. The two-argument constructor fetches each id through
 * Utils.findRequiredViewAsType, which fails when a view is missing or has the wrong type. unbind
 * may run only once per binding.
 */
package com.dramebex.sitemanagement.activity.rmc;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.MasterEditText;

public class RMCRegisterCustomerActivity_ViewBinding implements Unbinder {
  private RMCRegisterCustomerActivity target;

  public RMCRegisterCustomerActivity_ViewBinding(RMCRegisterCustomerActivity target) {
    // The decor view only holds the layout's views after setContentView, so this constructor must
    // run after it.
    this(target, target.getWindow().getDecorView());
  }

  public RMCRegisterCustomerActivity_ViewBinding(RMCRegisterCustomerActivity target, View source) {
    this.target = target;

    // The quoted "field '...'" text names the field in the error raised when the id is missing or
    // the view has another type.
    target.etCustomerName = Utils.findRequiredViewAsType(source, R.id.etCustomerName, "field 'etCustomerName'", LCPEditText.class);
    target.etContactPersonName = Utils.findRequiredViewAsType(source, R.id.etContactPersonName, "field 'etContactPersonName'", LCPEditText.class);
    target.etContactPersonDes = Utils.findRequiredViewAsType(source, R.id.etContactPersonDes, "field 'etContactPersonDes'", MasterEditText.class);
    target.etContactNumber = Utils.findRequiredViewAsType(source, R.id.etContactNumber, "field 'etContactNumber'", LCPEditText.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btnRegister, "field 'btnRegister'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    RMCRegisterCustomerActivity target = this.target;
    // A second unbind throws here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is dropped first, so this binding no longer holds the activity even
    // though the local copy is still used below.
    this.target = null;

    target.etCustomerName = null;
    target.etContactPersonName = null;
    target.etContactPersonDes = null;
    target.etContactNumber = null;
    target.btnRegister = null;
    target.progressBar = null;
  }
}
