/*
 * Connects LabourLoginActivity's six view fields to views found by id, and sends Save button
 * clicks to submit through a debouncing listener. It keeps the Save view so unbind can remove that
 * listener. A missing view or wrong type fails at construction with a message naming the field.
 * unbind may run only once.
 */
package com.dramebex.sitemanagement.activity.coffeeEstate;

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

public class LabourLoginActivity_ViewBinding implements Unbinder {
  private LabourLoginActivity target;

  /**
   * This reference is kept only so unbind can detach the click listener it set.
   */
  private View btnSaveView;

  @UiThread
  public LabourLoginActivity_ViewBinding(LabourLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LabourLoginActivity_ViewBinding(final LabourLoginActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, which is why the error message names
    // both.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'submit'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has handled the
    // previous one, so a fast double tap calls submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", LCPEditText.class);
    target.labourCount = Utils.findRequiredViewAsType(source, R.id.labourCount, "field 'labourCount'", LCPEditText.class);
    target.camp = Utils.findRequiredViewAsType(source, R.id.camp, "field 'camp'", LCPEditText.class);
    target.btnAddLabour = Utils.findRequiredViewAsType(source, R.id.btnAddLabour, "field 'btnAddLabour'", Button.class);
    target.photo1 = Utils.findRequiredViewAsType(source, R.id.photo1, "field 'photo1'", LCPPhoto.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LabourLoginActivity target = this.target;
    // The first unbind clears the target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSave = null;
    target.remarks = null;
    target.labourCount = null;
    target.camp = null;
    target.btnAddLabour = null;
    target.photo1 = null;

    // Removing the listener drops its reference to the activity, so the button no longer calls
    // submit on an unbound target.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
