/*
 * Connects the view fields of MaterialReceiveActivitySecondStep to the views in its layout, and
 * sends taps on the save button to the activity's submit method. The constructor finds each view
 * by resource id, checks its class and stores it on the activity. unbind later sets each of those
 * fields back to null and removes the click listener. Each instance allows one bind/unbind cycle,
 * because unbind throws once its target reference has been cleared.
 */
package com.dramebex.sitemanagement.activity.material;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPPhoto;
import com.dramebex.sitemanagement.component.MasterEditText;

public class MaterialReceiveActivitySecondStep_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled in. unbind nulls it, and that null is how a second unbind
   * call is detected.
   */
  private MaterialReceiveActivitySecondStep target;

  /**
   * Kept apart from target.btnSave so unbind can still reach the button and detach its listener
   * after the activity's own fields are nulled.
   */
  private View btnSaveView;

  /**
   * Uses the window's decor view as the search root. The activity's content view must be set
   * before this runs, or every required lookup below throws.
   */
  public MaterialReceiveActivitySecondStep_ViewBinding(MaterialReceiveActivitySecondStep target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view. Each lookup throws IllegalStateException if the id is missing under
   * source or the view has the wrong class, and the quoted text names the field in the message. A
   * layout that lacks one of these ids fails here rather than later with a null field.
   */
  public MaterialReceiveActivitySecondStep_ViewBinding(final MaterialReceiveActivitySecondStep target,
      View source) {
    this.target = target;

    View view;
    // The same view serves as both the btnSave field and the click target, so it is looked up once
    // and cast afterwards.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'submit'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // The anonymous listener holds a reference to target, which is why unbind must remove it. The
    // debouncing base class ignores a click that arrives before the previous one has been reset,
    // so a quick double tap reaches submit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    // supplier is the one text field bound as MasterEditText; the other text inputs are
    // LCPEditText, so swapping the layout widget type breaks the cast check.
    target.supplier = Utils.findRequiredViewAsType(source, R.id.supplier, "field 'supplier'", MasterEditText.class);
    target.vehicleNumber = Utils.findRequiredViewAsType(source, R.id.vehicleNumber, "field 'vehicleNumber'", LCPEditText.class);
    target.mdpNumber = Utils.findRequiredViewAsType(source, R.id.mdpNumber, "field 'mdpNumber'", LCPEditText.class);
    target.dcNumber = Utils.findRequiredViewAsType(source, R.id.dcNumber, "field 'dcNumber'", LCPEditText.class);
    target.invoiceNumber = Utils.findRequiredViewAsType(source, R.id.invoiceNumber, "field 'invoiceNumber'", LCPEditText.class);
    target.mrnNumber = Utils.findRequiredViewAsType(source, R.id.mrnNumber, "field 'mrnNumber'", LCPEditText.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", LCPEditText.class);
    target.emptyVehiclePhoto = Utils.findRequiredViewAsType(source, R.id.emptyVehiclePhoto, "field 'emptyVehiclePhoto'", LCPPhoto.class);
    target.unloadedMaterialPhoto = Utils.findRequiredViewAsType(source, R.id.unloadedMaterialPhoto, "field 'unloadedMaterialPhoto'", LCPPhoto.class);
    target.invoicePhoto = Utils.findRequiredViewAsType(source, R.id.invoicePhoto, "field 'invoicePhoto'", LCPPhoto.class);
    target.mrnPhoto = Utils.findRequiredViewAsType(source, R.id.mrnPhoto, "field 'mrnPhoto'", LCPPhoto.class);
    target.dcPhoto = Utils.findRequiredViewAsType(source, R.id.dcPhoto, "field 'dcPhoto'", LCPPhoto.class);
    target.supervisorPhoto = Utils.findRequiredViewAsType(source, R.id.supervisorPhoto, "field 'supervisorPhoto'", LCPPhoto.class);
    target.camp = Utils.findRequiredViewAsType(source, R.id.camp, "field 'camp'", LCPEditText.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", LCPEditText.class);
    target.issueDetails = Utils.findRequiredViewAsType(source, R.id.issueDetails, "field 'issueDetails'", LCPEditText.class);
    // Ids and field names differ from here on: itemTable fills tbl, and three/four/five fill
    // rateView/taxView/amountView. The same ids with the suffix 1 fill the views of the second
    // table, tbl1.
    target.tbl = Utils.findRequiredViewAsType(source, R.id.itemTable, "field 'tbl'", TableLayout.class);
    target.btnAddItem = Utils.findRequiredViewAsType(source, R.id.btnAddItem, "field 'btnAddItem'", Button.class);
    target.rateView = Utils.findRequiredViewAsType(source, R.id.three, "field 'rateView'", TextView.class);
    target.taxView = Utils.findRequiredViewAsType(source, R.id.four, "field 'taxView'", TextView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.five, "field 'amountView'", TextView.class);
    target.tbl1 = Utils.findRequiredViewAsType(source, R.id.itemTable1, "field 'tbl1'", TableLayout.class);
    target.rateView1 = Utils.findRequiredViewAsType(source, R.id.three1, "field 'rateView1'", TextView.class);
    target.taxView1 = Utils.findRequiredViewAsType(source, R.id.four1, "field 'taxView1'", TextView.class);
    target.amountView1 = Utils.findRequiredViewAsType(source, R.id.five1, "field 'amountView1'", TextView.class);
    target.btnAddOtherCharges = Utils.findRequiredViewAsType(source, R.id.btnAddOtherCharges, "field 'btnAddOtherCharges'", Button.class);
    target.otherChargesText = Utils.findRequiredViewAsType(source, R.id.otherChargesText, "field 'otherChargesText'", TextView.class);
    // itemView1 comes from id one1, and layout11 below is a TextInputLayout container rather than
    // an input.
    target.itemView1 = Utils.findRequiredViewAsType(source, R.id.one1, "field 'itemView1'", TextView.class);
    target.issueRadioGroup = Utils.findRequiredViewAsType(source, R.id.issueRadioGroup, "field 'issueRadioGroup'", RadioGroup.class);
    target.textViewIssue = Utils.findRequiredViewAsType(source, R.id.textViewIssue, "field 'textViewIssue'", TextView.class);
    target.layout11 = Utils.findRequiredViewAsType(source, R.id.layout11, "field 'layout11'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    MaterialReceiveActivitySecondStep target = this.target;
    // A repeated unbind is rejected rather than quietly doing nothing, because the target
    // reference is already gone after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, since this null is the state that the check above reads.
    this.target = null;

    // Dropping every view reference lets the old view tree be collected even while the activity
    // object is still reachable.
    target.btnSave = null;
    target.supplier = null;
    target.vehicleNumber = null;
    target.mdpNumber = null;
    target.dcNumber = null;
    target.invoiceNumber = null;
    target.mrnNumber = null;
    target.remarks = null;
    target.emptyVehiclePhoto = null;
    target.unloadedMaterialPhoto = null;
    target.invoicePhoto = null;
    target.mrnPhoto = null;
    target.dcPhoto = null;
    target.supervisorPhoto = null;
    target.camp = null;
    target.amount = null;
    target.issueDetails = null;
    target.tbl = null;
    target.btnAddItem = null;
    target.rateView = null;
    target.taxView = null;
    target.amountView = null;
    target.tbl1 = null;
    target.rateView1 = null;
    target.taxView1 = null;
    target.amountView1 = null;
    target.btnAddOtherCharges = null;
    target.otherChargesText = null;
    target.itemView1 = null;
    target.issueRadioGroup = null;
    target.textViewIssue = null;
    target.layout11 = null;

    // The listener is detached before the button reference is dropped; otherwise the button would
    // keep the activity reachable through the listener.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
