/*
 * Binds the petrol bunk opening form's save button, nozzle, camp, fuel type, reading, remarks and
 * photo views to the activity's fields. It also routes save clicks to submit, and unbind undoes
 * all of this.
 */
package com.dramebex.sitemanagement.activity.petrolBunk;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPPhoto;
import com.dramebex.sitemanagement.component.MasterEditText;

public class AddActivityPetrolBunk_ViewBinding implements Unbinder {
  private AddActivityPetrolBunk target;

  /**
   * Holds the save button so unbind can detach its click listener after the activity's field is
   * nulled.
   */
  private View btnSaveView;

  public AddActivityPetrolBunk_ViewBinding(AddActivityPetrolBunk target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddActivityPetrolBunk_ViewBinding(final AddActivityPetrolBunk target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'submit'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a rapid double tap
    // reaches submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    // Each lookup throws if the id is absent from the layout or the view is not of the stated
    // class.
    target.nozzle = Utils.findRequiredViewAsType(source, R.id.nozzle, "field 'nozzle'", MasterEditText.class);
    target.camp = Utils.findRequiredViewAsType(source, R.id.camp, "field 'camp'", LCPEditText.class);
    target.fuelType = Utils.findRequiredViewAsType(source, R.id.fuelType, "field 'fuelType'", MasterEditText.class);
    target.openingReading = Utils.findRequiredViewAsType(source, R.id.openingReading, "field 'openingReading'", LCPEditText.class);
    target.openingRemarks = Utils.findRequiredViewAsType(source, R.id.openingRemarks, "field 'openingRemarks'", LCPEditText.class);
    target.openingPhoto = Utils.findRequiredViewAsType(source, R.id.openingPhoto, "field 'openingPhoto'", LCPPhoto.class);
  }

  @Override
  public void unbind() {
    AddActivityPetrolBunk target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSave = null;
    target.nozzle = null;
    target.camp = null;
    target.fuelType = null;
    target.openingReading = null;
    target.openingRemarks = null;
    target.openingPhoto = null;

    // Removing the listener stops a late click from calling submit on an activity whose fields are
    // now null.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
