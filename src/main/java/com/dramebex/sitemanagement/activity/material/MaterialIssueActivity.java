/*
 * Collects one material issue entry: a photo, contractor, vehicle, pit number, remarks, an
 * optional amount and a table of item rows. It then queues the entry for upload and closes.
 * onCreate binds the views and wires up the photo, the contractor watcher and the add-item button.
 * addItems opens MaterialIssueAddEditFragment for a blank model, and addViewToTable appends a
 * MaterialIssueItemView row for the result. viewList is the single record of rows: rows call
 * deleteItem to leave it, and submit builds one ItemModel per entry from it.
 */
package com.dramebex.sitemanagement.activity.material;

import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.activity.common.BaseActivity;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPPhoto;
import com.dramebex.sitemanagement.component.LCPPhotoListener;
import com.dramebex.sitemanagement.component.MasterEditText;
import com.dramebex.sitemanagement.rest.ItemEditDoneListener;
import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;
import com.dramebex.sitemanagement.rest.dto.material.ItemLinkModel;
import com.dramebex.sitemanagement.rest.dto.material.ItemModel;
import com.dramebex.sitemanagement.rest.dto.material.MaterialReceiveModel;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.Utility;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.ArrayList;
import java.util.Date;

public class MaterialIssueActivity extends BaseActivity {

