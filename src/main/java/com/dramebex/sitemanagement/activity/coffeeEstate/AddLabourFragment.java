/*
 * Collects one labour entry in a dialog and returns it through a listener. The caller must call
 * setLineItem, setListItem and setEditDoneListener before showing it. The item's labour id picks
 * the mode. An id above -1 fills the input from stored login records, and save then needs a stored
 * login for the typed name and reuses its unique code. An id of -1 or less needs no stored login
 * for that name, and save generates a new code. Names already in the caller's list are refused in
 * both modes.
 */
package com.dramebex.sitemanagement.activity.coffeeEstate;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.MasterEditText;
import com.dramebex.sitemanagement.db.DBGetters;
import com.dramebex.sitemanagement.db.pojo.CoffeeEstateLabourLoginDB;
import com.dramebex.sitemanagement.rest.LabourDoneListener;
import com.dramebex.sitemanagement.rest.dto.coffeeEstate.LabourLoginModel;
import com.dramebex.sitemanagement.utils.Utility;
import com.dramebex.sitemanagement.utils.Validator;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class AddLabourFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Its text is the labour name, and its getValue result is parsed as a long for the returned
     * model.
     */
    private MasterEditText labour;
    private Button btnSave, btnCancel;
    private ProgressDialog barProgressDialog;

    /**
     * save calls this without a null check, so it must be set before Save is pressed.
     */
    private LabourDoneListener labourDoneListener;
    /**
     * Set by setLineItem: its labour id chooses the mode, and its count is copied unchanged into
     * the result.
     */
    private LabourLoginModel labourLoginModel;
    /**
     * Holds the caller's own list reference, so entries the caller adds after the dialog opens
     * still count in the duplicate check.
     */
    List<LabourLoginModel> loginLocalModels = new ArrayList<>();
    private String uniqueCode = "";


    public void setEditDoneListener(LabourDoneListener lineItemDoneListener2) {
        labourDoneListener = lineItemDoneListener2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View inflate = inflater.inflate(R.layout.add_labour_login, container, false);
        // Closes the dialog if setLineItem was never called, as when the system recreates it.
        if (labourLoginModel == null) {
            dismiss();
            return null;
        }
        getDialog().setTitle("Add Labour");
        setCancelable(false);
        labour = inflate.findViewById(R.id.labour);
        // Stored records are loaded only in the existing-labour mode; in new-entry mode the field
        // is left as inflated.
        if (labourLoginModel.getLabourId() > -1) {
            updateFilteredLabourLogoutData();

        }

        btnCancel = inflate.findViewById(R.id.btnCancel);
        btnSave = inflate.findViewById(R.id.btnSave);
        btnCancel.setOnClickListener(this);
        btnSave.setOnClickListener(this);

        this.barProgressDialog = new ProgressDialog(getContext());
        this.barProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        barProgressDialog.setCanceledOnTouchOutside(false);
        barProgressDialog.setCancelable(false);
        return inflate;
    }

    private void updateFilteredLabourLogoutData() {

        // A Realm is opened just for this read and closed in finally. Any exception is printed,
        // and the field is left unfilled.
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            labour.updateLabourLogoutData(DBGetters.getAllCoffeeEstateLabourLoginDB(realm), DBGetters.getAllMasterDataForType(labour.getSourceType(), realm), getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }


    public void setLineItem(LabourLoginModel item) {
        labourLoginModel = item;

    }

    public void setListItem(List<LabourLoginModel> item2) {
        loginLocalModels = item2;

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btnCancel:
                dismiss();
                break;
            case R.id.btnSave:
                save();
                break;
        }
    }


    private void save() {
        if (!Validator.validate(labour)) {
            Toast.makeText(getActivity(), R.string.string_incorrect_data, Toast.LENGTH_LONG).show();
            return;
        }
        // The comparison is exact and case-sensitive, so "Ravi" and "ravi" count as different
        // names.
        for (LabourLoginModel model : loginLocalModels) {
            if (model.getName().equals(labour.getText().toString())) {
                Toast.makeText(getActivity(), String.format(getResources().getString(R.string.string_labour_add_labour_error), labour.getText().toString()), Toast.LENGTH_LONG).show();
                return;
            }
        }
        Realm realm = null;
        CoffeeEstateLabourLoginDB res = null;
        try {

            // If this lookup throws, res stays null. The new-entry mode then treats the name as
            // unknown, and the other mode refuses it.
            realm = Realm.getDefaultInstance();
            res = DBGetters.getCoffeeEstateLabourLoginData(labour.getText().toString(), realm);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        // New-entry mode refuses a name that already has a stored login, so each new login gets a
        // freshly generated code.
        if (labourLoginModel.getLabourId() <= -1) {
            if (res != null) {
                Toast.makeText(getActivity(), String.format(getResources().getString(R.string.string_labour_add_labour_error), labour.getText().toString()), Toast.LENGTH_LONG).show();
                return;
            } else {
                uniqueCode = Utility.generateUniqueCode();
            }
        } else {
            // Existing-labour mode needs a stored login, because its unique code is what ties this
            // entry to that record.
            if (res == null) {
                Toast.makeText(getActivity(), String.format(getResources().getString(R.string.string_labour_logout_labour_error), labour.getText().toString()), Toast.LENGTH_LONG).show();
                return;
            } else {

                uniqueCode = res.getUniqueCode();
            }
        }


        // labour.getValue must parse as a long, or NumberFormatException propagates. The dialog
        // stays open, and the listener decides whether to dismiss it.
        LabourLoginModel model = new LabourLoginModel(labour.getText().toString(), uniqueCode, labourLoginModel.getCount(), Long.parseLong(labour.getValue()));
        labourDoneListener.editDone(model);

    }

}
