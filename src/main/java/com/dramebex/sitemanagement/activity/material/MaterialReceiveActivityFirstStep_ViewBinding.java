/*
 * Binds the activity's annotated fields to views in its layout and sends clicks on the save button
 * to submit, following ButterKnife's binding pattern. The one-argument constructor searches from
 * the window's decor view, and the two-argument constructor does every lookup against the given
 * root. unbind clears all the fields and the click listener, and is allowed only once.
 */
package com.dramebex.sitemanagement.activity.material;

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

public class MaterialReceiveActivityFirstStep_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks a binding that was already cleared.
   */
  private MaterialReceiveActivityFirstStep target;

  /**
   * Kept separately so unbind can detach the click listener after target.btnSave has been nulled.
   */
  private View btnSaveView;

  public MaterialReceiveActivityFirstStep_ViewBinding(MaterialReceiveActivityFirstStep target) {
    // The decor view is the window's root, so every view in the content layout is reachable from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public MaterialReceiveActivityFirstStep_ViewBinding(final MaterialReceiveActivityFirstStep target,
      View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'submit'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // ButterKnife's debouncing listener collapses rapid repeated clicks into a single call to
    // submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
    // Each lookup throws if its id is absent from the layout or the view is not of the given
    // class, so a layout change missing one of these ids fails at bind time.
    target.supplier = Utils.findRequiredViewAsType(source, R.id.supplier, "field 'supplier'", MasterEditText.class);
    target.vehicleNumber = Utils.findRequiredViewAsType(source, R.id.vehicleNumber, "field 'vehicleNumber'", LCPEditText.class);
    target.mdpNumber = Utils.findRequiredViewAsType(source, R.id.mdpNumber, "field 'mdpNumber'", LCPEditText.class);
    target.dcNumber = Utils.findRequiredViewAsType(source, R.id.dcNumber, "field 'dcNumber'", LCPEditText.class);
    target.invoiceNumber = Utils.findRequiredViewAsType(source, R.id.invoiceNumber, "field 'invoiceNumber'", LCPEditText.class);
    target.mrnNumber = Utils.findRequiredViewAsType(source, R.id.mrnNumber, "field 'mrnNumber'", LCPEditText.class);
    target.loadedVehiclePhoto = Utils.findRequiredViewAsType(source, R.id.loadedVehiclePhoto, "field 'loadedVehiclePhoto'", LCPPhoto.class);
    target.camp = Utils.findRequiredViewAsType(source, R.id.camp, "field 'camp'", LCPEditText.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", LCPEditText.class);
    target.tbl = Utils.findRequiredViewAsType(source, R.id.itemTable, "field 'tbl'", TableLayout.class);
    target.rateView = Utils.findRequiredViewAsType(source, R.id.three, "field 'rateView'", TextView.class);
    target.taxView = Utils.findRequiredViewAsType(source, R.id.four, "field 'taxView'", TextView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.five, "field 'amountView'", TextView.class);
    target.tbl1 = Utils.findRequiredViewAsType(source, R.id.itemTable1, "field 'tbl1'", TableLayout.class);
    target.rateView1 = Utils.findRequiredViewAsType(source, R.id.three1, "field 'rateView1'", TextView.class);
    target.taxView1 = Utils.findRequiredViewAsType(source, R.id.four1, "field 'taxView1'", TextView.class);
    target.amountView1 = Utils.findRequiredViewAsType(source, R.id.five1, "field 'amountView1'", TextView.class);
    target.btnAddItem = Utils.findRequiredViewAsType(source, R.id.btnAddItem, "field 'btnAddItem'", Button.class);
    target.btnAddOtherCharges = Utils.findRequiredViewAsType(source, R.id.btnAddOtherCharges, "field 'btnAddOtherCharges'", Button.class);
    target.otherChargesText = Utils.findRequiredViewAsType(source, R.id.otherChargesText, "field 'otherChargesText'", TextView.class);
    target.itemView1 = Utils.findRequiredViewAsType(source, R.id.one1, "field 'itemView1'", TextView.class);
  }

  @Override
  public void unbind() {
    MaterialReceiveActivityFirstStep target = this.target;
    // A second unbind fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSave = null;
    target.supplier = null;
    target.vehicleNumber = null;
    target.mdpNumber = null;
    target.dcNumber = null;
    target.invoiceNumber = null;
    target.mrnNumber = null;
    target.loadedVehiclePhoto = null;
    target.camp = null;
    target.amount = null;
    target.tbl = null;
    target.rateView = null;
    target.taxView = null;
    target.amountView = null;
    target.tbl1 = null;
    target.rateView1 = null;
    target.taxView1 = null;
    target.amountView1 = null;
    target.btnAddItem = null;
    target.btnAddOtherCharges = null;
    target.otherChargesText = null;
    target.itemView1 = null;

    // Detaching the listener drops its reference to the activity along with the view reference.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
