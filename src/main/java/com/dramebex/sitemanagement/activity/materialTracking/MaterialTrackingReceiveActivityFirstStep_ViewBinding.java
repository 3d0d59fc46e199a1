/*
 * Binds the receive screen's seven view fields by id and sends clicks on the save button to submit
 * through a DebouncingOnClickListener, which drops rapid repeated clicks. The one-argument
 * constructor searches the window's decor view. unbind clears every field and removes the click
 * listener.
 */
package com.dramebex.sitemanagement.activity.materialTracking;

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

public class MaterialTrackingReceiveActivityFirstStep_ViewBinding implements Unbinder {
  private MaterialTrackingReceiveActivityFirstStep target;

  private View btnSaveView;

  @UiThread
  public MaterialTrackingReceiveActivityFirstStep_ViewBinding(
      MaterialTrackingReceiveActivityFirstStep target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaterialTrackingReceiveActivityFirstStep_ViewBinding(
      final MaterialTrackingReceiveActivityFirstStep target, View source) {
    this.target = target;

    View view;
    // The button is looked up once with a message that names both the field and the submit method,
    // then cast to Button for the field.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'submit'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    // The raw view is kept so unbind can remove the click listener even after target.btnSave is
    // cleared.
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on, and submit disables and re-enables that same view.
        target.submit(clickedView);
      }
    });
    target.supplier = Utils.findRequiredViewAsType(source, R.id.supplier, "field 'supplier'", MasterEditText.class);
    target.material = Utils.findRequiredViewAsType(source, R.id.material, "field 'material'", MasterEditText.class);
    target.vehicle = Utils.findRequiredViewAsType(source, R.id.vehicle, "field 'vehicle'", MasterEditText.class);
    target.netWeight = Utils.findRequiredViewAsType(source, R.id.netWeight, "field 'netWeight'", LCPEditText.class);
    target.totalCft = Utils.findRequiredViewAsType(source, R.id.totalCft, "field 'totalCft'", LCPEditText.class);
    target.loadedVehiclePhoto = Utils.findRequiredViewAsType(source, R.id.loadedVehiclePhoto, "field 'loadedVehiclePhoto'", LCPPhoto.class);
    target.challanPhoto = Utils.findRequiredViewAsType(source, R.id.challanPhoto, "field 'challanPhoto'", LCPPhoto.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialTrackingReceiveActivityFirstStep target = this.target;
    // Unbinding can happen only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSave = null;
    target.supplier = null;
    target.material = null;
    target.vehicle = null;
    target.netWeight = null;
    target.totalCft = null;
    target.loadedVehiclePhoto = null;
    target.challanPhoto = null;

    // Removing the listener stops later clicks from calling submit on an activity whose fields are
    // now null.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
