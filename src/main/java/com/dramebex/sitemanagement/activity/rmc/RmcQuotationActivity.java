/*
 * Screen for entering an RMC quotation. onCreate binds views, wires the date picker, the
 * add-material and save buttons, and starts loading customers. When the customers arrive, Save is
 * enabled and the customer field gets its choices. Each material line added through
 * RmcMaterialOrderAddEditFragment goes both into productInfoList and, as an RmcMaterialOrderView
 * row, into itemTable. save validates the header, resolves the customer, builds an
 * RmcQuotationModel and hands it to DataPusher before closing.
 */
package com.dramebex.sitemanagement.activity.rmc;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.DatePicker;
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
import com.dramebex.sitemanagement.rest.dto.rmc.RmcQuotationModel;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RmcQuotationActivity extends BaseActivity {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.etCustomerName)
    MasterEditText etCustomerName;
    @BindView(R.id.etBillingName)
    LCPEditText etBillingName;
    @BindView(R.id.etQuotationNumber)
    LCPEditText etQuotationNumber;
    @BindView(R.id.etQuotationDate)
    LCPEditText etQuotationDate;
    @BindView(R.id.etCustomerGstNumber)
    LCPEditText etCustomerGstNumber;
    @BindView(R.id.itemTable)
    TableLayout itemTable;
    @BindView(R.id.btnAddMaterial)
    Button btnAddMaterial;

    /**
     * Created on each tap of the date field and then filled by fromDateSelector; the listener
     * relies on that tap coming first.
     */
    Calendar dateCalendar = null;

    /**
     * Material lines in the order added; save refuses to proceed while it is empty.
     */
    private List<ProductInfoModel> productInfoList = new ArrayList<>();
    /**
     * Set by selecting a customer and again in save; supplies the address, id and price flag to
     * the quotation.
     */
    private RmcCustomerModel customerModel = null;
    private List<RmcCustomerModel> customerList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rmc_quotation);
        // Binding must follow setContentView, because the binder looks views up in the window's
        // decor view.
        ButterKnife.bind(this);

        etQuotationDate.setOnClickListener(v -> {
            dateCalendar = Calendar.getInstance();
            new DatePickerDialog(this, fromDateSelector,
                    dateCalendar.get(Calendar.YEAR), dateCalendar.get(Calendar.MONTH),
                    dateCalendar.get(Calendar.DAY_OF_MONTH)).show();
        });

        btnAddMaterial.setOnClickListener(v -> addMaterialItem());

        btnSave.setOnClickListener(v -> save());
        etCustomerName.setOnItemSelectedListener(this::onCustomerNameSelected);
        getCustomerList();
    }

    private void onCustomerNameSelected(int position) {
        if (customerList != null) {
            // position indexes customerList directly, so it relies on the two lists from the
            // success callback being in the same order. Before they arrive, any selection is
            // ignored.
            customerModel = customerList.get(position);
            etBillingName.setText(customerModel.getName());
        }
    }

    private void addViewToTable(ProductInfoModel p) {
        RmcMaterialOrderView materialOrderView = new RmcMaterialOrderView(this, p, RmcMaterialType.RMC_QUOTATION);
        itemTable.addView(materialOrderView.getView());
    }


    private void getCustomerList() {

        getRmcCustomerList(progressBar, new GetRmcCustomerListener() {
            @Override
            public void onGetRmcCustomerListSuccess(List<RmcCustomerModel> masterDBS, List<MasterDataDB> masterDataDBList) {
                btnSave.setEnabled(true);
                customerList = masterDBS;
                etCustomerName.updateListData(masterDataDBList, RmcQuotationActivity.this);
            }
        });
    }

    private void  addMaterialItem() {
        RmcMaterialOrderAddEditFragment dFragment = new RmcMaterialOrderAddEditFragment();
        dFragment.setEditDoneListener(new RmcMaterialOrderDoneListener() {
            @Override
            public void editDone(ProductInfoModel p) {
                dFragment.dismiss();
                // The list and the table grow together, one row per entry.
                productInfoList.add(p);
                addViewToTable(p);
            }

            @Override
            public void deleteItem() {

            }
        });
        dFragment.show(getSupportFragmentManager(), "Edit RMC Material Order Line");
    }

    DatePickerDialog.OnDateSetListener fromDateSelector = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            dateCalendar.set(Calendar.YEAR, year);
            dateCalendar.set(Calendar.MONTH, month);
            dateCalendar.set(Calendar.DAY_OF_MONTH, day);

            // DatePicker months are zero-based, hence month+1: month 0 and day 7 give
            // "<year>-1-7", with no zero padding.
            etQuotationDate.setText(year +"-" + (month+1) + "-" + day);

        }
    };

    private void save() {
        // The GST number is not among the fields checked here.
        if (Validator.validate(etCustomerName, etBillingName, etQuotationNumber, etQuotationDate)
        ) {
            if (productInfoList == null || productInfoList.isEmpty()) {
                Toast.makeText(this, "Please add the material info", Toast.LENGTH_SHORT).show();
                return;
            }

            // The customer whose name passed validation, picked from the list or typed in full.
            for (RmcCustomerModel c : customerList) if (etCustomerName.getValue().equals("" + c.getId())) customerModel = c;
            // The loop above keeps the last customer whose id, as text, equals the field value;
            // with no match, the one chosen in onCustomerNameSelected stays.
            RmcQuotationModel rmcQuotation = new RmcQuotationModel(
                    etQuotationNumber.getValue(),
                    etBillingName.getValue(),
                    customerModel.getAddress1(),
                    etCustomerGstNumber.getValue(),
                    customerModel.getId(),
                    etQuotationDate.getValue(),
                    customerModel.isPriceShow(),
                    productInfoList
            );

            // finish() runs as soon as push returns, so nothing on this screen checks the result.
            DataPusher.push(realm, 77, rmcQuotation,
                    this, false, "rmcDataLogger");
            finish();
        }
    }

}
