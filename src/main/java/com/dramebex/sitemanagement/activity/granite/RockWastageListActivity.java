/*
 * Shows rock records from getAllRockForWastage and opens AddRockWastageActivity for a tapped row.
 * The row's supplier, stone, wastage, quantity, slab count, produced quantity and type go with it.
 * getDetails runs from onResume and from refresh. It clears the screen, closes a spinner still
 * showing, shows a new blocking spinner and enqueues the request. The reply either fills the list
 * through a RockWastageListItem adapter or shows the wastage-not-available text. The callbacks
 * close whichever spinner barProgressDialog holds when they run.
 */
package com.dramebex.sitemanagement.activity.granite;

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
import com.dramebex.sitemanagement.rest.dto.granite.RockCuttingModelList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RockWastageListActivity extends AppCompatActivity {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.error)
    TextView error;
    /**
     * Shared by getDetails, both callbacks and onDestroy; replaced on each load.
     */
    private ProgressDialog barProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_list);
        // Runs after setContentView so the views exist to be found; getDetails dereferences both
        // bound fields.
        ButterKnife.bind(this);
    }

    public void getDetails() {
        error.setText("");
        listView.setAdapter(null);
        // Closing an earlier spinner still showing keeps a refresh from stacking two dialogs.
        if (barProgressDialog != null && barProgressDialog.isShowing()) {
            barProgressDialog.dismiss();
        }
        barProgressDialog = new ProgressDialog(this);
        barProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        barProgressDialog.setCanceledOnTouchOutside(false);
        // Not cancelable, so the user waits until a callback or onDestroy closes it.
        barProgressDialog.setCancelable(false);
        barProgressDialog.setMessage(getResources().getString(R.string.string_getting_data_from_server));
        barProgressDialog.show();
        // The try guards only building the client and enqueuing; failures inside the later
        // callbacks are not caught here.
        try {
            LCPRetrofitClient client = ServiceGenerator.createService(LCPRetrofitClient.class, this);
            client.getAllRockForWastage().enqueue(new Callback<RockCuttingModelList>() {
                // Error HTTP codes arrive here too with a null body, so they show the
                // not-available text like an empty list.
                @Override
                public void onResponse(Call<RockCuttingModelList> call, final Response<RockCuttingModelList> response) {
                    // Uses the field, so it closes the spinner current at reply time.
                    barProgressDialog.dismiss();
                    RockCuttingModelList productsList = response.body();
                    if (productsList == null || productsList.getData() == null || productsList.getData().isEmpty()) {
                        error.setText(getResources().getString(R.string.string_rock_wastage_not_available));
                    } else {
                        final RockWastageListItem adapter = new RockWastageListItem(RockWastageListActivity.this, productsList);
                        listView.setAdapter(adapter);
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            // id is the model's id from the adapter's getItemId, not the row
                            // position.
                            @Override
                            public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
                                if (adapter.getItem(position) != null) {
                                    Intent intent = new Intent(RockWastageListActivity.this, AddRockWastageActivity.class);
                                    intent.putExtra("id", id);
                                    intent.putExtra("supplierName", adapter.getItem(position).getSupplierName());
                                    intent.putExtra("stoneType", adapter.getItem(position).getStoneType());
                                    intent.putExtra("stoneCode", adapter.getItem(position).getStoneCode());
                                    intent.putExtra("wastage", adapter.getItem(position).getWastage());
                                    // The row's getQty value is sent under the key receivedCft.
                                    intent.putExtra("receivedCft", adapter.getItem(position).getQty());
                                    intent.putExtra("noOfSlabs", adapter.getItem(position).getNoOfSlabs());
                                    intent.putExtra("producedQty", adapter.getItem(position).getProducedQty());
                                    // The numeric type goes as is; the adapter maps it to a state
                                    // label only for display.
                                    intent.putExtra("type", adapter.getItem(position).getType());
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                }

                // A network or conversion failure closes the spinner, shows the not-available text
                // and a long toast about the network error.
                @Override
                public void onFailure(Call<RockCuttingModelList> call, Throwable t) {
                    barProgressDialog.dismiss();
                    error.setText(getResources().getString(R.string.string_rock_wastage_not_available));
                    Toast.makeText(RockWastageListActivity.this, R.string.network_error, Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on resume picks up changes made in AddRockWastageActivity after it closes.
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
        // Refresh reruns getDetails; other items go to the superclass.
        if (id == R.id.refresh) {
            getDetails();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
