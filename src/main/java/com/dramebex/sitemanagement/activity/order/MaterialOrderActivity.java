/*
 * Builds and submits a material order for the current camp. On creation it fills a table with one
 * row per master-data record of type 19, each starting at zero quantities. Tapping a row opens an
 * edit dialog that changes that row's line item in place. Changing the sale type relabels the
 * quantity column headers. Save checks the device time setting, the rows and the required fields,
 * then copies every row with an ordered quantity above zero into a MaterialOrderModel, pushes it
 * through DataPusher and closes the screen.
 */
package com.dramebex.sitemanagement.activity.order;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.activity.common.BaseActivity;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPSpinner;
import com.dramebex.sitemanagement.component.MasterEditText;
import com.dramebex.sitemanagement.db.DBGetters;
import com.dramebex.sitemanagement.db.pojo.ConfigurationDB;
import com.dramebex.sitemanagement.db.pojo.MasterDataDB;
import com.dramebex.sitemanagement.rest.dto.order.MaterialOrderLinkModel;
import com.dramebex.sitemanagement.rest.dto.order.MaterialOrderModel;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.Validator;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity for adding material order
 */
public class MaterialOrderActivity extends BaseActivity {

    @BindView(R.id.btnSave)
    public Button btnSave;

    @BindView(R.id.camp)
    public LCPEditText camp;

    @BindView(R.id.poNumber)
    public LCPEditText poNumber;

    @BindView(R.id.remarks)
    public LCPEditText remarks;

    @BindView(R.id.customer)
    public MasterEditText customer;

    @BindView(R.id.itemTable)
    public TableLayout tbl;

    @BindView(R.id.one)
    public TextView one;

    @BindView(R.id.two)
    public TextView two;

    @BindView(R.id.three)
    public TextView three;

    @BindView(R.id.four)
    public TextView four;

    @BindView(R.id.saleType)
    public LCPSpinner saleType;


