/*
 * Shows the server's quarry input records in a list and opens AddQuarryInputActivity for a tapped
 * record. Each time the screen resumes, or the refresh menu item is chosen, getDetails clears the
 * list and error text, shows a blocking spinner and enqueues an asynchronous request. The callback
 * dismisses the spinner and then either fills the list through a QuarryListItem adapter or shows a
 * not-available message. The spinner lives in one field shared by getDetails, both callbacks and
 * onDestroy.
 */
package com.dramebex.sitemanagement.activity.quarry;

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
import com.dramebex.sitemanagement.rest.dto.quarry.QuarryInputModelList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuarryInputListActivity extends AppCompatActivity {

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.error)
    TextView error;


    /**
     * Callbacks read this field when they run, so they dismiss whichever spinner is current at
     * that moment, not necessarily the one shown for their own request.
     */
    private ProgressDialog barProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_list);
        ButterKnife.bind(this);
    }

    public void getDetails() {
        // Old rows and an old message are cleared first, so while loading, and after a failure,
        // nothing stale from an earlier fetch stays visible.
        error.setText("");
        listView.setAdapter(null);
        // A spinner left over from an earlier fetch is closed before a new one is created, so
        // repeated refreshes do not stack dialogs.
        if (barProgressDialog != null && barProgressDialog.isShowing()) {
            barProgressDialog.dismiss();
        }
        barProgressDialog = new ProgressDialog(this);
        barProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        barProgressDialog.setCanceledOnTouchOutside(false);
        // Neither the back key nor a touch outside closes the spinner, so only a callback or
        // onDestroy removes it.
        barProgressDialog.setCancelable(false);
        barProgressDialog.setMessage(getResources().getString(R.string.string_getting_data_from_server));
        barProgressDialog.show();
        try {
            // enqueue returns at once and the result arrives later in onResponse or onFailure; the
            // try only catches errors raised while building or enqueueing the call.
            ServiceGenerator.createService(LCPRetrofitClient.class, this).getAllQuarryInput().enqueue(new Callback<QuarryInputModelList>() {

                @Override
                public void onResponse(Call<QuarryInputModelList> call, Response<QuarryInputModelList> response) {
                    barProgressDialog.dismiss();
                    // Retrofit gives a null body for non-success responses, so a server error, a
                    // missing list and an empty list all end in the same message below.
                    QuarryInputModelList finalResponse = response.body();
                    if (finalResponse == null || finalResponse.getData() == null || finalResponse.getData().isEmpty()) {
                        error.setText(getResources().getString(R.string.string_quarry_input_not_available));
                    } else {
                        // Declared final so the click listener reads the same adapter that was
                        // built from this response.
                        final QuarryListItem adapter = new QuarryListItem(QuarryInputListActivity.this, finalResponse);
                        listView.setAdapter(adapter);
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                if (adapter.getItem(position) != null) {
                                    Intent intent = new Intent(QuarryInputListActivity.this, AddQuarryInputActivity.class);
                                    // This id comes from the adapter's getItemId, which is the
                                    // record's getId value, and it is sent as a long extra.
                                    intent.putExtra("id", id);
                                    intent.putExtra("materialName", adapter.getItem(position).getMaterialName());
                                    intent.putExtra("blockNo", adapter.getItem(position).getBlockNo());
                                    intent.putExtra("quarryMeasurement", adapter.getItem(position).getQuarryMeasurement());
                                    intent.putExtra("adMinesNo", adapter.getItem(position).getAdMinesNo());
                                    intent.putExtra("adMinesMeasurement", adapter.getItem(position).getAdMinesMeasurement());
                                    intent.putExtra("uniqueCode", adapter.getItem(position).getUniqueCode());
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                }

                @Override
                public void onFailure(Call<QuarryInputModelList> call, Throwable t) {
                    barProgressDialog.dismiss();
                    // The list stays empty, as getDetails left it, and the toast adds a network
                    // hint on top of the not-available text.
                    error.setText(getResources().getString(R.string.string_quarry_input_not_available));
                    Toast.makeText(QuarryInputListActivity.this, R.string.network_error, Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here loads the list on first display and reloads it whenever the user comes
        // back from the edit screen.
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

        if (id == R.id.refresh) {
            // Refresh reruns the whole fetch: it clears the list, replaces the spinner and sends a
            // new request.
            getDetails();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
