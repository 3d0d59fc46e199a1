/*
 * Connects MaterialReceiveByPoActivity's listView and error fields to views in its layout and
 * clears them again on unbind. Construction throws if either id is missing or has the wrong widget
 * class.
 */
package com.dramebex.sitemanagement.activity.material;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;

public class MaterialReceiveByPoActivity_ViewBinding implements Unbinder {
  private MaterialReceiveByPoActivity target;

  /**
   * Searches the whole window through its decor view, so the content view must already be set.
   */
  public MaterialReceiveByPoActivity_ViewBinding(MaterialReceiveByPoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MaterialReceiveByPoActivity_ViewBinding(MaterialReceiveByPoActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
  }

  @Override
  public void unbind() {
    MaterialReceiveByPoActivity target = this.target;
    // Only one unbind per instance is allowed; the null target marks it as already done.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.error = null;
  }
}
