/*
 * Connects AddRockSoldActivity's nine annotated view fields to its layout through ButterKnife's
 * helpers, and sends Save clicks to submit. The constructors run when ButterKnife.bind is called
 * and either fill every field or throw. unbind clears all nine fields, removes the click listener,
 * and throws if it is called a second time.
 */
package com.dramebex.sitemanagement.activity.granite;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPPhoto;
import com.dramebex.sitemanagement.component.MasterEditText;

public class AddRockSoldActivity_ViewBinding implements Unbinder {
  private AddRockSoldActivity target;

  private View btnSaveView;

  @UiThread
  public AddRockSoldActivity_ViewBinding(AddRockSoldActivity target) {
    // Searches from the window's decor view, so the activity must already have set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRockSoldActivity_ViewBinding(final AddRockSoldActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, and it appears in the exception
    // if the layout lacks btnSave.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'submit'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    // Kept so unbind can remove the listener later.
    btnSaveView = view;
    // Repeated quick clicks are filtered before submit runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.stoneType = Utils.findRequiredViewAsType(source, R.id.stoneType, "field 'stoneType'", MasterEditText.class);
    target.stoneCode = Utils.findRequiredViewAsType(source, R.id.stoneCode, "field 'stoneCode'", LCPEditText.class);
    target.noOfSlabs = Utils.findRequiredViewAsType(source, R.id.noOfSlabs, "field 'noOfSlabs'", LCPEditText.class);
    target.producedQty = Utils.findRequiredViewAsType(source, R.id.producedQty, "field 'producedQty'", LCPEditText.class);
    // The remaining* views are bound like the inputs; the activity writes the stock values into
    // them in onCreate.
    target.remainingSlabs = Utils.findRequiredViewAsType(source, R.id.remainingSlabs, "field 'remainingSlabs'", LCPEditText.class);
    target.remainingProducedQty = Utils.findRequiredViewAsType(source, R.id.remainingProducedQty, "field 'remainingProducedQty'", LCPEditText.class);
    target.soldPhoto = Utils.findRequiredViewAsType(source, R.id.soldPhoto, "field 'soldPhoto'", LCPPhoto.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", LCPEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRockSoldActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the null check above.
    this.target = null;

    target.btnSave = null;
    target.stoneType = null;
    target.stoneCode = null;
    target.noOfSlabs = null;
    target.producedQty = null;
    target.remainingSlabs = null;
    target.remainingProducedQty = null;
    target.soldPhoto = null;
    target.remarks = null;

    // Removing the listener stops clicks from reaching the unbound activity.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
