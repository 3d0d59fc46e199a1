/*
 * Connects IssueFuelToOthersActivity's fields to the views of its layout and routes taps on the
 * save button to submit; unbind undoes all of it. Each lookup is required, so a layout that lacks
 * one of these ids fails at bind time rather than leaving a null field.
 */
package com.dramebex.sitemanagement.activity.fuel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPPhoto;
import com.dramebex.sitemanagement.component.LCPSpinner;
import com.dramebex.sitemanagement.component.MasterEditText;

public class IssueFuelToOthersActivity_ViewBinding implements Unbinder {
  private IssueFuelToOthersActivity target;

  private View btnSave;

  public IssueFuelToOthersActivity_ViewBinding(IssueFuelToOthersActivity target) {
    // With no explicit root, the activity window's decor view is searched, which covers the whole
    // content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public IssueFuelToOthersActivity_ViewBinding(final IssueFuelToOthersActivity target,
      View source) {
    this.target = target;

    target.camp = Utils.findRequiredViewAsType(source, R.id.camp, "field 'camp'", LCPEditText.class);
    target.photo1 = Utils.findRequiredViewAsType(source, R.id.photo1, "field 'photo1'", LCPPhoto.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantity'", LCPEditText.class);
    target.rateLayout = Utils.findRequiredViewAsType(source, R.id.rateLayout, "field 'rateLayout'", TextInputLayout.class);
    target.rate = Utils.findRequiredViewAsType(source, R.id.rate, "field 'rate'", LCPEditText.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", LCPEditText.class);
    target.fuelType = Utils.findRequiredViewAsType(source, R.id.fuelType, "field 'fuelType'", LCPSpinner.class);
    target.contractor = Utils.findRequiredViewAsType(source, R.id.contractor, "field 'contractor'", MasterEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'submit'");
    btnSave = view;
    // DebouncingOnClickListener drops repeated taps that arrive before the previous one is
    // handled, on top of the button disabling done inside submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IssueFuelToOthersActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.camp = null;
    target.photo1 = null;
    target.quantity = null;
    target.rateLayout = null;
    target.rate = null;
    target.remarks = null;
    target.fuelType = null;
    target.contractor = null;

    // Removing the listener drops the button's reference back to the activity, which the anonymous
    // class holds.
    btnSave.setOnClickListener(null);
    btnSave = null;
  }
}
