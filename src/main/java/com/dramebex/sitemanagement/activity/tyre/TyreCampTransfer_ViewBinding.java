/*
 * Connects the transfer screen's view fields to their layout views, routes save clicks to submit,
 * and later clears those links. The constructor looks up each required view by id under the source
 * view and casts it to the field's type. It keeps the save button so that unbind can detach its
 * listener. unbind nulls every field and may run only once.
 */
package com.dramebex.sitemanagement.activity.tyre;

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

public class TyreCampTransfer_ViewBinding implements Unbinder {
  private TyreCampTransfer target;

  private View btnSaveView;

  @UiThread
  public TyreCampTransfer_ViewBinding(TyreCampTransfer target) {
    // Binds against the activity's decor view, so the content view must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TyreCampTransfer_ViewBinding(final TyreCampTransfer target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'submit'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // Clicks pass through a debouncing listener, so rapid repeat taps are filtered out before
    // submit runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
    target.toCamp = Utils.findRequiredViewAsType(source, R.id.toCamp, "field 'toCamp'", MasterEditText.class);
    target.tyre = Utils.findRequiredViewAsType(source, R.id.tyre, "field 'tyre'", MasterEditText.class);
    target.camp = Utils.findRequiredViewAsType(source, R.id.camp, "field 'camp'", LCPEditText.class);
    target.slNo = Utils.findRequiredViewAsType(source, R.id.slNo, "field 'slNo'", LCPEditText.class);
    target.photo1 = Utils.findRequiredViewAsType(source, R.id.photo1, "field 'photo1'", LCPPhoto.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", LCPEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TyreCampTransfer target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSave = null;
    target.toCamp = null;
    target.tyre = null;
    target.camp = null;
    target.slNo = null;
    target.photo1 = null;
    target.remarks = null;

    // Removing the listener drops the listener's reference to the activity.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
