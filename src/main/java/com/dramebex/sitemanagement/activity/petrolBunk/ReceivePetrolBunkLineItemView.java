/*
 * One row in the receive list that shows a line item's quantity, scale match as YES or NO, and
 * remarks. Tapping the row opens ReceivePetrolBunkAddEditFragment on the same model object.
 * Because that dialog edits the object in place, editDone only has to dismiss and call
 * populateView to show the new values. Delete dismisses and asks the host
 * AddActivityReceivePetrolBunk to remove this row.
 */
package com.dramebex.sitemanagement.activity.petrolBunk;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.rest.ItemPetrolBunkEditDoneListener;
import com.dramebex.sitemanagement.rest.dto.petrolBunk.PetrolBunkReceiveLinkModel;

public class ReceivePetrolBunkLineItemView {

    private final AppCompatActivity activity;
    private final View view;
    /**
     * The same instance is handed to the edit dialog, so edits made there show up here on the next
     * populateView.
     */
    private final PetrolBunkReceiveLinkModel lineItemObj;

    private final TextView lblQty;
    private final TextView lblScaleMatching;
    private final TextView lblRemarks;

    public ReceivePetrolBunkLineItemView(final AppCompatActivity activity, final PetrolBunkReceiveLinkModel lineItemObj) {
        this.activity = activity;
        this.lineItemObj = lineItemObj;

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; the host adds getView() to its own layout.
        view = inflater.inflate(R.layout.receive_petrol_bunk_line_item, null);

        lblQty = view.findViewById(R.id.lblQty);
        lblScaleMatching = view.findViewById(R.id.lblScaleMatching);
        lblRemarks= view.findViewById(R.id.lblRemarks);

        // Fills the labels once before the row is first displayed; later refreshes come from
        // editDone.
        populateView();

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap builds a new dialog bound to the current model, so no dialog state
                // carries over between taps.
                final ReceivePetrolBunkAddEditFragment dFragment = new ReceivePetrolBunkAddEditFragment();
                dFragment.setLineItem(lineItemObj);

                dFragment.setEditDoneListener(activity, new ItemPetrolBunkEditDoneListener() {
                    @Override
                    public void editDone(PetrolBunkReceiveLinkModel lineItem) {
                        dFragment.dismiss();
                        populateView();
                    }

                    @Override
                    public void deleteItem(PetrolBunkReceiveLinkModel lineItem) {
                        dFragment.dismiss();

                        ((AddActivityReceivePetrolBunk) activity).deleteItem(ReceivePetrolBunkLineItemView.this);
                    }
                });

                dFragment.show(activity.getSupportFragmentManager(), "Edit Compartment Details");
            }
        });
    }

    public void populateView() {
        // The quantity is a double, so 5 shows as "5.0"; each label gets a trailing newline.
        lblQty.setText(lineItemObj.getQty() + "\n");

        if (lineItemObj.isScaleMatching()) {
            lblScaleMatching.setText("YES" +"\n");
        } else {
            lblScaleMatching.setText("NO" +"\n");
        }
        lblRemarks.setText(lineItemObj.getRemarks() + "\n");
    }

    public View getView() {
        return view;
    }

    public PetrolBunkReceiveLinkModel getLineItemObj() {
        return lineItemObj;
    }
}
