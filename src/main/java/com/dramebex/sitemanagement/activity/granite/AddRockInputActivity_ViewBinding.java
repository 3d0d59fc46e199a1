/*
 * Attaches AddRockInputActivity's public view fields to the views with matching ids, mapping the
 * itemTable id to the tbl field, and routes btnSave clicks to submit. All lookups happen in the
 * constructor, which fails with the quoted description when a required id is missing or has
 * another type. unbind nulls every field and detaches the save listener, and a second call throws
 * IllegalStateException. Only btnSave gets a listener here; btnAddItem's click handler is set in
 * the activity's onCreate.
 */
package com.dramebex.sitemanagement.activity.granite;

import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPPhoto;
import com.dramebex.sitemanagement.component.MasterEditText;

public class AddRockInputActivity_ViewBinding implements Unbinder {
  private AddRockInputActivity target;

  private View btnSaveView;

  public AddRockInputActivity_ViewBinding(AddRockInputActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddRockInputActivity_ViewBinding(final AddRockInputActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'submit'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    // Retained so that unbind can clear the listener on this same view.
    btnSaveView = view;
    // Ignores repeat clicks in quick succession. Each accepted click calls submit with the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.supplier = Utils.findRequiredViewAsType(source, R.id.supplier, "field 'supplier'", MasterEditText.class);
    target.vehicleNumber = Utils.findRequiredViewAsType(source, R.id.vehicleNumber, "field 'vehicleNumber'", LCPEditText.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", LCPEditText.class);
    target.totalQty = Utils.findRequiredViewAsType(source, R.id.totalQty, "field 'totalQty'", LCPEditText.class);
    target.tbl = Utils.findRequiredViewAsType(source, R.id.itemTable, "field 'tbl'", TableLayout.class);
    target.btnAddItem = Utils.findRequiredViewAsType(source, R.id.btnAddItem, "field 'btnAddItem'", Button.class);
    target.receivedPhoto = Utils.findRequiredViewAsType(source, R.id.receivedPhoto, "field 'receivedPhoto'", LCPPhoto.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", LCPEditText.class);
    target.transportationCharge = Utils.findRequiredViewAsType(source, R.id.transportationCharge, "field 'transportationCharge'", LCPEditText.class);
    target.permitCharge = Utils.findRequiredViewAsType(source, R.id.permitCharge, "field 'permitCharge'", LCPEditText.class);
  }

  @Override
  public void unbind() {
    AddRockInputActivity target = this.target;
    // this.target is nulled right after this guard, so a second unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSave = null;
    target.supplier = null;
    target.vehicleNumber = null;
    target.amount = null;
    target.totalQty = null;
    target.tbl = null;
    target.btnAddItem = null;
    target.receivedPhoto = null;
    target.remarks = null;
    target.transportationCharge = null;
    target.permitCharge = null;

    // Detaching the listener stops later clicks from reaching submit on an activity whose fields
    // are now null.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
