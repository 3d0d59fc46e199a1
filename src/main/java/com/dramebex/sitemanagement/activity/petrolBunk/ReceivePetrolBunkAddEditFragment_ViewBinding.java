/*
 * Connects ReceivePetrolBunkAddEditFragment to its inflated layout. The constructor runs when the
 * fragment calls ButterKnife.bind(this, view). It fills the annotated view fields and sends clicks
 * on save, delete and cancel to onSave, onDelete and onCancel. unbind undoes this once, nulling
 * the fields and detaching the click listeners, and throws if called again.
 */
package com.dramebex.sitemanagement.activity.petrolBunk;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPPhoto;

public class ReceivePetrolBunkAddEditFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound marker: unbind sets it to null and uses a null value to detect a second
   * call.
   */
  private ReceivePetrolBunkAddEditFragment target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View saveButtonView;

  private View deleteButtonView;

  private View cancelButtonView;

  @UiThread
  public ReceivePetrolBunkAddEditFragment_ViewBinding(final ReceivePetrolBunkAddEditFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // field name is quoted in the error message.
    target.txtQty = Utils.findRequiredViewAsType(source, R.id.txtQty, "field 'txtQty'", LCPEditText.class);
    target.txtRemarks = Utils.findRequiredViewAsType(source, R.id.txtRemarks, "field 'txtRemarks'", LCPEditText.class);
    target.txtYes = Utils.findRequiredViewAsType(source, R.id.txtYes, "field 'txtYes'", RadioButton.class);
    target.txtNo = Utils.findRequiredViewAsType(source, R.id.txtNo, "field 'txtNo'", RadioButton.class);
    target.matchingPhoto = Utils.findRequiredViewAsType(source, R.id.matchingPhoto, "field 'matchingPhoto'", LCPPhoto.class);
    target.scaleMatching = Utils.findRequiredViewAsType(source, R.id.scaleMatching, "field 'scaleMatching'", RadioGroup.class);
    View view;
    // btnDelete is both a field and a click target, so it is looked up once, cast for the field,
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.btnDelete, "field 'btnDelete' and method 'onDelete'");
    target.btnDelete = Utils.castView(view, R.id.btnDelete, "field 'btnDelete'", Button.class);
    deleteButtonView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a quick double tap runs onDelete once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelete(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onCancel'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel(p0);
      }
    });
    // btnSave has no field on the fragment, only the onSave method, so the view is kept here just
    // to attach and later clear its listener.
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onSave'");
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivePetrolBunkAddEditFragment target = this.target;
    // Refuses a second unbind rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtQty = null;
    target.txtRemarks = null;
    target.txtYes = null;
    target.txtNo = null;
    target.matchingPhoto = null;
    target.scaleMatching = null;
    target.btnDelete = null;
    target.btnCancel = null;

    // Clearing the listeners drops the buttons' references to the fragment.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
