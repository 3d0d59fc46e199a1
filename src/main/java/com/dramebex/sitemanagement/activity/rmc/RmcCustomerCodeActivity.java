/*
 * Lets the user pick an RMC customer, shows that customer's contact, address and tax details,
 * collects material lines through a dialog, and pushes a customer-code record. onCreate wires the
 * listeners and starts getRmcCustomerList. Its success callback stores customerList, fills the
 * name picker and enables save. onCustomerNameSelected and saveData both read customerList.
 * Material lines build up in productInfoList and, in the same order, as rows of itemTable.
 * saveData validates, requires at least one material, merges the edited fields over the stored
 * customer, pushes the model with DataPusher and closes the screen.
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
import com.dramebex.sitemanagement.rest.dto.rmc.RmcCustomerCodeModel;
import com.dramebex.sitemanagement.rest.dto.rmc.RmcCustomerModel;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.ArrayList;
import java.util.List;

/**
 * Manage rmc customer code data
 */
public class RmcCustomerCodeActivity extends BaseActivity {

    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.etCustomerName)
    MasterEditText etCustomerName;
    @BindView(R.id.etContactNumber)
    LCPEditText etContactNumber;
    @BindView(R.id.etAddress)
    LCPEditText etAddress;
    @BindView(R.id.etPinCode)
    LCPEditText etPinCode;
    @BindView(R.id.etState)
    LCPEditText etState;
    @BindView(R.id.etCity)
    LCPEditText etCity;
    @BindView(R.id.etCountry)
    LCPEditText etCountry;
    @BindView(R.id.etCreditLimit)
    LCPEditText etCreditLimit;
    @BindView(R.id.etPanNumber)
    LCPEditText etPanNumber;
    @BindView(R.id.etGstNumber)
    LCPEditText etGstNumber;
    @BindView(R.id.etCreditPeriod)
    LCPEditText etCreditPeriod;
    @BindView(R.id.itemTable)
    TableLayout itemTable;
    @BindView(R.id.btnAddMaterial)
    Button btnAddMaterial;

    /**
     * Stays null until the customer list loads. It is indexed by the picker position, so it must
     * be in the same order as the master list handed to etCustomerName.
     */
    private List<RmcCustomerModel> customerList;
    /**
     * Set by a picker selection and possibly replaced in saveData by an id match. It is the source
     * of every field the user leaves blank.
     */
    private RmcCustomerModel rmcCustomer;
    /**
     * Starts empty and only grows, one entry per editDone call.
     */
    private List<ProductInfoModel> productInfoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rmc_customer_code);
        ButterKnife.bind(this);

        etCustomerName.setOnItemSelectedListener(position -> {
            onCustomerNameSelected(position);
        });

        btnSave.setOnClickListener(view -> {
            saveData();
        });

        btnAddMaterial.setOnClickListener(view -> {
            addMaterialItem();
        });
        getCustomerList();
    }

    /// UI Specifig Methods
    private void getCustomerList(){
        getRmcCustomerList(progressBar, new GetRmcCustomerListener() {
            @Override
            public void onGetRmcCustomerListSuccess(List<RmcCustomerModel> rmcCustomerList, List<MasterDataDB> masterList) {
                // Save is enabled only once the list has arrived, because saveData loops over
                // customerList.
                btnSave.setEnabled(true);
                customerList = rmcCustomerList;
                etCustomerName.updateListData(masterList, RmcCustomerCodeActivity.this);

            }
        });
    }

    private void onCustomerNameSelected(int position){
        // Selections made before the list loads are ignored and fill nothing.
        if(customerList != null){
            // take the customer at the selected position and fill its details
            rmcCustomer = customerList.get(position);
            etContactNumber.setText(rmcCustomer.getPhone());
            etAddress.setText(rmcCustomer.getAddress1());
            etPinCode.setText(rmcCustomer.getPincode());
            etState.setText(rmcCustomer.getState());
            etCity.setText(rmcCustomer.getCity());
            etCountry.setText(rmcCustomer.getCountry());
            etCreditLimit.setText(rmcCustomer.getCreditLimit());
            etPanNumber.setText(rmcCustomer.getPanNo());
            etGstNumber.setText(rmcCustomer.getGstNumber());
        }
    }

    private void addViewToTable(ProductInfoModel product){
        // Each row is drawn in RMC_CUSTOMER_CODE mode and appended at the bottom of itemTable.
        RmcMaterialOrderView view = new RmcMaterialOrderView(this, product, RmcMaterialType.RMC_CUSTOMER_CODE);
        itemTable.addView(view.getView());
    }

    private void addMaterialItem(){
        RmcMaterialOrderAddEditFragment dFragment = new RmcMaterialOrderAddEditFragment();
        dFragment.setMaterialType(RmcMaterialType.RMC_CUSTOMER_CODE);
        // editDone dismisses the dialog and then appends the product to both productInfoList and
        // the table, which keeps the two in step.
        dFragment.setEditDoneListener(new RmcMaterialOrderDoneListener() {
            @Override
            public void editDone(ProductInfoModel product) {
                dFragment.dismiss();
                productInfoList.add(product);
                addViewToTable(product);
            }

            @Override
            public void deleteItem() {
            }
        });
        // The string is only the fragment's tag in the fragment manager.
        dFragment.show(getSupportFragmentManager(), "Edit RMC Material Order Line");
    }

    private void saveData(){

        // Only the name, contact number and GST number are required. Every other field falls back
        // to the stored customer when left blank.
        if(Validator.validate(etCustomerName, etContactNumber, etGstNumber)){

            // productInfoList is created non-null, so in practice only the empty case reaches the
            // toast.
            if(productInfoList == null || productInfoList.isEmpty()){
                Toast.makeText(this, "Please add the material info", Toast.LENGTH_SHORT).show();
                return;
            }

            // The customer whose name passed validation, picked from the list or typed in full.
            for (RmcCustomerModel c : customerList) if (etCustomerName.getValue().equals("" + c.getId())) rmcCustomer = c;
            // If no id matched above, rmcCustomer keeps whatever the last picker selection set. If
            // several match, the last one in the list wins.
            RmcCustomerCodeModel rmcModel = new RmcCustomerCodeModel();
            rmcModel.setCustomerId(rmcCustomer.getId());
            rmcModel.setCustomerName(rmcCustomer.getName());
            // A non-blank typed value overrides the stored one. For example, a contact field
            // holding only spaces counts as blank, so the customer's stored phone is sent.
            rmcModel.setPhone1(isEmpty(etContactNumber)? rmcCustomer.getPhone():etContactNumber.getValue());
            // Phone 2, contact person, email and address 2 have no input field, so they always
            // come from the stored customer.
            rmcModel.setPhone2(rmcCustomer.getPhone2());
            rmcModel.setContactPerson(rmcCustomer.getContactPerson());
            rmcModel.setEmail(rmcCustomer.getEmail());
            rmcModel.setAddress1(isEmpty(etAddress)? rmcCustomer.getAddress1():etAddress.getValue());
            rmcModel.setAddress2(rmcCustomer.getAddress2());
            rmcModel.setPincode(isEmpty(etPinCode)? rmcCustomer.getPincode():etPinCode.getValue());
            rmcModel.setState(isEmpty(etState)? rmcCustomer.getState():etState.getValue());
            rmcModel.setCity(isEmpty(etCity)? rmcCustomer.getCity():etCity.getValue());
            rmcModel.setCountry(isEmpty(etCountry)? rmcCustomer.getCountry():etCountry.getValue());
            // Both flags come only from the stored customer.
            rmcModel.setShowPrice(rmcCustomer.isPriceShow());
            rmcModel.setEInvoiceEnabled(rmcCustomer.iseInvoice());
            rmcModel.setGstNo(isEmpty(etGstNumber)? rmcCustomer.getGstNumber():etGstNumber.getValue());
            rmcModel.setPanNo(isEmpty(etPanNumber)? rmcCustomer.getPanNo():etPanNumber.getValue());
            // The list is passed as is, not copied, and holds the lines in the order they were
            // added.
            rmcModel.setRmcPlantMaterialList(productInfoList);

            // push data to server
            DataPusher.push(realm, 79, rmcModel, this, false, "rmcDataLogger");
            // The screen closes as soon as push returns.
            finish();
        }

    }


    ///Utils
    private boolean isEmpty(MasterEditText editText){
        // Returns true for empty text or whitespace-only text. For example, "  " trims to length
        // 0.
        String text = editText.getText().toString();
        return (text.isEmpty() || text.trim().length() == 0);
    }

    private boolean isEmpty(LCPEditText editText){
        // Same blank rule as the MasterEditText overload, applied to an LCPEditText.
        String text = editText.getText().toString();
        return (text.isEmpty() || text.trim().length() == 0);
    }
}
