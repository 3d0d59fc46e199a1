/*
 * Table row on the receive screen, showing an item's name, qty, rate, tax and a computed line
 * total. The constructor reads one configuration record from Realm, and populateView uses it to
 * decide whether the pricing labels are shown. Tapping the row opens MaterialAddEditFragment on
 * the row's model. After an edit or delete, the row redraws or removes itself and asks the
 * activity to recalculate its total.
 */
package com.dramebex.sitemanagement.activity.material;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.db.DBGetters;
import com.dramebex.sitemanagement.db.pojo.ConfigurationDB;
import com.dramebex.sitemanagement.rest.ItemEditDoneListener;
import com.dramebex.sitemanagement.rest.dto.material.ItemLinkModel;

import io.realm.Realm;

public class MaterialItemOneStepView {
    private ItemLinkModel lineItemObj;
    private View view;
    private TextView lblItemName, lblItemQty, lblItemRate, lblItemTotalAmount, lblItemTax;
    /**
     * Stays null if the Realm read fails; populateView then leaves the pricing labels as the
     * layout set them.
     */
    private ConfigurationDB materialConfig = null;

    public MaterialItemOneStepView(final MaterialReceiveActivity activity, ItemLinkModel lineItemObj) {
        this.lineItemObj = lineItemObj;
        final LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.material_line_item, null);
        lblItemName = view.findViewById(R.id.lblItemName);
        lblItemQty = view.findViewById(R.id.lblItemQty);
        lblItemRate = view.findViewById(R.id.lblItemRate);
        lblItemTax = view.findViewById(R.id.lblItemTax);
        lblItemTotalAmount = view.findViewById(R.id.lblItemTotalAmount);
        // The Realm instance is opened just for this read and closed in finally, whether or not
        // the lookup throws.
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            materialConfig = DBGetters.getConfiguration(6, realm);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        populateView();
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Toast.makeText(activity, "Editing: " + lineItemObj.getName(), Toast.LENGTH_LONG).show();
                final MaterialAddEditFragment dFragment = new MaterialAddEditFragment();
                dFragment.setLineItem(lineItemObj);
                dFragment.setEditDoneListener(new ItemEditDoneListener() {
                    @Override
                    public void editDone(ItemLinkModel newItem) {
                        dFragment.dismiss();
                        populateView();
                        // The redraw reads lineItemObj, not newItem, and then the activity's total
                        // is recomputed.
                        activity.calculateTotal();
                    }

                    @Override
                    public void deleteItem() {
                        dFragment.dismiss();
                        activity.deleteItem(MaterialItemOneStepView.this);
                        // The total is recomputed after the row is removed, so it no longer counts
                        // this line.
                        activity.calculateTotal();
                    }
                });
                dFragment.show(activity.getSupportFragmentManager(), "Edit Agreement Line");
            }
        });
    }

    public void populateView() {
        lblItemName.setText(lineItemObj.getName() + "\n");
        lblItemQty.setText(lineItemObj.getQty() + "\n");
        lblItemRate.setText(lineItemObj.getRate() + "\n");
        lblItemTotalAmount.setText(getLineTotalString());
        lblItemTax.setText(lineItemObj.getTaxType() + "\n" + lineItemObj.getTaxPercent() + "%");
        // The pricing labels are made visible only when the config record exists and its boolean
        // is true; this method never hides them.
        if (materialConfig != null && materialConfig.isBooleanValue()) {
            lblItemRate.setVisibility(View.VISIBLE);
            lblItemTotalAmount.setVisibility(View.VISIBLE);
            lblItemTax.setVisibility(View.VISIBLE);
        }
    }

    public View getView() {
        return view;
    }

    /**
     * Tax is a percentage of rate times qty. For example, rate 50, qty 4 and tax 18 give amount
     * 200.0, tax 36.0 and the text "200.0 + 36.0 \n= 236.0".
     */
    private String getLineTotalString() {
        double amount = lineItemObj.getRate() * lineItemObj.getQty();
        double taxValue = (amount * Double.valueOf(lineItemObj.getTaxPercent())) / 100;
        double totalAmount = amount + taxValue;
        return amount + " + " + taxValue + " \n= " + totalAmount;
    }

    /**
     * Uses the same formula as getLineTotalString but returns the number; for the example above it
     * returns 236.0.
     */
    public double getLineTotal() {
        double amount = lineItemObj.getRate() * lineItemObj.getQty();
        return amount + (amount * Double.valueOf(lineItemObj.getTaxPercent())) / 100;
    }

    public ItemLinkModel getLineItem() {
        return lineItemObj;
    }
}
