/*
 * Binds LabourWorkAddWorkPhotoActivity's save button, description field and photo view from the
 * source view, and routes save-button clicks to submit. unbind clears all of them and the click
 * listener, and it may be called only once.
 */
package com.dramebex.sitemanagement.activity.labour;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPPhoto;

public class LabourWorkAddWorkPhotoActivity_ViewBinding implements Unbinder {
  private LabourWorkAddWorkPhotoActivity target;

  /**
   * Holds the save button view so its listener can still be removed in unbind.
   */
  private View view2131296542;

  public LabourWorkAddWorkPhotoActivity_ViewBinding(LabourWorkAddWorkPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LabourWorkAddWorkPhotoActivity_ViewBinding(final LabourWorkAddWorkPhotoActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'submit'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    view2131296542 = view;
    // Rapid repeated clicks are ignored until the current one has been handled, so submit runs
    // once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.workDescription = Utils.findRequiredViewAsType(source, R.id.workDescription, "field 'workDescription'", LCPEditText.class);
    target.photo1 = Utils.findRequiredViewAsType(source, R.id.photo1, "field 'photo1'", LCPPhoto.class);
  }

  @Override
  public void unbind() {
    LabourWorkAddWorkPhotoActivity target = this.target;
    // Throws on a second call, once target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSave = null;
    target.workDescription = null;
    target.photo1 = null;

    view2131296542.setOnClickListener(null);
    view2131296542 = null;
  }
}
