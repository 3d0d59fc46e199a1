/*
 * Builds one table row for a requisition line and reacts to taps on it. The constructor inflates
 * the shared line layout, fills in the name and quantity, and installs the click handler. A tap
 * opens a MaterialRequisitionAddEditFragment on the same lineItemObj. When the edit is done the
 * row redraws from that object; on delete it asks MaterialRequisitionActivity to remove this
 * wrapper. The activity reads the line item back through getLineItem.
 */
package com.dramebex.sitemanagement.activity.material;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.rest.ItemRequisitionEditDoneListener;
import com.dramebex.sitemanagement.rest.dto.material.ItemRequisitionLinkModel;

/**
 * One row of the requisition item table. Tapping it opens the edit dialog for the row's line item,
 * and this view shares that line item object with the dialog.
 */
public class MaterialRequisitionItemView {
    /**
     * Root of the inflated row; the activity adds this to its table and removes it on delete.
     */
    private View view;
    private TextView lblItemName, lblItemQty;
    private ItemRequisitionLinkModel lineItemObj;

    /**
     * ctx must be the requisition activity: the delete callback calls its deleteItem and the
     * dialog is shown through its fragment manager.
     */
    public MaterialRequisitionItemView(final MaterialRequisitionActivity ctx, ItemRequisitionLinkModel lineItemObj) {

        this.lineItemObj = lineItemObj;
        LayoutInflater inflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so layout params from the row's root element are not applied
        // until it is added to the table.
        view = inflater.inflate(R.layout.material_transfer_line_item, null);
        lblItemName = view.findViewById(R.id.lblItemName);
        lblItemQty = view.findViewById(R.id.lblItemQty);

        // Fills the labels before the row is first shown; the edit callback runs it again.
        populateView();

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(ctx, "Editing: " + lineItemObj.getName(), Toast.LENGTH_LONG).show();

                // A new dialog on every tap, each bound to this row's current line item.
                final MaterialRequisitionAddEditFragment dFragment = new MaterialRequisitionAddEditFragment();
                dFragment.setLineItem(lineItemObj);
                dFragment.setEditDoneListener(new ItemRequisitionEditDoneListener() {
                    @Override
                    public void editDone(ItemRequisitionLinkModel tm) {
                        dFragment.dismiss();
                        // The dialog has changed the shared line item in place, so redrawing from
                        // lineItemObj is enough to show the edit.
                        populateView();
                    }

                    @Override
                    public void deleteItem() {
                        dFragment.dismiss();
                        // Passes this row wrapper, not the model, so the activity can find both
                        // the row view and its line item.
                        ctx.deleteItem(MaterialRequisitionItemView.this);
                    }
                });

                // The tag only names the fragment in the activity's fragment manager.
                dFragment.show(ctx.getSupportFragmentManager(), "Edit Material Requisition Line");
            }
        });

    }

    private void populateView() {
        // The trailing newline adds an empty second line to each label, which makes every row two
        // lines tall.
        lblItemName.setText(lineItemObj.getName() + "\n");
        lblItemQty.setText(lineItemObj.getQty() + "\n");
    }

    public View getView() {
        return view;
    }

    /**
     * Package-private, so only classes in the material package read the row's line item.
     */
    ItemRequisitionLinkModel getLineItem() {
        return this.lineItemObj;
    }

}
