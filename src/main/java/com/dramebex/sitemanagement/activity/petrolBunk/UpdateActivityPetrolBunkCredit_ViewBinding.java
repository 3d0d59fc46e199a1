/*
 * Connects UpdateActivityPetrolBunkCredit to its views. ButterKnife.bind(activity) uses the
 * one-argument constructor, which searches the window's decor view, so binding only works after
 * setContentView. Every annotated field gets its view, and clicks on the save button go to submit.
 * unbind reverses this once, nulling the fields and removing the save listener, and throws on a
 * second call.
 */
package com.dramebex.sitemanagement.activity.petrolBunk;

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

public class UpdateActivityPetrolBunkCredit_ViewBinding implements Unbinder {
  private UpdateActivityPetrolBunkCredit target;

  /**
   * Only the save button takes clicks here, so only it is kept for unbind.
   */
  private View saveButtonView;

  @UiThread
  public UpdateActivityPetrolBunkCredit_ViewBinding(UpdateActivityPetrolBunkCredit target) {
    // The decor view holds the whole window, so every id set by setContentView can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateActivityPetrolBunkCredit_ViewBinding(final UpdateActivityPetrolBunkCredit target,
      View source) {
    this.target = target;

    View view;
    // btnSave is both a field and the submit trigger, so it is looked up once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'submit'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    saveButtonView = view;
    // The debouncing listener ignores a second tap that arrives before the first is handled, on
    // top of submit disabling the button itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    // Each lookup throws naming the field when the layout lacks the id or the view has another
    // type, so a layout mismatch fails at bind time.
    target.camp = Utils.findRequiredViewAsType(source, R.id.camp, "field 'camp'", LCPEditText.class);
    target.fuelType = Utils.findRequiredViewAsType(source, R.id.fuelType, "field 'fuelType'", MasterEditText.class);
    target.customer = Utils.findRequiredViewAsType(source, R.id.customer, "field 'customer'", MasterEditText.class);
    target.closingRemarks = Utils.findRequiredViewAsType(source, R.id.closingRemarks, "field 'closingRemarks'", LCPEditText.class);
    target.totalQty = Utils.findRequiredViewAsType(source, R.id.totalQty, "field 'totalQty'", LCPEditText.class);
    target.rate = Utils.findRequiredViewAsType(source, R.id.rate, "field 'rate'", LCPEditText.class);
    target.totalCreditAmt = Utils.findRequiredViewAsType(source, R.id.totalCreditAmt, "field 'totalCreditAmt'", LCPEditText.class);
    target.customerPhoto = Utils.findRequiredViewAsType(source, R.id.customerPhoto, "field 'customerPhoto'", LCPPhoto.class);
    target.createdDate = Utils.findRequiredViewAsType(source, R.id.createdDate, "field 'createdDate'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateActivityPetrolBunkCredit target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSave = null;
    target.camp = null;
    target.fuelType = null;
    target.customer = null;
    target.closingRemarks = null;
    target.totalQty = null;
    target.rate = null;
    target.totalCreditAmt = null;
    target.customerPhoto = null;
    target.createdDate = null;

    // Removing the listener drops the button's reference to the activity.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
