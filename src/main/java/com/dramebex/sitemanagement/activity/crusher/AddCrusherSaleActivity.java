/*
 * Records one sale from a crusher. onCreate binds the large form and wires the weighbridge photo.
 * submit checks the device time and a core set of required fields, converts the rest into ids,
 * codes and numbers, and pushes a single CrusherSaleModel through DataPusher with this screen's
 * type and url. Optional numeric fields fall back to 0 through parseDouble. The screen closes only
 * after the push returns normally.
 */
package com.dramebex.sitemanagement.activity.crusher;

import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.activity.common.BaseActivity;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPPhoto;
import com.dramebex.sitemanagement.component.LCPPhotoListener;
import com.dramebex.sitemanagement.component.LCPSpinner;
import com.dramebex.sitemanagement.component.MasterEditText;
import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;
import com.dramebex.sitemanagement.rest.dto.crusher.CrusherSaleModel;
import com.dramebex.sitemanagement.utils.Constants;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.Date;

/**
 * Form for one crusher sale with its weighbridge photo; a valid entry is pushed as a
 * CrusherSaleModel with type 29 under the "crusher" url and the screen then closes.
 */
public class AddCrusherSaleActivity extends BaseActivity {

    @BindView(R.id.customer)
    public MasterEditText customer;
    @BindView(R.id.material)
    public MasterEditText material;
    @BindView(R.id.crusher)
    public MasterEditText crusher;
    @BindView(R.id.billNumber)
    public MasterEditText billNumber;
    @BindView(R.id.operator)
    public MasterEditText operator;
    @BindView(R.id.vehicleNo)
    public LCPEditText vehicleNo;
    @BindView(R.id.emptyWeight)
    public LCPEditText emptyWeight;
    @BindView(R.id.loadedWeight)
    public LCPEditText loadedWeight;
    @BindView(R.id.price)
    public LCPEditText price;
    @BindView(R.id.amount)
    public LCPEditText amount;
    @BindView(R.id.paymentType)
    public LCPSpinner paymentType;
    @BindView(R.id.otherCharges)
    public LCPEditText otherCharges;
    @BindView(R.id.transportationCharges)
    public LCPEditText transportationCharges;
    @BindView(R.id.battaCharges)
    public LCPEditText battaCharges;
    @BindView(R.id.royaltyCharges)
    public LCPEditText royaltyCharges;
    @BindView(R.id.totalCft)
    public LCPEditText totalCft;
    @BindView(R.id.referenceCft)
    public LCPEditText referenceCft;
    @BindView(R.id.destination)
    public LCPEditText destination;
    @BindView(R.id.leadKm)
    public LCPEditText leadKm;
    @BindView(R.id.odometerReading)
    public LCPEditText odometerReading;
    @BindView(R.id.phoneNumber)
    public LCPEditText phoneNumber;
    @BindView(R.id.mdpNumber)
    public LCPEditText mdpNumber;
    @BindView(R.id.mdpTon)
    public LCPEditText mdpTon;
    @BindView(R.id.gstn)
    public LCPEditText gstn;
    @BindView(R.id.billingName)
    public LCPEditText billingName;
    @BindView(R.id.billingAddress)
    public LCPEditText billingAddress;
    @BindView(R.id.taxType)
    public LCPSpinner taxType;
    @BindView(R.id.taxPercent)
    public LCPEditText taxPercent;
    @BindView(R.id.taxAmount)
    public LCPEditText taxAmount;
    @BindView(R.id.remarks)
    public LCPEditText remarks;
    @BindView(R.id.wbPhoto)
    LCPPhoto wbPhoto;
    /**
     * Read only in submit, where they go to DataPusher.push along with the sale model.
     */
    private String url = "crusher";
    private int type = 29;

    @Override
    protected void onDestroy() {
        System.gc();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before ButterKnife.bind resolves the annotated fields.
        setContentView(R.layout.activity_crusher_add_sale);

        ButterKnife.bind(this);
        // 37 goes to initPhoto unchanged; the listener only shows the captured bitmap on wbPhoto.
        initPhoto(wbPhoto, 37, new LCPPhotoListener() {
            @Override
            public void gotPic(Bitmap bitmap) {
                wbPhoto.setImageBitmap(bitmap);
            }
        });
    }

