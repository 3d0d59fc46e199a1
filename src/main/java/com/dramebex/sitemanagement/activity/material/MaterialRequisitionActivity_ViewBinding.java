/*
 * Binds MaterialRequisitionActivity's save button, description and camp fields, item table and add
 * button to views in its layout, and routes save taps to submit. The save button is looked up once
 * and used both for the field and for the click listener. That view is kept in btnSaveView so
 * unbind can detach the listener. unbind clears every field and the listener and throws if called
 * twice.
 */
package com.dramebex.sitemanagement.activity.material;

import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPEditText;

public class MaterialRequisitionActivity_ViewBinding implements Unbinder {
  private MaterialRequisitionActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the save button.
   */
  private View btnSaveView;

  @UiThread
  public MaterialRequisitionActivity_ViewBinding(MaterialRequisitionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaterialRequisitionActivity_ViewBinding(final MaterialRequisitionActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'submit'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // Taps reach submit through DebouncingOnClickListener, which filters rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", LCPEditText.class);
    target.camp = Utils.findRequiredViewAsType(source, R.id.camp, "field 'camp'", LCPEditText.class);
    target.tbl = Utils.findRequiredViewAsType(source, R.id.itemTable, "field 'tbl'", TableLayout.class);
    target.btnAddItem = Utils.findRequiredViewAsType(source, R.id.btnAddItem, "field 'btnAddItem'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialRequisitionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSave = null;
    target.description = null;
    target.camp = null;
    target.tbl = null;
    target.btnAddItem = null;

    // The listener is removed before btnSaveView is cleared; otherwise the view would keep calling
    // submit on a target whose fields are null.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
