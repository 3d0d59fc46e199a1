/*
 * Builds one row view for an "other charges" line in MaterialReceiveActivity, showing its name,
 * rate, tax and computed total. There is no quantity label. The constructor inflates the shared
 * other-charges layout, loads a configuration record from Realm and fills the labels through
 * populateView. A click opens OtherChargesAddEditFragment on the same ItemLinkModel. Saving
 * redraws the row and has the activity recompute totals. Deleting has the activity drop this row
 * through deleteOtherCharges and then recompute.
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

public class MaterialOtherChargesFirstStepView {

    private View view;
    private TextView lblItemName, lblItemRate, lblItemTax,
            lblItemTotalAmount;
    private ItemLinkModel lineItemObj;
    private ConfigurationDB materialConfig = null;

    public MaterialOtherChargesFirstStepView(MaterialReceiveActivity activity, ItemLinkModel itemLinkModel) {
        super();
        Realm realm = null;
        lineItemObj = itemLinkModel;

        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // No quantity label is bound, although getQty still multiplies the rate in both total
        // methods.
        view = inflater.inflate(R.layout.material_other_charges_line_item, null);
        lblItemName = view.findViewById(R.id.lblItemName);
        lblItemRate = view.findViewById(R.id.lblItemRate);
        lblItemTax = view.findViewById(R.id.lblItemTax);
        lblItemTotalAmount = view.findViewById(R.id.lblItemTotalAmount);


        // Realm is closed in finally on every path; if the lookup throws, materialConfig stays
        // null and the optional labels keep their inflated visibility.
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

        // Runs only after the labels and configuration are ready, since it reads both.
        populateView();

        view.setOnClickListener(view -> {
            Toast.makeText(activity, "Editing: " + lineItemObj.getName(), Toast.LENGTH_LONG).show();
            final OtherChargesAddEditFragment dFragment = new OtherChargesAddEditFragment();
            dFragment.setLineItem(lineItemObj);
            dFragment.setEditDoneListener(new ItemEditDoneListener() {
                @Override
                public void editDone(ItemLinkModel item) {

                    // The callback's item is unused; the row redraws from lineItemObj, the
                    // instance the fragment was given, before totals are recomputed.
                    dFragment.dismiss();
                    populateView();

                    activity.calculateTotal();

                }

                @Override
                public void deleteItem() {
                    dFragment.dismiss();
                    // The row is removed before calculateTotal so that the new total excludes it.
                    activity.deleteOtherCharges(MaterialOtherChargesFirstStepView.this);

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

        // Only ever sets VISIBLE; turning the flag off does not hide labels that are already
        // shown.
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
     * Example: rate 1000, qty 1, tax percent "5" gives lineTotal 1000.0 and tax 50.0, shown as
     * "1000.0 + 50.0", a line break, then "= 1050.0". Double.parseDouble throws on a non-numeric
     * percent.
     */
    private String getLineTotalString(){
        double lineTotal = lineItemObj.getRate()*lineItemObj.getQty();
        double tax = (Double.parseDouble(lineItemObj.getTaxPercent())*lineTotal)/100;

        return lineTotal + " + " + tax + " \n= " + (lineTotal+tax);
    }

    /**
     * Returns the same tax-inclusive sum as the text above, 1050.0 in that example, for the
     * activity's totals.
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
