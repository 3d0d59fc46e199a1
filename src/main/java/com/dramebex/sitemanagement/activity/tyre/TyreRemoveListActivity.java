/*
 * Fetches a tyre list from the server with getAllTyreForVehicle and shows it so that one tyre can
 * be picked for removal. getDetails clears the screen, shows a blocking spinner and queues the
 * request. The reply either fills the list with a TyreRemoveItem adapter and a click handler, or
 * shows a not-available message. Loading runs on every resume and on the refresh menu item. A
 * picked row opens RemoveTyre with the tyre's id, serial, type, vehicle and placement.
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

public class TyreRemoveListActivity extends AppCompatActivity {
    private long campId;
    /**
     * Kept so that a spinner from an earlier request can be closed before a new one opens, and
     * when the screen is destroyed.
     */
    private ProgressDialog barProgressDialog;


    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.error)
    TextView error;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_list);

        ButterKnife.bind(this);

        campId = PreferenceStore.getCampId(this);

    }


    public void getDetails() {
        // Clearing the text and the adapter first keeps an old list or message from showing while
        // the new request runs.
        error.setText("");
        listView.setAdapter(null);
        // A refresh during loading replaces the open spinner instead of stacking a second one.
        if (barProgressDialog != null && barProgressDialog.isShowing()) {
            barProgressDialog.dismiss();
        }
        barProgressDialog = new ProgressDialog(this);
        barProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        barProgressDialog.setCanceledOnTouchOutside(false);
        // The user cannot dismiss the spinner; only a reply, a failure or onDestroy closes it.
        barProgressDialog.setCancelable(false);
        barProgressDialog.setMessage(getResources().getString(R.string.string_getting_data_from_server));

        barProgressDialog.show();

        try {
            LCPRetrofitClient client = ServiceGenerator.createService(LCPRetrofitClient.class, this);

            Call<TyreDataListModel> authenticationCall = client.getAllTyreForVehicle();
            // enqueue runs the call in the background, and on Android Retrofit delivers onResponse
            // or onFailure on the main thread, so the views can be updated there.
            authenticationCall.enqueue(new Callback<TyreDataListModel>() {
                @Override
                public void onResponse(Call<TyreDataListModel> call, Response<TyreDataListModel> response) {

                    // Dismissed first, so every reply path closes the spinner, including an error
                    // status with a null body.
                    barProgressDialog.dismiss();


                    final TyreDataListModel model = response.body();

                    // A null body, such as from an HTTP error status, a null list and an empty
                    // list all lead to the same not-available message.
                    if (model != null && model.getData() != null && !model.getData().isEmpty()) {

                        final TyreRemoveItem tyreRemoveItem = new TyreRemoveItem(TyreRemoveListActivity.this, model);

                        listView.setAdapter(tyreRemoveItem);

                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                                // l is the adapter's item id, which is the tyre's id, so the "id"
                                // extra matches the model's id.
                                if (tyreRemoveItem.getItem(i) != null) {

                                    Intent intent = new Intent(TyreRemoveListActivity.this, RemoveTyre.class);
                                    intent.putExtra("id", l);
                                    intent.putExtra("slNo", tyreRemoveItem.getItem(i).getSerialNum());
                                    intent.putExtra("tyre", tyreRemoveItem.getItem(i).getTyreType());
                                    intent.putExtra("vehicle", tyreRemoveItem.getItem(i).getVehicleNumber());
                                    intent.putExtra("placement", tyreRemoveItem.getItem(i).getPlacement());
                                    startActivity(intent);

                                }

                            }
                        });

                    } else {
                        error.setText(getResources().getString(R.string.string_tyre_not_available));
                    }
                }

                @Override
                public void onFailure(Call<TyreDataListModel> call, Throwable t) {
                    // A network or parse failure shows both the not-available text and a network
                    // toast.
                    barProgressDialog.dismiss();
                    error.setText(getResources().getString(R.string.string_tyre_not_available));
                    Toast.makeText(TyreRemoveListActivity.this, R.string.network_error, Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Loading here instead of in onCreate fetches the list again each time the screen returns
        // to the front, for example after RemoveTyre finishes.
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
        // The inflated menu supplies the refresh item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_approve_asset, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.refresh) {
            // Refresh runs the same load as onResume, spinner included.
            getDetails();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
