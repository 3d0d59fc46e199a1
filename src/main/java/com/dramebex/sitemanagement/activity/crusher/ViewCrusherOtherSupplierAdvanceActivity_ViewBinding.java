/*
 * Connects the six view fields of ViewCrusherOtherSupplierAdvanceActivity to the views of its
 * layout and clears them again. Each constructor looks up every view by id in the given root and
 * assigns it to the activity's package-visible field. unbind nulls the fields and can run only
 * once per instance.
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

public class ViewCrusherOtherSupplierAdvanceActivity_ViewBinding implements Unbinder {
	private ViewCrusherOtherSupplierAdvanceActivity target;

	/**
	 * Uses the window's decor view as the search root, so the activity's content view must already
	 * be set.
	 */
	public ViewCrusherOtherSupplierAdvanceActivity_ViewBinding(ViewCrusherOtherSupplierAdvanceActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public ViewCrusherOtherSupplierAdvanceActivity_ViewBinding(ViewCrusherOtherSupplierAdvanceActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType fails with an exception naming the field when an id is absent or
		// the view has another type.
		target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
		target.siteName = Utils.findRequiredViewAsType(source, R.id.siteName, "field 'siteName'", TextView.class);
		target.headerName = Utils.findRequiredViewAsType(source, R.id.headerName, "field 'headerName'", TextView.class);
		target.buttonGetData = Utils.findRequiredViewAsType(source, R.id.getData, "field 'buttonGetData'", Button.class);
		target.supplier = Utils.findRequiredViewAsType(source, R.id.supplier, "field 'supplier'", MasterEditText.class);
		target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
	}

	@Override
	public void unbind() {
		ViewCrusherOtherSupplierAdvanceActivity target = this.target;
		// A second unbind call throws, since the target reference is cleared on the first.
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
