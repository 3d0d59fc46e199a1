/*
 * Builds one row of the return table from a transfer line item and keeps the row and that item
 * linked. The constructor inflates the shared transfer line layout, writes the name and quantity,
 * and installs a tap handler. The handler opens a MaterialTransferAddEditFragment on the same
 * object. After an edit the labels are rewritten; after a delete the owning MaterialReturnActivity
 * removes this wrapper from its list and table.
 */
package com.dramebex.sitemanagement.activity.material;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.rest.ItemTransferEditDoneListener;
import com.dramebex.sitemanagement.rest.dto.material.ItemTransferLinkModel;

/**
 * One row of the return item table. Tapping it opens the edit dialog for the row's line item,
 * and this view shares that line item object with the dialog.
 */
public class MaterialReturnItemView {
    /**
     * Root of the inflated row, added to and removed from the activity's table by the activity.
     */
    private View view;
    private TextView lblItemName, lblItemQty;
    private ItemTransferLinkModel lineItemObj;

    /**
     * ctx must be the return activity, since the delete callback and the fragment manager both
     * come from it.
     */
    public MaterialReturnItemView(final MaterialReturnActivity ctx, ItemTransferLinkModel lineItemObj) {

        this.lineItemObj = lineItemObj;
        LayoutInflater inflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so layout params from the row's root element are not applied
        // until it is added to the table.
        view = inflater.inflate(R.layout.material_transfer_line_item, null);
        lblItemName = view.findViewById(R.id.lblItemName);
        lblItemQty = view.findViewById(R.id.lblItemQty);

        // Labels are set once here and again after each edit; nothing else updates them.
        populateView();

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(ctx, "Editing: " + lineItemObj.getName(), Toast.LENGTH_LONG).show();

                // A new dialog on every tap, always editing this row's own line item.
                final MaterialTransferAddEditFragment dFragment = new MaterialTransferAddEditFragment();
                dFragment.setLineItem(lineItemObj);
                dFragment.setEditDoneListener(new ItemTransferEditDoneListener() {
                    @Override
                    public void editDone(ItemTransferLinkModel tm) {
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
                        ctx.deleteItem(MaterialReturnItemView.this);
                    }
                });

                // The tag only names the fragment in the activity's fragment manager.
                dFragment.show(ctx.getSupportFragmentManager(), "Edit Material Return Line");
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
     * Package-private accessor used by the return activity for duplicate checks and for building
     * the record.
     */
    ItemTransferLinkModel getLineItem() {
        return this.lineItemObj;
    }

}
