/*
 * Lists the schedules for the camp stored in preferences and opens UpdateStatusActivity for the
 * tapped row. On each onResume and each refresh tap, getDetails clears the screen, shows a
 * blocking spinner and enqueues a Retrofit request for that camp. The callback dismisses the
 * spinner and either installs a SchedulingListItem adapter or shows the not-available message. On
 * a tap, the row's fields, including its epoch-millisecond dates formatted as dd-MM-yyyy text,
 * travel as intent extras. UpdateStatusActivity reads those extras by the same key names.
 */
package com.dramebex.sitemanagement.activity.scheduling;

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
import com.dramebex.sitemanagement.rest.dto.scheduling.SchedulingModelList;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.TimeUtils;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SchedulingListActivity extends AppCompatActivity {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.error)
    TextView error;

    private ProgressDialog barProgressDialog;
    /**
     * Stays -1 only until onCreate reads the stored camp id, which every later fetch in this
     * activity uses.
     */
    private long campId = -1L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read once per activity instance, so a camp changed elsewhere is picked up only when this
        // screen is created again.
        campId = PreferenceStore.getCampId(this);

        setContentView(R.layout.activity_approval_list);
        ButterKnife.bind(this);
    }

    /**
     * Each call replaces the spinner and adapter; results arrive later through the callback, not
     * as a return value.
     */
    public void getDetails() {
        error.setText("");
        listView.setAdapter(null);

        //Init progress dialog
        if (barProgressDialog != null && barProgressDialog.isShowing()) {
            barProgressDialog.dismiss();
        }
        barProgressDialog = new ProgressDialog(this);

        barProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        barProgressDialog.setCanceledOnTouchOutside(false);
        // Back and outside touches cannot close the spinner; the callbacks or onDestroy dismiss
        // it.
        barProgressDialog.setCancelable(false);
        barProgressDialog.setMessage(getResources().getString(R.string.string_getting_data_from_server));
        barProgressDialog.show();

        try {
            LCPRetrofitClient client = ServiceGenerator.createService(LCPRetrofitClient.class, this);
            // The request is scoped to the campId field.
            Call<SchedulingModelList> call = client.getSchedulingListForCamp(campId);

            call.enqueue(new Callback<SchedulingModelList>() {
                @Override
                public void onResponse(Call<SchedulingModelList> call, Response<SchedulingModelList> response) {
                    barProgressDialog.dismiss();

                    // body() is null for a non-2xx reply, which then shows the same message as an
                    // empty list.
                    SchedulingModelList list = response.body();
                    if (list != null && list.getData()!= null && !list.getData().isEmpty()) {
                        final SchedulingListItem adapter = new SchedulingListItem(SchedulingListActivity.this, list);

                        listView.setAdapter(adapter);
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                                if (adapter.getItem(position) != null) {
                                    Intent intent = new Intent(SchedulingListActivity.this, UpdateStatusActivity.class);

                                    String startDate = "";
                                    // A date of -1 or below means unset and leaves the extra as an
                                    // empty string. A date of 0 or more is formatted, so 0 yields
                                    // the epoch day in the device's time zone.
                                    if (adapter.getItem(position).getStartDate() > -1) {
                                        startDate = TimeUtils.parseDateToString(new Date(adapter.getItem(position).getStartDate()), "dd-MM-yyyy");
                                    }

                                    String endDate = "";
                                    if (adapter.getItem(position).getEndDate() > -1) {
                                        endDate = TimeUtils.parseDateToString(new Date(adapter.getItem(position).getEndDate()), "dd-MM-yyyy");
                                    }

                                    // id comes from the adapter's getItemId, which is the
                                    // SchedulingModel id, and UpdateStatusActivity later sends it
                                    // back with the status log.
                                    intent.putExtra("id", id);
                                    intent.putExtra("projectName", adapter.getItem(position).getProjectName());
                                    intent.putExtra("campName", adapter.getItem(position).getCampName());
                                    intent.putExtra("startDate", startDate);
                                    intent.putExtra("endDate", endDate);
                                    intent.putExtra("desc", adapter.getItem(position).getDesc());
                                    // These three quantities become the scheduled, remaining and
                                    // completed values; UpdateStatusActivity checks new entries
                                    // against the remaining one.
                                    intent.putExtra("qty", adapter.getItem(position).getScheduledQty());
                                    intent.putExtra("remainingQty", adapter.getItem(position).getRemainingQty());
                                    intent.putExtra("completedQty", adapter.getItem(position).getCompletedQty());

                                    startActivity(intent);
                                }
                            }
                        });
                    } else {
                        error.setText(getResources().getString(R.string.string_scheduling_not_available));
                    }
                }

                @Override
                public void onFailure(Call<SchedulingModelList> call, Throwable t) {
                    // Network or conversion failures show both the inline message and a long
                    // toast.
                    barProgressDialog.dismiss();
                    error.setText(getResources().getString(R.string.string_scheduling_not_available));
                    Toast.makeText(SchedulingListActivity.this, R.string.network_error, Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refetches whenever the screen returns, so remaining quantities show any update saved in
        // UpdateStatusActivity.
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
        if (item.getItemId() == R.id.refresh) {
            getDetails();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
