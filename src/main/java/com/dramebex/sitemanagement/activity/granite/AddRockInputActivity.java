/*
 * Records a received rock consignment: supplier, vehicle, charges, a photo and a table of stone
 * line items. Line items come from StoneAddEditFragment dialogs opened by btnAddItem. Each
 * accepted item becomes a StoneView, which is stored in viewList and has its view added to tbl,
 * and calculateTotal sums those rows into the amount and total quantity fields. On save, submit
 * checks the device time setting, requires at least one row with positive quantity, validates the
 * header fields, converts each row into a StoneModel and hands a RockReceiveModel to DataPusher
 * before opening the granite dashboard.
 */
package com.dramebex.sitemanagement.activity.granite;

import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.activity.common.BaseActivity;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPPhoto;
import com.dramebex.sitemanagement.component.LCPPhotoListener;
import com.dramebex.sitemanagement.component.MasterEditText;
import com.dramebex.sitemanagement.rest.StoneEditDoneListener;
import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;
import com.dramebex.sitemanagement.rest.dto.granite.RockReceiveModel;
import com.dramebex.sitemanagement.rest.dto.granite.StoneLinkModel;
import com.dramebex.sitemanagement.rest.dto.granite.StoneModel;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.Utility;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

public class AddRockInputActivity extends BaseActivity {
    @BindView(R.id.btnSave)
    public Button btnSave;
    @BindView(R.id.supplier)
    public MasterEditText supplier;
    @BindView(R.id.vehicleNumber)
    public LCPEditText vehicleNumber;
    @BindView(R.id.amount)
    public LCPEditText amount;
    @BindView(R.id.totalQty)
    public LCPEditText totalQty;
    @BindView(R.id.itemTable)
    public TableLayout tbl;
    @BindView(R.id.btnAddItem)
    public Button btnAddItem;
    @BindView(R.id.receivedPhoto)
    public LCPPhoto receivedPhoto;
    @BindView(R.id.remarks)
    public LCPEditText remarks;
    @BindView(R.id.transportationCharge)
    public LCPEditText transportationCharge;
    @BindView(R.id.permitCharge)
    public LCPEditText permitCharge;

