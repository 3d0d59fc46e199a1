/*
 * Connects IssueFuelActivity's annotated fields to views by id and sends btnSave clicks to submit
 * through a DebouncingOnClickListener, which drops a click that arrives while another is still
 * being handled. The button is kept in a field so unbind can remove its listener. A missing or
 * wrongly typed view makes construction fail, and unbind can run only once.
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

public class IssueFuelActivity_ViewBinding implements Unbinder {
  private IssueFuelActivity target;

  /**
   * Holds the save button so unbind can detach its click listener.
   */
  private View view7f09011e;

  public IssueFuelActivity_ViewBinding(IssueFuelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IssueFuelActivity_ViewBinding(final IssueFuelActivity target, View source) {
    this.target = target;

    View view;
    target.camp = Utils.findRequiredViewAsType(source, R.id.camp, "field 'camp'", LCPEditText.class);
    target.photo1 = Utils.findRequiredViewAsType(source, R.id.photo1, "field 'photo1'", LCPPhoto.class);
    target.photo2 = Utils.findRequiredViewAsType(source, R.id.photo2, "field 'photo2'", LCPPhoto.class);
    target.vehicle = Utils.findRequiredViewAsType(source, R.id.vehicle, "field 'vehicle'", MasterEditText.class);
    target.odometerReading = Utils.findRequiredViewAsType(source, R.id.odometerReading, "field 'odometerReading'", LCPEditText.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantity'", LCPEditText.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", LCPEditText.class);
    target.fuelType = Utils.findRequiredViewAsType(source, R.id.fuelType, "field 'fuelType'", LCPSpinner.class);
    target.lastIssueData = Utils.findRequiredViewAsType(source, R.id.lastIssueData, "field 'lastIssueData'", TextView.class);
    // The quoted text names the submit method in the exception thrown when btnSave is absent.
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'submit'");
    view7f09011e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view on, so submit disables and re-enables the same button.
        target.submit(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    IssueFuelActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.camp = null;
    target.photo1 = null;
    target.photo2 = null;
    target.vehicle = null;
    target.odometerReading = null;
    target.quantity = null;
    target.remarks = null;
    target.fuelType = null;
    target.lastIssueData = null;

    // Removes the listener so the button no longer holds a reference to the activity.
    view7f09011e.setOnClickListener(null);
    view7f09011e = null;
  }
}
