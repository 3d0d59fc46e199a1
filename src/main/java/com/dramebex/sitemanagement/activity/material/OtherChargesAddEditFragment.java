/*
 * A non-cancelable dialog that edits one "other charges" line item. Callers pass in the item with
 * setLineItem and a callback with setEditDoneListener before it is shown. onCreateView fills the
 * fields from the item, then reads configuration 6 from Realm to decide whether the rate and tax
 * fields are shown. Save validates the fields, writes them back onto the same item object and
 * passes that object to editDone. Delete asks for confirmation and then calls deleteItem.
 */
package com.dramebex.sitemanagement.activity.material;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPSpinner;
import com.dramebex.sitemanagement.component.MasterEditText;
import com.dramebex.sitemanagement.db.DBGetters;
import com.dramebex.sitemanagement.db.pojo.ConfigurationDB;
import com.dramebex.sitemanagement.rest.ItemEditDoneListener;
import com.dramebex.sitemanagement.rest.dto.material.ItemLinkModel;
import com.dramebex.sitemanagement.utils.Validator;

import io.realm.Realm;

public class OtherChargesAddEditFragment extends DialogFragment implements android.view.View.OnClickListener {

    private Button btnCancel, btnSave, btnDelete;
    /**
     * Save updates this object in place, so the caller's reference sees the new values before
     * editDone is even called.
     */
    private ItemLinkModel lineItem;
    private ProgressDialog barProgressDialog;
    private ItemEditDoneListener editDoneListener;
    private MasterEditText otherCharges;
    private LCPEditText rate;
    /**
     * Stays null if the Realm lookup throws; null is handled like a false value, both for field
     * visibility and for which fields save validates.
     */
    private ConfigurationDB materialConfig = null;
    private LCPEditText txtTaxPercentage;
    private
    LCPSpinner txtTaxType;
    public void setEditDoneListener(ItemEditDoneListener editDoneListener) {
        this.editDoneListener = editDoneListener;
    }

    public OtherChargesAddEditFragment() {
        // Empty constructor required for DialogFragment
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.other_charges_add_edit, container, false);
        // Closes the dialog if setLineItem was never called, as when the system recreates it.
        if (lineItem == null) {
            dismiss();
            return null;
        }
        getDialog().setTitle(lineItem.getName());
        // The back button and taps outside will not close the dialog; the Cancel button's dismiss
        // is the only way out from inside this class.
        this.setCancelable(false);
        rate = view.findViewById(R.id.txtRate);
        btnCancel = view.findViewById(R.id.btnCancel);
        btnSave = view.findViewById(R.id.btnSave);
        btnDelete = view.findViewById(R.id.btnDelete);
        txtTaxType = view.findViewById(R.id.txtTaxType);
        txtTaxPercentage = view.findViewById(R.id.txtTaxPercentage);
        otherCharges = view.findViewById(R.id.otherCharges);
        // The rate is prefilled only for a positive quantity; an item with qty 0 opens with an
        // empty rate field the user must fill in.
        if (lineItem.getQty() > 0) {
            rate.setText(lineItem.getRate() + "");
        }
        txtTaxType.setText(lineItem.getTaxType());
        txtTaxPercentage.setText(lineItem.getTaxPercent());
        otherCharges.setText(lineItem.getName());


        // The Realm instance is opened only for this lookup and closed in finally, whether the
        // lookup returns or throws.
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            // configuration 6 toggles the rate and tax fields
            materialConfig = DBGetters.getConfiguration(6, realm);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        // The rate and tax fields are shown only when the configuration exists and is true;
        // otherwise they keep the visibility set by the layout.
        if (materialConfig != null && materialConfig.isBooleanValue()) {
            rate.setVisibility(View.VISIBLE);
            txtTaxType.setVisibility(View.VISIBLE);
            txtTaxPercentage.setVisibility(View.VISIBLE);
        }
        btnCancel.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        barProgressDialog = new ProgressDialog(getContext());
        barProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        barProgressDialog.setCanceledOnTouchOutside(false);
        barProgressDialog.setCancelable(false);
        return view;
    }

    public void setLineItem(ItemLinkModel lineItem) {
        this.lineItem = lineItem;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                this.dismiss();
                break;
            case R.id.btnSave:
                save();
                break;
            case R.id.btnDelete:
                delete();
                break;
            default:
                break;
        }
    }

    /**
     * Shows a Yes/No confirmation; only Yes reaches deleteItem, and No closes the alert without
     * changing anything.
     */
    private void delete() {

        new AlertDialog.Builder(getContext())
                .setTitle(getResources().getString(R.string.string_delete_item))
                .setMessage(getResources().getString(R.string.string_delete_item_detailed))
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        editDoneListener.deleteItem();
                    }
                })
                .setNegativeButton(android.R.string.no, null).show();
    }

    private void save() {

        // The ternary picks the fields to validate: all four when the configuration is on,
        // otherwise only otherCharges; either failure shows a toast and stops before lineItem is
        // touched.
        if ((materialConfig != null && materialConfig.isBooleanValue())?!Validator.validate(otherCharges,rate,txtTaxType,txtTaxPercentage):!Validator.validate(otherCharges)) {
            Toast.makeText(getActivity(), R.string.string_incorrect_data, Toast.LENGTH_LONG).show();
            return;
        }

        // If a parse throws, the setters that already ran keep their new values on lineItem, but
        // editDone is not called. For example, a failed Long.parseLong on the id leaves the rate,
        // tax percent and tax type already updated.
        try {
            lineItem.setRate(Double.parseDouble(rate.getText().toString()));
            lineItem.setTaxPercent(txtTaxPercentage.getText().toString());
            lineItem.setTaxType(txtTaxType.getValue());
            // The id comes from the value of the chosen master entry, while the name comes from
            // the text shown in that field.
            lineItem.setId(Long.parseLong(otherCharges.getValue()));
            lineItem.setName(otherCharges.getText().toString());
        } catch (Exception e) {
            Toast.makeText(getContext(), R.string.string_something_wrong, Toast.LENGTH_LONG).show();
            return;
        }
        editDoneListener.editDone(lineItem);
    }

}
