/*
 * Binds the inventory screen's ListView field by id and clears it on unbind; the one-argument
 * constructor looks the view up in the activity's decor view. If the id is missing or the view is
 * not a ListView, binding fails with an exception, and a second unbind throws.
 */
package com.dramebex.sitemanagement.activity.material;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;

public class MaterialInventoryActivity_ViewBinding implements Unbinder {
  private MaterialInventoryActivity target;

  public MaterialInventoryActivity_ViewBinding(MaterialInventoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MaterialInventoryActivity_ViewBinding(MaterialInventoryActivity target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
  }

  @Override
  public void unbind() {
    MaterialInventoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
