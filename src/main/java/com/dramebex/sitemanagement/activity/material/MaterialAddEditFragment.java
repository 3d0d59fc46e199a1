/*
 * Edits one ItemLinkModel line in a non-cancelable dialog. The caller must call setLineItem, and
 * should call setEditDoneListener, before the dialog is shown. onCreateView fills the fields; a
 * line with an item link id locks item, rate and tax percent and shows the previous quantity. A
 * stored configuration flag decides whether the rate and tax fields are shown and validated. Save
 * validates the input, writes it into the same lineItem and passes it to the listener's editDone.
 * Delete asks for confirmation and then calls deleteItem. Neither save nor delete dismisses the
 * dialog.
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

import com.google.android.material.textfield.TextInputLayout;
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

public class MaterialAddEditFragment extends DialogFragment implements View.OnClickListener {

    private Button btnCancel, btnSave, btnDelete;
    private ItemLinkModel lineItem;
    private TextInputLayout textInputLayout;
    private LCPEditText rate, txtPrevQty, txtQty, txtTaxPercentage;
    private MasterEditText item;
    private LCPSpinner txtTaxType;
    private ProgressDialog barProgressDialog;
    /**
     * Stays null if the Realm lookup fails; null is treated like a false flag everywhere, so rate
     * and tax stay hidden and are not validated.
     */
    private ConfigurationDB materialConfig = null;

    /**
     * Both save and a confirmed delete call this listener with no null check, so it has to be set
     * first.
     */
    public void setEditDoneListener(ItemEditDoneListener editDoneListener) {
        this.editDoneListener = editDoneListener;
    }

    private ItemEditDoneListener editDoneListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.item_add_edit, container, false);
        // Closes the dialog if setLineItem was never called, as when the system recreates it.
        if (lineItem == null) {
            dismiss();
            return null;
        }
        getDialog().setTitle(lineItem.getName());
        // With cancel disabled, back presses and outside taps do not close the dialog; only the
        // Cancel button does.
        setCancelable(false);
        textInputLayout = rootView.findViewById(R.id.textInputLayout1);
        this.txtPrevQty = rootView.findViewById(R.id.txtPrevQty);
        this.txtQty = rootView.findViewById(R.id.txtQty);
        this.rate = rootView.findViewById(R.id.txtRate);
        this.btnCancel = rootView.findViewById(R.id.btnCancel);
        this.btnSave = rootView.findViewById(R.id.btnSave);
        this.btnDelete = rootView.findViewById(R.id.btnDelete);
        this.txtTaxType = rootView.findViewById(R.id.txtTaxType);
        this.txtTaxPercentage = rootView.findViewById(R.id.txtTaxPercentage);
        this.item = rootView.findViewById(R.id.item);

        // An item link id above zero marks an existing linked line. For such a line, rate and
        // quantity are filled even when they are zero. A new line with rate 0 or quantity 0 keeps
        // that field empty instead.
        if(lineItem.getItemLinkId() > 0) {
            textInputLayout.setVisibility(View.VISIBLE);
            txtPrevQty.setVisibility(View.VISIBLE);
            txtPrevQty.setText("" + lineItem.getPrevQty());
            item.setEnabled(false);
            rate.setEnabled(false);
            txtTaxPercentage.setEnabled(false);
            rate.setText("" + lineItem.getRate());
            txtQty.setText("" + lineItem.getQty());
        }else {
            if (lineItem.getRate() > 0)
                rate.setText("" + lineItem.getRate());
            if (lineItem.getQty() > 0)
                txtQty.setText("" + lineItem.getQty());
        }
        // Tax type, tax percent and item name are copied into the fields for both new and existing
        // lines.
        txtTaxType.setText(lineItem.getTaxType());
        txtTaxPercentage.setText(lineItem.getTaxPercent());
        item.setText(lineItem.getName());

        Realm realm = null;
        try {
            // The Realm instance is closed in finally, whether or not the lookup succeeds.
            realm = Realm.getDefaultInstance();
            // configuration type 6 decides whether rate and tax fields are shown
            this.materialConfig = DBGetters.getConfiguration(6, realm);
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(realm != null)
                realm.close();

        }

        // Only a true flag makes these fields visible; otherwise they keep the visibility set by
        // the layout.
        if(this.materialConfig != null && this.materialConfig.isBooleanValue()){
            rate.setVisibility(View.VISIBLE);
            txtTaxType.setVisibility(View.VISIBLE);
            txtTaxPercentage.setVisibility(View.VISIBLE);
        }
        this.btnCancel.setOnClickListener(this);
        this.btnSave.setOnClickListener(this);
        this.btnDelete.setOnClickListener(this);
        barProgressDialog = new ProgressDialog(getContext());
        barProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        barProgressDialog.setCanceledOnTouchOutside(false);
        barProgressDialog.setCancelable(false);
        return rootView;
    }

    /**
     * The model is kept by reference, so the field values written by save are visible to the
     * caller through this same object.
     */
    public void setLineItem(ItemLinkModel lineItem) {
        this.lineItem = lineItem;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                dismiss();
                break;
            case R.id.btnSave:
                save();
                break;
            case R.id.btnDelete:
                delete();
                break;
        }
    }

    private void delete(){
        // Yes hands the deletion to the listener; No only closes the confirmation and leaves this
        // dialog open.
        new AlertDialog.Builder(getContext())
                .setTitle(getResources().getString(R.string.string_delete_item))
                .setMessage(getResources().getString(R.string.string_delete_item_detailed))
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        editDoneListener.deleteItem();
                    }})
                .setNegativeButton(android.R.string.no, null).show();
    }

    private void save() {
        boolean validated;
        // The fields validated match the fields shown, so hidden rate and tax values are never
        // required.
        if(this.materialConfig != null && this.materialConfig.isBooleanValue()) {
            validated = Validator.validate(item, txtQty, rate, txtTaxType, txtTaxPercentage);
        }else{
            validated = Validator.validate(item, txtQty);
        }
        if (!validated) {
            Toast.makeText(getActivity(), R.string.string_incorrect_data, Toast.LENGTH_LONG).show();
            return;
        }
        // A linked line may not take more than its previous quantity: with a previous quantity of
        // 10, a quantity of 12 is rejected and a quantity of 10 is accepted.
        if (lineItem.getItemLinkId() > 0) {
            double prevQty = Double.parseDouble(txtPrevQty.getValue());
            double qty = Double.parseDouble(txtQty.getValue());
            if(qty > prevQty){
                Toast.makeText(getActivity(), R.string.string_remaining_qty_mismatch_data, Toast.LENGTH_LONG).show();
                return;
            }
        }
        try {
            // A parse failure here, such as non-numeric text, shows a generic toast and returns
            // before the listener is called.
            this.lineItem.setQty(Double.parseDouble(txtQty.getText().toString()));
            if(this.materialConfig != null && this.materialConfig.isBooleanValue()) {
                this.lineItem.setRate(Double.parseDouble(rate.getText().toString()));
                this.lineItem.setTaxPercent(txtTaxPercentage.getText().toString());
                this.lineItem.setTaxType(txtTaxType.getValue());
            }
            // The line's id is the item field's value parsed as a long, and its name is the
            // field's shown text.
            this.lineItem.setId(Long.valueOf(item.getValue()));
            this.lineItem.setName(item.getText().toString());
        } catch (Exception e) {
            Toast.makeText(getContext(), R.string.string_something_wrong, Toast.LENGTH_LONG).show();
            return;
        }
        // The listener receives the same instance that was passed to setLineItem, now holding the
        // edited values.
        this.editDoneListener.editDone(this.lineItem);
    }
}
