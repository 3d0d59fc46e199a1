/*
 * Shows a non-cancelable dialog for editing one transfer line item's material and quantity, or for
 * deleting it. The caller must pass the item through setLineItem and a listener through
 * setEditDoneListener before showing the dialog. Save validates and parses the two fields, writes
 * them straight into the same item object, and hands that object to the listener. Delete asks for
 * confirmation first and then calls the listener. The fragment never dismisses itself after a save
 * or delete, so the listener must do it.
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
import com.dramebex.sitemanagement.component.MasterEditText;
import com.dramebex.sitemanagement.rest.ItemTransferEditDoneListener;
import com.dramebex.sitemanagement.rest.dto.material.ItemTransferLinkModel;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.Objects;

public class MaterialTransferAddEditFragment extends DialogFragment implements View.OnClickListener {

    private LCPEditText txtQty;
    private Button btnSave, btnCancel, btnDelete;
    private ProgressDialog barProgressDialog;
    /**
     * Edited in place by save, so the caller's reference sees the new values without any copying.
     */
    private ItemTransferLinkModel lineItem;
    private MasterEditText item;
    /**
     * Both save and a confirmed delete call this without a null check, so it must be set before
     * the user can tap either button.
     */
    private ItemTransferEditDoneListener editDoneListener;

    public void setEditDoneListener(ItemTransferEditDoneListener editDoneListener) {
        this.editDoneListener = editDoneListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.item_add_transfer, container, false);
        // Closes the dialog if setLineItem was never called, as when the system recreates it.
        if (lineItem == null) {
            dismiss();
            return null;
        }
        getDialog().setTitle(lineItem.getName());
        // Back presses and outside taps no longer close the dialog. Only Cancel, or a listener
        // calling dismiss, does.
        setCancelable(false);
        txtQty = v.findViewById(R.id.txtQty);
        btnCancel = v.findViewById(R.id.btnCancel);
        btnSave = v.findViewById(R.id.btnSave);
        btnDelete = v.findViewById(R.id.btnDelete);
        item = v.findViewById(R.id.item);
        // A quantity of zero or less leaves the field empty for fresh entry. A quantity of 2.5
        // fills it with "2.5".
        if (lineItem.getQty() > 0) txtQty.setText("" + lineItem.getQty());
        item.setText(lineItem.getName());
        btnCancel.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        barProgressDialog = new ProgressDialog(this.getContext());

        barProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        barProgressDialog.setCanceledOnTouchOutside(false);
        barProgressDialog.setCancelable(false);

        return v;
    }

    public void setLineItem(ItemTransferLinkModel lineItem) {
        this.lineItem = lineItem;
    }


    @Override
    public void onClick(View clicked) {
        // Each button id goes to its own handler. Any other id does nothing.
        switch (clicked.getId()) {
            case R.id.btnCancel:
                this.dismiss();
                break;
            case R.id.btnSave:
                save();
                break;
            case R.id.btnDelete:
                delete();
                break;
        }
    }

    private void delete() {


        // requireNonNull throws if the fragment is no longer attached to a context.
        new AlertDialog.Builder(Objects.requireNonNull(getContext()))
                .setTitle(getResources().getString(R.string.string_delete_item))
                .setMessage(getResources().getString(R.string.string_delete_item_detailed))
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    // Only the positive button reaches the listener. The negative button passes
                    // null, so it just closes the confirmation.
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // delete
                        editDoneListener.deleteItem();

                    }})
                .setNegativeButton(android.R.string.no, null).show();


    }

    private void save() {

        // Leaves lineItem untouched and the dialog open when validation fails.
        if (!Validator.validate(item, txtQty)) {
            Toast.makeText(getActivity(), R.string.string_incorrect_data, Toast.LENGTH_LONG).show();
            return;
        }

        try {

            // A value such as "12.5" becomes 12.5, and non-numeric text throws into the catch
            // below. Because the quantity is written first, a later failure in the id parse leaves
            // the new quantity already set on lineItem.
            lineItem.setQty(Double.parseDouble(Objects.requireNonNull(txtQty.getText()).toString()));

            // The picker's value must parse as a long id. The name comes from the visible text.
            lineItem.setId(Long.parseLong(item.getValue()));
            lineItem.setName(item.getText().toString());
        } catch (Exception e) {
            Toast.makeText(getContext(), R.string.string_something_wrong, Toast.LENGTH_LONG).show();
            return;
        }

        // Passes the same object that was just mutated.
        editDoneListener.editDone(lineItem);

    }

}
