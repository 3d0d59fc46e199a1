/*
 * Connects MachineryWorkPhotoActivity's view fields to its layout and routes save-button clicks to
 * submit. The save button is found first and cast afterwards, so its click listener can be
 * attached to the same view. That view is kept in saveButtonView so unbind can detach the listener
 * later. unbind clears every field and may run only once.
 */
package com.dramebex.sitemanagement.activity.machinery;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPPhoto;
import com.dramebex.sitemanagement.component.MasterEditText;

public class MachineryWorkPhotoActivity_ViewBinding implements Unbinder {
  private MachineryWorkPhotoActivity target;

  /**
   * Held only so unbind can remove the click listener; otherwise the button would keep a reference
   * to the cleared target.
   */
  private View saveButtonView;

  public MachineryWorkPhotoActivity_ViewBinding(MachineryWorkPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MachineryWorkPhotoActivity_ViewBinding(final MachineryWorkPhotoActivity target,
      View source) {
    this.target = target;


    View view;
    target.btnSave = Utils.castView(view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'submit'"), R.id.btnSave, "field 'btnSave'", Button.class);
    saveButtonView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, in addition to submit disabling the button itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.submit(view);
      }
    });
    target.machinery = Utils.findRequiredViewAsType(source, R.id.machinery, "field 'machinery'", MasterEditText.class);
    target.camp = Utils.findRequiredViewAsType(source, R.id.camp, "field 'camp'", LCPEditText.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", LCPEditText.class);
    target.photo1 = Utils.findRequiredViewAsType(source, R.id.photo1, "field 'photo1'", LCPPhoto.class);

  }

  @Override
  public void unbind() {
    MachineryWorkPhotoActivity target = this.target;
    // A second unbind call throws here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSave = null;
    target.machinery = null;
    target.camp = null;
    target.remarks = null;
    target.photo1 = null;

    // Detaching the listener means a later click cannot call submit on an activity whose fields
    // are now null.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
