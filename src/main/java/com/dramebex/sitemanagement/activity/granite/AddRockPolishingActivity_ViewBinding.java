/*
 * Connects AddRockPolishingActivity's annotated fields to the views in its layout through
 * ButterKnife's helper classes, and routes Save clicks to submit. The constructors run when
 * ButterKnife.bind is called. unbind undoes every field assignment, removes the click listener,
 * and can succeed only once.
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

public class AddRockPolishingActivity_ViewBinding implements Unbinder {
  private AddRockPolishingActivity target;

  private View btnSaveView;

  @UiThread
  public AddRockPolishingActivity_ViewBinding(AddRockPolishingActivity target) {
    // Uses the window's decor view as the root, so lookups cover the content set by
    // setContentView; binding must come after that call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRockPolishingActivity_ViewBinding(final AddRockPolishingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the id, so a missing Save
    // button fails at bind time.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'submit'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    // Kept so unbind can detach the listener after the target's field has been cleared.
    btnSaveView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling submit, which also
    // disables the button itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    // Each remaining field is looked up and cast to its declared type; a missing view or a
    // mismatched type throws during binding.
    target.supplier = Utils.findRequiredViewAsType(source, R.id.supplier, "field 'supplier'", MasterEditText.class);
    target.stoneType = Utils.findRequiredViewAsType(source, R.id.stoneType, "field 'stoneType'", MasterEditText.class);
    target.stoneCode = Utils.findRequiredViewAsType(source, R.id.stoneCode, "field 'stoneCode'", LCPEditText.class);
    target.noOfSlabs = Utils.findRequiredViewAsType(source, R.id.noOfSlabs, "field 'noOfSlabs'", LCPEditText.class);
    target.polishingPhoto = Utils.findRequiredViewAsType(source, R.id.polishingPhoto, "field 'polishingPhoto'", LCPPhoto.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", LCPEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRockPolishingActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSave = null;
    target.supplier = null;
    target.stoneType = null;
    target.stoneCode = null;
    target.noOfSlabs = null;
    target.polishingPhoto = null;
    target.remarks = null;

    // Detaching the listener stops a later click from reaching submit on the unbound activity.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
