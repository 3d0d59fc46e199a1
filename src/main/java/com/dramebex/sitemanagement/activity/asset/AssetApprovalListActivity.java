/*
 * Shows the asset transfers waiting for approval and loads them again each time the screen resumes
 * or Refresh is chosen. getDetails clears the list and message, shows a spinner that cannot be
 * cancelled, and enqueues the server call. Its callback either fills the list with
 * AssetApprovalListItem rows or shows a not-available message. Tapping a row turns that transfer
 * into JSON and opens AssetApproveAssetActivity with it under the DATA extra. The single spinner
 * field is shared by getDetails, the callbacks and onDestroy.
 */
package com.dramebex.sitemanagement.activity.asset;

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

import com.google.gson.Gson;
import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.rest.LCPRetrofitClient;
import com.dramebex.sitemanagement.rest.ServiceGenerator;
import com.dramebex.sitemanagement.rest.dto.asset.AssetTransferModelList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssetApprovalListActivity extends AppCompatActivity {

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.error)
    TextView error;

    /**
     * Only one spinner is kept; each getDetails call replaces it.
     */
    private ProgressDialog barProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_list);
        ButterKnife.bind(this);
    }

    public void getDetails() {
        error.setText("");
        listView.setAdapter(null);

        // Closes a spinner left from an earlier request before the field is replaced, so a second
        // refresh does not strand one on screen.
        if (barProgressDialog != null && barProgressDialog.isShowing()) {
            barProgressDialog.dismiss();
        }
        barProgressDialog = new ProgressDialog(AssetApprovalListActivity.this);
        barProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        barProgressDialog.setCanceledOnTouchOutside(false);
        barProgressDialog.setCancelable(false);
        barProgressDialog.setMessage(getResources().getString(R.string.string_getting_data_from_server));
        barProgressDialog.show();
        try {
            LCPRetrofitClient lcpRetrofitClient = ServiceGenerator.createService(LCPRetrofitClient.class, this);
            Call<AssetTransferModelList> call = lcpRetrofitClient.getAllAssetTransfersForApproval();

            // Retrofit runs the request in the background and calls back on the main thread, so
            // the callbacks can touch the views.
            call.enqueue(new Callback<AssetTransferModelList>() {
                @Override
                public void onResponse(Call<AssetTransferModelList> call, Response<AssetTransferModelList> response) {
                    barProgressDialog.dismiss();
                    final AssetTransferModelList respObj = response.body();
                    // A null body, as for an error status, a null list and an empty list all fall
                    // to the message branch.
                    if (respObj != null && respObj.getData() != null && !respObj.getData().isEmpty()) {
                        AssetApprovalListItem testAdaptor = new AssetApprovalListItem(AssetApprovalListActivity.this, respObj);
                        listView.setAdapter(testAdaptor);
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                // Index i matches the list the adapter shows, because both read
                                // the same respObj captured when the reply arrived.
                                String json = new Gson().toJson(respObj.getData().get(i));
                                Intent intent = new Intent(AssetApprovalListActivity.this, AssetApproveAssetActivity.class);
                                // The DATA key is the one AssetApproveAssetActivity reads back.
                                intent.putExtra("DATA", json);
                                startActivity(intent);
                            }
                        });
                    } else {
                        error.setText(getResources().getString(R.string.string_asset_approval_not_available));
                    }
                }

                @Override
                public void onFailure(Call<AssetTransferModelList> call, Throwable t) {
                    barProgressDialog.dismiss();
                    // A failed call sets the same inline message as an empty result and adds a
                    // network toast to tell the two apart.
                    error.setText(getResources().getString(R.string.string_asset_approval_not_available));

                    Toast.makeText(AssetApprovalListActivity.this, R.string.network_error, Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception aE) {
            aE.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show and on every return to this screen, such as coming back from an
        // approval.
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
        final int menuId = item.getItemId();

        if (menuId == R.id.refresh) {
            getDetails();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
