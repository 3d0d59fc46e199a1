/*
 * Builds one table row for a material order line item and keeps that row in step with the item.
 * The row shows the item's name and ordered, dispatched and remaining quantities. Tapping it opens
 * MaterialOrderAddEditFragment on the same item object, and when editing finishes the dialog is
 * closed and the labels are refreshed from that object.
 */
package com.dramebex.sitemanagement.activity.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.activity.common.BaseActivity;
import com.dramebex.sitemanagement.rest.MaterialOrderEditDoneListener;
import com.dramebex.sitemanagement.rest.dto.order.MaterialOrderLinkModel;

public class MaterialOrderView {

    private View view;
    /**
     * Shared with the edit dialog and with whoever reads getLineItem, so edits made in the dialog
     * are visible to both.
     */
    private MaterialOrderLinkModel lineItemObj;
    private TextView lblItemQty;
    private TextView lblDispatchedQty;
    private TextView lblRemainingQty;
    private TextView lblItemName;

    public MaterialOrderView(final BaseActivity activity, final MaterialOrderLinkModel mo){
        lineItemObj = mo;
        LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; the row gets its layout parameters when the activity adds it
        // to the table.
        view = inflater.inflate(R.layout.material_order_line_item, null);

        lblItemName= view.findViewById(R.id.lblItemName);
        lblItemQty= view.findViewById(R.id.lblItemQty);
        lblDispatchedQty= view.findViewById(R.id.lblDispatchedQty);
        lblRemainingQty= view.findViewById(R.id.lblRemainingQty);

        // Fills the labels once at creation; later refreshes happen only after an edit.
        populateView();

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(activity, "Editing: " + mo.getName(), Toast.LENGTH_LONG).show();
                final MaterialOrderAddEditFragment dFragment = new MaterialOrderAddEditFragment();
                // Hands over the row's own object, so the dialog's save changes this row's data
                // directly.
                dFragment.setLineItem(mo);
                dFragment.setEditDoneListener(new MaterialOrderEditDoneListener() {
                    @Override
                    public void editDone(MaterialOrderLinkModel materialOrderLinkModel) {
                        // Closes the dialog first, then redraws the labels from the edited object.
                        dFragment.dismiss();
                        populateView();
                    }

                    @Override
                    public void deleteItem() {

                    }
                });
                dFragment.show(activity.getSupportFragmentManager(), "Edit Material Order Line");

            }
        });
    }

    private void populateView(){
        // Each label ends in a newline, for example an ordered quantity of 5 shows as "5.0"
        // followed by an empty line.
        lblItemName.setText(lineItemObj.getName() + "\n");
        lblItemQty.setText(lineItemObj.getOrderedQty() + "\n");
        lblDispatchedQty.setText(lineItemObj.getDispatchedQty() + "\n");
        lblRemainingQty.setText(lineItemObj.getRemainingQty() + "\n");
    }

    public View getView() {
        return view;
    }

    public MaterialOrderLinkModel getLineItem() {
        return lineItemObj;
    }

}
