/*
 * Connects AddRockCuttingActivity's public view fields to the views with matching ids and routes
 * btnSave clicks to submit. The constructor does every lookup at once and fails with the quoted
 * field description if a required id is missing or has the wrong type. unbind later nulls each
 * field and detaches the click listener, and a second unbind throws IllegalStateException.
 */
package com.dramebex.sitemanagement.activity.granite;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPPhoto;
import com.dramebex.sitemanagement.component.MasterEditText;

public class AddRockCuttingActivity_ViewBinding implements Unbinder {
  private AddRockCuttingActivity target;

  private View btnSaveView;

  public AddRockCuttingActivity_ViewBinding(AddRockCuttingActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddRockCuttingActivity_ViewBinding(final AddRockCuttingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'submit'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    // Kept so that unbind can remove the click listener from this same view.
    btnSaveView = view;
    // Ignores repeat clicks that arrive in quick succession. Each accepted click calls submit with
    // the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.supplier = Utils.findRequiredViewAsType(source, R.id.supplier, "field 'supplier'", MasterEditText.class);
    target.stoneType = Utils.findRequiredViewAsType(source, R.id.stoneType, "field 'stoneType'", MasterEditText.class);
    target.stoneCode = Utils.findRequiredViewAsType(source, R.id.stoneCode, "field 'stoneCode'", LCPEditText.class);
    target.qty = Utils.findRequiredViewAsType(source, R.id.qty, "field 'qty'", LCPEditText.class);
    target.noOfSlabs = Utils.findRequiredViewAsType(source, R.id.noOfSlabs, "field 'noOfSlabs'", LCPEditText.class);
    target.producedQty = Utils.findRequiredViewAsType(source, R.id.producedQty, "field 'producedQty'", LCPEditText.class);
    target.slabsPhoto = Utils.findRequiredViewAsType(source, R.id.slabsPhoto, "field 'slabsPhoto'", LCPPhoto.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", LCPEditText.class);
  }

  @Override
  public void unbind() {
    AddRockCuttingActivity target = this.target;
    // this.target is cleared right after this check, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSave = null;
    target.supplier = null;
    target.stoneType = null;
    target.stoneCode = null;
    target.qty = null;
    target.noOfSlabs = null;
    target.producedQty = null;
    target.slabsPhoto = null;
    target.remarks = null;

    // Removing the listener stops a later click from calling submit on an activity whose fields
    // are now null.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
