/*
 * Wires SettingsActivity to its layout: the two status TextViews and the master ListView are
 * assigned to its fields, and the download and send buttons call downloadNow and uploadNow. unbind
 * clears the fields and both listeners, and a second unbind throws.
 */
package com.dramebex.sitemanagement.activity.common;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;

/**
 * Binds the settings views and the download and send click handlers to a SettingsActivity.
 */
public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View btnDownloadView;

  private View btnUploadView;

  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // The window's decor view is the root, so every id is looked up in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing or the view has another type, so the
    // layout must contain all three views as declared.
    target.lastDownload = Utils.findRequiredViewAsType(source, R.id.lastDownload, "field 'lastDownload'", TextView.class);
    target.uploadStatus = Utils.findRequiredViewAsType(source, R.id.uploadStatus, "field 'uploadStatus'", TextView.class);
    target.masterList = Utils.findRequiredViewAsType(source, R.id.masterList, "field 'masterList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btnDownload, "method 'downloadNow'");
    btnDownloadView = view;
    // DebouncingOnClickListener ignores a further click that arrives straight after one is
    // handled, so a quick double tap does not start two downloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.downloadNow(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUpload, "method 'uploadNow'");
    btnUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.uploadNow(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lastDownload = null;
    target.uploadStatus = null;
    target.masterList = null;

    // The button views are kept only so their listeners can be removed here.
    btnDownloadView.setOnClickListener(null);
    btnDownloadView = null;
    btnUploadView.setOnClickListener(null);
    btnUploadView = null;
  }
}