    /**
     * Kept in step with the rows in tbl: every add and delete updates both, and submit validates
     * and converts entries from this list alone.
     */
    private ArrayList<MaterialIssueItemView> viewList = new ArrayList<>();
    /**
     * Filled by submit from viewList just before the model is pushed.
     */
    private ArrayList<ItemModel> itemModels = new ArrayList<>();
    /**
     * Camp id read from PreferenceStore in onCreate; it is -1 until then.
     */
    long campId = -1;
    @BindView(R.id.btnSave)
    public Button btnSave;
    @BindView(R.id.remarks)
    public LCPEditText remarks;
    @BindView(R.id.photo1)
    public LCPPhoto photo1;
    @BindView(R.id.camp)
    public LCPEditText camp;
    @BindView(R.id.contractor)
    public MasterEditText contractor;
    @BindView(R.id.vehicle)
    public MasterEditText vehicle;
    @BindView(R.id.pitNumber)
    public MasterEditText pitNumber;
    @BindView(R.id.itemTable)
    public TableLayout tbl;
    @BindView(R.id.btnAddItem)
    public Button btnAddItem;
    @BindView(R.id.amount)
    public LCPEditText amount;
    @BindView(R.id.rateLayout)
    TextInputLayout rateLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_issue_activity);
        // Assigns every @BindView field and the btnSave click handler; nothing below can touch
        // those fields before this call.
        ButterKnife.bind(this);

        initPhoto(photo1, 16, new LCPPhotoListener() {
            @Override
            public void gotPic(Bitmap bitmap) {
                photo1.setImageBitmap(bitmap);
            }
        });

        // Ties the amount to the contractor. The rate layout is shown only when the contractor
        // passes validation and has text. Otherwise the amount is reset to "0" and hidden, so a
        // cleared contractor does not carry an old amount into submit.
        contractor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (contractor.validate() && !Utility.isStringEmpty(contractor.getText().toString())) {
                    rateLayout.setVisibility(View.VISIBLE);
                } else {
                    amount.setText("0");
                    rateLayout.setVisibility(View.GONE);
                }
            }
        });

        String campName = PreferenceStore.getCampName(this);
        campId = PreferenceStore.getCampId(this);

        camp.setText(campName);


        btnAddItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addItems();
            }
        });
    }

    /**
     * Opens the add/edit dialog for a new, empty ItemLinkModel. On save it builds a fresh model
     * from the edited values and adds a row for it. Delete only closes the dialog, because a new
     * item has no row yet.
     */
    private void addItems() {
        final MaterialIssueAddEditFragment dFragment = new MaterialIssueAddEditFragment();
        dFragment.setLineItem(new ItemLinkModel());
        dFragment.setEditDoneListener(new ItemEditDoneListener() {
            @Override
            public void editDone(ItemLinkModel newItem) {
                dFragment.dismiss();
                ItemLinkModel itemLinkModel = new ItemLinkModel(newItem.getId(), newItem.getName(), newItem.getQty(), newItem.getRate(), newItem.getTaxType(), newItem.getTaxPercent());
                addViewToTable(itemLinkModel);
            }

            @Override
            public void deleteItem() {
                dFragment.dismiss();
            }
        });
        dFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Rejects an item whose id already has a row, showing a toast; otherwise wraps it in a row
     * view and appends it to both viewList and the table. Adding id 7 twice leaves a single row.
     */
    private void addViewToTable(ItemLinkModel model) {
        for (MaterialIssueItemView itemView : viewList) {
            if (itemView.getLineItem().getId() == model.getId()) {
                Toast.makeText(this, getResources().getString(R.string.string_material_already_added_alert), Toast.LENGTH_LONG).show();
                return;
            }
        }
        MaterialIssueItemView materialItemOneStepView = new MaterialIssueItemView(this, model);
        viewList.add(materialItemOneStepView);
        tbl.addView(materialItemOneStepView.getView());
    }


    /**
     * Called by a row's delete action; removes the row from both the list and the table so submit
     * no longer sees it.
     */
    public void deleteItem(MaterialIssueItemView rowToBeRemoved) {
        viewList.remove(rowToBeRemoved);
        tbl.removeView(rowToBeRemoved.getView());
    }

    @OnClick(R.id.btnSave)
    public void submit(View v) {

        // Disabled first so repeated taps cannot push twice. Each rejected check below re-enables
        // it, while a successful push finishes the activity and leaves it disabled.
        v.setEnabled(false);

        if (!TimeUtils.isTimeZoneAutomatic(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
            v.setEnabled(true);
            return;
        }

        // Checks run in this order: automatic device time, at least one row, every row qty above
        // zero, then vehicle and photo validation. The first failure stops with its own message.
        if (viewList.size() <= 0) {
            Toast.makeText(this, getResources().getString(R.string.string_material_item_empty_alert), Toast.LENGTH_LONG).show();
            v.setEnabled(true);
            return;
        }

        for (MaterialIssueItemView itemView : viewList) {
            if (itemView.getLineItem().getQty() <= 0) {
                Toast.makeText(this, getResources().getString(R.string.string_material_qty_greater_zero_alert), Toast.LENGTH_LONG).show();
                v.setEnabled(true);
                return;
            }
        }

        if (Validator.validate(vehicle, photo1)) {
            // Coordinates fall back to 0,0 when no location is available.
            double lat = 0, lng = 0;
            Location location = getLatestLocation();
            if (location != null) {
                lat = location.getLatitude();
                lng = location.getLongitude();
            }

            // An empty or unparsable amount leaves the total at 0 rather than stopping the save.
            double totalAmount = 0;
            try {
                totalAmount = Double.parseDouble(amount.getValue());
            } catch (Exception e) {
            }
            LCPPhotoModel lcpPhotoModel = new LCPPhotoModel(photo1.getValue(), lat, lng, (new Date()).getTime());
            for (MaterialIssueItemView materialIssueItemView : viewList) {
                ItemLinkModel lineItem = materialIssueItemView.getLineItem();
                // Each row becomes an ItemModel carrying its id, qty and rate, with the two
                // trailing arguments passed as 0.
                ItemModel itemModel = new ItemModel(lineItem.getId(), lineItem.getQty(), lineItem.getRate(), 0, 0);
                itemModels.add(itemModel);
            }
            // Vehicle and contractor values are passed to the model as longs parsed from their
            // fields.
            long vehicleNo = Long.parseLong(vehicle.getValue());
            MaterialReceiveModel model = new MaterialReceiveModel(campId, Long.parseLong(contractor.getValue()), "", lcpPhotoModel, null, null, null, null, null, null,
                    remarks.getValue(), "", "", "", "", 0, itemModels, vehicleNo, pitNumber.getValue());
            model.setAmount(totalAmount);
            // Hands the model to DataPusher with the activity's realm and the "material" tag, then
            // closes the screen.
            DataPusher.push(realm, 11, model, this, false, "material");
            finish();
        } else {
            v.setEnabled(true);
        }
    }
}
