/*
 * Connects MaterialOrderActivity's annotated fields to the views in its layout and routes clicks
 * on the save button to submit. Construction looks up each required view by id and casts it to the
 * field's type. unbind clears all those fields and the click listener so the activity's views are
 * no longer referenced.
 */
package com.dramebex.sitemanagement.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPSpinner;
import com.dramebex.sitemanagement.component.MasterEditText;

public class MaterialOrderActivity_ViewBinding implements Unbinder {
  private MaterialOrderActivity target;

  private View btnSaveView;

  /**
   * Uses the window's decor view as the root for all view lookups.
   */
  public MaterialOrderActivity_ViewBinding(MaterialOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MaterialOrderActivity_ViewBinding(final MaterialOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id; the description names the
    // field and method in that message.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'submit'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    // Kept so unbind can remove the click listener later.
    btnSaveView = view;
    // The debouncing listener drops a click that arrives before the previous click has been
    // handled, so a quick double tap calls submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.camp = Utils.findRequiredViewAsType(source, R.id.camp, "field 'camp'", LCPEditText.class);
    target.poNumber = Utils.findRequiredViewAsType(source, R.id.poNumber, "field 'poNumber'", LCPEditText.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", LCPEditText.class);
    target.customer = Utils.findRequiredViewAsType(source, R.id.customer, "field 'customer'", MasterEditText.class);
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", TextView.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", TextView.class);
    target.three = Utils.findRequiredViewAsType(source, R.id.three, "field 'three'", TextView.class);
    target.four = Utils.findRequiredViewAsType(source, R.id.four, "field 'four'", TextView.class);
    target.saleType = Utils.findRequiredViewAsType(source, R.id.saleType, "field 'saleType'", LCPSpinner.class);
    // The field is named tbl but bound to the itemTable id.
    target.tbl = Utils.findRequiredViewAsType(source, R.id.itemTable, "field 'tbl'", TableLayout.class);
  }

  @Override
  public void unbind() {
    MaterialOrderActivity target = this.target;
    // A second unbind call throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSave = null;
    target.camp = null;
    target.poNumber = null;
    target.remarks = null;
    target.customer = null;
    target.one = null;
    target.two = null;
    target.three = null;
    target.four = null;
    target.saleType = null;
    target.tbl = null;

    // Removing the listener stops a late click from calling submit on an unbound activity.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
