/*
 * Records an RMC material order: customer, PO number, order date, plant and a quantity per
 * material. onCreate sets the unit in two column headers, wires the listeners, loads customers,
 * and fills the table with one zero-quantity row for every master record of type 56. viewList
 * mirrors the table rows and is the source for both the duplicate check and the save. saveData
 * validates four fields, keeps only rows with an ordered quantity above zero, and resolves the
 * plant id and customer. It then pushes an RmcMaterialOrderModel and finishes. The order date is
 * set only through a date picker that shares dateCalendar with fromDateSelector.
 */
package com.dramebex.sitemanagement.activity.rmc;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.activity.common.BaseActivity;
import com.dramebex.sitemanagement.activity.order.MaterialOrderView;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.MasterEditText;
import com.dramebex.sitemanagement.db.DBGetters;
import com.dramebex.sitemanagement.db.pojo.MasterDataDB;
import com.dramebex.sitemanagement.rest.dto.order.MaterialOrderLinkModel;
import com.dramebex.sitemanagement.rest.dto.rmc.Item;
import com.dramebex.sitemanagement.rest.dto.rmc.RmcCustomerModel;
import com.dramebex.sitemanagement.rest.dto.rmc.RmcMaterialOrderModel;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * RMC Material Order Activity
 */
public class RmcMaterialOrderActivity extends BaseActivity{

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.etCustomerName)
    MasterEditText etCustomerName;
    @BindView(R.id.etPoNumber)
    LCPEditText etPoNumber;
    @BindView(R.id.etOrderDate)
    LCPEditText etOrderDate;
    @BindView(R.id.etRmcPlant)
    MasterEditText etRmcPlant;
    @BindView(R.id.etCustomerGstNumber)
    LCPEditText etCustomerGstNumber;
    /**
     * These are public, unlike the other bound views.
     */
    @BindView(R.id.itemTable)
    public
    TableLayout tbl;
    @BindView(R.id.one)
    public
    TextView one;
    @BindView(R.id.two)
    public
    TextView two;
    @BindView(R.id.three)
    public
    TextView three;
    @BindView(R.id.four)
    public
    TextView four;
    /**
     * Holds the rows in the same order as they appear in tbl. addViewToTable appends to both
     * together.
     */
    private ArrayList<MaterialOrderView> viewList = new ArrayList<MaterialOrderView>();

    /**
     * Null until the customer list loads. It is indexed by the picker position, so it must match
     * the order of the master list shown in etCustomerName.
     */
    private List<RmcCustomerModel> customerList;
    private RmcCustomerModel rmcCustomer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rmc_material_order);
        ButterKnife.bind(this);

        // The ton unit string is appended in parentheses to the headers of columns two and four.
        two.setText(getResources().getString(R.string.string_ordered_quantity) + "("+ getResources().getString(R.string.string_sale_type_ton) + ")");
        four.setText(getResources().getString(R.string.string_scheduled_remaining_qty) + "("+ getResources().getString(R.string.string_sale_type_ton) + ")");

        etCustomerName.setOnItemSelectedListener(position -> {
            onCustomerNameSelected(position);
        });

        btnSave.setOnClickListener(view -> {
            saveData();
        });

        etOrderDate.setOnClickListener(view -> {
            // A fresh Calendar is made on every tap, so the dialog always opens at the current
            // date rather than the last pick. It also has to exist before fromDateSelector writes
            // into it.
            dateCalendar = Calendar.getInstance();
            final DatePickerDialog fromDatePickerDialog = new DatePickerDialog(this,
                    fromDateSelector, dateCalendar.get(Calendar.YEAR),
                    dateCalendar.get(Calendar.MONTH), dateCalendar.get(Calendar.DAY_OF_MONTH));
            fromDatePickerDialog.show();
        });


        getCustomerList();
        // Rows are added straight from local data and do not wait for the customer list.
        addItems();
    }

    /// UI Specifig Methods
    private void getCustomerList(){
        getRmcCustomerList(progressBar, new GetRmcCustomerListener() {
            @Override
            public void onGetRmcCustomerListSuccess(List<RmcCustomerModel> rmcCustomerList, List<MasterDataDB> masterList) {
                btnSave.setEnabled(true);
                customerList = rmcCustomerList;
                etCustomerName.updateListData(masterList, RmcMaterialOrderActivity.this);

            }
        });
    }

    private void onCustomerNameSelected(int position){
        if(customerList != null){
            // take the customer at the selected position
            rmcCustomer = customerList.get(position);
        }
    }

    private void addItems(){
        // Each record's iid must parse as a long, or Long.parseLong throws a NumberFormatException
        // and onCreate fails. Every row starts with ordered, dispatched and remaining quantities
        // of 0.0.
        List<MasterDataDB> items = DBGetters.getAllMasterDataForType(56, realm);
        if(items != null){
            for (MasterDataDB item: items) {
                MaterialOrderLinkModel linkModel = new MaterialOrderLinkModel(Long.parseLong(item.getIid()), item.getName(), 0.0d, 0.0d, 0.0d);
                addViewToTable(linkModel);
            }

        }
    }

    private void addViewToTable(MaterialOrderLinkModel model){
        // check if the item is already present on the table


        for (MaterialOrderView view : viewList)
            if(view.getLineItem().getId() == model.getId()){
                Toast.makeText(this, getResources().getString(R.string.string_material_already_added_alert), Toast.LENGTH_LONG).show();
                return;
            }

        MaterialOrderView view = new MaterialOrderView(this, model);
        viewList.add(view);
        tbl.addView(view.getView());
    }

    private void saveData(){
        if(Validator.validate(etCustomerName, etPoNumber, etOrderDate, etRmcPlant)){

            // check if there is data
            if(viewList.size() <= 0){
                Toast.makeText(this, getResources().getString(R.string.string_material_item_empty_alert), Toast.LENGTH_LONG).show();
                return;
            }
            ArrayList<Item> itemList = new ArrayList<>();
            for (MaterialOrderView view : viewList) {
                MaterialOrderLinkModel model = view.getLineItem();
                // Rows left at zero are dropped. For example, rows with quantities 0, 5.0 and 0
                // yield one Item, and an order where every row is zero is still pushed with an
                // empty list.
                if(model.getOrderedQty() > 0) {
                    itemList.add(new Item(model.getId(), model.getOrderedQty(), model.getDispatchedQty(), model.getRemainingQty()));
                }
            }

            // plantId stays 0 when the picker value is not an integer, for example "" or "12a",
            // because the parse error is swallowed.
            int plantId = 0;
            try{
                plantId = Integer.parseInt(etRmcPlant.getValue());
            }catch (Exception e){
                //error in parsing
            }
            // The customer whose name passed validation, picked from the list or typed in full.
            for (RmcCustomerModel c : customerList) if (etCustomerName.getValue().equals("" + c.getId())) rmcCustomer = c;
            // Besides the resolved customer, the order takes the PO number and date text exactly
            // as entered.
            RmcMaterialOrderModel order = new RmcMaterialOrderModel(etPoNumber.getValue(), rmcCustomer.getId(), plantId, etOrderDate.getValue(), itemList );
            // Passes realm, the number 75 and the "rmcDataLogger" tag along with the order to
            // DataPusher. finish follows as soon as push returns.
            DataPusher.push(realm, 75, order, this, false, "rmcDataLogger");
            finish();
        }
    }

    ///Utils
    Calendar dateCalendar = null;
    /**
     * onDateSet writes into the dateCalendar that the click handler created. The month is
     * zero-based, so 0 is written as 1. The text is year-month-day without zero padding, so month
     * 2 and day 5 appear as "3-5" after the year.
     */
    DatePickerDialog.OnDateSetListener fromDateSelector = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            dateCalendar.set(Calendar.YEAR, year);
            dateCalendar.set(Calendar.MONTH, monthOfYear);
            dateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            etOrderDate.setText(year + "-"+ (monthOfYear + 1) + "-" + dayOfMonth);
        }

    };
}
