/*
 * Connects MainDashboardActivity's view fields to the views in its layout, wires the save button,
 * and undoes both on unbind. The constructor looks up each view by resource id in the given root
 * and stores it on the activity's fields. The save button is kept in a field of this class
 * instead, so unbind can detach its listener. Construct once after the layout is set, then call
 * unbind at most once; a second unbind throws because target is already null.
 */
package com.dramebex.sitemanagement.activity.dashboard;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.MasterEditText;

public class MainDashboardActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind and null afterwards, which is how unbind detects a
   * repeated call.
   */
  private MainDashboardActivity target;

  /**
   * Kept here because the save button is not stored on the activity, and unbind needs it to clear
   * the click listener.
   */
  private View btnSaveView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set or
   * the required lookups below fail.
   */
  public MainDashboardActivity_ViewBinding(MainDashboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainDashboardActivity_ViewBinding(final MainDashboardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // absent from source, and casts to the given class. A layout missing any of these ids
    // therefore fails here rather than later with a null field.
    target.siteSelectionLayout = Utils.findRequiredViewAsType(source, R.id.siteSelectionLayout, "field 'siteSelectionLayout'", LinearLayout.class);
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btnLayout, "field 'btnLayout'", LinearLayout.class);
    target.camp = Utils.findRequiredViewAsType(source, R.id.camp, "field 'camp'", MasterEditText.class);
    target.btnSettings1 = Utils.findRequiredViewAsType(source, R.id.btnSettings1, "field 'btnSettings1'", Button.class);
    target.btnAttendance = Utils.findRequiredViewAsType(source, R.id.btnAttendance, "field 'btnAttendance'", Button.class);
    target.btnFuel = Utils.findRequiredViewAsType(source, R.id.btnFuel, "field 'btnFuel'", Button.class);
    target.btnLabour = Utils.findRequiredViewAsType(source, R.id.btnLabour, "field 'btnLabour'", Button.class);
    target.btnMaterial = Utils.findRequiredViewAsType(source, R.id.btnMaterial, "field 'btnMaterial'", Button.class);
    target.btnMachinery = Utils.findRequiredViewAsType(source, R.id.btnMachinery, "field 'btnMachinery'", Button.class);
    target.btnDailyReport = Utils.findRequiredViewAsType(source, R.id.btnDailyReport, "field 'btnDailyReport'", Button.class);
    target.btnSettings = Utils.findRequiredViewAsType(source, R.id.btnSettings, "field 'btnSettings'", Button.class);
    target.btnAsset = Utils.findRequiredViewAsType(source, R.id.btnAsset, "field 'btnAsset'", Button.class);
    target.btnCrusher = Utils.findRequiredViewAsType(source, R.id.btnCrusher, "field 'btnCrusher'", Button.class);
    target.btnOrder = Utils.findRequiredViewAsType(source, R.id.btnOrder, "field 'btnOrder'", Button.class);
    target.btnMaterialTracking = Utils.findRequiredViewAsType(source, R.id.btnMaterialTracking, "field 'btnMaterialTracking'", Button.class);
    target.btnGranite = Utils.findRequiredViewAsType(source, R.id.btnGranite, "field 'btnGranite'", Button.class);
    target.btnQuarry = Utils.findRequiredViewAsType(source, R.id.btnQuarry, "field 'btnQuarry'", Button.class);
    target.btnMaintenance = Utils.findRequiredViewAsType(source, R.id.btnMaintenance, "field 'btnMaintenance'", Button.class);
    target.btnCoffeeEstate = Utils.findRequiredViewAsType(source, R.id.btnCoffeeEstate, "field 'btnCoffeeEstate'", Button.class);
    target.btnScheduling = Utils.findRequiredViewAsType(source, R.id.btnScheduling, "field 'btnScheduling'", Button.class);
    target.btnCollections = Utils.findRequiredViewAsType(source, R.id.btnCollections, "field 'btnCollections'", Button.class);
    target.btnPetrolBunk = Utils.findRequiredViewAsType(source, R.id.btnPetrolBunk, "field 'btnPetrolBunk'", Button.class);
    target.btnReadyMix = Utils.findRequiredViewAsType(source, R.id.btnReadyMix, "field 'btnReadyMix'", Button.class);
    target.btnBattery = Utils.findRequiredViewAsType(source, R.id.btnBattery, "field 'btnBattery'", Button.class);
    target.btnTyre = Utils.findRequiredViewAsType(source, R.id.btnTyre, "field 'btnTyre'", Button.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.siteName = Utils.findRequiredViewAsType(source, R.id.siteName, "field 'siteName'", TextView.class);
    // The quoted text names the method, not a field, because this view is only used to route
    // clicks to saveClicked.
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'saveClicked'");
    btnSaveView = view;
    // The debouncing listener drops further clicks that arrive before the main thread has finished
    // with the first, so saveClicked is not run twice by a rapid repeat.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the nulling below still reaches the
    // activity.
    MainDashboardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields releases the views; any activity code that reads these fields
    // after unbind sees null.
    target.siteSelectionLayout = null;
    target.btnLayout = null;
    target.camp = null;
    target.btnSettings1 = null;
    target.btnAttendance = null;
    target.btnFuel = null;
    target.btnLabour = null;
    target.btnMaterial = null;
    target.btnMachinery = null;
    target.btnDailyReport = null;
    target.btnSettings = null;
    target.btnAsset = null;
    target.btnCrusher = null;
    target.btnOrder = null;
    target.btnMaterialTracking = null;
    target.btnGranite = null;
    target.btnQuarry = null;
    target.btnMaintenance = null;
    target.btnCoffeeEstate = null;
    target.btnScheduling = null;
    target.btnCollections = null;
    target.btnPetrolBunk = null;
    target.btnReadyMix = null;
    target.btnBattery = null;
    target.btnTyre = null;
    target.userName = null;
    target.siteName = null;

    // Detaching the listener drops its reference to the activity, which the anonymous class
    // captured through the final target.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
