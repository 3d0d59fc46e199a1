/*
 * A dialog for adding or editing one receive line item: quantity, remarks, whether the scale
 * matched, and a photo. The caller must call setLineItem and setEditDoneListener before showing
 * it. onCreateView copies the item into the form. onSave validates the form, writes the values
 * back into that same item object and hands it to the listener, which decides whether to dismiss.
 * The host activity must be an AddActivityReceivePetrolBunk, because photo setup and the location
 * lookup cast to it.
 */
package com.dramebex.sitemanagement.activity.petrolBunk;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPPhoto;
import com.dramebex.sitemanagement.component.LCPPhotoListener;
import com.dramebex.sitemanagement.rest.ItemPetrolBunkEditDoneListener;
import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;
import com.dramebex.sitemanagement.rest.dto.petrolBunk.PetrolBunkReceiveLinkModel;
import com.dramebex.sitemanagement.utils.Utility;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.Date;
import java.util.Objects;

public class ReceivePetrolBunkAddEditFragment extends DialogFragment {

    @BindView(R.id.txtQty)
    public LCPEditText txtQty;

    @BindView(R.id.txtRemarks)
    public LCPEditText txtRemarks;

    @BindView(R.id.txtYes)
    public RadioButton txtYes;

    @BindView(R.id.txtNo)
    public RadioButton txtNo;

    @BindView(R.id.matchingPhoto)
    public LCPPhoto matchingPhoto;

    @BindView(R.id.scaleMatching)
    public RadioGroup scaleMatching;

    @BindView(R.id.btnDelete)
    public Button btnDelete;

    @BindView(R.id.btnCancel)
    public Button btnCancel;
    /**
     * Set only through setEditDoneListener and cast to AddActivityReceivePetrolBunk in
     * onCreateView and onSave, so any other activity type throws ClassCastException.
     */
    private AppCompatActivity activity;

    private ItemPetrolBunkEditDoneListener editDoneListener;
    /**
     * Edited in place: onSave calls setters on this object, so whoever passed it in sees the new
     * values through its own reference without copying anything back.
     */
    private PetrolBunkReceiveLinkModel lineItem;
    /**
     * Code written back on save. An existing item keeps its code, and an item without one gets a
     * fresh code on its first save.
     */
    private String uniqueCode;

    public ReceivePetrolBunkAddEditFragment() {}

    /**
     * Must run before the dialog is shown, because onCreateView and onSave both use the activity
     * and the listener.
     */
    public void setEditDoneListener(AppCompatActivity activity, ItemPetrolBunkEditDoneListener editDoneListener) {
        this.editDoneListener = editDoneListener;
        this.activity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.item_add_petrol_bunk, null);
        // Closes the dialog if setLineItem was never called, as when the system recreates it.
        if (lineItem == null) {
            dismiss();
            return null;
        }

