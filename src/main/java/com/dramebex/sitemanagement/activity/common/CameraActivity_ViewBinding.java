/*
 * ButterKnife binding for CameraActivity. It assigns the preview and capture button fields and
 * routes clicks on the capture and cancel buttons to capture and cancel. Clicks pass through
 * DebouncingOnClickListener, which drops rapid repeated clicks. The two clicked views are kept so
 * unbind can remove their listeners after it clears the fields.
 */
package com.dramebex.sitemanagement.activity.common;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;

/**
 * Binds the preview, the capture and cancel buttons and their click handlers to a CameraActivity.
 */
public class CameraActivity_ViewBinding implements Unbinder {
  private CameraActivity target;

  /**
   * The view is kept only so unbind can remove its listener. btnCancel has no activity field, so
   * this binding is the only holder of that view.
   */
  private View btnCaptureView;

  private View btnCancelView;

  public CameraActivity_ViewBinding(CameraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CameraActivity_ViewBinding(final CameraActivity target, View source) {
    this.target = target;

    View view;
    target.preview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'preview'", SurfaceView.class);
    // The view is fetched untyped first because it serves both as the btnCapture field and as the
    // click target.
    view = Utils.findRequiredView(source, R.id.btnCapture, "field 'btnCapture' and method 'capture'");
    target.btnCapture = Utils.castView(view, R.id.btnCapture, "field 'btnCapture'", Button.class);
    btnCaptureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.capture(clicked);
      }
    });
    // Only a click handler is bound for btnCancel; the activity declares no field for it.
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'cancel'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancel(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CameraActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preview = null;
    target.btnCapture = null;

    // The listeners refer to target, so removing them drops the views' hold on the activity.
    btnCaptureView.setOnClickListener(null);
    btnCaptureView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
