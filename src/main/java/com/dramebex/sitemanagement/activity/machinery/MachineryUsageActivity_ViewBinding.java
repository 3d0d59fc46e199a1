/*
 * Connects MachineryUsageActivity's view fields and its submit method to the views of its layout.
 * The constructor looks up each view by id, casts it to the field's type, assigns it, and routes
 * clicks on the save button through a debouncing listener to submit. unbind reverses this by
 * clearing the fields and the save button's listener, and it can succeed only once.
 */
package com.dramebex.sitemanagement.activity.machinery;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPPhoto;
import com.dramebex.sitemanagement.component.LCPSpinner;
import com.dramebex.sitemanagement.component.MasterEditText;

public class MachineryUsageActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind call is detected.
   */
  private MachineryUsageActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View btnSaveView;

  public MachineryUsageActivity_ViewBinding(MachineryUsageActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public MachineryUsageActivity_ViewBinding(final MachineryUsageActivity target, View source) {
    this.target = target;

    View view;
    // The description text is used in the error raised when a required view id is not found.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'submit'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. This adds to submit's own disabling of
    // the button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
    // Each lookup fails at bind time if the id is missing or the view is not of the given type,
    // rather than leaving a null field.
    target.machinery = Utils.findRequiredViewAsType(source, R.id.machinery, "field 'machinery'", MasterEditText.class);
    target.operator = Utils.findRequiredViewAsType(source, R.id.operator, "field 'operator'", MasterEditText.class);
    target.supervisor = Utils.findRequiredViewAsType(source, R.id.supervisor, "field 'supervisor'", MasterEditText.class);
    target.camp = Utils.findRequiredViewAsType(source, R.id.camp, "field 'camp'", LCPEditText.class);
    target.billNumber = Utils.findRequiredViewAsType(source, R.id.bill, "field 'billNumber'", LCPEditText.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", LCPEditText.class);
    target.shift = Utils.findRequiredViewAsType(source, R.id.shift, "field 'shift'", LCPSpinner.class);
    target.photo1 = Utils.findRequiredViewAsType(source, R.id.photo1, "field 'photo1'", LCPPhoto.class);
    target.idleTimes = Utils.findRequiredViewAsType(source, R.id.idleTimes, "field 'idleTimes'", LinearLayout.class);
    target.workTimes = Utils.findRequiredViewAsType(source, R.id.workTimes, "field 'workTimes'", LinearLayout.class);
    target.btnAddWork = Utils.findRequiredViewAsType(source, R.id.btnAddWork, "field 'btnAddWork'", Button.class);
    target.btnClearWork = Utils.findRequiredViewAsType(source, R.id.btnClearWork, "field 'btnClearWork'", Button.class);
    target.btnAddIdle = Utils.findRequiredViewAsType(source, R.id.btnAddIdle, "field 'btnAddIdle'", Button.class);
    target.btnClearIdle = Utils.findRequiredViewAsType(source, R.id.btnClearIdle, "field 'btnClearIdle'", Button.class);
    target.totalKms = Utils.findRequiredViewAsType(source, R.id.totalKms, "field 'totalKms'", LCPEditText.class);
    target.totalTrips = Utils.findRequiredViewAsType(source, R.id.totalTrips, "field 'totalTrips'", LCPEditText.class);
    target.burden = Utils.findRequiredViewAsType(source, R.id.burden, "field 'burden'", LCPEditText.class);
    target.noOfDrills = Utils.findRequiredViewAsType(source, R.id.noOfDrills, "field 'noOfDrills'", LCPEditText.class);
    target.spacing = Utils.findRequiredViewAsType(source, R.id.spacing, "field 'spacing'", LCPEditText.class);
    // The field is named noOfHoles while the view id is numberOfHoles; this line maps one to the
    // other.
    target.noOfHoles = Utils.findRequiredViewAsType(source, R.id.numberOfHoles, "field 'noOfHoles'", LCPEditText.class);
  }

  @Override
  public void unbind() {
    MachineryUsageActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null, so the activity must not touch
    // them again.
    target.btnSave = null;
    target.machinery = null;
    target.operator = null;
    target.supervisor = null;
    target.camp = null;
    target.billNumber = null;
    target.remarks = null;
    target.shift = null;
    target.photo1 = null;
    target.idleTimes = null;
    target.workTimes = null;
    target.btnAddWork = null;
    target.btnClearWork = null;
    target.btnAddIdle = null;
    target.btnClearIdle = null;
    target.totalKms = null;
    target.totalTrips = null;
    target.burden = null;
    target.noOfDrills = null;
    target.spacing = null;
    target.noOfHoles = null;

    // Removing the listener drops the reference to target held by the anonymous listener.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
