/*
 * Shows the maintenance inward records fetched from the server in a list, reloading them each time
 * the screen resumes or the refresh menu item is chosen. getDetails clears the screen, shows a
 * blocking spinner and starts an asynchronous request. On a non-empty result it installs a
 * MaintenanceInwardListItem adapter, and tapping a row opens AddInwardMaintenanceActivity with
 * that record's details. An empty reply or a failed request shows a "not available" message
 * instead. The spinner is kept in a field so that onDestroy can close it.
 */
package com.dramebex.sitemanagement.activity.maintenance;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.rest.LCPRetrofitClient;
import com.dramebex.sitemanagement.rest.ServiceGenerator;
import com.dramebex.sitemanagement.rest.dto.maintenance.MaintenanceInwardModelList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MaintenanceInwardListActivity extends AppCompatActivity {

    private ProgressDialog barProgressDialog;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.error)
    TextView error;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide the listView and error views that ButterKnife binds on the next
        // line; binding before the content view is set would find nothing.
        setContentView(R.layout.activity_approval_list);
        ButterKnife.bind(this);
    }

    public void getDetails() {
        // Clearing the old message and rows first means nothing from an earlier load stays visible
        // while the new request runs.
        error.setText("");
        listView.setAdapter(null);

        barProgressDialog = new ProgressDialog(MaintenanceInwardListActivity.this);

        barProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        barProgressDialog.setCanceledOnTouchOutside(false);
        barProgressDialog.setCancelable(false);
        barProgressDialog.setMessage(getResources().getString(R.string.string_getting_data_from_server));
        barProgressDialog.show();
        // The callbacks dismiss this captured dialog rather than the field, so a later getDetails
        // that replaces the field still leaves each request closing its own spinner.
        final ProgressDialog requestDialog = barProgressDialog;
        try {
            LCPRetrofitClient client = ServiceGenerator.createService(LCPRetrofitClient.class, MaintenanceInwardListActivity.this);
            Call<MaintenanceInwardModelList> call = client.getAllMaintenanceInwardList();
            // enqueue returns at once; Retrofit on Android delivers the callbacks on the main
            // thread, which is why they can touch the views directly.
            call.enqueue(new Callback<MaintenanceInwardModelList>() {
                @Override
                public void onResponse(Call<MaintenanceInwardModelList> call, Response<MaintenanceInwardModelList> response) {
                    requestDialog.dismiss();
                    MaintenanceInwardModelList maintenanceInwardModelList = response.body();
                    // A null body, which Retrofit gives for unsuccessful HTTP responses, a null
                    // list and an empty list all go to the else branch.
                    if (maintenanceInwardModelList != null && maintenanceInwardModelList.getData() != null && !maintenanceInwardModelList.getData().isEmpty()) {

                        final MaintenanceInwardListItem adapter = new MaintenanceInwardListItem(MaintenanceInwardListActivity.this, maintenanceInwardModelList);
                        listView.setAdapter(adapter);
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The extras are read from the tapped record; id is the adapter's
                                // getItemId, which is the record's getId, so a record with id 42
                                // is sent as the long 42.
                                if (adapter.getItem(position) != null) {
                                    Intent intent = new Intent(MaintenanceInwardListActivity.this, AddInwardMaintenanceActivity.class);
                                    intent.putExtra("id", id);
                                    intent.putExtra("vendorName", adapter.getItem(position).getVendorName());
                                    intent.putExtra("maintenanceTypeName", adapter.getItem(position).getMaintenanceTypeName());
                                    intent.putExtra("vehicleNo", adapter.getItem(position).getVehicleNumber());
                                    intent.putExtra("jobCardNumber", adapter.getItem(position).getJobCardNumber());
                                    // The record's transport mode is sent under the key
                                    // prevTransportMode, which the next screen reads by that name.
                                    intent.putExtra("prevTransportMode", adapter.getItem(position).getTransportMode());
                                    intent.putExtra("uniqueCode", adapter.getItem(position).getUniqueCode());
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                    else {
                        // The same message is used for an empty result as for a failed request.
                        error.setText(getResources().getString(R.string.string_maintenance_not_available));
                    }
                }

                @Override
                public void onFailure(Call<MaintenanceInwardModelList> call, Throwable t) {
                    requestDialog.dismiss();
                    error.setText(getResources().getString(R.string.string_maintenance_not_available));
                    // Only a failed request adds the network-error toast on top of the message.
                    Toast.makeText(MaintenanceInwardListActivity.this, R.string.network_error, Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate means that returning from
        // AddInwardMaintenanceActivity fetches the list again.
        getDetails();
    }

    @Override
    protected void onDestroy() {
        // A spinner still up is closed with the screen, so a late reply's dismiss does nothing.
        if (barProgressDialog != null) {
            barProgressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_approve_asset, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Refresh reruns the same fetch; every other menu item is passed to the superclass and its
        // result returned.
        if (id == R.id.refresh) {
            getDetails();
        } else {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }
}