    /**
     * Rows in the order they were added. submit, calculateTotal and the duplicate-name check all
     * read from this list.
     */
    private ArrayList<StoneView> viewList = new ArrayList<>();
    /**
     * Filled inside submit with one StoneModel per row and passed into the RockReceiveModel as its
     * item list.
     */
    private ArrayList<StoneModel> stoneModels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_rock_input);
        ButterKnife.bind(this);

        // The bitmap is only displayed here. submit reads the stored bytes back through
        // receivedPhoto.getValue().
        initPhoto(receivedPhoto, 46, new LCPPhotoListener() {
            @Override
            public void gotPic(Bitmap obj) {
                receivedPhoto.setImageBitmap(obj);
            }
        });

        // Keep the vehicle number upper-case and without spaces
        vehicleNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // For example, "ka 01 ab" becomes "KA01AB".
                String value = vehicleNumber.getValue().toUpperCase();
                value = value.replaceAll(" ", "");

                // Writes back only when the text actually changed. setText fires afterTextChanged
                // again, so an unconditional write would never stop.
                if(!vehicleNumber.getValue().equals(value)) {
                    vehicleNumber.setText(value);
                    // Puts the cursor after the last character so typing continues at the end.
                    vehicleNumber.setSelection(vehicleNumber.getValue().length());
                }
            }
        });

        btnAddItem.setOnClickListener(v -> addItems());
    }

    private void addItems() {
        // Each tap opens a fresh dialog seeded with an empty StoneLinkModel.
        StoneAddEditFragment dFragment = new StoneAddEditFragment();
        dFragment.setLineItem(new StoneLinkModel());
        dFragment.setEditDoneListener(this, new StoneEditDoneListener() {
            @Override
            public void editDone(StoneLinkModel model) {
                dFragment.dismiss();
                // The accepted values go into a new StoneLinkModel, so the table row does not hold
                // the object the dialog edited.
                StoneLinkModel m1 = new StoneLinkModel(model.getId(), model.getStoneType(), model.getStoneUniqueName(),
                        model.getQty(), model.getRate(), model.getTaxType(), model.getTaxPercent(), model.getUniqueCode());
                addViewToTable(m1);
            }

            @Override
            public void deleteItem() {
                // Nothing was added to the table for this dialog, so delete only closes it.
                dFragment.dismiss();
            }
        });

        dFragment.show(getSupportFragmentManager(), "");
    }

    @OnClick(R.id.btnSave)
    public void submit(View view){
        // On the success path the button stays disabled. Every rejection branch re-enables it.
        view.setEnabled(false);
        if (TimeUtils.isTimeZoneAutomatic(getApplicationContext())) {
            // An empty table stops here with the empty-stone alert.
            if(viewList.size() > 0){
                boolean isMatValid = true;
                for (StoneView stoneView : viewList) {
                    // The negated comparison rejects 0, negatives and NaN alike. The first bad row
                    // ends the scan.
                    if (!(stoneView.getLineItem().getQty() > 0)) {
                        isMatValid = false;
                        break;
                    }
                }

                if(isMatValid) {

                    if (Validator.validate(supplier, vehicleNumber, receivedPhoto)) {
                        double amnt = 0, quantity = 0, tCharge = 0, pCharge = 0;
                        try {
                            // amount and totalQty hold the figures calculateTotal wrote. Any field
                            // that fails to parse, such as a blank charge, is sent as 0.
                            amnt = Double.parseDouble(amount.getValue());
                        } catch (Exception ignored) {
                        }
                        try {
                            quantity = Double.parseDouble(totalQty.getValue());
                        } catch (Exception ignored) {
                        }

                        try {
                            pCharge = Double.parseDouble(permitCharge.getValue());
                        } catch (Exception ignored) {
                        }

                        try {
                            tCharge = Double.parseDouble(transportationCharge.getValue());
                        } catch (Exception ignored) {
                        }

                        for (StoneView stoneView : viewList) {
                            StoneLinkModel lineItemModel = stoneView.getLineItem();
                            // 2 = IGST, 1 = GST, 0 = none
                            int taxCode = 0;
                            // Matches the tax type against string resources, ignoring case. A type
                            // that matches neither keeps code 0. getTaxType() must not be null
                            // here.
                            if (lineItemModel.getTaxType().equalsIgnoreCase(getResources().getString(R.string.string_tax_igst)))
                                taxCode = 2;
                            else if (lineItemModel.getTaxType().equalsIgnoreCase(getResources().getString(R.string.string_tax_gst)))
                                taxCode = 1;
                            double taxPercentage = 0;
                            try {
                                // A blank or non-numeric percent is sent as 0.
                                taxPercentage = Double.parseDouble(lineItemModel.getTaxPercent());
                            } catch (Exception ignored) {
                            }

                            StoneModel stoneModel = new StoneModel(lineItemModel.getId(), lineItemModel.getStoneUniqueName(),
                                    lineItemModel.getQty(), lineItemModel.getRate(), taxCode, taxPercentage);
                            stoneModels.add(stoneModel);
                        }

                        Location loc = getLatestLocation();
                        // Without a location fix, the photo carries 0, 0.
                        double lat = 0, lng = 0;
                        if (loc != null) {
                            lat = loc.getLatitude();
                            lng = loc.getLongitude();
                        }

                        byte[] photoData = receivedPhoto.getValue();
                        LCPPhotoModel rmPhotoModel = null;
                        if (photoData != null) {
                            rmPhotoModel = new LCPPhotoModel(photoData, lat, lng, new Date().getTime());
                        }

                        // supplier.getValue() must hold a numeric id. This Long.parseLong sits
                        // outside any try, so a non-numeric value throws NumberFormatException out
                        // of submit.
                        RockReceiveModel rockReceiveModel = new RockReceiveModel(Long.parseLong(supplier.getValue()),
                                Objects.requireNonNull(vehicleNumber.getText()).toString(), amnt, quantity, 0, stoneModels, Objects.requireNonNull(remarks.getText()).toString(),
                                rmPhotoModel, tCharge, pCharge);

                        DataPusher.push(this.realm, 33, rockReceiveModel, this, false, "granite");

                        // Opened only after the push call returns, with the save button still
                        // disabled.
                        Intent intent = new Intent(this, GraniteDashboardActivity.class);
                        startActivity(intent);
                    } else
                        view.setEnabled(true);
                } else {
                    Toast.makeText(this, getResources().getString(R.string.string_material_qty_greater_zero_alert), Toast.LENGTH_LONG).show();
                    view.setEnabled(true);
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.string_stone_empty_alert), Toast.LENGTH_LONG).show();
                view.setEnabled(true);
            }
        }
        else {
            Toast.makeText(getApplicationContext(), ("Device time is wrong!!! Please select automatic time in phone/tablet date settings."), Toast.LENGTH_LONG).show();
            view.setEnabled(true);
        }
    }

    /**
     * Returns false when Utility.isStringEmpty reports the text empty, or when a listed row
     * already uses the same stone name ignoring case; otherwise it returns true. When isNewItem is
     * true, rows whose unique code equals code are left out of the comparison. For example, with
     * rows "A1" and "b2", text "B2" and isNewItem false gives false, while "c3" gives true.
     */
    public boolean checkValidityOfStoneCodeLocal(String text, String code, boolean isNewItem){
        if(Utility.isStringEmpty(text))
            return false;

        if(!isNewItem) {
            for (StoneView stoneView : viewList) {
                if (stoneView.getLineItem().getStoneUniqueName().equalsIgnoreCase(text))
                    return false;
            }
        } else {
            // Skip the item being edited itself
            for (StoneView stoneView : viewList) {
                // Uses equals, not equalsIgnoreCase, so a row is skipped only when its unique code
                // matches exactly.
                if(!stoneView.getLineItem().getUniqueCode().equals(code)) {
                    if (stoneView.getLineItem().getStoneUniqueName().equalsIgnoreCase(text))
                        return false;
                }
            }
        }
        return true;
    }

    private void addViewToTable(StoneLinkModel model) {
        // Adds the row to both viewList and the table, then refreshes the totals so the header
        // fields match the rows.
        StoneView customView = new StoneView(this, model);
        viewList.add(customView);
        tbl.addView(customView.getView());
        calculateTotal();
    }

    /**
     * Sums each row's line total and quantity. For example, rows totalling 100 and 250 make the
     * amount field show "350.0". Both fields are overwritten on every call.
     */
    public void calculateTotal(){
        double amnt=0, qty=0;
        for (StoneView stoneView : viewList) {
            amnt += stoneView.getLineTotal();
            qty += stoneView.getQtyLineTotal();
        }
        amount.setText(amnt+"");
        totalQty.setText(qty+"");
    }

    /**
     * Removes the row from both viewList and the table, so later totals and submit no longer see
     * it.
     */
    public void deleteItem(StoneView stoneView) {
        viewList.remove(stoneView);
        tbl.removeView(stoneView.getView());
    }
}
