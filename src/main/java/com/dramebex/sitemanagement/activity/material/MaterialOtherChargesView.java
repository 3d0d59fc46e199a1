/*
 * Builds one row view for an "other charges" line in MaterialReceiveActivityFirstStep: name, rate,
 * tax and total, with no quantity label. The constructor inflates the other-charges row layout,
 * reads a configuration record from Realm and fills the labels through populateView. A click opens
 * OtherChargesAddEditFragment on the shared ItemLinkModel. A save redraws the row and then
 * recomputes the activity's totals. A delete removes this row through deleteOtherCharges before
 * recomputing. getLineTotal feeds the tax-inclusive amount into those totals.
 */
package com.dramebex.sitemanagement.activity.material;

import android.app.Activity;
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

public class MaterialOtherChargesView {

    private View view;
    private TextView lblItemName, lblItemRate, lblItemTax,
            lblItemTotalAmount;
    private ItemLinkModel lineItemObj;
    private ConfigurationDB materialConfig = null;

    public MaterialOtherChargesView(MaterialReceiveActivityFirstStep activity, ItemLinkModel itemLinkModel) {
        super();
        Realm realm = null;
        lineItemObj = itemLinkModel;

        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Only name, rate, tax and total are bound; quantity is not displayed, yet it still scales
        // the totals below.
        view = inflater.inflate(R.layout.material_other_charges_line_item, null);
        lblItemName = view.findViewById(R.id.lblItemName);
        lblItemRate = view.findViewById(R.id.lblItemRate);
        lblItemTax = view.findViewById(R.id.lblItemTax);
        lblItemTotalAmount = view.findViewById(R.id.lblItemTotalAmount);


        // Realm is closed in finally even when the lookup throws; in that case materialConfig
        // stays null and populateView changes no visibility.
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

        // Needs the labels bound and materialConfig loaded first, since it reads both.
        populateView();

        view.setOnClickListener(view -> {
            Toast.makeText(activity, "Editing: " + lineItemObj.getName(), Toast.LENGTH_LONG).show();
            final OtherChargesAddEditFragment dFragment = new OtherChargesAddEditFragment();
            dFragment.setLineItem(lineItemObj);
            dFragment.setEditDoneListener(new ItemEditDoneListener() {
                @Override
                public void editDone(ItemLinkModel item) {

                    // The item passed back is ignored; populateView rereads lineItemObj, the same
                    // object given to the fragment, before the activity recalculates.
                    dFragment.dismiss();
                    populateView();

                    activity.calculateTotal();

                }

                @Override
                public void deleteItem() {
                    dFragment.dismiss();
                    // Removal comes first so that calculateTotal no longer includes this row.
                    activity.deleteOtherCharges(MaterialOtherChargesView.this);

                    activity.calculateTotal();

                }
            });
            dFragment.show(activity.getSupportFragmentManager(), "Edit Agreement Line");
        });
    }

    public void populateView(){
        lblItemName.setText(lineItemObj.getName() + "\n");
        lblItemRate.setText(lineItemObj.getRate() + "\n");
        lblItemTotalAmount.setText(getLineTotalString());
        lblItemTax.setText(lineItemObj.getTaxType() + "\n" + lineItemObj.getTaxPercent() + "%");

        // Visibility only ever goes to VISIBLE here; with the flag off or missing, the labels keep
        // their layout default.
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
     * Example: rate 200, qty 2, tax percent "12" gives lineTotal 400.0 and tax 48.0, displayed as
     * "400.0 + 48.0", a line break, then "= 448.0". A non-numeric percent makes parseDouble throw
     * NumberFormatException.
     */
    private String getLineTotalString(){
        double lineTotal = lineItemObj.getRate()*lineItemObj.getQty();
        double tax = (Double.parseDouble(lineItemObj.getTaxPercent())*lineTotal)/100;

        return lineTotal + " + " + tax + " \n= " + (lineTotal+tax);
    }

    /**
     * Same formula as getLineTotalString, returning only the sum (448.0 above) for the activity's
     * total.
     */
    public double getLineTotal(){
        double lineTotal = lineItemObj.getRate()*lineItemObj.getQty();
        double tax = (Double.parseDouble(lineItemObj.getTaxPercent())*lineTotal)/100;
        return (lineTotal+tax);
    }

    public ItemLinkModel getLineItem(){
        return lineItemObj;
    }

}
