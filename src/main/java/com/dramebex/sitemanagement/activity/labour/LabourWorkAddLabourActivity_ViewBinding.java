/*
 * Binds LabourWorkAddLabourActivity's fields to their views in the given source view and sends
 * save-button clicks to submit. unbind reverses this once: it clears every field and the button's
 * listener, and a second call throws.
 */
package com.dramebex.sitemanagement.activity.labour;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPPhoto;
import com.dramebex.sitemanagement.component.LCPSpinner;
import com.dramebex.sitemanagement.component.MasterEditText;

public class LabourWorkAddLabourActivity_ViewBinding implements Unbinder {
  private LabourWorkAddLabourActivity target;

  /**
   * Keeps the save button view so unbind can detach its listener after clearing target.btnSave.
   */
  private View view2131296542;

  public LabourWorkAddLabourActivity_ViewBinding(LabourWorkAddLabourActivity target) {
    // Passes the decor view as the search root, so every view below must be inside the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public LabourWorkAddLabourActivity_ViewBinding(final LabourWorkAddLabourActivity target,
      View source) {
    this.target = target;

    View view;
    // Both the field and the click binding rely on this one lookup, which throws
    // IllegalStateException if btnSave is absent.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'submit'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    view2131296542 = view;
    // Debouncing stops rapid repeat taps from starting submit more than once before the first
    // click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    // Each lookup throws if its view is missing or not of the named class, so the layout must
    // contain all six.
    target.labour = Utils.findRequiredViewAsType(source, R.id.labour, "field 'labour'", MasterEditText.class);
    target.workDescription = Utils.findRequiredViewAsType(source, R.id.workDescription, "field 'workDescription'", LCPEditText.class);
    target.labourPhoto = Utils.findRequiredViewAsType(source, R.id.labourPhoto, "field 'labourPhoto'", LCPPhoto.class);
    target.labourWorkPhoto = Utils.findRequiredViewAsType(source, R.id.labourWorkPhoto, "field 'labourWorkPhoto'", LCPPhoto.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantity'", LCPSpinner.class);
    target.otHours = Utils.findRequiredViewAsType(source, R.id.otHours, "field 'otHours'", LCPEditText.class);
  }

  @Override
  public void unbind() {
    LabourWorkAddLabourActivity target = this.target;
    // Refuses a second unbind instead of working on released state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSave = null;
    target.labour = null;
    target.workDescription = null;
    target.labourPhoto = null;
    target.labourWorkPhoto = null;
    target.quantity = null;
    target.otHours = null;

    view2131296542.setOnClickListener(null);
    view2131296542 = null;
  }
}
