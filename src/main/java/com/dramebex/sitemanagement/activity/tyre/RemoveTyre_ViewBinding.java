/*
 * Connects a RemoveTyre activity to its views by finding the save button, three MasterEditText
 * fields, four LCPEditText fields and the photo under a root view. Each view is stored in the
 * activity's public fields, and save clicks are sent to submit. unbind releases all of them in a
 * single call, and a second call throws.
 */
package com.dramebex.sitemanagement.activity.tyre;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPPhoto;
import com.dramebex.sitemanagement.component.MasterEditText;

public class RemoveTyre_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which uses this to reject a second call.
   */
  private RemoveTyre target;

  /**
   * Remembers the save button for unbind, which clears target.btnSave before removing the
   * listener.
   */
  private View view7f09011e;

  /**
   * Searches from the window's decor view, so setContentView must already have run.
   */
  public RemoveTyre_ViewBinding(RemoveTyre target) {
    this(target, target.getWindow().getDecorView());
  }

  public RemoveTyre_ViewBinding(final RemoveTyre target, View source) {
    this.target = target;

    View view;
    // Any required lookup that finds nothing throws, with the given description naming the field.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'submit'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    view7f09011e = view;
    // The listener calls submit on the captured activity; debouncing drops a repeat click that
    // arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit(v);
      }
    });
    // Each lookup checks the type, so a layout that declares vehicle as another widget fails here.
    target.vehicle = Utils.findRequiredViewAsType(source, R.id.vehicle, "field 'vehicle'", MasterEditText.class);
    target.tyreType = Utils.findRequiredViewAsType(source, R.id.tyreType, "field 'tyreType'", MasterEditText.class);
    target.placement = Utils.findRequiredViewAsType(source, R.id.placement, "field 'placement'", MasterEditText.class);
    target.camp = Utils.findRequiredViewAsType(source, R.id.camp, "field 'camp'", LCPEditText.class);
    target.slNo = Utils.findRequiredViewAsType(source, R.id.slNo, "field 'slNo'", LCPEditText.class);
    target.photo1 = Utils.findRequiredViewAsType(source, R.id.photo1, "field 'photo1'", LCPPhoto.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", LCPEditText.class);
    target.odometerReading = Utils.findRequiredViewAsType(source, R.id.odometerReading, "field 'odometerReading'", LCPEditText.class);
  }

  @Override
  public void unbind() {
    RemoveTyre target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSave = null;
    target.vehicle = null;
    target.tyreType = null;
    target.placement = null;
    target.camp = null;
    target.slNo = null;
    target.photo1 = null;
    target.remarks = null;
    target.odometerReading = null;

    // Dropping the listener releases its hold on the activity.
    view7f09011e.setOnClickListener(null);
    view7f09011e = null;
  }
}
