/*
 * Screen for entering an RMC schedule request. It loads customers on start, enables Save once they
 * arrive, and lets the user add schedule lines through RmcMaterialOrderAddEditFragment in
 * schedule-request mode. Each line is kept in productInfoList and shown as a row in itemTable.
 * saveSchedule validates the header fields, resolves the customer and converts the plant, unit and
 * material selections to int ids. It then attaches the lines and passes the
 * RmcScheduleRequestModel to DataPusher before closing.
 */
package com.dramebex.sitemanagement.activity.rmc;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.activity.common.BaseActivity;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.MasterEditText;
import com.dramebex.sitemanagement.db.pojo.MasterDataDB;
import com.dramebex.sitemanagement.rest.RmcMaterialOrderDoneListener;
import com.dramebex.sitemanagement.rest.dto.rmc.ProductInfoModel;
import com.dramebex.sitemanagement.rest.dto.rmc.RmcCustomerModel;
import com.dramebex.sitemanagement.rest.dto.rmc.RmcScheduleRequestModel;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.ArrayList;
import java.util.List;

public class RmcScheduleRequestActivity extends BaseActivity {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.etCustomerName)
    MasterEditText etCustomerName;
    @BindView(R.id.etRmcPlant)
    MasterEditText etRmcPlant;
    @BindView(R.id.etMaterialName)
    MasterEditText etMaterialName;
    @BindView(R.id.etUnit)
    MasterEditText etUnit;
    @BindView(R.id.etDescription)
    LCPEditText etDescription;
    @BindView(R.id.etScheduleNumber)
    LCPEditText etScheduleNumber;
    @BindView(R.id.itemTable)
    TableLayout itemTable;
    @BindView(R.id.btnAddItem)
    Button btnAddItem;

    private List<RmcCustomerModel> customerList;
    /**
     * Lines in the order added, matched one-to-one with rows in itemTable.
     */
    private List<ProductInfoModel> productInfoList = new ArrayList<>();
    /**
     * Set by customer selection and again in saveSchedule; only its id reaches the request.
     */
    private RmcCustomerModel rmcCustomer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rmc_schedule_request);
        ButterKnife.bind(this);

        etCustomerName.setOnItemSelectedListener(this::onCustomerNameSelected);
        btnAddItem.setOnClickListener(v -> addMaterialItem());

        btnSave.setOnClickListener(v -> saveSchedule());

        getCustomerList();
    }

    private void onCustomerNameSelected(int position) {
        if (customerList != null) {
            // position indexes customerList directly, relying on the same order as the entries
            // given to etCustomerName; selections made before loading are ignored. Unlike the
            // quotation screen, no other field is filled.
            rmcCustomer = customerList.get(position);
        }
    }

    private void getCustomerList() {

        getRmcCustomerList(progressBar, new GetRmcCustomerListener() {
            @Override
            public void onGetRmcCustomerListSuccess(List<RmcCustomerModel> masterDBS, List<MasterDataDB> masterDataDBList) {
                // Save is enabled here once the customers have loaded.
                btnSave.setEnabled(true);
                customerList = masterDBS;
                etCustomerName.updateListData(masterDataDBList, RmcScheduleRequestActivity.this);
            }
        });
    }

    private void  addMaterialItem() {
        RmcMaterialOrderAddEditFragment dFragment = new RmcMaterialOrderAddEditFragment();
        // Marks this line as part of a schedule request; addViewToTable renders rows with the same
        // type.
        dFragment.setMaterialType(RmcMaterialType.RMC_SCHEDULE_REQUEST);
        dFragment.setEditDoneListener(new RmcMaterialOrderDoneListener() {
            @Override
            public void editDone(ProductInfoModel p) {
                dFragment.dismiss();
                productInfoList.add(p);
                addViewToTable(p);
            }

            @Override
            public void deleteItem() {

            }
        });
        dFragment.show(getSupportFragmentManager(), "Edit RMC Material Order Line");
    }

    private void addViewToTable(ProductInfoModel item) {
        RmcMaterialOrderView materialOrderView = new RmcMaterialOrderView(this, item, RmcMaterialType.RMC_SCHEDULE_REQUEST);
        itemTable.addView(materialOrderView.getView());
    }

    private void saveSchedule() {
        // The description is optional; the other five fields must pass Validator before anything
        // is built.
        if (Validator.validate(etCustomerName, etRmcPlant, etMaterialName, etUnit, etScheduleNumber)) {

            // An empty line list stops the save with a toast and leaves the screen open.
            if (productInfoList == null || productInfoList.size() == 0) {
                Toast.makeText(this, getResources().getString(R.string.string_material_item_empty_alert), Toast.LENGTH_LONG).show();
                return;
            }

            RmcScheduleRequestModel rmcScheduleRequestModel = new RmcScheduleRequestModel();

            // The customer whose name passed validation, picked from the list or typed in full.
            for (RmcCustomerModel c : customerList) if (etCustomerName.getValue().equals("" + c.getId())) rmcCustomer = c;
            // The loop above keeps the last customer whose id text equals the field value; with no
            // match, the earlier selection stays.
            rmcScheduleRequestModel.setCustomer(rmcCustomer.getId());
            // These three fields' values are parsed as int ids; a non-numeric value throws
            // NumberFormatException.
            rmcScheduleRequestModel.setRmcPlant(Integer.parseInt(etRmcPlant.getValue()));
            rmcScheduleRequestModel.setUnit(Integer.parseInt(etUnit.getValue()));
            rmcScheduleRequestModel.setRemarks(etDescription.getValue());
            rmcScheduleRequestModel.setScheduleNumber(etScheduleNumber.getValue());
            rmcScheduleRequestModel.setMaterial(Integer.parseInt(etMaterialName.getValue()));
            rmcScheduleRequestModel.setRmcScheduleLinks(productInfoList);

            // finish() follows as soon as push returns, so nothing after it checks the result.
            DataPusher.push(realm, 76, rmcScheduleRequestModel,
                    this, false, "rmcDataLogger");
            finish();
        }
    }
}