        if (view != null) {
            ButterKnife.bind(this, view);
            setCancelable(true);

            // An empty or null code counts as "no code", so both cases get
            // Utility.generateUniqueCode().
            if (lineItem != null && lineItem.getUniqueCode() != null &&
                    !(lineItem.getUniqueCode().equals(""))) {
                uniqueCode = lineItem.getUniqueCode();
            } else {
                uniqueCode = Utility.generateUniqueCode();
            }

            if (lineItem != null && lineItem.getRemarks() != null) {
                txtRemarks.setText(lineItem.getRemarks());
            }

            // A quantity of 0 leaves the field empty rather than showing "0.0"; a quantity of 12.5
            // shows as "12.5".
            if (lineItem != null && lineItem.getQty() > 0) {
                txtQty.setText(lineItem.getQty() + "");
            }
            // A true flag checks Yes. A false flag checks No only when a quantity exists. A false
            // flag with quantity 0 is taken as a new item and leaves both buttons unchecked.
            if (lineItem != null && lineItem.isScaleMatching()) {
                txtYes.setChecked(true);
            } else if (lineItem != null && lineItem.getQty() > 0) {
                txtNo.setChecked(true);
            }

            ((AddActivityReceivePetrolBunk) activity).initPhoto(matchingPhoto, 68, new LCPPhotoListener() {
                @Override
                public void gotPic(Bitmap bitmap) {
                    matchingPhoto.setImageBitmap(bitmap);
                }
            });

            // A saved photo is stored as Gson JSON of LCPPhotoModel; it is decoded here and its
            // image shown, so editing an item starts with its previous picture.
            if (lineItem != null && (lineItem.getPhotoDetails() != null && !lineItem.getPhotoDetails().equals(""))) {
                LCPPhotoModel model = new Gson().fromJson(lineItem.getPhotoDetails(), LCPPhotoModel.class);
                matchingPhoto.setImageBitmap(Utility.getPhoto(model.getPhoto()));
            }
        }
        return view;
    }

    public void setLineItem(PetrolBunkReceiveLinkModel lineItem) {
        this.lineItem = lineItem;
    }

    @OnClick(R.id.btnSave)
    public void onSave(View view) {
        try {
            // Quantity and photo are the checked fields; on failure the dialog stays open and
            // nothing on the item changes.
            if (!Validator.validate(txtQty, matchingPhoto)) {
                Toast.makeText(getActivity(), R.string.string_incorrect_data, Toast.LENGTH_LONG).show();
                return;
            }

            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // With no known location, the photo is stamped with 0,0 coordinates instead of
            // failing.
            Location l = ((AddActivityReceivePetrolBunk) activity).getLatestLocation();
            double latitude = 0;
            double longitude = 0;
            if (l != null) {
                latitude = l.getLatitude();
                longitude = l.getLongitude();
            }

            // Photo bytes, coordinates and the current time in milliseconds are packed together
            // and stored on the item as a JSON string.
            LCPPhotoModel model = new LCPPhotoModel(matchingPhoto.getValue(), latitude, longitude, new Date().getTime());
            String photoDetails = new Gson().toJson(model);

            // Text that does not parse leaves qty at 0 instead of aborting the save.
            double qty = 0;
            try {
                qty = Double.parseDouble(txtQty.getValue());
            } catch (Exception ignore) {

            }

            // The flag comes from position, not id: the first child of the group means true. With
            // nothing checked the id is -1, findViewById returns null, indexOfChild gives -1, and
            // the flag becomes false.
            int checkedRadioButtonId = scaleMatching.getCheckedRadioButtonId();
            View checkedRadioButton = scaleMatching.findViewById(checkedRadioButtonId);
            int idx = scaleMatching.indexOfChild(checkedRadioButton);
            if (idx == 0) {
                lineItem.setScaleMatching(true);
            } else {
                lineItem.setScaleMatching(false);
            }

            // All setters run before editDone, so the listener always receives a fully updated
            // item.
            lineItem.setQty(qty);
            lineItem.setRemarks(Objects.requireNonNull(txtRemarks.getText()).toString());
            lineItem.setUniqueCode(uniqueCode);
            lineItem.setPhotoDetails(photoDetails);

            editDoneListener.editDone(lineItem);
        } catch (Exception e) {
            Toast.makeText(getActivity(), "Something is wrong, Please correct the data", Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.btnDelete)
    public void onDelete(View view) {
        // Only the Yes button reaches deleteItem. No closes just the alert and leaves this dialog
        // open.
        new AlertDialog.Builder(getActivity())
                .setTitle("Delete Compartment Details")
                .setMessage("Do you really want to remove this Compartment Details from list?")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        editDoneListener.deleteItem(lineItem);
                    }
                }).setNegativeButton(android.R.string.no, null).show();

    }

    @OnClick(R.id.btnCancel)
    public void onCancel(View view) {
        // Closes without writing anything back, so the item keeps its previous values.
        dismiss();
    }
}
