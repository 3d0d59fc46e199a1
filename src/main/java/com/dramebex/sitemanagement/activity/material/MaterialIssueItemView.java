/*
 * One table row on the issue screen, showing an item's name and qty. Tapping it opens
 * MaterialIssueAddEditFragment on the row's own model. Saving redraws the row from that model, and
 * delete asks the activity to drop the row.
 */
package com.dramebex.sitemanagement.activity.material;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.rest.ItemEditDoneListener;
import com.dramebex.sitemanagement.rest.dto.material.ItemLinkModel;

public class MaterialIssueItemView {
    private ItemLinkModel lineItemObj;
    private View view;
    private TextView lblItemName, lblItemQty;

    /**
     * Inflated with no parent because the activity adds the view to its table itself.
     */
    public MaterialIssueItemView(final MaterialIssueActivity activity, ItemLinkModel lineItemObj) {
        this.lineItemObj = lineItemObj;
        final LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.material_line_item, null);
        lblItemName = view.findViewById(R.id.lblItemName);
        lblItemQty = view.findViewById(R.id.lblItemQty);
        populateView();
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Toast.makeText(activity, "Editing: " + lineItemObj.getName(), Toast.LENGTH_LONG).show();
                final MaterialIssueAddEditFragment dFragment = new MaterialIssueAddEditFragment();
                dFragment.setLineItem(lineItemObj);
                dFragment.setEditDoneListener(new ItemEditDoneListener() {
                    @Override
                    public void editDone(ItemLinkModel newItem) {
                        dFragment.dismiss();
                        // newItem is ignored here. The fragment wrote into lineItemObj, which is
                        // the same object, so redrawing from it is enough.
                        populateView();
                    }

                    @Override
                    public void deleteItem() {
                        dFragment.dismiss();
                        activity.deleteItem(MaterialIssueItemView.this);
                    }
                });
                dFragment.show(activity.getSupportFragmentManager(), "Edit Agreement Line");
            }
        });
    }

    private void populateView() {
        // Qty prints as a double, so 3 shows as 3.0.
        lblItemName.setText(lineItemObj.getName() + "\n");
        lblItemQty.setText(lineItemObj.getQty() + "\n");
    }

    public View getView() {
        return view;
    }

    /**
     * Package-private; the activity reads it for duplicate checks and to build the saved items.
     */
    ItemLinkModel getLineItem() {
        return lineItemObj;
    }
}
