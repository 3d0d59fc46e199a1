/*
 * Shows the camp's tyres in a list and opens a transfer screen for the tyre that is tapped.
 * onCreate reads the camp id from preferences and an optional "type" extra. onResume and the
 * refresh menu item both call getDetails, which clears the screen, shows a blocking spinner and
 * enqueues a request for the camp's tyre models. The reply fills the list through a TyreItem
 * adapter, or shows a not-available message when the body or its data is null or empty. A failed
 * request shows the same message plus a network toast.
 */
package com.dramebex.sitemanagement.activity.tyre;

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
import com.dramebex.sitemanagement.rest.dto.battery.TyreDataListModel;
import com.dramebex.sitemanagement.utils.PreferenceStore;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TyreTransferListActivity extends AppCompatActivity {


    /**
     * Read once in onCreate, so a camp changed in preferences later is only picked up when the
     * activity is created again.
     */
    private long campId;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.error)
    TextView error;

    /**
     * Selects the screen a tapped row opens. Bundle.getInt returns 0 for a missing key, so with no
     * extras or no "type" key the value stays 0 and the camp transfer screen is used.
     */
    private int type;
    private ProgressDialog barProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_list);
        // Binding must come after setContentView so that listView and error resolve against the
        // inflated layout.
        ButterKnife.bind(this);
        campId = PreferenceStore.getCampId(this);

        Bundle b = getIntent().getExtras();
        if (b != null) {
            type = b.getInt("type");
        }
    }

    public void getDetails() {
        // The old message and adapter are cleared first, so a stale list or error is not left
        // showing while the reload runs.
        error.setText("");
        listView.setAdapter(null);
        // A new dialog is made per call; the field keeps only the latest, while each call's
        // callbacks dismiss the dialog that call showed.
        barProgressDialog = new ProgressDialog(this);
        final ProgressDialog requestDialog = barProgressDialog;
        barProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        barProgressDialog.setCanceledOnTouchOutside(false);
        // The spinner cannot be cancelled by the user; only the callbacks below or onDestroy close
        // it.
        barProgressDialog.setCancelable(false);
        barProgressDialog.setMessage(getResources().getString(R.string.string_getting_data_from_server));
        barProgressDialog.show();

        try {


            ServiceGenerator.createService(LCPRetrofitClient.class, this)
                    .getAllTyreModelForCamp(campId)
                    .enqueue(new Callback<TyreDataListModel>() {
                        @Override
                        public void onResponse(Call<TyreDataListModel> call, Response<TyreDataListModel> response) {
                            requestDialog.dismiss();
                            TyreDataListModel listModel = response.body();
                            // A null body, null data or an empty list all lead to the same
                            // not-available message instead of an empty list.
                            if (listModel != null && listModel.getData() != null && !listModel.getData().isEmpty()) {
                                final TyreItem batteryItem = new TyreItem(TyreTransferListActivity.this, listModel);
                                listView.setAdapter(batteryItem);
                                // The click listener is attached together with the adapter, so
                                // every tap reads from the adapter built for this reply.
                                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    public void onItemClick(AdapterView<?> l, View v, int position, long id) {
                                        if (batteryItem.getItem(position) != null) {
                                            // Type 0 opens TyreCampTransfer; any other value opens
                                            // AssignTyreToVehicleTransfer, with the same three
                                            // extras in both cases.
                                            if(type == 0) {
                                                Intent intent = new Intent(TyreTransferListActivity.this, TyreCampTransfer.class);
                                                // The adapter's row id for the tapped position is
                                                // sent as "id", along with that item's serial number
                                                // and tyre type.
                                                intent.putExtra("id", id);
                                                intent.putExtra("slNo", batteryItem.getItem(position).getSerialNum());
                                                intent.putExtra("tyre", batteryItem.getItem(position).getTyreType());
                                                startActivity(intent);
                                            }else {
                                                Intent intent = new Intent(TyreTransferListActivity.this, AssignTyreToVehicleTransfer.class);
                                                intent.putExtra("id", id);
                                                intent.putExtra("slNo", batteryItem.getItem(position).getSerialNum());
                                                intent.putExtra("tyre", batteryItem.getItem(position).getTyreType());
                                                startActivity(intent);
                                            }
                                        }
                                    }
                                });
                            } else {
                                error.setText(getResources().getString(R.string.string_tyre_not_available));
                            }
                        }

                        @Override
                        public void onFailure(Call<TyreDataListModel> call, Throwable t) {
                            requestDialog.dismiss();
                            error.setText(getResources().getString(R.string.string_tyre_not_available));
                            Toast.makeText(TyreTransferListActivity.this, R.string.network_error, Toast.LENGTH_LONG).show();
                        }
                    });
        } catch (Exception e) {
            // Only errors raised while building the service or enqueueing are caught here; errors
            // from the reply arrive through onFailure.
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded every time the screen comes back, for example after a transfer
        // screen finishes.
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
        // The refresh item runs the same reload as onResume; other items go to the default
        // handling.
        if (item.getItemId() == R.id.refresh) {
            getDetails();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }
}
