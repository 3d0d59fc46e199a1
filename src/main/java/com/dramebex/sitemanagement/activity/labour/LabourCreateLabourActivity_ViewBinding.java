/*
 * Binds LabourCreateLabourActivity's camp, supplier, skill type, name, rate, both photo fields,
 * labour type spinner and save button to views under a root view, and routes debounced save clicks
 * to submit. The one-argument constructor uses the window decor view, so setContentView must run
 * first. Each lookup fails at bind time, naming the field, when the view is missing or of the
 * wrong type. unbind nulls each bound field, detaches the click listener and may run only once.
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

public class LabourCreateLabourActivity_ViewBinding implements Unbinder {
  private LabourCreateLabourActivity target;

  /**
   * Held so unbind can detach the listener after the activity's own button field is cleared.
   */
  private View btnSaveView;

  public LabourCreateLabourActivity_ViewBinding(LabourCreateLabourActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LabourCreateLabourActivity_ViewBinding(final LabourCreateLabourActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'submit'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // re-enabled, so a double tap reaches submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.camp = Utils.findRequiredViewAsType(source, R.id.camp, "field 'camp'", LCPEditText.class);
    target.supplier = Utils.findRequiredViewAsType(source, R.id.supplier, "field 'supplier'", MasterEditText.class);
    target.labourSkillType = Utils.findRequiredViewAsType(source, R.id.labourSkillType, "field 'labourSkillType'", MasterEditText.class);
    target.labourName = Utils.findRequiredViewAsType(source, R.id.labourName, "field 'labourName'", LCPEditText.class);
    target.nmrRate = Utils.findRequiredViewAsType(source, R.id.nmrRate, "field 'nmrRate'", LCPEditText.class);
    target.labourPhoto = Utils.findRequiredViewAsType(source, R.id.labourPhoto, "field 'labourPhoto'", LCPPhoto.class);
    target.labourIDPhoto = Utils.findRequiredViewAsType(source, R.id.labourIDPhoto, "field 'labourIDPhoto'", LCPPhoto.class);
    target.labourType = Utils.findRequiredViewAsType(source, R.id.labourType, "field 'labourType'", LCPSpinner.class);
  }

  @Override
  public void unbind() {
    LabourCreateLabourActivity target = this.target;
    // A second unbind throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSave = null;
    target.camp = null;
    target.supplier = null;
    target.labourSkillType = null;
    target.labourName = null;
    target.nmrRate = null;
    target.labourPhoto = null;
    target.labourIDPhoto = null;
    target.labourType = null;

    // Removing the listener stops the button from holding this binding and, through submit, the
    // activity.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