    /**
     * One entry per table row, in insertion order; addViewToTable checks it to keep material ids
     * unique.
     */
    private ArrayList<MaterialOrderView> viewList = new ArrayList<>();
    /**
     * Filled only inside submit with copies of the rows that have an ordered quantity; the screen
     * finishes after a successful submit, so it is filled once.
     */
    private ArrayList<MaterialOrderLinkModel> itemModels = new ArrayList<>();
    /**
     * Stays -1 until onCreate reads the stored camp id; it is sent as the order's camp.
     */
    long campId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_order_activity);
        ButterKnife.bind(this);
        String campName = PreferenceStore.getCampName(this);
        campId = PreferenceStore.getCampId(this);
        camp.setText(campName);
        two.setText(getResources().getString(R.string.string_ordered_quantity) + "(" + getResources().getString(R.string.string_sale_type_ton) + ")");
        four.setText(getResources().getString(R.string.string_scheduled_remaining_qty) + "(" + getResources().getString(R.string.string_sale_type_ton) + ")");
        saleType.setText(getResources().getString(R.string.string_sale_type_ton));
        saleType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The headers are recomputed only while the spinner holds a valid value.
                if (saleType.validate())
                    saleTypeName();
            }
        });
        // Rows are built after binding because addViewToTable adds them to the bound table.
        addItems();
    }

    private void addItems() {
        // Returns null or a list; a null result leaves the table empty, so submit will then refuse
        // with the empty-items alert.
        List<MasterDataDB> items = DBGetters.getAllMasterDataForType(19, realm);

        if (items != null) {
            for (MasterDataDB masterDataDB : items) {
                // Each row starts at ordered, remaining and dispatched quantity 0; the master-data
                // id string is parsed to a long.
                MaterialOrderLinkModel linkModel = new MaterialOrderLinkModel(
                        Long.parseLong(masterDataDB.getIid()),
                        masterDataDB.getName(),
                        0,
                        0,
                        0);

                addViewToTable(linkModel);
            }
        }
    }

    private void addViewToTable(MaterialOrderLinkModel materialOrderLinkModel) {
        // Linear scan over the rows: a second line item with the same id shows the already-added
        // alert and is not added.
        for (MaterialOrderView materialOrderView : viewList) {
            if (materialOrderView.getLineItem().getId() == materialOrderLinkModel.getId()) {
                Toast.makeText(this, getResources().getString(R.string.string_material_already_added_alert), Toast.LENGTH_LONG).show();
                return;
            }
        }
        MaterialOrderView ov = new MaterialOrderView(this, materialOrderLinkModel);
        viewList.add(ov);
        // The row keeps a reference to the same model object, so edits made in its dialog are what
        // submit later reads.
        tbl.addView(ov.getView());
    }

    @OnClick(R.id.btnSave)
    public void submit(View view) {
        // The button stays disabled from here on; each early return and the failed validation
        // re-enable it, while a successful submit leaves it disabled and finishes.
        view.setEnabled(false);
        // Orders are refused unless the device uses automatic time settings.
        if (!TimeUtils.isTimeZoneAutomatic(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
            view.setEnabled(true);
            return;
        }
        // Only reached with zero rows when no type 19 master data was loaded.
        if (viewList.size() <= 0) {
            Toast.makeText(this, getResources().getString(R.string.string_material_item_empty_alert), Toast.LENGTH_LONG).show();
            view.setEnabled(true);
            return;
        }
        // Validates the PO number, customer and sale type together; any failure re-enables the
        // button.
        if (Validator.validate(poNumber, customer, saleType)) {

            // Sale type code: the choice's place in the SALE_TYPE list, so ton gives 0, the
            // configured unit 1 and loads 2.
            int saleTypeId = 1;
            if (null != saleType.getValue() && saleType.getValue().equalsIgnoreCase(getResources().getString(R.string.string_sale_type_ton))) {
                saleTypeId = 0;
            } else if (null != saleType.getValue() && saleType.getValue().equalsIgnoreCase(getResources().getString(R.string.string_sale_type_loads))) {
                saleTypeId = 2;
            }
            for (MaterialOrderView materialOrderView : viewList) {
                MaterialOrderLinkModel materialOrderLinkModel = materialOrderView.getLineItem();
                // Rows left at the default 0, or set to a negative or zero amount, are left out of
                // the order.
                if (materialOrderLinkModel.getOrderedQty() > 0) {

                    // A fresh copy is stored, so the pushed order does not share objects with the
                    // on-screen rows.
                    MaterialOrderLinkModel mlm = new MaterialOrderLinkModel(
                            materialOrderLinkModel.getId(),
                            materialOrderLinkModel.getName(),
                            materialOrderLinkModel.getOrderedQty(),
                            materialOrderLinkModel.getRemainingQty(),
                            materialOrderLinkModel.getDispatchedQty());

                    itemModels.add(mlm);
                }
            }
            // The customer value is parsed as a long id; remarks are passed as typed.
            MaterialOrderModel materialOrderModel = new MaterialOrderModel(
                    campId,
                    Long.parseLong(customer.getValue()),
                    saleTypeId,
                    itemModels, poNumber.getValue(), remarks.getValue());

            DataPusher.push(realm, 56, materialOrderModel, this, false,"crusher");

            // Closing right after the push means the same order cannot be submitted again from
            // this screen.
            finish();
        } else {
            view.setEnabled(true);
        }
    }

    /**
     * Picks the unit label for the two quantity headers: ton and loads use their own strings, any
     * other sale type uses the unit from configuration 14, or "CFT" when that entry is missing or
     * its flag is false.
     */
    private void saleTypeName() {
        Realm realm = null;
        ConfigurationDB configurationDB = null;
        try {
            // Uses its own default Realm instance, closed in the finally block even when the
            // lookup throws; a failure only prints the stack trace and falls back to the default
            // unit.
            realm = Realm.getDefaultInstance();
            configurationDB = DBGetters.getConfiguration(14, realm);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (realm != null)
                realm.close();
        }
        String weightType = "CFT";
        if (configurationDB != null && configurationDB.isBooleanValue()) {
            weightType = configurationDB.getStringValue();
        }

        if (null != saleType.getValue()
                && saleType.getValue().equalsIgnoreCase(getResources().getString(R.string.string_sale_type_ton))) {
            two.setText(getResources().getString(R.string.string_ordered_quantity) + "(" + getResources().getString(R.string.string_sale_type_ton) + ")");
            four.setText(getResources().getString(R.string.string_scheduled_remaining_qty) + "(" + getResources().getString(R.string.string_sale_type_ton) + ")");
        } else if (null != saleType.getValue()
                && saleType.getValue().equalsIgnoreCase(getResources().getString(R.string.string_sale_type_loads))) {
            two.setText(getResources().getString(R.string.string_ordered_quantity) + "(" + getResources().getString(R.string.string_sale_type_loads) + ")");
            four.setText(getResources().getString(R.string.string_scheduled_remaining_qty) + "(" + getResources().getString(R.string.string_sale_type_loads) + ")");
        } else {
            // Example: with configuration 14 flagged on and holding "Brass", the headers end in
            // "(Brass)".
            two.setText(getResources().getString(R.string.string_ordered_quantity) + "(" + weightType + ")");
            four.setText(getResources().getString(R.string.string_scheduled_remaining_qty) + "(" + weightType + ")");
        }
    }
}
