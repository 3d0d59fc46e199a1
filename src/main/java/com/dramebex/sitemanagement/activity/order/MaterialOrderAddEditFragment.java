/*
 * Dialog that edits one line item of a material order. The caller must pass the item with
 * setLineItem and a listener with setEditDoneListener before showing it. While ordered or
 * dispatched quantity changes, the remaining quantity is recomputed as their difference. Save
 * validates the inputs, rejects a negative remainder, writes the values straight into the same
 * line item object and hands it to the listener, which closes the dialog.
 */
package com.dramebex.sitemanagement.activity.order;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.MasterEditText;
import com.dramebex.sitemanagement.db.pojo.MasterDataDB;
import com.dramebex.sitemanagement.rest.MaterialOrderEditDoneListener;
import com.dramebex.sitemanagement.rest.dto.order.MaterialOrderLinkModel;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.Collections;
import java.util.Objects;

public class MaterialOrderAddEditFragment extends DialogFragment implements View.OnClickListener {

    private MaterialOrderEditDoneListener editDoneListener;
    /**
     * The caller's own object, not a copy: save changes it in place.
     */
    private MaterialOrderLinkModel lineItem;

    private LCPEditText orderedQty;
    private LCPEditText dispatchedQty;
    private LCPEditText remainingQty;
    private Button btnCancel;
    private Button btnSave;
    private Button btnDelete;
    private MasterEditText material;
    private ProgressDialog barProgressDialog;

    public void setEditDoneListener(MaterialOrderEditDoneListener editDoneListener) {
        this.editDoneListener = editDoneListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.material_add_order, container, false);
        // Closes the dialog if setLineItem was never called, as when the system recreates it.
        if (lineItem == null) {
            dismiss();
            return null;
        }
        getDialog().setTitle(lineItem.getName());
        // Back presses and outside taps do not close the dialog, so it closes only through Cancel
        // or the listener.
        setCancelable(false);
        orderedQty = view.findViewById(R.id.orderedQty);
        dispatchedQty = view.findViewById(R.id.dispatchedQty);
        remainingQty = view.findViewById(R.id.remainingQty);
        btnCancel = view.findViewById(R.id.btnCancel);
        btnSave = view.findViewById(R.id.btnSave);
        btnDelete = view.findViewById(R.id.btnDelete);
        material = view.findViewById(R.id.material);

        // Concatenating with an empty string gives the double's text, for example 0 becomes "0.0".
        orderedQty.setText("" + lineItem.getOrderedQty());
        remainingQty.setText("" + lineItem.getRemainingQty());
        dispatchedQty.setText("" + lineItem.getDispatchedQty());
        material.setText(lineItem.getName());
        // The row is one material of the order screen (type 19) or the ready-mix order (type 56).
        material.updateListData(Collections.singletonList(new MasterDataDB("" + lineItem.getId(), lineItem.getName(), 0, "")), getContext());
        orderedQty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recomputes only while the typed ordered quantity passes the field's validation.
                if (orderedQty.validate())
                    calculation();
            }
        });

        dispatchedQty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same rule for the dispatched quantity.
                if (dispatchedQty.validate())
                    calculation();
            }
        });
        btnCancel.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        barProgressDialog = new ProgressDialog(getContext());
        barProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        barProgressDialog.setCanceledOnTouchOutside(false);
        barProgressDialog.setCancelable(false);
        return view;
    }

    /**
     * An empty or unparsable field counts as 0. Example: ordered "10", dispatched "2.5" gives
     * remaining "7.5"; ordered "3", dispatched "5" shows "-2.0" here, which save then refuses.
     */
    private void calculation() {
        double orderedQtyValue = 0.0;
        double dispatchedQtyValue = 0.0;
        try {
            orderedQtyValue = Double.parseDouble(orderedQty.getText().toString());
        } catch (Exception e) {
        }
        try {
            dispatchedQtyValue = Double.parseDouble(dispatchedQty.getText().toString());
        } catch (Exception e) {
        }

        double remaining = orderedQtyValue - dispatchedQtyValue;
        remainingQty.setText("" + remaining);

    }

    /**
     * Must be called before the dialog's view is created, otherwise onCreateView dismisses it.
     */
    public void setLineItem(MaterialOrderLinkModel lineItem) {
        this.lineItem = lineItem;
    }

    @Override
    public void onClick(View view) {
        // Only Cancel and Save have this listener; Cancel closes without changing the line item.
        switch (view.getId()) {
            case R.id.btnCancel:
                dismiss();
                break;
            case R.id.btnSave:
                save();
                break;
        }
    }

    private void delete() {
        new AlertDialog.Builder(Objects.requireNonNull(getContext()))
                .setTitle(getResources().getString(R.string.string_delete_item))
                .setMessage(getResources().getString(R.string.string_delete_item_detailed))
                .setIcon(android.R.drawable.ic_dialog_alert)

                // Specifying a listener allows you to take an action before dismissing the dialog.
                // The dialog is automatically dismissed when a dialog button is clicked.
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        editDoneListener.deleteItem();
                    }
                })

                .setNegativeButton(android.R.string.no, null).show();
    }

    /**
     * Parses both quantities as calculation does, so an unparsable dispatched quantity counts as
     * 0; the remaining quantity is recomputed here rather than read from its field.
     */
    private void save() {
        if (!Validator.validate(material, orderedQty)) {
            Toast.makeText(getActivity(), R.string.string_incorrect_data, Toast.LENGTH_LONG).show();
            return;
        }
        double orderedQtyValue = 0.0;
        double dispatchedQtyValue = 0.0;
        try {
            orderedQtyValue = Double.parseDouble(orderedQty.getText().toString());
        } catch (Exception e) {
        }
        try {
            dispatchedQtyValue = Double.parseDouble(dispatchedQty.getText().toString());
        } catch (Exception e) {
        }
        double remaining = orderedQtyValue - dispatchedQtyValue;
        // Dispatching more than was ordered is rejected and nothing is written.
        if (remaining < 0) {
            Toast.makeText(getActivity(), R.string.string_qty_incorrect_data, Toast.LENGTH_LONG).show();
            return;
        }

        try {
            lineItem.setOrderedQty(orderedQtyValue);
            lineItem.setDispatchedQty(dispatchedQtyValue);
            lineItem.setRemainingQty(remaining);
            // Throws if the material value is not a whole number, which is reported as a generic
            // error.
            lineItem.setId(Long.parseLong(material.getValue()));
            lineItem.setName(material.getText().toString());
        } catch (Exception e) {
            Toast.makeText(getContext(), R.string.string_something_wrong, Toast.LENGTH_LONG).show();
            return;
        }


        // The listener is expected to dismiss the dialog; save itself never does.
        editDoneListener.editDone(lineItem);
    }

}
