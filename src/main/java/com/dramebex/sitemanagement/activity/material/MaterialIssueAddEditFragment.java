/*
 * A dialog that edits one ItemLinkModel. The caller must call setLineItem and setEditDoneListener
 * before show, because onCreateView reads the model and the buttons call the listener. Save
 * validates the item and quantity fields, writes qty, id and name into that same model object and
 * passes it to editDone. Delete asks for confirmation and then calls deleteItem, while cancel only
 * dismisses. The listener decides whether to close the dialog, so a failed save leaves it open.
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
import com.dramebex.sitemanagement.rest.ItemEditDoneListener;
import com.dramebex.sitemanagement.rest.dto.material.ItemLinkModel;
import com.dramebex.sitemanagement.utils.Validator;

public class MaterialIssueAddEditFragment extends DialogFragment implements View.OnClickListener {
    private LCPEditText txtQty;
    private Button btnCancel, btnSave, btnDelete;
    private MasterEditText item;
    /**
     * Receives the results of save and confirmed delete; set only through setEditDoneListener.
     */
    private ItemEditDoneListener editDoneListener;
    /**
     * Edited in place on save, so a caller that passes in its own row model sees the new values
     * without copying them.
     */
    private ItemLinkModel lineItem;
    private ProgressDialog barProgressDialog;

    public MaterialIssueAddEditFragment() {

    }

    public void setEditDoneListener(ItemEditDoneListener editDoneListener) {
        this.editDoneListener = editDoneListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_add_edit, container, false);
        // Closes the dialog if setLineItem was never called, as when the system recreates it.
        if (lineItem == null) {
            dismiss();
            return null;
        }
        getDialog().setTitle(lineItem.getName());
        // Not cancelable, so back presses and outside taps do not close it; only the buttons do.
        setCancelable(false);
        txtQty = view.findViewById(R.id.txtQty);
        btnCancel = view.findViewById(R.id.btnCancel);
        btnSave = view.findViewById(R.id.btnSave);
        btnDelete = view.findViewById(R.id.btnDelete);
        item = view.findViewById(R.id.item);
        // A qty of zero or less, as on a fresh model, leaves the field empty instead of showing
        // 0.0.
        if (lineItem.getQty() > 0) {
            txtQty.setText(lineItem.getQty() + "");
        }
        item.setText(lineItem.getName());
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
    public void onClick(View view) {
        // One handler serves all three buttons, chosen by view id.
        switch (view.getId()) {
            case R.id.btnCancel:
                this.dismiss();
                break;
            case R.id.btnDelete:
                delete();
                break;
            case R.id.btnSave:
                save();
                break;
        }
    }

    /**
     * Asks for confirmation before deleting; choosing No closes only the alert, and the edit
     * dialog stays open.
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
        // The fields are validated first. If qty does not parse as a double, or the item value is
        // not a long, a generic error is shown and the dialog stays open without calling the
        // listener. For example, qty "2.5" and item value "14" set qty 2.5 and id 14.
        if (Validator.validate(item, txtQty)) {
            try {
                lineItem.setQty(Double.parseDouble(txtQty.getText().toString()));
                lineItem.setId(Long.valueOf(item.getValue()));
                lineItem.setName(item.getText().toString());
            } catch (Exception e) {
                Toast.makeText(getContext(), R.string.string_something_wrong, Toast.LENGTH_LONG).show();
                return;
            }
            editDoneListener.editDone(lineItem);
        } else {
            Toast.makeText(getActivity(), R.string.string_incorrect_data, Toast.LENGTH_LONG).show();
        }
    }
}
