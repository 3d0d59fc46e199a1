/*
 * Each added item becomes a MaterialReturnItemView, which is kept both in viewList and as a row in
 * tbl; addViewToTable and deleteItem always change the two together. submit checks, in this order,
 * the automatic time zone, at least one row, every quantity above zero, and then the field
 * validator. Only when all of these pass does it read the latest location, build the photo record,
 * turn the rows into ItemModel entries and hand the record to DataPusher. The camp id and name are
 * read from PreferenceStore when the screen opens.
 */
package com.dramebex.sitemanagement.activity.material;

import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.activity.common.BaseActivity;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPPhoto;
import com.dramebex.sitemanagement.component.LCPPhotoListener;
import com.dramebex.sitemanagement.component.MasterEditText;
import com.dramebex.sitemanagement.rest.ItemTransferEditDoneListener;
import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;
import com.dramebex.sitemanagement.rest.dto.material.ItemModel;
import com.dramebex.sitemanagement.rest.dto.material.ItemTransferLinkModel;
import com.dramebex.sitemanagement.rest.dto.material.MaterialReceiveModel;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.ArrayList;
import java.util.Date;

/**
 * Screen for returning material from the current camp to a supplier: collects line items, the
 * supplier, vehicle, remarks and one photo, then queues the record with DataPusher and closes.
 * Built like the transfer screen; the record is sent in the receipt's shape (MaterialReceiveModel).
 */
public class MaterialReturnActivity extends BaseActivity {

    /**
     * Rows in the order they were added; submit reads the line items from here, not from the table
     * views.
     */
    private ArrayList<MaterialReturnItemView> viewList = new ArrayList<>();
    /**
     * Filled only inside submit, just before the record is built.
     */
    private ArrayList<ItemModel> itemModels = new ArrayList<>();
    /**
     * -1 until onCreate reads the current camp; it is sent as the record's camp.
     */
    long campId = -1;

    @BindView(R.id.btnSave)
    public Button btnSave;
    @BindView(R.id.camp)
    public LCPEditText camp;
    @BindView(R.id.supplier)
    public MasterEditText supplier;
    @BindView(R.id.vehicleNumber)
    public LCPEditText vehicleNumber;
    @BindView(R.id.remarks)
    public LCPEditText remarks;
    @BindView(R.id.photo1)
    public LCPPhoto photo1;
    @BindView(R.id.itemTable)
    public TableLayout tbl;
    @BindView(R.id.btnAddItem)
    public Button btnAddItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_return);
        ButterKnife.bind(this);

        // The base class's initPhoto sets up capture; each captured bitmap is shown in the same
        // view.
        initPhoto(photo1, 47, new LCPPhotoListener() {
            @Override
            public void gotPic(Bitmap bitmap) {
                photo1.setImageBitmap(bitmap);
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

    private void addItems() {
        final MaterialTransferAddEditFragment dFragment = new MaterialTransferAddEditFragment();
        // A fresh empty line item each time, so the dialog always opens blank.
        dFragment.setLineItem(new ItemTransferLinkModel());
        dFragment.setEditDoneListener(new ItemTransferEditDoneListener() {
            @Override
            public void editDone(ItemTransferLinkModel item) {
                dFragment.dismiss();
                // The row gets its own copy, not the object the dialog edited.
                ItemTransferLinkModel model = new ItemTransferLinkModel();
                model.setId(item.getId());
                model.setName(item.getName());
                model.setQty(item.getQty());
                addViewToTable(model);
            }

            @Override
            public void deleteItem() {
                // Deleting from the add dialog only closes it, because nothing has been added yet.
                dFragment.dismiss();
            }
        });
        dFragment.show(getSupportFragmentManager(), "");
    }

    private void addViewToTable(ItemTransferLinkModel model) {
        // An item id already in the table is rejected, so each item appears at most once.
        for (MaterialReturnItemView itemView : viewList) {
            // Adding item id 12 while a row with id 12 exists shows the alert and adds nothing,
            // even if the quantity differs.
            if (itemView.getLineItem().getId() == model.getId()) {
                Toast.makeText(this, getResources().getString(R.string.string_material_already_added_alert), Toast.LENGTH_LONG).show();
                return;
            }
        }
        MaterialReturnItemView lineView = new MaterialReturnItemView(this, model);
        viewList.add(lineView);
        tbl.addView(lineView.getView());
    }

    /**
     * Called by a row's delete callback; removing it from both the list and the table keeps them
     * in step.
     */
    public void deleteItem(MaterialReturnItemView item) {
        viewList.remove(item);
        tbl.removeView(item.getView());
    }

    @OnClick(R.id.btnSave)
    public void submit(View view) {

        // Disabled at once to block double submits; every path that does not save enables it
        // again.
        view.setEnabled(false);

        if (!TimeUtils.isTimeZoneAutomatic(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
            view.setEnabled(true);
            return;
        }

        if (viewList.size() <= 0) {
            Toast.makeText(this, getResources().getString(R.string.string_material_item_empty_alert), Toast.LENGTH_LONG).show();
            view.setEnabled(true);
            return;
        }

        for (MaterialReturnItemView v : viewList) {
            // One bad row blocks the whole save: rows with quantities 3 and 0 show the alert and
            // nothing is sent.
            if (v.getLineItem().getQty() <= 0) {
                Toast.makeText(this, getResources().getString(R.string.string_material_qty_greater_zero_alert), Toast.LENGTH_LONG).show();
                view.setEnabled(true);
                return;
            }
        }

        // supplier must resolve to a numeric id, as it is parsed below.
        if (Validator.validate(supplier, vehicleNumber, photo1)) {
            // Stays 0, 0 when no location is known; the photo is still sent.
            double lat = 0, lng = 0;
            Location location = getLatestLocation();
            if (location != null) {
                lat = location.getLatitude();
                lng = location.getLongitude();
            }
            // The timestamp is the moment of submit, in milliseconds since the epoch.
            LCPPhotoModel lcpPhotoModel = new LCPPhotoModel(photo1.getValue(), lat, lng, (new Date()).getTime());

            for (MaterialReturnItemView v : viewList) {
                ItemTransferLinkModel item = v.getLineItem();
                // Each item id is sent with its quantity; the three other numeric fields are
                // passed as 0.
                itemModels.add(new ItemModel(item.getId(), item.getQty(), 0, 0, 0));
            }

            // Fields the return does not fill are passed as null, empty strings or 0; remarks is
            // not in the validated set, so it may be empty.
            MaterialReceiveModel model = new MaterialReceiveModel(campId, Long.parseLong(supplier.getValue()), vehicleNumber.getValue(), lcpPhotoModel, null, null, null, null, null, null,
                    remarks.getValue(), "", "", "", "", 0, itemModels, -1, null);
            // dismiss=true: DataPusher finishes this screen once the record is stored.
            DataPusher.push(realm, 37, model, this, true, "material");
        } else {
            view.setEnabled(true);
        }
    }
}
