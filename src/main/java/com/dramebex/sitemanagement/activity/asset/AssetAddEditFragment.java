/*
 * Dialog that edits qty and rQty of one AssetTransferModelAssetLink in place. The caller must pass
 * the item through setLineItem and set the listener before the dialog is shown; onCreateView then
 * fills the three fields from it. Save validates the fields, parses both numbers and requires qty
 * to be at least rQty. It then writes the values back into that same object and passes it to the
 * listener, so the caller sees the change on the object it supplied. Cancel closes the dialog and
 * leaves the object untouched.
 */
package com.dramebex.sitemanagement.activity.asset;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.rest.AssetEditDoneListener;
import com.dramebex.sitemanagement.rest.dto.asset.AssetTransferModelAssetLink;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.Objects;

public class AssetAddEditFragment extends DialogFragment implements View.OnClickListener {

    private LCPEditText txtQty;
    private LCPEditText txtRQty;
    private Button btnCancel;
    private Button btnSave;
    private LCPEditText item;

    private ProgressDialog barProgressDialog;
    /**
     * The object handed in by setLineItem; save changes it directly instead of making a copy.
     */
    private AssetTransferModelAssetLink lineItem;

    private AssetEditDoneListener editDoneListener;

    public void setEditDoneListener(AssetEditDoneListener editDoneListener) {
        this.editDoneListener = editDoneListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.asset_add_item, container, false);
        // Closes the dialog if setLineItem was never called, as when the system recreates it.
        if (lineItem == null) {
            dismiss();
            return null;
        }
        this.getDialog().setTitle(this.lineItem.getAssetName());
        // Back presses and taps outside are ignored, so only the Cancel button closes the dialog
        // here.
        setCancelable(false);
        txtQty = rootView.findViewById(R.id.txtQty);
        txtRQty = rootView.findViewById(R.id.txtRQty);
        btnCancel = rootView.findViewById(R.id.btnCancel);
        btnSave = rootView.findViewById(R.id.btnSave);
        item = rootView.findViewById(R.id.item);

        // Concatenating with an empty string turns the numeric value into its text form.
        txtQty.setText("" + lineItem.getQty());
        txtRQty.setText("" + lineItem.getrQty());
        item.setText(lineItem.getAssetName());

        btnCancel.setOnClickListener(this);
        btnSave.setOnClickListener(this);

        barProgressDialog = new ProgressDialog(getContext());
        barProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        barProgressDialog.setCanceledOnTouchOutside(false);
        barProgressDialog.setCancelable(false);

        return rootView;
    }

    public void setLineItem(AssetTransferModelAssetLink lineItem) {
        this.lineItem = lineItem;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                this.dismiss();
                break;
            case R.id.btnSave:
                save();
                break;
        }
    }

    private void save() {
        if (!Validator.validate(item, txtQty, txtRQty)) {
            Toast.makeText(getActivity(), R.string.string_incorrect_data, Toast.LENGTH_LONG).show();
            return;
        }

        // A value that fails to parse leaves 0 in place, so text such as abc counts as 0 if the
        // validator let it through.
        double qty = 0D;
        double rQty = 0D;
        try {
            qty = Double.parseDouble(txtQty.getValue());
        } catch (Exception ignored) {
        }

        try {
            rQty = Double.parseDouble(txtRQty.getValue());
        } catch (Exception ignored) {
        }

        // Rejects a returned amount above the quantity: qty 5 with rQty 7 stops here, while 5 and
        // 5 pass.
        if (qty < rQty) {
            Toast.makeText(getActivity(), R.string.string_qty_mismatch_data, Toast.LENGTH_LONG).show();
            return;
        }

        // If a setter throws partway, the values already written stay on the object, and the user
        // sees only a generic error.
        try {
            lineItem.setQty(qty);
            lineItem.setrQty(rQty);
            lineItem.setAssetId(lineItem.getAssetId());
            lineItem.setAssetName(Objects.requireNonNull(item.getText()).toString());
        } catch (Exception e) {
            Toast.makeText(getContext(), R.string.string_something_wrong, Toast.LENGTH_LONG).show();
            return;
        }

        // The listener receives the same instance that was edited; save does not dismiss the
        // dialog itself.
        editDoneListener.editDone(lineItem);
    }
}
