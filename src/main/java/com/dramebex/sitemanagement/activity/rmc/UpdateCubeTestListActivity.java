/*
 * Shows the cube tests fetched from the server and opens AddCubeTestModelActivity for the tapped
 * row. Each onResume and each tap on the refresh menu item calls getDetails. It clears the list
 * and the message, puts up a blocking spinner and enqueues an asynchronous Retrofit call. The
 * callback dismisses that spinner, then either installs a CubeTestListItem adapter with a click
 * listener or shows the not-available message. The spinner lives in one field shared by
 * getDetails, both callbacks, the catch block and onDestroy.
 */
package com.dramebex.sitemanagement.activity.rmc;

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
import com.dramebex.sitemanagement.rest.dto.rmc.CubeTestModelList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateCubeTestListActivity extends AppCompatActivity {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.error)
    TextView error;

    /**
     * Holds only the most recent spinner; getDetails dismisses one still showing before replacing
     * it, so repeated refreshes never stack dialogs.
     */
    private ProgressDialog barProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout has to be set first, because ButterKnife.bind looks up listView and error
        // inside it and fails if either is absent.
        setContentView(R.layout.activity_approval_list);
        ButterKnife.bind(this);
    }

    /**
     * Starts a fresh fetch and returns at once; the list is filled later by the callback, not by
     * this method.
     */
    public void getDetails() {
        error.setText("");
        // With a null adapter the list stays empty while the spinner shows, so stale rows from an
        // earlier fetch are not clickable during a refresh.
        listView.setAdapter(null);

        //Init progress dialog
        if (barProgressDialog != null && barProgressDialog.isShowing()) {
            barProgressDialog.dismiss();
        }
        barProgressDialog = new ProgressDialog(this);

        barProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        barProgressDialog.setCanceledOnTouchOutside(false);
        // Back and outside touches cannot close the spinner; only the callbacks, the catch block
        // or onDestroy dismiss it.
        barProgressDialog.setCancelable(false);
        barProgressDialog.setMessage(getResources().getString(R.string.string_getting_data_from_server));
        barProgressDialog.show();

        try {
            LCPRetrofitClient client = ServiceGenerator.createService(LCPRetrofitClient.class, this);
            Call<CubeTestModelList> call = client.getAllCubeTestList();

            // Retrofit on Android runs onResponse and onFailure on the main thread, which is why
            // they can touch views directly.
            call.enqueue(new Callback<CubeTestModelList>() {
                @Override
                public void onResponse(Call<CubeTestModelList> call, Response<CubeTestModelList> response) {
                    barProgressDialog.dismiss();

                    // body() is null for a non-2xx reply, so an HTTP error status ends in the same
                    // not-available message as an empty data list.
                    CubeTestModelList list = response.body();
                    if (list != null && list.getData()!= null && !list.getData().isEmpty()) {
                        final CubeTestListItem adapter = new CubeTestListItem(UpdateCubeTestListActivity.this, list);

                        listView.setAdapter(adapter);
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                                if (adapter.getItem(position) != null) {
                                    Intent intent = new Intent(UpdateCubeTestListActivity.this, AddCubeTestModelActivity.class);
                                    // The id here is what the adapter's getItemId returns for this
                                    // position, since ListView passes that value to the click
                                    // listener.
                                    intent.putExtra("id", id);
                                    intent.putExtra("cubeId", adapter.getItem(position).getCubeId());
                                    intent.putExtra("sampleNumber", adapter.getItem(position).getSampleNumber());

                                    startActivity(intent);
                                }
                            }
                        });
                    } else {
                        error.setText(getResources().getString(R.string.string_maintenance_not_available));
                    }
                }

                @Override
                public void onFailure(Call<CubeTestModelList> call, Throwable t) {
                    // Network or conversion failures show both the inline message and a long
                    // toast.
                    barProgressDialog.dismiss();
                    error.setText(getResources().getString(R.string.string_maintenance_not_available));
                    Toast.makeText(UpdateCubeTestListActivity.this, R.string.network_error, Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while building or enqueuing the call land here. The progress
            // dialog is dismissed on this path too.
            barProgressDialog.dismiss();
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs after onCreate and again on each return to the screen, so the list is refetched
        // when the user comes back from AddCubeTestModelActivity.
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
        // The refresh item comes from menu_approve_asset; any other item falls through to the
        // default handling.
        if (item.getItemId() == R.id.refresh) {
            getDetails();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
