/*
 * Builds one row view for a received material line item, showing its name, quantity, rate, tax and
 * computed total, and lets the user tap the row to edit or delete it. The constructor inflates the
 * row, reads configuration entry 6 from Realm to decide whether the price labels are made visible,
 * and fills the labels through populateView. Tapping opens MaterialAddEditFragment on the same
 * ItemLinkModel. On save the row is redrawn; on delete the owning
 * MaterialReceiveActivitySecondStep is asked to remove this view. In both cases the activity then
 * recalculates its total, which it can read from each row through getLineTotal.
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

public class MaterialReceiveItemView{

    private TextView lblItemName;
    private TextView lblItemQty;
    private TextView lblItemRate;
    private TextView lblItemTax;
    private TextView lblItemTotalAmount;
    private ItemLinkModel lineItemObj;
    /**
     * Stays null if the Realm lookup fails, and populateView then leaves the rate, tax and total
     * labels at their layout visibility.
     */
    private ConfigurationDB materialConfig= null;
    private View view;

    public MaterialReceiveItemView(final MaterialReceiveActivitySecondStep activity, final ItemLinkModel lineItem) {
        this.lineItemObj = lineItem;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //noinspection ConstantConditions
        view = inflater.inflate(R.layout.material_line_item, null);

        lblItemName = view.findViewById(R.id.lblItemName);
        lblItemQty = view.findViewById(R.id.lblItemQty);
        lblItemRate = view.findViewById(R.id.lblItemRate);
        lblItemTax = view.findViewById(R.id.lblItemTax);
        lblItemTotalAmount = view.findViewById(R.id.lblItemTotalAmount);

        // A Realm instance is opened only for this lookup and closed in finally whether or not the
        // read throws; an exception is printed and leaves materialConfig null.
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            materialConfig = DBGetters.getConfiguration(6,realm);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(realm!=null)
                realm.close();
        }

        populateView();

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(activity, "Editing: " + lineItemObj.getName(), Toast.LENGTH_LONG).show();
                final MaterialAddEditFragment dFragment = new MaterialAddEditFragment();
                dFragment.setLineItem(lineItemObj);
                dFragment.setEditDoneListener(new ItemEditDoneListener() {
                    // The passed item is not used; the row is redrawn from lineItemObj, the same
                    // object handed to the fragment, so the labels show whatever changes were made
                    // to that object.
                    @Override
                    public void editDone(ItemLinkModel item) {
                        dFragment.dismiss();
                        populateView();
                        activity.calculateTotal();
                    }

                    // The activity is asked to drop this row before calculateTotal runs, so the
                    // recalculation comes after the removal request.
                    @Override
                    public void deleteItem() {
                        dFragment.dismiss();
                        activity.deleteItem(MaterialReceiveItemView.this);
                        activity.calculateTotal();
                    }
                });
                dFragment.show(activity.getSupportFragmentManager(), "Edit Agreement Line");
            }
        });
    }

    /**
     * Each value except the total is followed by a newline, and the tax label shows the tax type
     * above the percent with a % sign. The config check only ever sets the three price labels to
     * VISIBLE and nothing here hides them, so their hidden state comes from the layout.
     */
    public void populateView(){
        lblItemName.setText(lineItemObj.getName()+"\n");
        lblItemQty.setText(lineItemObj.getQty()+"\n");
        lblItemRate.setText(lineItemObj.getRate()+"\n");
        lblItemTotalAmount.setText(getLineTotalString());
        lblItemTax.setText(lineItemObj.getTaxType()+"\n"+lineItemObj.getTaxPercent()+"%");

        if(materialConfig!=null && materialConfig.isBooleanValue()){
            lblItemRate.setVisibility(View.VISIBLE);
            lblItemTotalAmount.setVisibility(View.VISIBLE);
            lblItemTax.setVisibility(View.VISIBLE);

        }

    }

    public View getView() {
        return view;
    }

    /**
     * Builds the total label as base, tax and sum. With rate 50, qty 4 and tax percent 18, total
     * is 200.0 and tax is 36.0, giving "200.0 + 36.0", a newline, then "= 236.0".
     */
    private String getLineTotalString(){
        double total = lineItemObj.getRate() * lineItemObj.getQty();
        double taxAmount = (total * Double.valueOf(lineItemObj.getTaxPercent()))/100;
        return total+" + "+taxAmount+" \n= "+(total+taxAmount);
    }

    /**
     * Same arithmetic as getLineTotalString without the formatting, so the example above returns
     * 236.0. Change both together to keep the shown and summed totals equal.
     */
    public double getLineTotal(){
        double total = lineItemObj.getRate() * lineItemObj.getQty();
        double taxAmount = (total * Double.valueOf(lineItemObj.getTaxPercent()))/100;
        return (total+taxAmount);
    }

    public ItemLinkModel getLineItem(){
        return lineItemObj;
    }

}
