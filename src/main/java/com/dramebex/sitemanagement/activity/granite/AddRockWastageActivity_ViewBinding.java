/*
 * Implements the Butter Knife binding for AddRockWastageActivity. The save button is both stored
 * in the activity's btnSave field and given a debouncing listener that forwards to target.submit.
 * The button is bound first, then the supplier, stone and wastage inputs, the photo, and three
 * TextInputLayout wrappers with the edit texts they hold. unbind nulls every field and detaches
 * the listener, and it can run only once.
 */
package com.dramebex.sitemanagement.activity.granite;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPPhoto;
import com.dramebex.sitemanagement.component.MasterEditText;

/**
 * Binds AddRockWastageActivity's view fields and routes save clicks to submit. A layout that
 * lacks any of these ids makes binding throw.
 */
public class AddRockWastageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled on unbind. A null value makes a later unbind throw.
   */
  private AddRockWastageActivity target;

  /**
   * The same view object as target.btnSave, kept here so unbind can still clear its listener after
   * the field is nulled.
   */
  private View btnSaveView;

  @UiThread
  public AddRockWastageActivity_ViewBinding(AddRockWastageActivity target) {
    // Uses the window's decor view, so the layout must already be inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRockWastageActivity_ViewBinding(final AddRockWastageActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler. The description names both so a
    // missing id reports what depended on it.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'submit'");
    // castView checks that the found view is a Button and fails with the field description
    // otherwise.
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.supplier = Utils.findRequiredViewAsType(source, R.id.supplier, "field 'supplier'", MasterEditText.class);
    target.stoneType = Utils.findRequiredViewAsType(source, R.id.stoneType, "field 'stoneType'", MasterEditText.class);
    target.stoneCode = Utils.findRequiredViewAsType(source, R.id.stoneCode, "field 'stoneCode'", LCPEditText.class);
    target.totalReceivedCft = Utils.findRequiredViewAsType(source, R.id.totalReceivedCft, "field 'totalReceivedCft'", LCPEditText.class);
    target.totalPrevWastage = Utils.findRequiredViewAsType(source, R.id.totalPrevWastage, "field 'totalPrevWastage'", LCPEditText.class);
    target.totalWastage = Utils.findRequiredViewAsType(source, R.id.totalWastage, "field 'totalWastage'", LCPEditText.class);
    target.wastage = Utils.findRequiredViewAsType(source, R.id.wastage, "field 'wastage'", LCPEditText.class);
    target.wastagePhoto = Utils.findRequiredViewAsType(source, R.id.wastagePhoto, "field 'wastagePhoto'", LCPPhoto.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", LCPEditText.class);
    // The wrapper layouts have their own ids, distinct from the edit texts inside them. Both must
    // exist in the layout.
    target.totalPrevSlabsTextInputLayout = Utils.findRequiredViewAsType(source, R.id.totalPrevSlabsTextInputLayout, "field 'totalPrevSlabsTextInputLayout'", TextInputLayout.class);
    target.totalPrevSlabs = Utils.findRequiredViewAsType(source, R.id.totalPrevSlabs, "field 'totalPrevSlabs'", LCPEditText.class);
    target.noOfSlabsTextInputLayout = Utils.findRequiredViewAsType(source, R.id.noOfSlabsTextInputLayout, "field 'noOfSlabsTextInputLayout'", TextInputLayout.class);
    target.noOfSlabs = Utils.findRequiredViewAsType(source, R.id.noOfSlabs, "field 'noOfSlabs'", LCPEditText.class);
    target.producedQtyLayout = Utils.findRequiredViewAsType(source, R.id.producedQtyLayout, "field 'producedQtyLayout'", TextInputLayout.class);
    target.producedQty = Utils.findRequiredViewAsType(source, R.id.producedQty, "field 'producedQty'", LCPEditText.class);
    target.prevProducedQty = Utils.findRequiredViewAsType(source, R.id.prevProducedQty, "field 'prevProducedQty'", LCPEditText.class);
    target.prevProducedQtyInputLayout = Utils.findRequiredViewAsType(source, R.id.prevProducedQtyInputLayout, "field 'prevProducedQtyInputLayout'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRockWastageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSave = null;
    target.supplier = null;
    target.stoneType = null;
    target.stoneCode = null;
    target.totalReceivedCft = null;
    target.totalPrevWastage = null;
    target.totalWastage = null;
    target.wastage = null;
    target.wastagePhoto = null;
    target.remarks = null;
    target.totalPrevSlabsTextInputLayout = null;
    target.totalPrevSlabs = null;
    target.noOfSlabsTextInputLayout = null;
    target.noOfSlabs = null;
    target.producedQtyLayout = null;
    target.producedQty = null;
    target.prevProducedQty = null;
    target.prevProducedQtyInputLayout = null;

    // Runs after the fields are nulled because it uses the saved btnSaveView rather than
    // target.btnSave.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
