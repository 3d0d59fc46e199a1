/*
 * Collects a material requisition for the current camp. The user adds items through a dialog, each
 * shown as a row in a table, then saves a description and the item list. Items from the dialog are
 * copied and checked against existing rows by id, so each item appears once. Saving disables the
 * button and runs its checks in order: automatic time zone, at least one item, every quantity
 * above zero, then a valid description. Any failure re-enables the button. On success it builds a
 * MaterialRequisitionModel, pushes it through DataPusher and finishes.
 */
package com.dramebex.sitemanagement.activity.material;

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
import com.dramebex.sitemanagement.rest.ItemRequisitionEditDoneListener;
import com.dramebex.sitemanagement.rest.dto.material.ItemRequisitionLinkModel;
import com.dramebex.sitemanagement.rest.dto.material.MaterialRequisitionModel;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.ArrayList;

public class MaterialRequisitionActivity extends BaseActivity {

    @BindView(R.id.btnSave)
    public Button btnSave;

    @BindView(R.id.description)
    public LCPEditText description;

    @BindView(R.id.camp)
    public LCPEditText camp;

    @BindView(R.id.itemTable)
    public TableLayout tbl;

    @BindView(R.id.btnAddItem)
    public Button btnAddItem;

    /**
     * Stays -1 until onCreate reads the camp id from PreferenceStore.
     */
    long campId = -1;

    /**
     * Holds the rows on screen and must stay in step with the table's children; itemModels is
     * filled only on save.
     */
    private ArrayList<MaterialRequisitionItemView> viewList = new ArrayList<>();
    private ArrayList<ItemRequisitionLinkModel> itemModels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_requisition_activity);
        ButterKnife.bind(this);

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
     * Each dialog starts from a new empty model; the dialog's deleteItem callback just closes it
     * without adding a row.
     */
    private void addItems() {
        final MaterialRequisitionAddEditFragment dFragment = new MaterialRequisitionAddEditFragment();
        dFragment.setLineItem(new ItemRequisitionLinkModel());
        dFragment.setEditDoneListener(new ItemRequisitionEditDoneListener() {
            // A new model is built from id, name and quantity rather than keeping the dialog's
            // object.
            @Override
            public void editDone(ItemRequisitionLinkModel item) {
                dFragment.dismiss();
                ItemRequisitionLinkModel model = new ItemRequisitionLinkModel(item.getId(), item.getName(), item.getQty());
                addViewToTable(model);
            }

            @Override
            public void deleteItem() {
               dFragment.dismiss();
            }
        });
        dFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * A row whose id matches the new model's id triggers the already-added alert and the new item
     * is dropped; otherwise the row is tracked in viewList and appended to the table.
     */
    private void addViewToTable(ItemRequisitionLinkModel model) {

        for(MaterialRequisitionItemView view: viewList){
            if(view.getLineItem().getId()  == model.getId()){
                Toast.makeText(this, getResources().getString(R.string.string_material_already_added_alert),Toast.LENGTH_LONG).show();
                return;
            }
        }

        MaterialRequisitionItemView lineView = new MaterialRequisitionItemView(this, model);
        viewList.add(lineView);
        tbl.addView(lineView.getView());

    }

    /**
     * Removes the row from both viewList and the table so the two stay matching.
     */
    public void deleteItem(MaterialRequisitionItemView item) {
        viewList.remove(item);
        tbl.removeView(item.getView());
    }

    @OnClick(R.id.btnSave)
    public void submit(View view) {

        // Disabled before any check so repeated taps cannot submit twice; each early return below
        // re-enables it.
        view.setEnabled(false);

        if (!TimeUtils.isTimeZoneAutomatic(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
            view.setEnabled(true);
            return;
        }

        if(viewList.size() <= 0){
            Toast.makeText(this, getResources().getString(R.string.string_material_item_empty_alert),Toast.LENGTH_LONG).show();
            view.setEnabled(true);
            return;
        }

        // One row with a quantity of zero or less blocks the whole save.
        for(MaterialRequisitionItemView v : viewList){
            if(v.getLineItem().getQty() <= 0){
                Toast.makeText(this, getResources().getString(R.string.string_material_qty_greater_zero_alert),Toast.LENGTH_LONG).show();
                view.setEnabled(true);
                return;
            }
        }

        if(Validator.validate(description)){

            ItemRequisitionLinkModel model;
            // Each row is copied again into a plain model, so three rows add three entries to
            // itemModels.
            for(MaterialRequisitionItemView v : viewList){
                ItemRequisitionLinkModel item = v.getLineItem();
                model = new ItemRequisitionLinkModel(item.getId(),item.getName(), item.getQty());
                itemModels.add(model);
            }

            final MaterialRequisitionModel mm = new MaterialRequisitionModel(campId, description.getValue(), itemModels);
            DataPusher.push(realm, 51, mm, this, false, "material");
            // The button stays disabled on this path because the activity finishes right after the
            // push.
            finish();

        } else{
            view.setEnabled(true);
        }

    }
}
