/*
 * Collects a customer visit report. The user picks a customer from a list fetched from the server,
 * and the pick fills the contact fields. The user then adds enquired products through a dialog
 * fragment and takes one photo. On save, the form is checked, the products are reduced to material
 * ids, and the photo is stamped with the last known location and the current time. The model is
 * then handed to DataPusher and the screen closes. productInfoList is shared by the add dialog and
 * submit, while customerList is filled asynchronously and read by the selection handler.
 */
package com.dramebex.sitemanagement.activity.rmc;

import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.activity.common.BaseActivity;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPPhoto;
import com.dramebex.sitemanagement.component.LCPPhotoListener;
import com.dramebex.sitemanagement.component.MasterEditText;
import com.dramebex.sitemanagement.db.pojo.MasterDataDB;
import com.dramebex.sitemanagement.rest.LCPRetrofitClient;
import com.dramebex.sitemanagement.rest.RmcMaterialOrderDoneListener;
import com.dramebex.sitemanagement.rest.ServiceGenerator;
import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;
import com.dramebex.sitemanagement.rest.dto.rmc.CustomerVisitReportModel;
import com.dramebex.sitemanagement.rest.dto.rmc.DesignationModel;
import com.dramebex.sitemanagement.rest.dto.rmc.ProductInfoModel;
import com.dramebex.sitemanagement.rest.dto.rmc.RmcCustomerModel;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerVisitReportActivity extends BaseActivity {

    @BindView(R.id.etNoOfVisit)
    MasterEditText etNoOfVisit;
    @BindView(R.id.etCustomerName)
    MasterEditText etCustomerName;
    @BindView(R.id.etContactPersonName)
    LCPEditText etContactPersonName;
    @BindView(R.id.etContactPersonDes)
    MasterEditText etContactPersonDesignation;
    @BindView(R.id.etContactNumber1)
    LCPEditText etContactNumber1;
    @BindView(R.id.etContactNumber2)
    LCPEditText etContactNumber2;
    @BindView(R.id.etAddress1)
    LCPEditText etAddress1;
    @BindView(R.id.etAddress2)
    LCPEditText etAddress2;

    @BindView(R.id.rgTypeOfVisit)
    RadioGroup rgTypeOfVisit;
    @BindView(R.id.rbPhoneFollowup)
    RadioButton rbPhoneFollowup;
    @BindView(R.id.etRemarks)
    LCPEditText etRemarks;

    @BindView(R.id.itemTable)
    TableLayout itemTable;

    @BindView(R.id.btnAddMaterial)
    Button btnAddMaterial;

    @BindView(R.id.photo1)
    LCPPhoto photo1;

    @BindView(R.id.btnSave)
    Button btnSave;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Products added so far, in the order they were added; the add dialog keeps at most one entry
     * per material and adds a table row for each new entry.
     */
    private List<ProductInfoModel> productInfoList=new ArrayList<>();

    /**
     * Stays null until the customer list loads; onCustomerNameSelected indexes it with the
     * position chosen in etCustomerName, so it relies on both lists being in the same order.
     */
    private List<RmcCustomerModel> customerList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_visit_report);
        ButterKnife.bind(this);

        // The visit-count picker is filled locally with the values 1 to 10, so it needs no network
        // call.
        etNoOfVisit.updateListData(getNoOfVisitsList(),this);
        // The same number, 74, is passed as the record type to DataPusher in submit.
        initPhoto(photo1, 74,new LCPPhotoListener(){
            @Override
            public void gotPic(Bitmap bitmap) {
                photo1.setImageBitmap(bitmap);
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });

        // Selecting a customer overwrites whatever the user typed into the contact, designation,
        // phone and address fields.
        etCustomerName.setOnItemSelectedListener(position -> onCustomerNameSelected(position));

        btnAddMaterial.setOnClickListener(view -> addMaterialItem());


        // Both lookups are asynchronous and return after onCreate has finished; customer selection
        // and the designation picker only work once their data has arrived.
        getCustomerList();
        getDesignationList();

    }

    /**
     * Does nothing until customerList has loaded. The designation field receives the designation
     * name here, while submit later parses the field's value as an integer id.
     */
    private void onCustomerNameSelected(int position){
        if(customerList!=null){
            RmcCustomerModel rcm=customerList.get(position);
            etContactPersonName.setText(rcm.getContactPerson());
            etContactPersonDesignation.setText(rcm.getContactPersonDesignationName());
            etContactNumber1.setText(rcm.getPhone());
            etContactNumber2.setText(rcm.getPhone2());
            etAddress1.setText(rcm.getAddress1());
            etAddress2.setText(rcm.getAddress2());
        }
    }

    /**
     * The dialog is dismissed before the duplicate check, so a rejected product closes the dialog
     * as well. Only a new material is stored and shown in itemTable. deleteItem is left empty, so
     * nothing can be removed from the list here.
     */
    private void addMaterialItem() {
        RmcMaterialOrderAddEditFragment dFragment = new RmcMaterialOrderAddEditFragment();
        dFragment.setMaterialType(RmcMaterialType.RMC_ENQUIRED_PRODUCT);
        dFragment.setEditDoneListener(new RmcMaterialOrderDoneListener() {
            @Override
            public void editDone(ProductInfoModel newItem) {
                dFragment.dismiss();

                for (ProductInfoModel lineItem : productInfoList) {
                    if (lineItem.getMaterial() == newItem.getMaterial()) {
                        Toast.makeText(CustomerVisitReportActivity.this, "This product is already added. Please add different product.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                productInfoList.add(newItem);
                addViewToTable(newItem);
            }

            @Override
            public void deleteItem() {

            }
        });
        dFragment.show(getSupportFragmentManager(), "Edit RMC Material Order Line");
    }

    private void addViewToTable(ProductInfoModel lineItem) {
        RmcMaterialOrderView mv = new RmcMaterialOrderView(this, lineItem, RmcMaterialType.RMC_ENQUIRED_PRODUCT);
        itemTable.addView(mv.getView());
    }

    /**
     * Checks run in order and stop at the first failure: customer name, then the required fields
     * and photo through Validator, then at least one product.
     */
    private void submit(){

        if(!etCustomerName.validate()){
            Toast.makeText(this, "Enter customer name", Toast.LENGTH_SHORT).show();
            return;
        }
        if(!Validator.validate(etContactPersonName,etContactPersonDesignation,etContactNumber1,etNoOfVisit,photo1)){
            return;
        }

        if(productInfoList == null || productInfoList.size() == 0){
            Toast.makeText(this, "Please add product details", Toast.LENGTH_SHORT).show();
            return;
        }

        // If there is no location fix, the photo carries 0,0 as its coordinates.
        Location lastLocation=getLatestLocation();
        double lat=0;
        double lon=0;
        if(lastLocation != null){
            lat= lastLocation.getLatitude();
            lon= lastLocation.getLongitude();
        }

        // Phone follow-up is sent as 2; any other choice, including no choice, is sent as 1.
        int typeOfVisit;
        if(rbPhoneFollowup.isChecked()){
            typeOfVisit=2;
        }else{
            typeOfVisit=1;
        }

        List<Integer> materialIds=new ArrayList<>();
        for(ProductInfoModel pi: productInfoList){
            materialIds.add(pi.getMaterial());
        }

        // The designation and visit-count fields hold numbers as strings. For example, visit count
        // "3" becomes 3. The photo time is the current time in epoch milliseconds.
        CustomerVisitReportModel model=new CustomerVisitReportModel(etCustomerName.getValue(),
                                                                    etContactPersonName.getValue(),
                                                                    Integer.parseInt(etContactPersonDesignation.getValue()),
                                                                    etContactNumber1.getValue(),
                                                                    Integer.parseInt(etNoOfVisit.getValue()),
                                                                    typeOfVisit,
                                                                    etRemarks.getValue(),
                                                                    materialIds,
                                                                    new LCPPhotoModel(photo1.getValue(),lat,lon,new Date().getTime()));

        // finish() runs right after push returns, and the outcome of the push is not checked here.
        DataPusher.push(realm,74,model,this,false,"rmcDataLogger");

        finish();

    }

    /**
     * Builds ten entries where i supplies the first three arguments; for example, i = 3 gives
     * ("3", "3", 3, "").
     */
    private List<MasterDataDB> getNoOfVisitsList(){

        List<MasterDataDB> dbList = new ArrayList<>();

        for(int i=1;i<=10;i++){
            dbList.add(new MasterDataDB(i + "",
                    i + "",
                    i, ""));
        }

        return dbList;
    }

    /**
     * Lists the designations, so the customer's designation name resolves to the id that is sent.
     */
    private void getDesignationList() {
        // A null body still calls updateListData, with an empty list. Each entry uses the
        // designation id as its string key and numeric value, and the designation text as its
        // label.
        ServiceGenerator.createService(LCPRetrofitClient.class, this).getAllDesignationsForOrg().enqueue(new Callback<List<DesignationModel>>() {
            @Override
            public void onResponse(Call<List<DesignationModel>> call, Response<List<DesignationModel>> response) {
                List<MasterDataDB> dbList = new ArrayList<>();
                if (response.body() != null) {
                    for (DesignationModel dm : response.body()) {
                        dbList.add(new MasterDataDB(dm.getId() + "", dm.getDesignation(), dm.getId(), ""));
                    }
                }
                etContactPersonDesignation.updateListData(dbList, CustomerVisitReportActivity.this);
            }

            @Override
            public void onFailure(Call<List<DesignationModel>> call, Throwable t) {
                Toast.makeText(CustomerVisitReportActivity.this, "Failed to get designation details", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Only the success callback is handled here. Save is enabled when the customers arrive, and
     * both customerList and the name picker are replaced with the new data.
     */
    private void getCustomerList(){
        getRmcCustomerList(progressBar, new GetRmcCustomerListener() {
            @Override
            public void onGetRmcCustomerListSuccess(List<RmcCustomerModel> list,List<MasterDataDB> masterDataList) {
                btnSave.setEnabled(true);
                customerList=list;
                etCustomerName.updateListData(masterDataList,CustomerVisitReportActivity.this);
            }
        });
    }

}
