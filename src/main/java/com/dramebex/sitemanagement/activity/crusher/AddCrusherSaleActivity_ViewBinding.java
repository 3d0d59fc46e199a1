/*
 * Implements the Butter Knife binding for AddCrusherSaleActivity. The constructor looks up each
 * required view in the source hierarchy, casts it to its declared component type and assigns it
 * straight into the activity's fields. It then wires the save button to target.submit through a
 * debouncing listener. The binding keeps the target and the button view, so unbind can null every
 * field and detach the listener. Binding has to happen after the activity's content view is set.
 * unbind may run only once.
 */
package com.dramebex.sitemanagement.activity.crusher;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPPhoto;
import com.dramebex.sitemanagement.component.LCPSpinner;
import com.dramebex.sitemanagement.component.MasterEditText;

/**
 * Binds the sale form's views and the save click of AddCrusherSaleActivity; unbind reverses every
 * assignment made here.
 */
public class AddCrusherSaleActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind runs; a null value marks the binding as already cleared.
     */
    private AddCrusherSaleActivity target;

    /**
     * The save button has no field on the activity, so it is kept here only so that unbind can
     * remove its listener.
     */
    private View view7f09011e;

    public AddCrusherSaleActivity_ViewBinding(AddCrusherSaleActivity target) {
        // The decor view covers the whole window, so setContentView must already have run or every
        // required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    public AddCrusherSaleActivity_ViewBinding(final AddCrusherSaleActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails at once, with the quoted description in the error, if the id is absent
        // from the hierarchy or the view is not of the given class. A layout change therefore
        // breaks binding instead of leaving a null field.
        target.customer = Utils.findRequiredViewAsType(source, R.id.customer, "field 'customer'", MasterEditText.class);
        target.material = Utils.findRequiredViewAsType(source, R.id.material, "field 'material'", MasterEditText.class);
        target.crusher = Utils.findRequiredViewAsType(source, R.id.crusher, "field 'crusher'", MasterEditText.class);
        target.billNumber = Utils.findRequiredViewAsType(source, R.id.billNumber, "field 'billNumber'", MasterEditText.class);
        target.operator = Utils.findRequiredViewAsType(source, R.id.operator, "field 'operator'", MasterEditText.class);
        target.vehicleNo = Utils.findRequiredViewAsType(source, R.id.vehicleNo, "field 'vehicleNo'", LCPEditText.class);
        target.emptyWeight = Utils.findRequiredViewAsType(source, R.id.emptyWeight, "field 'emptyWeight'", LCPEditText.class);
        target.loadedWeight = Utils.findRequiredViewAsType(source, R.id.loadedWeight, "field 'loadedWeight'", LCPEditText.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", LCPEditText.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", LCPEditText.class);
        // paymentType and taxType are the only spinners. The other plain inputs are LCPEditText,
        // and the first five are MasterEditText.
        target.paymentType = Utils.findRequiredViewAsType(source, R.id.paymentType, "field 'paymentType'", LCPSpinner.class);
        target.otherCharges = Utils.findRequiredViewAsType(source, R.id.otherCharges, "field 'otherCharges'", LCPEditText.class);
        target.transportationCharges = Utils.findRequiredViewAsType(source, R.id.transportationCharges, "field 'transportationCharges'", LCPEditText.class);
        target.battaCharges = Utils.findRequiredViewAsType(source, R.id.battaCharges, "field 'battaCharges'", LCPEditText.class);
        target.royaltyCharges = Utils.findRequiredViewAsType(source, R.id.royaltyCharges, "field 'royaltyCharges'", LCPEditText.class);
        target.totalCft = Utils.findRequiredViewAsType(source, R.id.totalCft, "field 'totalCft'", LCPEditText.class);
        target.referenceCft = Utils.findRequiredViewAsType(source, R.id.referenceCft, "field 'referenceCft'", LCPEditText.class);
        target.destination = Utils.findRequiredViewAsType(source, R.id.destination, "field 'destination'", LCPEditText.class);
        target.leadKm = Utils.findRequiredViewAsType(source, R.id.leadKm, "field 'leadKm'", LCPEditText.class);
        target.odometerReading = Utils.findRequiredViewAsType(source, R.id.odometerReading, "field 'odometerReading'", LCPEditText.class);
        target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", LCPEditText.class);
        target.mdpNumber = Utils.findRequiredViewAsType(source, R.id.mdpNumber, "field 'mdpNumber'", LCPEditText.class);
        target.mdpTon = Utils.findRequiredViewAsType(source, R.id.mdpTon, "field 'mdpTon'", LCPEditText.class);
        target.gstn = Utils.findRequiredViewAsType(source, R.id.gstn, "field 'gstn'", LCPEditText.class);
        target.billingName = Utils.findRequiredViewAsType(source, R.id.billingName, "field 'billingName'", LCPEditText.class);
        target.billingAddress = Utils.findRequiredViewAsType(source, R.id.billingAddress, "field 'billingAddress'", LCPEditText.class);
        target.taxType = Utils.findRequiredViewAsType(source, R.id.taxType, "field 'taxType'", LCPSpinner.class);
        target.taxPercent = Utils.findRequiredViewAsType(source, R.id.taxPercent, "field 'taxPercent'", LCPEditText.class);
        target.taxAmount = Utils.findRequiredViewAsType(source, R.id.taxAmount, "field 'taxAmount'", LCPEditText.class);
        target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", LCPEditText.class);
        // The weighbridge photo widget is bound as LCPPhoto. Its id in the layout must resolve to
        // that class or the cast fails.
        target.wbPhoto = Utils.findRequiredViewAsType(source, R.id.wbPhoto, "field 'wbPhoto'", LCPPhoto.class);
        // The button is fetched without a cast because only its click is used. The description
        // string names the submit method for the error message.
        view = Utils.findRequiredView(source, R.id.btnSave, "method 'submit'");
        view7f09011e = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous debounced click
        // has been handled, so a quick double tap calls submit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This uses the final constructor parameter, not the field, so it still points at
                // the activity after this.target is nulled. Clicks stop only because unbind
                // removes the listener.
                target.submit(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddCrusherSaleActivity target = this.target;
        // A second unbind throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customer = null;
        target.material = null;
        target.crusher = null;
        target.billNumber = null;
        target.operator = null;
        target.vehicleNo = null;
        target.emptyWeight = null;
        target.loadedWeight = null;
        target.price = null;
        target.amount = null;
        target.paymentType = null;
        target.otherCharges = null;
        target.transportationCharges = null;
        target.battaCharges = null;
        target.royaltyCharges = null;
        target.totalCft = null;
        target.referenceCft = null;
        target.destination = null;
        target.leadKm = null;
        target.odometerReading = null;
        target.phoneNumber = null;
        target.mdpNumber = null;
        target.mdpTon = null;
        target.gstn = null;
        target.billingName = null;
        target.billingAddress = null;
        target.taxType = null;
        target.taxPercent = null;
        target.taxAmount = null;
        target.remarks = null;
        target.wbPhoto = null;
        // Removing the listener drops the anonymous class's reference to the activity. After that,
        // a click on a leftover view cannot reach submit.
        view7f09011e.setOnClickListener(null);
        view7f09011e = null;
    }
}
