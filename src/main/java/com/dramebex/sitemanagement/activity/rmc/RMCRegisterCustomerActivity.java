/*
 * Registers a new customer with the server. On create, it loads the organisation's designations
 * into the picker, and only a non-empty successful result enables Register. Register checks all
 * four fields and parses the chosen designation id. It wraps the model as JSON in a record with a
 * random unique code and posts it directly. Success closes the screen, and failure re-enables the
 * button so the user can try again.
 */
package com.dramebex.sitemanagement.activity.rmc;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.activity.common.BaseActivity;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.MasterEditText;
import com.dramebex.sitemanagement.db.pojo.MasterDataDB;
import com.dramebex.sitemanagement.rest.LCPRetrofitClient;
import com.dramebex.sitemanagement.rest.ServiceGenerator;
import com.dramebex.sitemanagement.rest.dto.LCPReceiverResponse;
import com.dramebex.sitemanagement.rest.dto.SavedRecord;
import com.dramebex.sitemanagement.rest.dto.rmc.DesignationModel;
import com.dramebex.sitemanagement.rest.dto.rmc.RegisterCustomerModel;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RMCRegisterCustomerActivity extends BaseActivity {

    @BindView(R.id.etCustomerName)
    LCPEditText etCustomerName;

    @BindView(R.id.etContactPersonName)
    LCPEditText etContactPersonName;

    /**
     * Its value is the designation id as a string, which register parses to an int.
     */
    @BindView(R.id.etContactPersonDes)
    MasterEditText etContactPersonDes;

    @BindView(R.id.etContactNumber)
    LCPEditText etContactNumber;

    @BindView(R.id.btnRegister)
    Button btnRegister;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rmc_register_customer);
        ButterKnife.bind(this);
        // btnRegister is enabled only in the success branch of this call.
        getDesignationList();

        btnRegister.setOnClickListener(view -> register());
    }


    private void getDesignationList() {
        // The service is created again for each call; register below does the same.
        LCPRetrofitClient LCPRetrofitClient = ServiceGenerator.createService(LCPRetrofitClient.class,this);
        Call<List<DesignationModel>> designationListCall = LCPRetrofitClient.getAllDesignationsForOrg();
        designationListCall.enqueue(new Callback<List<DesignationModel>>() {
            @Override
            public void onResponse(Call<List<DesignationModel>> call, Response<List<DesignationModel>> response) {
                // The spinner is hidden on every outcome, including the empty-list case.
                progressBar.setVisibility(View.GONE);
                // An empty list is handled as a failure, so Register stays disabled. body() may be
                // null on some successful responses; that case is handled as a failure too.
                if (response.isSuccessful() && response.body() != null && response.body().size() > 0) {
                    btnRegister.setEnabled(true);

                    List<MasterDataDB> dbList = new ArrayList<>();

                    for(DesignationModel dm: response.body()){
                        // Each entry uses the designation id as its string key and numeric value,
                        // and the designation text as its label.
                        dbList.add(new MasterDataDB(dm.getId()+"",
                                                    dm.getDesignation(),
                                                    dm.getId(),
                                                    ""));
                    }

                    etContactPersonDes.updateListData(dbList,RMCRegisterCustomerActivity.this);
                } else {
                    // message() is the HTTP reason phrase, so a successful response with an empty
                    // list shows that phrase.
                    Toast.makeText(RMCRegisterCustomerActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<DesignationModel>> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(RMCRegisterCustomerActivity.this, "Failed to get designation details", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The || chain stops at the first field that fails, so later fields are not validated on that
     * tap.
     */
    private void register(){
        if(!etCustomerName.validate() || !etContactPersonName.validate() || !etContactPersonDes.validate() || !etContactNumber.validate()){
            return;
        }

        RegisterCustomerModel registerCustomerModel=new RegisterCustomerModel(  etCustomerName.getValue(),
                                                                                etContactPersonName.getValue(),
                                                                                Integer.parseInt(etContactPersonDes.getValue()),
                                                                                etContactNumber.getValue());

        // Register stays disabled while the call is in flight, which blocks a second submit; each
        // failure path enables it again.
        progressBar.setVisibility(View.VISIBLE);
        btnRegister.setEnabled(false);

        LCPRetrofitClient LCPRetrofitClient = ServiceGenerator.createService(LCPRetrofitClient.class,this);

        // The record type 78 tags the payload. A new random UUID is made on every tap, so a retry
        // after a failure is sent with a different unique code.
        SavedRecord record = new SavedRecord();
        record.setType(78);
        record.setData(new Gson().toJson(registerCustomerModel));
        record.setUniqueCode(UUID.randomUUID().toString());

        Call<LCPReceiverResponse> registerCall=LCPRetrofitClient.pushRmcData(record);
        registerCall.enqueue(new Callback<LCPReceiverResponse>() {
            @Override
            public void onResponse(Call<LCPReceiverResponse> call, Response<LCPReceiverResponse> response) {
                progressBar.setVisibility(View.GONE);
                // Only the HTTP status is checked; the response body is not read.
                if(response.isSuccessful()){
                    Toast.makeText(RMCRegisterCustomerActivity.this, R.string.registration_success, Toast.LENGTH_SHORT).show();
                    finish();
                }else{
                    btnRegister.setEnabled(true);
                    Toast.makeText(RMCRegisterCustomerActivity.this, R.string.registration_failed, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<LCPReceiverResponse> call, Throwable t) {
                btnRegister.setEnabled(true);
                progressBar.setVisibility(View.GONE);
                Toast.makeText(RMCRegisterCustomerActivity.this, R.string.registration_failed, Toast.LENGTH_SHORT).show();
            }
        });

    }

}
