/*
 * Shows the PO records for the current camp from the server and lets the user pick one to begin
 * the first material receive step. On each resume, getDetails clears the list, shows a blocking
 * spinner and enqueues a request. The response either fills the list with an adapter and click
 * handler or shows a toast. onPause cancels the pending call and dismisses the spinner, and the
 * cancelled callback then returns without touching the UI. A Realm instance, opened in onCreate
 * and closed in onDestroy, serves the click handler's local lookup.
 */
package com.dramebex.sitemanagement.activity.material;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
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
import com.dramebex.sitemanagement.db.DBGetters;
import com.dramebex.sitemanagement.db.pojo.MaterialFirstStepDB;
import com.dramebex.sitemanagement.rest.LCPRetrofitClient;
import com.dramebex.sitemanagement.rest.ServiceGenerator;
import com.dramebex.sitemanagement.rest.dto.material.POModelList;
import com.dramebex.sitemanagement.utils.PreferenceStore;

import io.realm.Realm;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MaterialReceiveByPoActivity extends AppCompatActivity {

    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.error)
    TextView error;

    /**
     * Recreated on every getDetails call; onPause dismisses whichever dialog is current.
     */
    private ProgressDialog barProgressDialog;

    /**
     * The most recent request, kept so onPause can cancel it.
     */
    private Call<POModelList> poCall;

    private Realm realm;

    /**
     * Replaced in onCreate with the value from PreferenceStore before any request is sent.
     */
    private long campId = -1L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_receive_by_po);
        campId = PreferenceStore.getCampId(MaterialReceiveByPoActivity.this);
        ButterKnife.bind(this);
        // Stays open for the life of the activity because list clicks query it at any time until
        // onDestroy.
        realm = Realm.getDefaultInstance();
    }

    /**
     * Runs from onResume, so returning to this screen always refetches and rebuilds the list from
     * scratch.
     */
    public void getDetails() {
        error.setText("");
        listView.setAdapter(null);
        barProgressDialog = new ProgressDialog(this);
        barProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        barProgressDialog.setCanceledOnTouchOutside(false);
        // The dialog cannot be dismissed by touch or back, so it stays up until the callback or
        // onPause dismisses it.
        barProgressDialog.setCancelable(false);
        barProgressDialog.setMessage(getResources().getString(R.string.string_getting_data_from_server));
        barProgressDialog.show();

        try {
            LCPRetrofitClient service = ServiceGenerator.createService(LCPRetrofitClient.class, MaterialReceiveByPoActivity.this);

            Call<POModelList> call = service.getPODetailsForCamp(campId);
            poCall = call;
            call.enqueue(new Callback<POModelList>() {
                @Override
                public void onResponse(Call<POModelList> call, Response<POModelList> response) {
                    barProgressDialog.dismiss();
                    POModelList POModelList = response.body();
                    // A null body (including a non-success HTTP response), null data or an empty
                    // list all fall through to the same toast.
                    if (POModelList != null && POModelList.getData() != null && !POModelList.getData().isEmpty())  {
                        final MaterialReceivedPOListItem adapter = new MaterialReceivedPOListItem(MaterialReceiveByPoActivity.this, POModelList);
                        listView.setAdapter(adapter);
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Before opening the first step, checks whether a first-step
                                // record already stored in Realm for this row has the same PO id;
                                // if so, the user is only warned.
                                if (adapter.getItem(position) != null) {
                                    MaterialFirstStepDB materialFirstStepDB = DBGetters.getMaterialFirstStepDataForPoId(id, realm);
                                    if (materialFirstStepDB != null && materialFirstStepDB.getPoId() == adapter.getItem(position).getPoId()) {
                                        Toast.makeText(MaterialReceiveByPoActivity.this, R.string.material_already_available_error, Toast.LENGTH_LONG).show();
                                    } else {
                                        // The selected item travels to
                                        // MaterialReceiveActivityFirstStep as JSON under the extra
                                        // key DATA.
                                        String poJSON = new Gson().toJson(adapter.getItem(position));
                                        Intent intent = new Intent(MaterialReceiveByPoActivity.this, MaterialReceiveActivityFirstStep.class);
                                        intent.putExtra("DATA", poJSON);
                                        startActivity(intent);
                                    }
                                }
                            }
                        });
                    } else {
                        Toast.makeText(MaterialReceiveByPoActivity.this, R.string.material_not_available_error, Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<POModelList> call, Throwable t) {
                    // A call cancelled by onPause ends here; onPause has already dismissed the
                    // dialog, so the screen is left alone.
                    if (call.isCanceled()) {
                        return;
                    }
                    barProgressDialog.dismiss();
                    error.setText(getResources().getString(R.string.material_not_available_error));
                    Toast.makeText(MaterialReceiveByPoActivity.this, R.string.material_not_available_error, Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getDetails();
    }

    @Override
    protected void onPause() {
        // Cancelling here is what prevents a late response from updating a screen that is no
        // longer in front.
        if (poCall != null) {
            poCall.cancel();
        }
        if (barProgressDialog != null && barProgressDialog.isShowing()) {
            barProgressDialog.dismiss();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        System.gc();
        super.onDestroy();
        // Closed here to match the getDefaultInstance call in onCreate.
        if (realm != null) {
            realm.close();
        }
    }
}