    /**
     * An empty or non-numeric number field is sent as 0.
     */
    private double parseDouble(LCPEditText field) {
        try {
            // Any exception from reading or parsing ends in 0, so the caller cannot tell an empty
            // field from a typed zero.
            return Double.parseDouble(field.getValue());
        } catch (Exception ignore) {
            return 0;
        }
    }

    @OnClick(R.id.btnSave)
    public void submit(View view) {
        // The button stays disabled while the entry is checked, and every early return enables it
        // again so a second tap cannot push the same sale twice.
        view.setEnabled(false);
        if (!TimeUtils.isTimeZoneAutomatic(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
            view.setEnabled(true);
            return;
        }
        // Only these fields are required. Price, amount, the charges, tax and the other text
        // fields may be left blank and end up as 0 or as their raw text.
        if (!Validator.validate(customer, material, crusher, billNumber, operator, vehicleNo, emptyWeight, loadedWeight, paymentType, wbPhoto)) {
            view.setEnabled(true);
            return;
        }
        Location currentLocation = getLatestLocation();
        // Without a known location the photo is stored at 0, 0 rather than blocking the save.
        double lat = 0;
        double lon = 0;
        if (currentLocation != null) {
            lat = currentLocation.getLatitude();
            lon = currentLocation.getLongitude();
        }
        final long currentTime = new Date().getTime();
        LCPPhotoModel lcpPhotoModel = new LCPPhotoModel(wbPhoto.getValue(), lat, lon, currentTime);

        // The payment type list holds cash and credit only, and it has passed validation above.
        int paymentTypeInt = paymentType.getValue().equalsIgnoreCase(getResources().getString(R.string.string_cash)) ? Constants.CASH : Constants.CREDIT;
        // Any tax type text that matches neither the GST nor the IGST resource, ignoring case, is
        // sent as TAX_TYPE_NONE.
        int taxTypeInt = Constants.TAX_TYPE_NONE;
        if (taxType.getValue().equalsIgnoreCase(getResources().getString(R.string.string_tax_gst))) {
            taxTypeInt = Constants.TAX_TYPE_GST;
        } else if (taxType.getValue().equalsIgnoreCase(getResources().getString(R.string.string_tax_igst))) {
            taxTypeInt = Constants.TAX_TYPE_IGST;
        }
        // Both weights go through the helper, so an unparsable weight counts as 0 rather than
        // stopping the save. For example, empty 10 and loaded 25.5 give a net of 15.5, passed as
        // loaded - empty in the model.
        double empty = parseDouble(emptyWeight);
        double loaded = parseDouble(loadedWeight);

        // Swiping machine, marketing and transporter have no master list in this app and are sent
        // as -1, the value of an unselected master field; the invoice fields are left to the
        // server. Both weighings are taken on this one form, so created and initial date are the
        // same.
        CrusherSaleModel saleModel = new CrusherSaleModel(Long.parseLong(customer.getValue()), Long.parseLong(material.getValue()),
                empty, loaded, billNumber.getText().toString(), currentTime, lcpPhotoModel, vehicleNo.getValue(),
                Long.parseLong(crusher.getValue()), parseDouble(price), parseDouble(amount), paymentTypeInt,
                parseDouble(otherCharges), parseDouble(totalCft), remarks.getValue(), -1, -1, destination.getValue(),
                -1, phoneNumber.getValue(), parseDouble(mdpTon), mdpNumber.getValue(), gstn.getValue(),
                billingName.getValue(), billingAddress.getValue(), taxTypeInt, parseDouble(taxPercent), parseDouble(taxAmount),
                null, null, loaded - empty, currentTime, parseDouble(transportationCharges),
                parseDouble(battaCharges), parseDouble(royaltyCharges), parseDouble(leadKm), parseDouble(odometerReading),
                parseDouble(referenceCft), Long.parseLong(operator.getValue()));
        // A failure here shows a generic message and keeps the form open with the button enabled
        // for another try.
        try {
            DataPusher.push(realm, type, saleModel, this, false, url);
        } catch (Exception e) {
            Toast.makeText(this, R.string.error_saving_data, Toast.LENGTH_LONG).show();
            view.setEnabled(true);
            return;
        }
        // Only a normal return from push reaches here, so the screen closes with the sale handed
        // off.
        finish();
    }

}
