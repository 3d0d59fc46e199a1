/*
 * Binds the fuel-receipt form's fields, item table, three labels and two buttons to the activity.
 * It sends clicks on the save and add-fuel buttons to submit and btnAddFuel, and unbind nulls the
 * fields and detaches both listeners.
 */
package com.dramebex.sitemanagement.activity.petrolBunk;

import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPPhoto;
import com.dramebex.sitemanagement.component.MasterEditText;

public class AddActivityReceivePetrolBunk_ViewBinding implements Unbinder {
  private AddActivityReceivePetrolBunk target;

  /**
   * Kept so unbind can remove the save button's listener.
   */
  private View btnSaveView;

  /**
   * Kept so unbind can remove the add-fuel button's listener.
   */
  private View btnAddFuelView;

  public AddActivityReceivePetrolBunk_ViewBinding(AddActivityReceivePetrolBunk target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddActivityReceivePetrolBunk_ViewBinding(final AddActivityReceivePetrolBunk target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'submit'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // Debouncing drops clicks that arrive in quick succession, so a double tap saves once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    // Each lookup throws if the id is missing from the layout or the view has another class; note
    // that itemTable is bound to the field tbl.
    target.depot = Utils.findRequiredViewAsType(source, R.id.depot, "field 'depot'", MasterEditText.class);
    target.camp = Utils.findRequiredViewAsType(source, R.id.camp, "field 'camp'", LCPEditText.class);
    target.indentNumber = Utils.findRequiredViewAsType(source, R.id.indentNumber, "field 'indentNumber'", LCPEditText.class);
    target.vehicleNumber = Utils.findRequiredViewAsType(source, R.id.vehicleNumber, "field 'vehicleNumber'", LCPEditText.class);
    target.fuelType = Utils.findRequiredViewAsType(source, R.id.fuelType, "field 'fuelType'", MasterEditText.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.totalAmount, "field 'totalAmount'", LCPEditText.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", LCPEditText.class);
    target.indentPhoto = Utils.findRequiredViewAsType(source, R.id.indentPhoto, "field 'indentPhoto'", LCPPhoto.class);
    target.vehiclePhoto = Utils.findRequiredViewAsType(source, R.id.vehiclePhoto, "field 'vehiclePhoto'", LCPPhoto.class);
    target.tbl = Utils.findRequiredViewAsType(source, R.id.itemTable, "field 'tbl'", TableLayout.class);
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", TextView.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", TextView.class);
    target.three = Utils.findRequiredViewAsType(source, R.id.three, "field 'three'", TextView.class);
    // The add-fuel button gets its own debounced listener, which opens the line item dialog
    // through btnAddFuel.
    view = Utils.findRequiredView(source, R.id.btnAddFuel, "field 'btnAddFuel' and method 'btnAddFuel'");
    target.btnAddFuel = Utils.castView(view, R.id.btnAddFuel, "field 'btnAddFuel'", Button.class);
    btnAddFuelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAddFuel(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddActivityReceivePetrolBunk target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSave = null;
    target.depot = null;
    target.camp = null;
    target.indentNumber = null;
    target.vehicleNumber = null;
    target.fuelType = null;
    target.totalAmount = null;
    target.remarks = null;
    target.indentPhoto = null;
    target.vehiclePhoto = null;
    target.tbl = null;
    target.one = null;
    target.two = null;
    target.three = null;
    target.btnAddFuel = null;

    // Both listeners are detached, so a late click cannot call into the activity after its fields
    // are cleared.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnAddFuelView.setOnClickListener(null);
    btnAddFuelView = null;
  }
}
