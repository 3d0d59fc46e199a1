/*
 * Builds one row view for an other-charges line, showing name, rate, tax and computed total but no
 * quantity label, and opens OtherChargesAddEditFragment when tapped. It follows the material row
 * view: the constructor inflates the row, reads configuration entry 6 from Realm to decide whether
 * the price labels are shown, and fills them through populateView. After an edit the row is
 * redrawn and the owning activity recalculates its total. After a delete the activity is asked to
 * remove this view through deleteOtherCharges and then recalculates.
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

public class MaterialReceiveOtherView {

    private TextView lblItemName;
    private TextView lblItemRate;
    private TextView lblItemTax;
    private TextView lblItemTotalAmount;

    private ItemLinkModel lineItemObj;
    /**
     * Null when the lookup fails, which leaves the price labels at their layout visibility.
     */
    private ConfigurationDB materialConfig= null;
    private View view;

    public MaterialReceiveOtherView(final MaterialReceiveActivitySecondStep activity, final ItemLinkModel lineItem) {
        this.lineItemObj = lineItem;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //noinspection ConstantConditions
        view = inflater.inflate(R.layout.material_other_charges_line_item, null);

        lblItemName = view.findViewById(R.id.lblItemName);
        lblItemRate = view.findViewById(R.id.lblItemRate);
        lblItemTax = view.findViewById(R.id.lblItemTax);
        lblItemTotalAmount = view.findViewById(R.id.lblItemTotalAmount);

        // Realm is opened just for the configuration read and closed in finally; a failure is only
        // printed.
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

        // The fragment receives this row's own ItemLinkModel, so edits made there act on the
        // object this view reads from.
        view.setOnClickListener(v -> {
            Toast.makeText(activity, "Editing: " + lineItemObj.getName(), Toast.LENGTH_LONG).show();
            final OtherChargesAddEditFragment dFragment = new OtherChargesAddEditFragment();
            dFragment.setLineItem(lineItemObj);
            dFragment.setEditDoneListener(new ItemEditDoneListener() {
                // The argument is ignored and the labels are re-read from lineItemObj.
                @Override
                public void editDone(ItemLinkModel item) {
                    dFragment.dismiss();
                    populateView();
                    activity.calculateTotal();
                }

                // Removal goes through deleteOtherCharges rather than the deleteItem used for
                // material rows, and it is requested before calculateTotal runs.
                @Override
                public void deleteItem() {
                    dFragment.dismiss();
                    activity.deleteOtherCharges(MaterialReceiveOtherView.this);
                    activity.calculateTotal();
                }
            });
            dFragment.show(activity.getSupportFragmentManager(), "Edit Agreement Line");
        });
    }

    /**
     * Only sets the price labels to VISIBLE when the configuration flag is true; it never hides
     * them.
     */
    public void populateView(){
        lblItemName.setText(lineItemObj.getName()+"\n");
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
     * Quantity still enters the total although no quantity label is shown. With rate 100, qty 1
     * and tax percent 5 this gives "100.0 + 5.0", a newline, then "= 105.0".
     */
    private String getLineTotalString(){
        double total = lineItemObj.getRate() * lineItemObj.getQty();
        double taxAmount = (total * Double.valueOf(lineItemObj.getTaxPercent()))/100;
        return total+" + "+taxAmount+" \n= "+(total+taxAmount);
    }

    /**
     * Numeric form of the same sum, 105.0 in the example above; keep it in step with
     * getLineTotalString.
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
