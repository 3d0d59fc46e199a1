/*
 * Shows the rock records the server returns for log-link filter 1 in a list, reloading them each
 * time the screen resumes and when the refresh menu item is chosen. getDetails clears the list and
 * error text, puts up a modal spinner and enqueues the Retrofit call. Its callback later closes
 * the spinner and either fills the list through RockCuttingListItem or shows the not-available
 * text. A tapped row's supplier, stone and slab details go in an intent to
 * AddRockPolishingActivity. The spinner field is shared by getDetails, both callback branches and
 * onDestroy.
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

/**
 * Lists the rock records fetched with filter value 1 (cut, waiting for polishing) and opens
 * AddRockPolishingActivity for a tapped row, as the receive and polished lists do for theirs.
 */
public class RockCutListActivity extends AppCompatActivity {
    /**
     * Bound in onCreate, so these views are null before then; getDetails first runs from onResume,
     * which comes after onCreate.
     */
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.error)
    TextView error;
    /**
     * Replaced on every load. The callbacks read this field when they run, so they close whichever
     * dialog is current at that moment.
     */
    private ProgressDialog barProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared approval-list layout must provide the listView and error ids that ButterKnife
        // binds.
        setContentView(R.layout.activity_approval_list);
        ButterKnife.bind(this);
    }

    /**
     * Reloads the list: it resets the screen and shows the spinner at once, while the list itself
     * fills only when the asynchronous reply arrives.
     */
    public void getDetails() {
        // Clearing the old text and rows first means a refresh never shows stale records while the
        // new request is in flight.
        error.setText("");
        listView.setAdapter(null);
        // A spinner from an earlier load is closed before the field is overwritten; otherwise that
        // dialog would be unreachable and stay on screen, as a pause and resume during loading
        // would show.
        if (barProgressDialog != null && barProgressDialog.isShowing()) {
            barProgressDialog.dismiss();
        }
        barProgressDialog = new ProgressDialog(this);
        barProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        barProgressDialog.setCanceledOnTouchOutside(false);
        // The user cannot dismiss the spinner, so only the callbacks or onDestroy close it.
        barProgressDialog.setCancelable(false);
        barProgressDialog.setMessage(getResources().getString(R.string.string_getting_data_from_server));
        barProgressDialog.show();
        try {
            LCPRetrofitClient client = ServiceGenerator.createService(LCPRetrofitClient.class, this);
            // The argument 1 selects which rock records the server returns. Retrofit on Android
            // delivers this callback on the main thread, so it can touch the views directly.
            client.getAllRockForLogLink(1).enqueue(new Callback<RockCuttingModelList>() {
                @Override
                public void onResponse(Call<RockCuttingModelList> call, final Response<RockCuttingModelList> response) {
                    barProgressDialog.dismiss();
                    // Retrofit gives a null body for a non-2xx reply, so an HTTP error lands in
                    // the not-available branch without a network toast.
                    RockCuttingModelList productsList = response.body();
                    // A null body, a null data list and an empty data list all show the same
                    // message and leave the list without an adapter.
                    if (productsList == null || productsList.getData() == null || productsList.getData().isEmpty()) {
                        error.setText(getResources().getString(R.string.string_rock_polishing_not_available));
                    } else {
                        // The adapter is final so the click listener below can read the row models
                        // from it.
                        final RockCuttingListItem adapter = new RockCuttingListItem(RockCutListActivity.this, productsList);
                        listView.setAdapter(adapter);
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
                                // Rows whose model is null open nothing.
                                if (adapter.getItem(position) != null) {
                                    Intent intent = new Intent(RockCutListActivity.this, AddRockPolishingActivity.class);
                                    // This is the adapter's item id for the row, not its position,
                                    // and it is sent as a long extra.
                                    intent.putExtra("id", id);
                                    intent.putExtra("supplierName", adapter.getItem(position).getSupplierName());
                                    intent.putExtra("stoneType", adapter.getItem(position).getStoneType());
                                    intent.putExtra("stoneCode", adapter.getItem(position).getStoneCode());
                                    intent.putExtra("noOfSlabs", adapter.getItem(position).getNoOfSlabs());
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                }

                @Override
                public void onFailure(Call<RockCuttingModelList> call, Throwable t) {
                    // On failure the same not-available text shows, plus a network-error toast.
                    barProgressDialog.dismiss();
                    error.setText(getResources().getString(R.string.string_rock_polishing_not_available));
                    Toast.makeText(RockCutListActivity.this, R.string.network_error, Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            // An exception while creating or enqueuing the call is only printed.
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is fetched again whenever the screen returns to the foreground, for example
        // after the polishing form closes.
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
        // Only the refresh item of this menu is handled here.
        getMenuInflater().inflate(R.menu.menu_approve_asset, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Refresh reruns the full load; any other item goes to the default handling.
        if (id == R.id.refresh) {
            getDetails();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
