/*
 * Binds AddCubeTestModelActivity's save button, cube id, load and photo fields by ID and routes
 * save-button clicks to submit. unbind nulls those fields and detaches the click listener.
 */
package com.dramebex.sitemanagement.activity.rmc;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPPhoto;

public class AddCubeTestModelActivity_ViewBinding implements Unbinder {
  private AddCubeTestModelActivity target;

  private View btnSaveView;

  public AddCubeTestModelActivity_ViewBinding(AddCubeTestModelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCubeTestModelActivity_ViewBinding(final AddCubeTestModelActivity target,
      View source) {
    this.target = target;

    View view;
    // The button is found once as a plain View so the listener can be attached to it, then cast to
    // Button for the field. It is kept in btnSaveView so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'submit'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // ButterKnife's debouncing listener merges rapid repeated taps into a single submit call, on
    // top of submit disabling the button itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.submit(clickedView);
      }
    });
    target.cubeId = Utils.findRequiredViewAsType(source, R.id.cubeId, "field 'cubeId'", LCPEditText.class);
    target.c1Load = Utils.findRequiredViewAsType(source, R.id.c1Load, "field 'c1Load'", LCPEditText.class);
    target.photo1 = Utils.findRequiredViewAsType(source, R.id.photo1, "field 'photo1'", LCPPhoto.class);
  }

  @Override
  public void unbind() {
    AddCubeTestModelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw rather than null the fields twice.
    this.target = null;

    target.btnSave = null;
    target.cubeId = null;
    target.c1Load = null;
    target.photo1 = null;

    // Removing the listener drops the button's reference to the activity through the anonymous
    // click handler.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
