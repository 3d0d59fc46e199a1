/*
 * Fills the ten LCPEditText fields of AddPetrolBunkCustomerActivity from a layout and wires the
 * save button to the activity's submit method; unbind undoes both. The button is kept in a field
 * of this class because the activity has no field for it, and unbind still needs it to remove the
 * click listener.
 */
package com.dramebex.sitemanagement.activity.petrolBunk;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPEditText;

/**
 * Binds the petrol bunk customer screen's fields to its layout and routes the save button to submit.
 */
public class AddPetrolBunkCustomerActivity_ViewBinding implements Unbinder {
  private AddPetrolBunkCustomerActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View btnSave;

  public AddPetrolBunkCustomerActivity_ViewBinding(AddPetrolBunkCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listener below captures it and calls submit on it
   * directly, without reading this.target.
   */
  public AddPetrolBunkCustomerActivity_ViewBinding(final AddPetrolBunkCustomerActivity target, View source) {
    this.target = target;

    View view;
    target.customerName = Utils.findRequiredViewAsType(source, R.id.customerName, "field 'customerName'", LCPEditText.class);
    target.gstNo = Utils.findRequiredViewAsType(source, R.id.gstNo, "field 'gstNo'", LCPEditText.class);
    target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", LCPEditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", LCPEditText.class);
    target.address1 = Utils.findRequiredViewAsType(source, R.id.address1, "field 'address1'", LCPEditText.class);
    target.address2 = Utils.findRequiredViewAsType(source, R.id.address2, "field 'address2'", LCPEditText.class);
    target.pinCode = Utils.findRequiredViewAsType(source, R.id.pinCode, "field 'pinCode'", LCPEditText.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", LCPEditText.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", LCPEditText.class);
    target.contactPerson = Utils.findRequiredViewAsType(source, R.id.contactPerson, "field 'contactPerson'", LCPEditText.class);
    // The description names the method rather than a field, so a missing btnSave fails with an
    // error that says submit needed it.
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'submit'");
    btnSave = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap normally reaches
    // submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddPetrolBunkCustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customerName = null;
    target.gstNo = null;
    target.country = null;
    target.phone = null;
    target.address1 = null;
    target.address2 = null;
    target.pinCode = null;
    target.state = null;
    target.city = null;
    target.contactPerson = null;

    // Removing the listener drops the button's reference to the captured activity, so the button
    // no longer calls submit on an activity whose fields are now null.
    btnSave.setOnClickListener(null);
    btnSave = null;
  }
}
