/*
 * Shows a dialog for editing one stone line item, and the user cannot dismiss it with back or an
 * outside tap. The owner must call setLineItem and setEditDoneListener before showing it.
 * onCreateView fills the fields from the item and keeps the item's unique code or makes a new one.
 * Save checks the inputs on the device, then asks the server whether the unique name is taken.
 * Only on a false answer does it write the field values back into the same model object and call
 * editDone. Delete asks for confirmation and hands removal to the listener's deleteItem; the
 * listener then dismisses the dialog.
 */
package com.dramebex.sitemanagement.activity.granite;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPSpinner;
import com.dramebex.sitemanagement.component.MasterEditText;
import com.dramebex.sitemanagement.rest.LCPRetrofitClient;
import com.dramebex.sitemanagement.rest.ServiceGenerator;
import com.dramebex.sitemanagement.rest.StoneEditDoneListener;
import com.dramebex.sitemanagement.rest.dto.granite.StoneLinkModel;
import com.dramebex.sitemanagement.utils.Utility;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoneAddEditFragment extends DialogFragment implements View.OnClickListener {

    /**
     * This field and inputActivity are set together by setEditDoneListener, and save and delete
     * use them directly, so that call must come before the dialog is shown.
     */
    private StoneEditDoneListener editDoneListener;
    /**
     * The item being edited; save changes this same instance, so the caller holding it sees the
     * new values.
     */
    private StoneLinkModel stoneLinkModel;
    private LCPEditText txtStoneUniqueName, txtQty, rate, txtTaxPercentage;
    private LCPSpinner txtTaxType;
    private Button btnSave, btnCancel, btnDelete;
    private ProgressDialog barProgressDialog;
    /**
     * Holds the item's existing code, or a new one from Utility.generateUniqueCode when the item
     * has none; it is written into the item only on a successful save.
     */
    private String uniqueCode;
    private MasterEditText stone;
    private AddRockInputActivity inputActivity;

    public void setEditDoneListener(AddRockInputActivity inputActivity, StoneEditDoneListener editDoneListener) {
        this.editDoneListener = editDoneListener;
        this.inputActivity = inputActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.stone_add_edit, container, false);
        // Closes the dialog if setLineItem was never called, as when the system recreates it.
        if (stoneLinkModel == null) {
            dismiss();
            return null;
        }
        // The dialog title is the stone type of the item.
        getDialog().setTitle(stoneLinkModel.getStoneType());

        // Only Cancel, a listener that dismisses after save, or a confirmed delete close the
        // dialog.
        setCancelable(false);

        txtStoneUniqueName = view.findViewById(R.id.txtStoneUniqueName);
        txtQty = view.findViewById(R.id.txtQty);
        rate = view.findViewById(R.id.txtRate);
        btnCancel = view.findViewById(R.id.btnCancel);
        btnSave = view.findViewById(R.id.btnSave);
        btnDelete = view.findViewById(R.id.btnDelete);
        txtTaxType = view.findViewById(R.id.txtTaxType);
        txtTaxPercentage = view.findViewById(R.id.txtTaxPercentage);
        stone = view.findViewById(R.id.stone);

        // Concatenating with "" turns the number into text, e.g. 2.5 shows as "2.5" and 3 shows as
        // "3.0".
        txtQty.setText("" + stoneLinkModel.getQty());
        rate.setText("" + stoneLinkModel.getRate());
        // An item with no tax type shows the GST string resource instead.
        if (stoneLinkModel.getTaxType() != null)
            txtTaxType.setText(stoneLinkModel.getTaxType());
        else
            txtTaxType.setText(getResources().getString(R.string.string_tax_gst));
        txtTaxPercentage.setText(stoneLinkModel.getTaxPercent());
        stone.setText(stoneLinkModel.getStoneType());
        txtStoneUniqueName.setText(stoneLinkModel.getStoneUniqueName());

        // A null or empty code counts as none, so a fresh one is generated; Cancel leaves the
        // item's stored code as it was.
        if (stoneLinkModel.getUniqueCode() != null && !stoneLinkModel.getUniqueCode().equals("")) {
            uniqueCode = stoneLinkModel.getUniqueCode();
        } else {
            uniqueCode = Utility.generateUniqueCode();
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

    public void setLineItem(StoneLinkModel stoneLinkModel) {
        this.stoneLinkModel = stoneLinkModel;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id among the three buttons registered in onCreateView.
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

    private void delete() {
        // requireNonNull throws if the fragment has no context, as when it is detached.
        new AlertDialog.Builder(Objects.requireNonNull(getContext()))
                .setTitle(getResources().getString(R.string.string_delete_stone))
                .setMessage(getResources().getString(R.string.string_delete_stone_detailed))
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Only Yes reaches the listener; No closes the alert and leaves the edit
                        // dialog open.
                        StoneAddEditFragment.this.editDoneListener.deleteItem();
                    }
                })
                .setNegativeButton(android.R.string.no, null).show();
    }

    private void save() {
        // The stone, unique name and quantity fields must pass Validator before any parsing; rate
        // and tax may be blank.
        if (!Validator.validate(new View[]{stone, txtStoneUniqueName, txtQty})) {
            Toast.makeText(getActivity(), R.string.string_incorrect_data, Toast.LENGTH_LONG).show();
            return;
        }

        // Unparsable numeric inputs fall back to zero
        double rate = 0.0, taxPercentage = 0.0, qty = 0.0;
        try {
            rate = Double.parseDouble(this.rate.getValue());
        } catch (Exception e) {
        }

        try {
            taxPercentage = Double.parseDouble(this.txtTaxPercentage.getValue());
        } catch (Exception e) {
        }

        try {
            qty = Double.parseDouble(this.txtQty.getValue());
        } catch (Exception e) {
        }

        try {
            // Quantity must be positive: a blank or "abc" quantity parses to 0 and is rejected
            // here, while a blank rate just becomes 0.
            if (qty <= 0) {
                Toast.makeText(inputActivity, R.string.string_material_qty_greater_zero_alert, Toast.LENGTH_LONG).show();
                return;
            }
            // An id above zero is passed as the exists flag to the activity's local duplicate
            // check, together with the typed name and the item's current code.
            boolean isExist = stoneLinkModel.getId() > 0;
            if (!this.inputActivity.checkValidityOfStoneCodeLocal(txtStoneUniqueName.getText().toString(), stoneLinkModel.getUniqueCode(), isExist)) {
                Toast.makeText(this.inputActivity, R.string.string_stone_already_added_alert, Toast.LENGTH_LONG).show();
                return;
            }

            try {
                // Copies into final locals so the anonymous callback can capture them.
                final double finalQty = qty;
                final double finalRate = rate;
                final double finalTaxPercentage = taxPercentage;
                LCPRetrofitClient client = ServiceGenerator.createService(LCPRetrofitClient.class, getContext());
                // Retrofit's @Path encodes the unique name, so it is passed as typed.
                Call<Boolean> responseCall = client.getStoneTypeAndStoneCode(txtStoneUniqueName.getText().toString());

                // The request is asynchronous, so save returns at once and the model changes only
                // inside the callback; the surrounding catch blocks cover only errors while
                // building or enqueueing the call.
                responseCall.enqueue(new Callback<Boolean>() {
                    @Override
                    public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                        Boolean status = response.body();
                        // Only an explicit false means the name is free; true, or a null body such
                        // as from an error response, shows the already-added alert.
                        if (status != null && !status) {
                            stoneLinkModel.setStoneUniqueName(Objects.requireNonNull(txtStoneUniqueName.getText()).toString());
                            stoneLinkModel.setQty(finalQty);
                            stoneLinkModel.setRate(finalRate);
                            // Tax percent is stored as text, e.g. 18 becomes "18.0".
                            stoneLinkModel.setTaxPercent(finalTaxPercentage + "");
                            stoneLinkModel.setTaxType(txtTaxType.getValue());
                            // The item's id is replaced by the value held in the stone field,
                            // parsed as a long.
                            stoneLinkModel.setId(Long.parseLong(stone.getValue()));
                            stoneLinkModel.setStoneType(stone.getText().toString());
                            stoneLinkModel.setUniqueCode(uniqueCode);

                            // The listener receives the same object, now updated.
                            editDoneListener.editDone(stoneLinkModel);
                        } else {
                            Toast.makeText(inputActivity, R.string.string_stone_already_added_alert, Toast.LENGTH_LONG).show();
                        }
                    }
                    @Override
                    public void onFailure(Call<Boolean> call, Throwable t) {
                        // A network failure leaves the model unchanged and the dialog open, so the
                        // user can save again.
                        Toast.makeText(inputActivity, R.string.network_error, Toast.LENGTH_LONG).show();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(inputActivity, R.string.network_error, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // Any other exception during the checks shows a generic error and keeps the dialog
            // open.
            Toast.makeText(inputActivity, R.string.string_something_wrong, Toast.LENGTH_LONG).show();
        }
    }
}
