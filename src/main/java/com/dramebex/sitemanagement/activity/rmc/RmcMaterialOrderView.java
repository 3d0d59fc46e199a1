/*
 * Builds one table row for a material order line and keeps it editable. The constructor inflates a
 * shared row layout and fills its seven text cells according to the RmcMaterialType chosen by the
 * caller. That type also fixes which cells are hidden. Tapping the row opens
 * RmcMaterialOrderAddEditFragment on the current line; when the edit finishes, the row swaps in
 * the returned model and reruns the same fill method. Callers add getView() to their own layout.
 */
package com.dramebex.sitemanagement.activity.rmc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.activity.common.BaseActivity;
import com.dramebex.sitemanagement.rest.RmcMaterialOrderDoneListener;
import com.dramebex.sitemanagement.rest.dto.rmc.ProductInfoModel;

public class RmcMaterialOrderView {

    /**
     * Root of the inflated row; getView hands it to the caller, which must attach it.
     */
    private View view;

    private TextView tvMaterialName;
    private TextView tvQuantity;
    private TextView tvRate;
    private TextView tvUnits;
    private TextView tvTaxType;
    private TextView tvTaxPer;
    private TextView tvAmount;

    /**
     * The line currently shown; replaced after each edit and read by every fill method and by the
     * next tap.
     */
    private ProductInfoModel infoModel;

    public RmcMaterialOrderView(BaseActivity activity, ProductInfoModel item, RmcMaterialType rmcMaterialType) {

        infoModel = item;

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root the row is inflated unattached, and the layout parameters on its root
        // element are ignored until a container adopts it.
        this.view = inflater.inflate(R.layout.rmc_material_order_item, null);

        tvMaterialName = view.findViewById(R.id.tvMaterialName);
        tvQuantity = view.findViewById(R.id.tvQuantity);
        tvRate = view.findViewById(R.id.tvRate);
        tvUnits = view.findViewById(R.id.tvUnits);
        tvTaxType = view.findViewById(R.id.tvTaxType);
        tvTaxPer = view.findViewById(R.id.tvTaxPer);
        tvAmount = view.findViewById(R.id.tvAmount);

        // The four checks are independent and cover every enum value; a null type matches none and
        // leaves the cells as laid out.
        if (rmcMaterialType == RmcMaterialType.RMC_QUOTATION) {
            populateQuotationView();
        }
        if (rmcMaterialType == RmcMaterialType.RMC_CUSTOMER_CODE) {
            populateCustomerCodeView();
        }

        if (rmcMaterialType == RmcMaterialType.RMC_SCHEDULE_REQUEST) {
            populateScheduleRequestView();
        }

        if (rmcMaterialType == RmcMaterialType.RMC_ENQUIRED_PRODUCT){
            populateEnquiredProductView();
        }

        // The listener reads infoModel when tapped, so a row edited earlier opens with its latest
        // values.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String name = infoModel.getMaterialName() != null ?
                        infoModel.getMaterialName() : "";
                Toast.makeText(activity, "Editing: " + name, Toast.LENGTH_LONG).show();

                RmcMaterialOrderAddEditFragment dFragment = new RmcMaterialOrderAddEditFragment();
                dFragment.setMaterialType(rmcMaterialType);
                dFragment.setProductInfo(infoModel);
                dFragment.setEditDoneListener(new RmcMaterialOrderDoneListener() {
                    @Override
                    public void editDone(ProductInfoModel p) {
                        dFragment.dismiss();
                        // Only this row's reference changes; a list the caller keeps sees the edit
                        // only if p is the same object it already holds.
                        updateItem(p);

                        // rmcMaterialType is captured from the constructor, so the refresh uses
                        // the same fill method as the first display.
                        if (rmcMaterialType == RmcMaterialType.RMC_QUOTATION) {
                            populateQuotationView();
                        }
                        if (rmcMaterialType == RmcMaterialType.RMC_CUSTOMER_CODE) {
                            populateCustomerCodeView();
                        }
                        if (rmcMaterialType == RmcMaterialType.RMC_SCHEDULE_REQUEST) {
                            populateScheduleRequestView();
                        }
                        if (rmcMaterialType == RmcMaterialType.RMC_ENQUIRED_PRODUCT) {
                            populateEnquiredProductView();
                        }
                    }

                    @Override
                    public void deleteItem() {

                    }
                });
                dFragment.show(activity.getSupportFragmentManager(), "Edit RMC Material Order Line");

            }
        });


    }

    private void updateItem(ProductInfoModel item) {
        infoModel = item;
    }

    /**
     * Each cell gets its value plus a newline; string concatenation turns a null getter result
     * into the text "null".
     */
    private void populateQuotationView() {

        tvMaterialName.setText(infoModel.getMaterialName() + "\n");
        tvQuantity.setText(infoModel.getQty() + "\n");
        tvRate.setText(infoModel.getRate() + "\n");
        tvUnits.setText(infoModel.getUnitName() + "\n");
        tvTaxType.setText(infoModel.getTaxTypeName() + "\n");
        tvTaxPer.setText(infoModel.getTaxPercentValue() + "\n");
        tvAmount.setText(infoModel.getAmt() + "\n");
    }

    /**
     * Reuses the quantity, rate and units cells for plant name, delivery site and amount, and
     * hides the last three. Cells are never made visible again, which holds because a row's type
     * never changes.
     */
    private void populateCustomerCodeView() {

        tvMaterialName.setText(infoModel.getMaterialName() + "\n");
        tvQuantity.setText(infoModel.getRmcPlantName() + "\n");
        tvRate.setText(infoModel.getDeliverySiteName() + "\n");
        tvUnits.setText(infoModel.getAmt() + "\n");
        tvTaxType.setVisibility(View.GONE);
        tvTaxPer.setVisibility(View.GONE);
        tvAmount.setVisibility(View.GONE);
    }

    /**
     * Shows schedule, date and dispatch quantity in the first three cells and hides the other
     * four.
     */
    private void populateScheduleRequestView() {
        tvMaterialName.setText(infoModel.getRmcSchedule()+ "\n");
        tvQuantity.setText(infoModel.getScheduleDate() + "\n");
        tvRate.setText(infoModel.getDispatchQuantity() + "\n");
        tvUnits.setVisibility(View.GONE);
        tvTaxType.setVisibility(View.GONE);
        tvTaxPer.setVisibility(View.GONE);
        tvAmount.setVisibility(View.GONE);
    }

    private void populateEnquiredProductView() {

        // Unlike the other modes, the name is set without a trailing newline.
        tvMaterialName.setText(infoModel.getMaterialName());
        tvQuantity.setVisibility(View.GONE);
        tvRate.setVisibility(View.GONE);
        tvUnits.setVisibility(View.GONE);
        tvTaxType.setVisibility(View.GONE);
        tvTaxPer.setVisibility(View.GONE);
        tvAmount.setVisibility(View.GONE);
    }

    public View getView() {
        return view;
    }
}
