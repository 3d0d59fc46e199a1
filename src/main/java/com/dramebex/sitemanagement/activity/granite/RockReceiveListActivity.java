/*
 * Shows rock records fetched with the argument 0, and opens AddRockCuttingActivity for a tapped
 * row with its quantity, supplier and stone details. getDetails runs from onResume and from the
 * refresh menu item. It clears the screen, closes any spinner still showing, shows a new blocking
 * spinner and enqueues the request. The reply either fills the list through a RockReceivedListItem
 * adapter or shows the cutting-not-available text. Both callbacks close whichever spinner
 * barProgressDialog holds when they run.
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

public class RockReceiveListActivity extends AppCompatActivity {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.error)
    TextView error;
    /**
     * Shared by getDetails, both callbacks and onDestroy; each refresh replaces it with a new
     * dialog.
     */
    private ProgressDialog barProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_list);
        // Binding needs the layout set first, since it finds listView and error in it; getDetails
        // relies on both.
        ButterKnife.bind(this);
    }

    public void getDetails() {
        error.setText("");
        listView.setAdapter(null);
        // A spinner from an earlier load is closed first, so a refresh doesn't leave it on screen
        // under the new one.
        if (barProgressDialog != null && barProgressDialog.isShowing()) {
            barProgressDialog.dismiss();
        }
        barProgressDialog = new ProgressDialog(this);
        barProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        barProgressDialog.setCanceledOnTouchOutside(false);
        // Not cancelable, so only the callbacks or onDestroy remove it.
        barProgressDialog.setCancelable(false);
        barProgressDialog.setMessage(getResources().getString(R.string.string_getting_data_from_server));
        barProgressDialog.show();
        // Only client creation and enqueuing are inside this try; callback code runs later,
        // outside it.
        try {
            LCPRetrofitClient client = ServiceGenerator.createService(LCPRetrofitClient.class, this);
            client.getAllRockForLogLink(0).enqueue(new Callback<RockCuttingModelList>() {
                // Also runs for HTTP error codes, where Retrofit's body is null, so those show the
                // same message as an empty result.
                @Override
                public void onResponse(Call<RockCuttingModelList> call, final Response<RockCuttingModelList> response) {
                    // Reads the field rather than a captured dialog, so it closes the spinner that
                    // is current when the reply arrives.
                    barProgressDialog.dismiss();
                    RockCuttingModelList productsList = response.body();
                    if (productsList == null || productsList.getData() == null || productsList.getData().isEmpty()) {
                        error.setText(getResources().getString(R.string.string_rock_cutting_not_available));
                    } else {
                        final RockReceivedListItem adapter = new RockReceivedListItem(RockReceiveListActivity.this, productsList);
                        listView.setAdapter(adapter);
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            // id comes from the adapter's getItemId, which is the model's id, not
                            // the list position.
                            @Override
                            public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
                                if (adapter.getItem(position) != null) {
                                    Intent intent = new Intent(RockReceiveListActivity.this, AddRockCuttingActivity.class);
                                    intent.putExtra("id", id);
                                    // The row's produced quantity is sent under the key qty rather
                                    // than producedQty.
                                    intent.putExtra("qty", adapter.getItem(position).getProducedQty());
                                    intent.putExtra("supplierName", adapter.getItem(position).getSupplierName());
                                    intent.putExtra("stoneType", adapter.getItem(position).getStoneType());
                                    intent.putExtra("stoneCode", adapter.getItem(position).getStoneCode());
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                }

                // On a network or conversion failure the spinner closes, the not-available text
                // shows and a long toast reports the network error.
                @Override
                public void onFailure(Call<RockCuttingModelList> call, Throwable t) {
                    barProgressDialog.dismiss();
                    error.setText(getResources().getString(R.string.string_rock_cutting_not_available));
                    Toast.makeText(RockReceiveListActivity.this, R.string.network_error, Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume reloads the list after returning from AddRockCuttingActivity.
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
        getMenuInflater().inflate(R.menu.menu_approve_asset, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Refresh repeats the full load; any other item is left to the superclass.
        if (id == R.id.refresh) {
            getDetails();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
