/*
 * Builds one row view for a material line item inside MaterialReceiveActivityFirstStep, showing
 * its name, quantity, rate, tax and computed total. The constructor inflates the layout, loads a
 * configuration record from Realm, fills the labels through populateView and attaches a click
 * handler. A click opens MaterialAddEditFragment on the same ItemLinkModel instance. Saving
 * redraws the row and asks the activity to recompute totals. Deleting asks the activity to remove
 * this row and then recompute. getLineTotal gives the tax-inclusive amount for those totals.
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

public class MaterialItemView {

    private View view;
    private TextView lblItemName, lblItemQty, lblItemRate,
            lblItemTax, lblItemTotalAmount;
    /**
     * Handed as-is to the edit fragment; populateView always reads from this instance.
     */
    private ItemLinkModel lineItemObj;
    private ConfigurationDB materialConfig = null;

    public MaterialItemView(MaterialReceiveActivityFirstStep activity, ItemLinkModel itemLinkModel) {
        super();
        Realm realm = null;
        lineItemObj = itemLinkModel;

        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.material_line_item, null);
        lblItemName = view.findViewById(R.id.lblItemName);
        lblItemQty = view.findViewById(R.id.lblItemQty);
        lblItemRate = view.findViewById(R.id.lblItemRate);
        lblItemTax = view.findViewById(R.id.lblItemTax);
        lblItemTotalAmount = view.findViewById(R.id.lblItemTotalAmount);

        // Realm is closed in finally whether or not the lookup throws; a failed lookup leaves
        // materialConfig null, and populateView then leaves the labels' visibility as inflated.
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

        // Must come after the labels are bound and the configuration is loaded, because it reads
        // both.
        populateView();

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(activity, "Editing: " + lineItemObj.getName(), Toast.LENGTH_LONG).show();
                final MaterialAddEditFragment dFragment = new MaterialAddEditFragment();
                dFragment.setLineItem(lineItemObj);
                dFragment.setEditDoneListener(new ItemEditDoneListener() {
                    @Override
                    public void editDone(ItemLinkModel item) {

                        // The item argument is ignored; the row redraws from lineItemObj first, so
                        // calculateTotal runs after the new values are on screen.
                        dFragment.dismiss();
                        populateView();

                        activity.calculateTotal();

                    }

                    @Override
                    public void deleteItem() {
                        dFragment.dismiss();
                        // The row is removed before calculateTotal so that the recomputed total no
                        // longer counts it.
                        activity.deleteItem(MaterialItemView.this);

                        activity.calculateTotal();

                    }
                });
                dFragment.show(activity.getSupportFragmentManager(), "Edit Agreement Line");
            }
        });
    }

    public void populateView(){
        // Name, quantity and rate get a trailing newline; the tax label holds the type and the
        // percent on two lines.
        lblItemName.setText(lineItemObj.getName() + "\n");
        lblItemQty.setText(lineItemObj.getQty() + "\n");
        lblItemRate.setText(lineItemObj.getRate() + "\n");
        lblItemTotalAmount.setText(getLineTotalString());
        lblItemTax.setText(lineItemObj.getTaxType() + "\n" + lineItemObj.getTaxPercent() + "%");

        // Labels are only switched to VISIBLE here and never hidden, so with the flag off their
        // state comes from the layout.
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
     * Example: rate 50, qty 4, tax percent "18" gives lineTotal 200.0, tax 36.0 and the text
     * "200.0 + 36.0", a line break, then "= 236.0". A non-numeric tax percent makes Double.valueOf
     * throw NumberFormatException.
     */
    private String getLineTotalString(){
        double lineTotal = lineItemObj.getRate()*lineItemObj.getQty();
        double tax = (Double.valueOf(lineItemObj.getTaxPercent())*lineTotal)/100;

        return lineTotal + " + " + tax + " \n= " + (lineTotal+tax);
    }

    /**
     * Same arithmetic as getLineTotalString, but returns only the sum: 236.0 in that example.
     */
    public double getLineTotal(){
        double lineTotal = lineItemObj.getRate()*lineItemObj.getQty();
        double tax = (Double.valueOf(lineItemObj.getTaxPercent())*lineTotal)/100;
        return (lineTotal+tax);
    }

    public ItemLinkModel getLineItem(){
        return lineItemObj;
    }

}
