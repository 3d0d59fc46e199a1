/*
 * Builds and holds the row view for one stone line item, showing its type, unique name, quantity,
 * rate, tax and total. Tapping the row opens a StoneAddEditFragment on the same model object. When
 * an edit is saved, the row redraws from that changed object and the activity recalculates its
 * total. On delete, the activity removes this row before recalculating.
 */
package com.dramebex.sitemanagement.activity.granite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.rest.StoneEditDoneListener;
import com.dramebex.sitemanagement.rest.dto.granite.StoneLinkModel;

public class StoneView {

    private StoneLinkModel lineItemObj;
    private View view;

    private TextView lblStoneType;
    private TextView lblStoneUniqueName;
    private TextView lblItemQty;
    private TextView lblItemRate;
    private TextView lblItemTotalAmount;
    private TextView lblItemTax;

    public StoneView(final AddRockInputActivity activity, final StoneLinkModel lineItemObj) {
        this.lineItemObj = lineItemObj;

        LayoutInflater mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The view is inflated with no parent, so the caller must add getView() to a container
        // itself.
        view = mInflater.inflate(R.layout.stone_line_item, null);

        lblStoneType = view.findViewById(R.id.lblStoneType);
        lblStoneUniqueName = view.findViewById(R.id.lblStoneUniqueName);
        lblItemQty = view.findViewById(R.id.lblItemQty);
        lblItemRate = view.findViewById(R.id.lblItemRate);
        lblItemTax = view.findViewById(R.id.lblItemTax);
        lblItemTotalAmount = view.findViewById(R.id.lblItemTotalAmount);

        populateView();

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(activity, "Editing: " + lineItemObj.getStoneType(), Toast.LENGTH_LONG).show();

                final StoneAddEditFragment dFragment = new StoneAddEditFragment();

                dFragment.setLineItem(lineItemObj);
                dFragment.setEditDoneListener(activity, new StoneEditDoneListener() {
                    @Override
                    public void editDone(StoneLinkModel lineItem) {
                        // lineItem is the same object held in lineItemObj, so redrawing from the
                        // field shows the edits.
                        dFragment.dismiss();
                        populateView();
                        activity.calculateTotal();
                    }

                    @Override
                    public void deleteItem() {
                        dFragment.dismiss();
                        // Removal runs before the total is recalculated.
                        activity.deleteItem(StoneView.this);
                        activity.calculateTotal();
                    }
                });
                dFragment.show(activity.getSupportFragmentManager(), "Edit Agreement Line");
            }
        });
    }

    public void populateView() {
        lblStoneType.setText(lineItemObj.getStoneType() + "\n");
        lblStoneUniqueName.setText(lineItemObj.getStoneUniqueName() + "\n");
        lblItemQty.setText(lineItemObj.getQty() + "\n");
        lblItemRate.setText(lineItemObj.getRate() + "\n");
        lblItemTotalAmount.setText(getLineTotalString());
        lblItemTax.setText(lineItemObj.getTaxType() + "\n" + lineItemObj.getTaxPercent() + "%");
    }

    public View getView() {
        return view;
    }

    /**
     * Tax is a percentage of rate times qty; e.g. rate 100, qty 2 and tax "18" give "200.0 + 36.0
     * \n= 236.0". getTaxPercent must hold a parsable number, or parseDouble throws.
     */
    private String getLineTotalString() {
        double itemTotal = this.lineItemObj.getRate() * this.lineItemObj.getQty();
        double taxPercent = Double.parseDouble(this.lineItemObj.getTaxPercent());
        double taxAmount = (itemTotal * taxPercent) / 100;
        String lineTotal = itemTotal + " + " + taxAmount + " \n= " + (itemTotal + taxAmount);
        return lineTotal;
    }

    /**
     * Same arithmetic as getLineTotalString, returned as a number (236.0 in that example).
     */
    public double getLineTotal() {
        double itemTotal = this.lineItemObj.getRate() * this.lineItemObj.getQty();
        double taxPercent = Double.parseDouble(this.lineItemObj.getTaxPercent());
        double taxAmount = (itemTotal * taxPercent) / 100;
        return itemTotal + taxAmount;
    }

    /**
     * Returns only the quantity, without rate or tax.
     */
    public double getQtyLineTotal() {
        return this.lineItemObj.getQty();
    }

    public StoneLinkModel getLineItem() {
        return lineItemObj;
    }

}
