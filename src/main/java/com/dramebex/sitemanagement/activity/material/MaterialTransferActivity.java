/*
 * Each added item becomes a MaterialTransferItemView, held both in viewList and as a row in tbl;
 * addViewToTable and deleteItem always change the two together. submit checks, in this order, the
 * automatic time zone, at least one row, every quantity above zero, and then the field validator.
 * After that it takes the latest location for the photo, copies each row's line item into
 * itemModels and queues a MaterialTransferModel through DataPusher. The source camp comes from
 * PreferenceStore when the screen opens; the target camp comes from toCamp.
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
import com.dramebex.sitemanagement.rest.dto.material.ItemTransferLinkModel;
import com.dramebex.sitemanagement.rest.dto.material.MaterialTransferModel;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.ArrayList;
import java.util.Date;

/**
 * Screen for transferring material from the current camp to another camp: collects line items,
 * the target camp, reference, vehicle, e-way bill, requesting user, remarks and one photo, then
 * queues the record with DataPusher and closes.
 */
public class MaterialTransferActivity extends BaseActivity {

    /**
     * Rows in the order they were added; submit reads its line items from here.
     */
    private ArrayList<MaterialTransferItemView> viewList = new ArrayList<>();
    /**
     * Filled only inside submit with copies of the rows' line items.
     */
    private ArrayList<ItemTransferLinkModel> itemModels = new ArrayList<>();
    /**
     * -1 until onCreate reads the current camp; it is sent as the transfer's source camp.
     */
    long campId = -1;

    @BindView(R.id.btnSave)
    public Button btnSave;
    @BindView(R.id.refNumber)
    public LCPEditText refNumber;
    @BindView(R.id.camp)
    public LCPEditText camp;
    @BindView(R.id.toCamp)
    public MasterEditText toCamp;
    @BindView(R.id.photo1)
    public LCPPhoto photo1;
    @BindView(R.id.itemTable)
    public TableLayout tbl;
    @BindView(R.id.btnAddItem)
    public Button btnAddItem;
    @BindView(R.id.requestedUser)
    public MasterEditText etRequestedUser;
    @BindView(R.id.vehicleNumber)
    public LCPEditText etVehicleNumber;
    @BindView(R.id.remarks)
    public LCPEditText etRemarks;
    @BindView(R.id.eWayBillNumber)
    public LCPEditText eteWayBillNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_transfer);
        ButterKnife.bind(this);

        // The base class's initPhoto sets up capture; each captured bitmap replaces the one shown.
        initPhoto(photo1, 62, new LCPPhotoListener() {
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
        // A fresh empty line item, so the add dialog always starts blank.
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
                // Deleting from the add dialog only closes it, because no row exists yet.
                dFragment.dismiss();
            }
        });
        dFragment.show(getSupportFragmentManager(), "");
    }

    private void addViewToTable(ItemTransferLinkModel model) {
        // An item id already in the table is rejected, so each item appears at most once.
        for (MaterialTransferItemView itemView : viewList) {
            // With a row for item 7 present, adding item 7 again shows the alert and leaves the
            // first row and its quantity as they are.
            if (itemView.getLineItem().getId() == model.getId()) {
                Toast.makeText(this, getResources().getString(R.string.string_material_already_added_alert), Toast.LENGTH_LONG).show();
                return;
            }
        }
        MaterialTransferItemView lineView = new MaterialTransferItemView(this, model);
        viewList.add(lineView);
        tbl.addView(lineView.getView());
    }

    /**
     * Invoked by a row's delete callback; list and table are changed together.
     */
    public void deleteItem(MaterialTransferItemView item) {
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

        for (MaterialTransferItemView v : viewList) {
            // A single row with quantity 0 or less stops the whole save and re-enables the button.
            if (v.getLineItem().getQty() <= 0) {
                Toast.makeText(this, getResources().getString(R.string.string_material_qty_greater_zero_alert), Toast.LENGTH_LONG).show();
                view.setEnabled(true);
                return;
            }
        }

        // toCamp must resolve to a numeric id, as it is parsed below; validating the optional
        // requested user resolves its selection too.
        if (Validator.validate(refNumber, toCamp, etRequestedUser, etVehicleNumber, eteWayBillNumber, photo1)) {
            // Left at 0, 0 when no location is available; submit goes on without one.
            double lat = 0, lng = 0;
            Location location = getLatestLocation();
            if (location != null) {
                lat = location.getLatitude();
                lng = location.getLongitude();
            }
            // Captured at submit time, in milliseconds since the epoch.
            LCPPhotoModel lcpPhotoModel = new LCPPhotoModel(photo1.getValue(), lat, lng, (new Date()).getTime());

            for (MaterialTransferItemView v : viewList) {
                ItemTransferLinkModel item = v.getLineItem();
                // Each row's item is copied, so the record holds line items separate from the row
                // objects.
                ItemTransferLinkModel model = new ItemTransferLinkModel();
                model.setId(item.getId());
                model.setName(item.getName());
                model.setQty(item.getQty());
                itemModels.add(model);
            }

            // The requested user is sent as its raw displayed text, while toCamp is sent as a
            // parsed id; remarks is not validated and may be empty.
            MaterialTransferModel model = new MaterialTransferModel(campId, Long.parseLong(toCamp.getValue()), refNumber.getValue(),
                    itemModels, lcpPhotoModel, etRequestedUser.getText().toString(), etVehicleNumber.getValue(), etRemarks.getValue(), eteWayBillNumber.getValue());
            // dismiss=true: DataPusher finishes this screen once the record is stored.
            DataPusher.push(realm, 57, model, this, true, "material");
        } else {
            view.setEnabled(true);
        }
    }
}
