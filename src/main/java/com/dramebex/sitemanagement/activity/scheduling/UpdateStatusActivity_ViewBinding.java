/*
 * Wires an UpdateStatusActivity to its layout: the constructor finds the save button, ten
 * LCPEditText fields and one LCPPhoto under a root view and stores each in the activity's fields,
 * then sends clicks on the save button to the activity's submit method. unbind reverses this by
 * nulling every field it set and detaching the click listener, and it may run only once per
 * binding. The constructor must run after the activity's content view is set, because every lookup
 * is required and ButterKnife's Utils throws when an id is missing from the tree.
 */
package com.dramebex.sitemanagement.activity.scheduling;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPPhoto;

public class UpdateStatusActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; it is null after unbind, which is how a second
   * call is detected.
   */
  private UpdateStatusActivity target;

  /**
   * The save button is kept separately so unbind can still remove its click listener after the
   * activity's field has been cleared.
   */
  private View view7f09011e;

  /**
   * Uses the window's decor view as the search root, so the activity's whole view tree is
   * searched.
   */
  public UpdateStatusActivity_ViewBinding(UpdateStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateStatusActivity_ViewBinding(final UpdateStatusActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception message when btnSave cannot be found.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'submit'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    view7f09011e = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled on the main thread, so a double tap does not call submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit(v);
      }
    });
    // Each of these lookups also casts the view, so a view of another type throws and the layout
    // must declare these views as LCPEditText or LCPPhoto.
    target.project = Utils.findRequiredViewAsType(source, R.id.project, "field 'project'", LCPEditText.class);
    target.camp = Utils.findRequiredViewAsType(source, R.id.camp, "field 'camp'", LCPEditText.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.startDate, "field 'startDate'", LCPEditText.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.endDate, "field 'endDate'", LCPEditText.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", LCPEditText.class);
    target.scheduledQty = Utils.findRequiredViewAsType(source, R.id.scheduledQty, "field 'scheduledQty'", LCPEditText.class);
    target.remainingQty = Utils.findRequiredViewAsType(source, R.id.remainingQty, "field 'remainingQty'", LCPEditText.class);
    target.completedQty = Utils.findRequiredViewAsType(source, R.id.completedQty, "field 'completedQty'", LCPEditText.class);
    target.qty = Utils.findRequiredViewAsType(source, R.id.qty, "field 'qty'", LCPEditText.class);
    target.comments = Utils.findRequiredViewAsType(source, R.id.comments, "field 'comments'", LCPEditText.class);
    target.schedulePhoto = Utils.findRequiredViewAsType(source, R.id.schedulePhoto, "field 'schedulePhoto'", LCPPhoto.class);
  }

  @Override
  public void unbind() {
    UpdateStatusActivity target = this.target;
    // A second unbind fails at once instead of working on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSave = null;
    target.project = null;
    target.camp = null;
    target.startDate = null;
    target.endDate = null;
    target.desc = null;
    target.scheduledQty = null;
    target.remainingQty = null;
    target.completedQty = null;
    target.qty = null;
    target.comments = null;
    target.schedulePhoto = null;

    // Removing the listener drops its captured reference to the activity, so the button no longer
    // keeps the activity reachable.
    view7f09011e.setOnClickListener(null);
    view7f09011e = null;
  }
}
