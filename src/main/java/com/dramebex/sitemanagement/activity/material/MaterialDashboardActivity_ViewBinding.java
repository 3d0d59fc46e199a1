/*
 * Binds the dashboard's eleven buttons and two text views to the activity's fields by view id, and
 * clears those fields again on unbind. The one-argument constructor searches the activity window's
 * decor view, so setContentView must already have run. unbind may be called once: the target
 * reference is cleared first, so a second call throws.
 */
package com.dramebex.sitemanagement.activity.material;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;

public class MaterialDashboardActivity_ViewBinding implements Unbinder {
  private MaterialDashboardActivity target;

  public MaterialDashboardActivity_ViewBinding(MaterialDashboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MaterialDashboardActivity_ViewBinding(MaterialDashboardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent
    // from the layout or the view is not of the given class. Every id listed here must therefore
    // exist in the dashboard layout with the matching type.
    target.btnReceiveMaterial = Utils.findRequiredViewAsType(source, R.id.btnReceiveMaterial, "field 'btnReceiveMaterial'", Button.class);
    target.btnIssueMaterial = Utils.findRequiredViewAsType(source, R.id.btnIssueMaterial, "field 'btnIssueMaterial'", Button.class);
    target.btnMaterialStock = Utils.findRequiredViewAsType(source, R.id.btnMaterialStock, "field 'btnMaterialStock'", Button.class);
    target.btnViewMaterialIssued = Utils.findRequiredViewAsType(source, R.id.btnViewMaterialIssued, "field 'btnViewMaterialIssued'", Button.class);
    target.btnViewMaterialReceived = Utils.findRequiredViewAsType(source, R.id.btnViewMaterialReceived, "field 'btnViewMaterialReceived'", Button.class);
    target.btnReturnMaterial = Utils.findRequiredViewAsType(source, R.id.btnReturnMaterial, "field 'btnReturnMaterial'", Button.class);
    target.btnRequisitionMaterial = Utils.findRequiredViewAsType(source, R.id.btnRequisitionMaterial, "field 'btnRequisitionMaterial'", Button.class);
    target.btnViewMaterialRequisition = Utils.findRequiredViewAsType(source, R.id.btnViewMaterialRequisition, "field 'btnViewMaterialRequisition'", Button.class);
    target.btnMaterialTransfer = Utils.findRequiredViewAsType(source, R.id.btnMaterialTransfer, "field 'btnMaterialTransfer'", Button.class);
    target.btnReceiveMaterialByPo = Utils.findRequiredViewAsType(source, R.id.btnReceiveMaterialByPo, "field 'btnReceiveMaterialByPo'", Button.class);
    target.btnReceiveMaterialSingleStep = Utils.findRequiredViewAsType(source, R.id.btnReceiveMaterialSingleStep, "field 'btnReceiveMaterialSingleStep'", Button.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.siteName = Utils.findRequiredViewAsType(source, R.id.siteName, "field 'siteName'", TextView.class);
  }

  @Override
  public void unbind() {
    MaterialDashboardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so it must not use them once unbind has run.
    target.btnReceiveMaterial = null;
    target.btnIssueMaterial = null;
    target.btnMaterialStock = null;
    target.btnViewMaterialIssued = null;
    target.btnViewMaterialReceived = null;
    target.btnReturnMaterial = null;
    target.btnRequisitionMaterial = null;
    target.btnViewMaterialRequisition = null;
    target.btnMaterialTransfer = null;
    target.btnReceiveMaterialByPo = null;
    target.btnReceiveMaterialSingleStep = null;
    target.userName = null;
    target.siteName = null;
  }
}
