/*
 * Connects PetrolBunkFillActivity's annotated view fields to the views of its layout and routes
 * taps on btnSave to its submit method. Binding against the activity uses its window's decor view,
 * so the content view must already be set, as onCreate does before calling ButterKnife.bind.
 * unbind clears each field and the click listener, and may run only once.
 */
package com.dramebex.sitemanagement.activity.fuel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPPhoto;
import com.dramebex.sitemanagement.component.LCPSpinner;
import com.dramebex.sitemanagement.component.MasterEditText;

public class PetrolBunkFillActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private PetrolBunkFillActivity target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View btnSave;

  public PetrolBunkFillActivity_ViewBinding(PetrolBunkFillActivity target) {
    // Looks the views up from the decor view, which holds the layout given to setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public PetrolBunkFillActivity_ViewBinding(final PetrolBunkFillActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given type, and the quoted text names the field in that error.
    target.camp = Utils.findRequiredViewAsType(source, R.id.camp, "field 'camp'", LCPEditText.class);
    target.photo1 = Utils.findRequiredViewAsType(source, R.id.photo1, "field 'photo1'", LCPPhoto.class);
    target.photo2 = Utils.findRequiredViewAsType(source, R.id.photo2, "field 'photo2'", LCPPhoto.class);
    target.photo3 = Utils.findRequiredViewAsType(source, R.id.photo3, "field 'photo3'", LCPPhoto.class);
    target.supplier = Utils.findRequiredViewAsType(source, R.id.supplier, "field 'supplier'", MasterEditText.class);
    target.vehicle = Utils.findRequiredViewAsType(source, R.id.vehicle, "field 'vehicle'", MasterEditText.class);
    target.indentNumber = Utils.findRequiredViewAsType(source, R.id.indentNumber, "field 'indentNumber'", LCPEditText.class);
    target.invoiceNumber = Utils.findRequiredViewAsType(source, R.id.invoiceNumber, "field 'invoiceNumber'", LCPEditText.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantity'", LCPEditText.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", LCPEditText.class);
    target.rate = Utils.findRequiredViewAsType(source, R.id.rate, "field 'rate'", LCPEditText.class);
    target.odometerReading = Utils.findRequiredViewAsType(source, R.id.odometerReading, "field 'odometerReading'", LCPEditText.class);
    target.fuelType = Utils.findRequiredViewAsType(source, R.id.fuelType, "field 'fuelType'", LCPSpinner.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", LCPEditText.class);
    target.lastIssueData = Utils.findRequiredViewAsType(source, R.id.lastIssueData, "field 'lastIssueData'", TextView.class);
    // The save button is held only in this class, since the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'submit'");
    btnSave = view;
    // The debouncing listener drops a tap that comes right after another one, which adds to the
    // button disabling done in submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PetrolBunkFillActivity target = this.target;
    // A second unbind throws instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.camp = null;
    target.photo1 = null;
    target.photo2 = null;
    target.photo3 = null;
    target.supplier = null;
    target.vehicle = null;
    target.indentNumber = null;
    target.invoiceNumber = null;
    target.quantity = null;
    target.remarks = null;
    target.rate = null;
    target.odometerReading = null;
    target.fuelType = null;
    target.amount = null;
    target.lastIssueData = null;

    // Removing the listener also drops its reference to the activity held by the anonymous class.
    btnSave.setOnClickListener(null);
    btnSave = null;
  }
}
