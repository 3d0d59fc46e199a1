/*
 * Links AssetApproveAssetActivity's six view fields to the views with matching ids and routes
 * btnSave clicks to submit. Clicks go through DebouncingOnClickListener, which ignores clicks
 * arriving in quick succession after one is accepted. The button is kept in view2131296542 so
 * unbind can detach its listener. unbind clears every bound field and can run only once.
 */
package com.dramebex.sitemanagement.activity.asset;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPPhoto;

public class AssetApproveAssetActivity_ViewBinding implements Unbinder {
    private AssetApproveAssetActivity target;

    private View view2131296542;

    public AssetApproveAssetActivity_ViewBinding(AssetApproveAssetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AssetApproveAssetActivity_ViewBinding(final AssetApproveAssetActivity target, View source) {
        this.target = target;

        View view;
        target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", LCPEditText.class);
        target.photo1 = Utils.findRequiredViewAsType(source, R.id.photo1, "field 'photo1'", LCPPhoto.class);
        target.tbl = Utils.findRequiredViewAsType(source, R.id.itemTable, "field 'tbl'", TableLayout.class);
        target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", TextView.class);
        target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", TextView.class);
        target.three = Utils.findRequiredViewAsType(source, R.id.three, "field 'three'", TextView.class);
        // findRequiredView throws if the layout has no btnSave, so a layout without the button
        // fails at bind time.
        view = Utils.findRequiredView(source, R.id.btnSave, "method 'submit'");
        view2131296542 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.submit(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        AssetApproveAssetActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.remarks = null;
        target.photo1 = null;
        target.tbl = null;
        target.one = null;
        target.two = null;
        target.three = null;

        // Removes the click listener so the button no longer calls submit on the unbound activity.
        view2131296542.setOnClickListener(null);
        view2131296542 = null;
    }
}
