/*
 * Connects the view fields of MaterialReceiveActivity to its layout and sends save-button taps to
 * the activity's submit method. The constructor finds and type-checks each view by id and assigns
 * it to the activity. unbind reverses this by nulling the fields and removing the listener. Beyond
 * the views it shares with the second step, this screen also binds loadedVehiclePhoto. A missing
 * id or a mismatched widget class in the layout makes construction throw.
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

public class MaterialReceiveActivity_ViewBinding implements Unbinder {
  /**
   * Target activity, or null once unbind has run; that null blocks a second unbind.
   */
  private MaterialReceiveActivity target;

  /**
   * Holds the save button independently of the activity field, so its listener can still be
   * removed after target.btnSave is set to null.
   */
  private View btnSaveView;

  /**
   * Searches from the window's decor view. This only works after setContentView, because each
   * lookup is required and throws when nothing is found.
   */
  public MaterialReceiveActivity_ViewBinding(MaterialReceiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view that contains these ids. The description strings only feed the
   * exception message that names the missing or mistyped field.
   */
  public MaterialReceiveActivity_ViewBinding(final MaterialReceiveActivity target,
      View source) {
    this.target = target;

    View view;
    // Looked up once and used both as the btnSave field and as the view that receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'submit'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // The listener keeps target alive until unbind clears it. The debouncing base ignores a second
    // click that comes before the first has been reset, so submit is not called twice by one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.supplier = Utils.findRequiredViewAsType(source, R.id.supplier, "field 'supplier'", MasterEditText.class);
    target.vehicleNumber = Utils.findRequiredViewAsType(source, R.id.vehicleNumber, "field 'vehicleNumber'", LCPEditText.class);
    target.mdpNumber = Utils.findRequiredViewAsType(source, R.id.mdpNumber, "field 'mdpNumber'", LCPEditText.class);
    target.dcNumber = Utils.findRequiredViewAsType(source, R.id.dcNumber, "field 'dcNumber'", LCPEditText.class);
    target.invoiceNumber = Utils.findRequiredViewAsType(source, R.id.invoiceNumber, "field 'invoiceNumber'", LCPEditText.class);
    target.mrnNumber = Utils.findRequiredViewAsType(source, R.id.mrnNumber, "field 'mrnNumber'", LCPEditText.class);
    // loadedVehiclePhoto is the one photo field here that the second-step binding does not have;
    // the remaining photo views follow further down.
    target.loadedVehiclePhoto = Utils.findRequiredViewAsType(source, R.id.loadedVehiclePhoto, "field 'loadedVehiclePhoto'", LCPPhoto.class);
    target.camp = Utils.findRequiredViewAsType(source, R.id.camp, "field 'camp'", LCPEditText.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", LCPEditText.class);
    target.issueDetails = Utils.findRequiredViewAsType(source, R.id.issueDetails, "field 'issueDetails'", LCPEditText.class);
    // Field names do not follow the ids in this block: three, four and five become rateView,
    // taxView and amountView. The ids ending in 1 bind the matching views of the second table,
    // tbl1.
    target.tbl = Utils.findRequiredViewAsType(source, R.id.itemTable, "field 'tbl'", TableLayout.class);
    target.rateView = Utils.findRequiredViewAsType(source, R.id.three, "field 'rateView'", TextView.class);
    target.taxView = Utils.findRequiredViewAsType(source, R.id.four, "field 'taxView'", TextView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.five, "field 'amountView'", TextView.class);
    target.tbl1 = Utils.findRequiredViewAsType(source, R.id.itemTable1, "field 'tbl1'", TableLayout.class);
    target.rateView1 = Utils.findRequiredViewAsType(source, R.id.three1, "field 'rateView1'", TextView.class);
    target.taxView1 = Utils.findRequiredViewAsType(source, R.id.four1, "field 'taxView1'", TextView.class);
    target.amountView1 = Utils.findRequiredViewAsType(source, R.id.five1, "field 'amountView1'", TextView.class);
    target.btnAddItem = Utils.findRequiredViewAsType(source, R.id.btnAddItem, "field 'btnAddItem'", Button.class);
    target.btnAddOtherCharges = Utils.findRequiredViewAsType(source, R.id.btnAddOtherCharges, "field 'btnAddOtherCharges'", Button.class);
    target.otherChargesText = Utils.findRequiredViewAsType(source, R.id.otherChargesText, "field 'otherChargesText'", TextView.class);
    // itemView1 is bound from id one1. layout11 below is bound as a TextInputLayout wrapper, not
    // as an editable field.
    target.itemView1 = Utils.findRequiredViewAsType(source, R.id.one1, "field 'itemView1'", TextView.class);
    target.emptyVehiclePhoto = Utils.findRequiredViewAsType(source, R.id.emptyVehiclePhoto, "field 'emptyVehiclePhoto'", LCPPhoto.class);
    target.unloadedMaterialPhoto = Utils.findRequiredViewAsType(source, R.id.unloadedMaterialPhoto, "field 'unloadedMaterialPhoto'", LCPPhoto.class);
    target.invoicePhoto = Utils.findRequiredViewAsType(source, R.id.invoicePhoto, "field 'invoicePhoto'", LCPPhoto.class);
    target.mrnPhoto = Utils.findRequiredViewAsType(source, R.id.mrnPhoto, "field 'mrnPhoto'", LCPPhoto.class);
    target.dcPhoto = Utils.findRequiredViewAsType(source, R.id.dcPhoto, "field 'dcPhoto'", LCPPhoto.class);
    target.supervisorPhoto = Utils.findRequiredViewAsType(source, R.id.supervisorPhoto, "field 'supervisorPhoto'", LCPPhoto.class);
    target.issueRadioGroup = Utils.findRequiredViewAsType(source, R.id.issueRadioGroup, "field 'issueRadioGroup'", RadioGroup.class);
    target.textViewIssue = Utils.findRequiredViewAsType(source, R.id.textViewIssue, "field 'textViewIssue'", TextView.class);
    target.layout11 = Utils.findRequiredViewAsType(source, R.id.layout11, "field 'layout11'", TextInputLayout.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", LCPEditText.class);
  }

  @Override
  public void unbind() {
    MaterialReceiveActivity target = this.target;
    // Calling unbind twice throws, because the first call leaves no target to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are cleared; this is the marker the check above looks at.
    this.target = null;

    // Nulling each view field releases the view hierarchy from the activity even if the activity
    // object lingers.
    target.btnSave = null;
    target.supplier = null;
    target.vehicleNumber = null;
    target.mdpNumber = null;
    target.dcNumber = null;
    target.invoiceNumber = null;
    target.mrnNumber = null;
    target.loadedVehiclePhoto = null;
    target.camp = null;
    target.amount = null;
    target.issueDetails = null;
    target.tbl = null;
    target.rateView = null;
    target.taxView = null;
    target.amountView = null;
    target.tbl1 = null;
    target.rateView1 = null;
    target.taxView1 = null;
    target.amountView1 = null;
    target.btnAddItem = null;
    target.btnAddOtherCharges = null;
    target.otherChargesText = null;
    target.itemView1 = null;
    target.emptyVehiclePhoto = null;
    target.unloadedMaterialPhoto = null;
    target.invoicePhoto = null;
    target.mrnPhoto = null;
    target.dcPhoto = null;
    target.supervisorPhoto = null;
    target.issueRadioGroup = null;
    target.textViewIssue = null;
    target.layout11 = null;
    target.remarks = null;

    // Removing the listener breaks the button-to-activity reference held by the anonymous class
    // above.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
