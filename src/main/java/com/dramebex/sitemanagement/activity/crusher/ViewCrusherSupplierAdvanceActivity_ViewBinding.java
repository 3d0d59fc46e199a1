/*
 * Copies the six views that ViewCrusherSupplierAdvanceActivity uses from an inflated layout into
 * the activity's fields, and clears them again on unbind. It wires no click handler, so the target
 * is the only reference it keeps.
 */
package com.dramebex.sitemanagement.activity.crusher;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.MasterEditText;

public class ViewCrusherSupplierAdvanceActivity_ViewBinding implements Unbinder {
    private ViewCrusherSupplierAdvanceActivity target;

    /**
     * With no root given, the lookup runs over the window's decor view, so setContentView must
     * already have run.
     */
    public ViewCrusherSupplierAdvanceActivity_ViewBinding(ViewCrusherSupplierAdvanceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ViewCrusherSupplierAdvanceActivity_ViewBinding(ViewCrusherSupplierAdvanceActivity target, View source) {
        this.target = target;

        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
        target.siteName = Utils.findRequiredViewAsType(source, R.id.siteName, "field 'siteName'", TextView.class);
        target.headerName = Utils.findRequiredViewAsType(source, R.id.headerName, "field 'headerName'", TextView.class);
        // The field buttonGetData is filled from the id getData; here the field and the id have
        // different names.
        target.buttonGetData = Utils.findRequiredViewAsType(source, R.id.getData, "field 'buttonGetData'", Button.class);
        target.supplier = Utils.findRequiredViewAsType(source, R.id.supplier, "field 'supplier'", MasterEditText.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    }

    @Override
    public void unbind() {
        ViewCrusherSupplierAdvanceActivity target = this.target;
        // Because target is cleared below, a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userName = null;
        target.siteName = null;
        target.headerName = null;
        target.buttonGetData = null;
        target.supplier = null;
        target.list = null;
    }
}
