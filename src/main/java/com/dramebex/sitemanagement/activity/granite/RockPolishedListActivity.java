/*
 * Shows rock records fetched from the server with the argument 2, and opens AddRockSoldActivity
 * for a tapped row. onResume and the refresh menu item both run getDetails. getDetails clears the
 * list and the message, shows a blocking spinner and enqueues the request. The reply either fills
 * the list through a RockCuttingListItem adapter or shows the sold-not-available text. The newest
 * spinner is kept in barProgressDialog so onDestroy can close it, while each reply closes the
 * spinner made for its own request.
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

public class RockPolishedListActivity extends AppCompatActivity {
    /**
     * Package-private rather than private so the binding class in this package can assign it; it
     * stays null until onCreate binds the views.
     */
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.error)
    TextView error;
    /**
     * Spinner of the latest getDetails call; it is null before the first call, which runs from
     * onResume after onCreate.
     */
    private ProgressDialog barProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_list);
        // Must come after setContentView, because binding looks the views up in the inflated
        // layout; getDetails needs listView and error to be set.
        ButterKnife.bind(this);
    }

    public void getDetails() {
        error.setText("");
        // Dropping the adapter removes rows from an earlier load while the new request runs.
        listView.setAdapter(null);
        barProgressDialog = new ProgressDialog(this);
        barProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        barProgressDialog.setCanceledOnTouchOutside(false);
        // Back and outside touches can't close it; only the callbacks or onDestroy do.
        barProgressDialog.setCancelable(false);
        barProgressDialog.setMessage(getResources().getString(R.string.string_getting_data_from_server));
        barProgressDialog.show();
        // Kept in a final local so the callbacks close this request's spinner even if a later
        // refresh has replaced barProgressDialog meanwhile.
        final ProgressDialog requestDialog = barProgressDialog;
        // The catch covers only creating the client and enqueuing; the callbacks run later and are
        // outside it.
        try {
            LCPRetrofitClient client = ServiceGenerator.createService(LCPRetrofitClient.class, this);
            client.getAllRockForLogLink(2).enqueue(new Callback<RockCuttingModelList>() {
                // Runs for any HTTP reply, including error codes, for which Retrofit gives a null
                // body, so those show the same text as an empty list.
                @Override
                public void onResponse(Call<RockCuttingModelList> call, final Response<RockCuttingModelList> response) {
                    requestDialog.dismiss();
                    RockCuttingModelList productsList = response.body();
                    if (productsList == null || productsList.getData() == null || productsList.getData().isEmpty()) {
                        error.setText(getResources().getString(R.string.string_rock_sold_not_available));
                    } else {
                        final RockCuttingListItem adapter = new RockCuttingListItem(RockPolishedListActivity.this, productsList);
                        listView.setAdapter(adapter);
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            // The id argument is the adapter's getItemId for the row, so the
                            // model's server id is passed on, not the row position.
                            @Override
                            public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
                                if (adapter.getItem(position) != null) {
                                    Intent intent = new Intent(RockPolishedListActivity.this, AddRockSoldActivity.class);
                                    intent.putExtra("id", id);
                                    // Each extra reads a field of the same row model under a fixed
                                    // key.
                                    intent.putExtra("noOfSlabs", adapter.getItem(position).getQty());
                                    intent.putExtra("producedQty", adapter.getItem(position).getProducedQty());
                                    intent.putExtra("stoneType", adapter.getItem(position).getStoneType());
                                    intent.putExtra("stoneCode", adapter.getItem(position).getStoneCode());
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                }

                // Network or conversion failures close the spinner, show the not-available text
                // and add a long toast about the network error.
                @Override
                public void onFailure(Call<RockCuttingModelList> call, Throwable t) {
                    requestDialog.dismiss();
                    error.setText(getResources().getString(R.string.string_rock_sold_not_available));
                    Toast.makeText(RockPolishedListActivity.this, R.string.network_error, Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on every resume fetches the list again when the user returns from
        // AddRockSoldActivity.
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
        // Refresh repeats the whole load with a new spinner; other menu items go to the
        // superclass.
        if (id == R.id.refresh) {
            getDetails();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
