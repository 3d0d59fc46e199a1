/*
 * Connects the activity's annotated fields to the views in its layout, routes save-button clicks
 * to submit(), and undoes all of this on unbind. The single-argument constructor binds against the
 * window's decor view, so the content view must be set first. unbind may run only once.
 */
package com.dramebex.sitemanagement.activity.maintenance;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPPhoto;
import com.dramebex.sitemanagement.component.MasterEditText;

public class AddInwardMaintenanceActivity_ViewBinding implements Unbinder {
  private AddInwardMaintenanceActivity target;

  /**
   * Kept so that unbind can remove the click listener after the activity's field has been cleared.
   */
  private View btnSaveView;

  @UiThread
  public AddInwardMaintenanceActivity_ViewBinding(AddInwardMaintenanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddInwardMaintenanceActivity_ViewBinding(final AddInwardMaintenanceActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the given description if the id is missing from the layout,
    // so a renamed view shows up as soon as the activity binds.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'submit'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // The debouncing listener drops a click that follows another too quickly; submit() also
    // disables the button itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.vendor = Utils.findRequiredViewAsType(source, R.id.vendor, "field 'vendor'", MasterEditText.class);
    target.jobCardNo = Utils.findRequiredViewAsType(source, R.id.jobCardNo, "field 'jobCardNo'", LCPEditText.class);
    target.maintenanceType = Utils.findRequiredViewAsType(source, R.id.maintenanceType, "field 'maintenanceType'", MasterEditText.class);
    target.vehicle = Utils.findRequiredViewAsType(source, R.id.vehicle, "field 'vehicle'", MasterEditText.class);
    target.transportMode = Utils.findRequiredViewAsType(source, R.id.transportMode, "field 'transportMode'", LCPEditText.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", LCPEditText.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", LCPEditText.class);
    target.invoicePhoto = Utils.findRequiredViewAsType(source, R.id.invoicePhoto, "field 'invoicePhoto'", LCPPhoto.class);
    target.partPhoto = Utils.findRequiredViewAsType(source, R.id.partPhoto, "field 'partPhoto'", LCPPhoto.class);
  }

  @Override
  public void unbind() {
    AddInwardMaintenanceActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSave = null;
    target.vendor = null;
    target.jobCardNo = null;
    target.maintenanceType = null;
    target.vehicle = null;
    target.transportMode = null;
    target.amount = null;
    target.remarks = null;
    target.invoicePhoto = null;
    target.partPhoto = null;

    // Clearing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
