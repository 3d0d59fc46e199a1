/*
 * Connects AddSupplierActivity's annotated fields to the views of its layout and routes clicks on
 * the save button to submit. The constructor looks up each view by id and fails with the quoted
 * field description when a view is missing or has the wrong type. It keeps the save button so that
 * unbind can detach its listener. unbind clears every bound field and the listener, after which
 * this binding cannot be used again.
 */
package com.dramebex.sitemanagement.activity.common;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPPhoto;

public class AddSupplierActivity_ViewBinding implements Unbinder {
  private AddSupplierActivity target;

  private View btnSaveView;

  /**
   * Binds against the window's decor view, so it has to be created after setContentView has
   * inflated the layout.
   */
  public AddSupplierActivity_ViewBinding(AddSupplierActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddSupplierActivity_ViewBinding(final AddSupplierActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception thrown when the id is absent from the
    // source view.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'submit'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // The debouncing listener drops rapid repeat clicks, on top of the button disabling done in
    // submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
    target.supplierName = Utils.findRequiredViewAsType(source, R.id.supplierName, "field 'supplierName'", LCPEditText.class);
    target.gstNumber = Utils.findRequiredViewAsType(source, R.id.gstNumber, "field 'gstNumber'", LCPEditText.class);
    target.contactPerson = Utils.findRequiredViewAsType(source, R.id.contactPerson, "field 'contactPerson'", LCPEditText.class);
    target.address1 = Utils.findRequiredViewAsType(source, R.id.address1, "field 'address1'", LCPEditText.class);
    target.address2 = Utils.findRequiredViewAsType(source, R.id.address2, "field 'address2'", LCPEditText.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", LCPEditText.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", LCPEditText.class);
    target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", LCPEditText.class);
    target.phone1 = Utils.findRequiredViewAsType(source, R.id.phone1, "field 'phone1'", LCPEditText.class);
    target.phone2 = Utils.findRequiredViewAsType(source, R.id.phone2, "field 'phone2'", LCPEditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", LCPEditText.class);
    target.pinCode = Utils.findRequiredViewAsType(source, R.id.pinCode, "field 'pinCode'", LCPEditText.class);
    target.idProof = Utils.findRequiredViewAsType(source, R.id.idProof, "field 'idProof'", LCPPhoto.class);
    target.contractorPhoto = Utils.findRequiredViewAsType(source, R.id.contractorPhoto, "field 'contractorPhoto'", LCPPhoto.class);
  }

  @Override
  public void unbind() {
    AddSupplierActivity target = this.target;
    // A second unbind fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSave = null;
    target.supplierName = null;
    target.gstNumber = null;
    target.contactPerson = null;
    target.address1 = null;
    target.address2 = null;
    target.city = null;
    target.state = null;
    target.country = null;
    target.phone1 = null;
    target.phone2 = null;
    target.email = null;
    target.pinCode = null;
    target.idProof = null;
    target.contractorPhoto = null;

    // Detaching the listener keeps the anonymous click listener from holding the activity through
    // the button view.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
