/*
 * Lists material transactions of one type for the current camp over a date range the user picks.
 * The intent's type extra selects the header, the row layout and the column labels. Picking a
 * range widens it to whole local days, clears the shared row list, attaches an adapter and sends
 * one request through Retrofit, cancelling any request still pending. The response callback fills
 * the same list, puts a label row at the top and rebuilds the adapter. onResume checks the stored
 * user on every return and sends the user to login if that data is missing.
 */
package com.dramebex.sitemanagement.activity.material;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.activity.common.LoginActivity;
import com.dramebex.sitemanagement.rest.LCPRetrofitClient;
import com.dramebex.sitemanagement.rest.ServiceGenerator;
import com.dramebex.sitemanagement.rest.dto.LCPUserDetails;
import com.dramebex.sitemanagement.rest.dto.material.MaterialViewDataListModel;
import com.dramebex.sitemanagement.rest.dto.material.MaterialViewDataModel;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MaterialViewDailyTransactionActivity extends AppCompatActivity {

    /**
     * These keys are used both for the row maps and for SimpleAdapter's from-arrays, so the two
     * must match exactly.
     */
    private static final String TAG_TIME = "Date";

    private static final String TAG_MATERIAL = "Material";
    private static final String TAG_QTY = "Qty";
    private static final String TAG_REMARKS = "Remarks";
    private static final String TAG_ISSUED_TO = "Issued To";
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.siteName)
    TextView siteName;

    @BindView(R.id.headerName)
    TextView headerName;

    @BindView(R.id.getData)
    Button buttonGetData;
    @BindView(R.id.list)
    ListView list;

    /**
     * Stays -1 until onCreate reads the stored camp id.
     */
    private long campId = -1;

    /**
     * 2 means issue, 1 means receive, and anything else means requisition. It is 0 when the extra
     * or the extras bundle is absent, so those cases fall to requisition.
     */
    private int type;

    /**
     * Adapters hold this same list instance, so clearing or appending here changes what the list
     * view shows once it redraws.
     */
    private ArrayList<HashMap<String, String>> transactionList = new ArrayList<>();
    /**
     * The newest request, kept so a new range pick can cancel a response that has not arrived yet.
     */
    private Call<MaterialViewDataListModel> pendingCall;

    @Override
    protected void onDestroy() {
        System.gc();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_view_report);
        ButterKnife.bind(this);
        campId = PreferenceStore.getCampId(this);
        Bundle extras = this.getIntent().getExtras();

        if (extras != null) {
            type = extras.getInt("type");
        }
        if (type == 2) {
            headerName.setText(R.string.string_material_issue_transactions);
        } else if (type == 1) {
            headerName.setText(R.string.string_material_receive_transactions);

        } else {
            headerName.setText(R.string.string_material_requisition_transactions);
        }
        // A range picker returns a pair of millisecond values in selection.
        MaterialDatePicker.Builder<Pair<Long, Long>> builder =
                MaterialDatePicker.Builder.dateRangePicker();
        final MaterialDatePicker materialDatePicker = builder.build();
        builder.setTitleText("SELECT DATE");

        // Every click reopens the one picker instance built above.
        buttonGetData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                materialDatePicker.show(getSupportFragmentManager(), "DATE PICKER");
            }
        });
        materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>>() {
            @Override
            public void onPositiveButtonClick(Pair<Long, Long> selection) {
                Long startDate = selection.first;
                Long endDate = selection.second;
                // Both ends must be present. Otherwise the invalid-date toast below is shown.
                if (startDate != null && endDate != null) {
                    Calendar startDateCalendar = TimeUtils.localDayOf(startDate);
                    // Moves the start to 00:00:00.000 of its local day.
                    startDateCalendar.set(Calendar.HOUR_OF_DAY, startDateCalendar.getActualMinimum(Calendar.HOUR_OF_DAY));
                    startDateCalendar.set(Calendar.MINUTE, startDateCalendar.getActualMinimum(Calendar.MINUTE));
                    startDateCalendar.set(Calendar.SECOND, startDateCalendar.getActualMinimum(Calendar.SECOND));
                    startDateCalendar.set(Calendar.MILLISECOND, startDateCalendar.getActualMinimum(Calendar.MILLISECOND));

                    Calendar endDateCalendar = TimeUtils.localDayOf(endDate);
                    // Moves the end to 23:59:59.999, so the last chosen day is fully included.
                    // Picking the 3rd to the 5th asks for the 3rd at midnight through the last
                    // millisecond of the 5th.
                    endDateCalendar.set(Calendar.HOUR_OF_DAY, endDateCalendar.getActualMaximum(Calendar.HOUR_OF_DAY));
                    endDateCalendar.set(Calendar.MINUTE, endDateCalendar.getActualMaximum(Calendar.MINUTE));
                    endDateCalendar.set(Calendar.SECOND, endDateCalendar.getActualMaximum(Calendar.SECOND));
                    endDateCalendar.set(Calendar.MILLISECOND, endDateCalendar.getActualMaximum(Calendar.MILLISECOND));

                    Date start = startDateCalendar.getTime();
                    Date end = endDateCalendar.getTime();
                    final ProgressDialog pDialog = new ProgressDialog(MaterialViewDailyTransactionActivity.this);
                    pDialog.setMessage(getResources().getString(R.string.string_getting_data_from_server));
                    pDialog.setIndeterminate(false);
                    // The user can close the spinner, but that does not cancel the request.
                    pDialog.setCancelable(true);
                    pDialog.show();
                    // Clears in place rather than replacing, so existing adapters keep pointing at
                    // the same list.
                    if (transactionList != null) {
                        transactionList.clear();
                    } else {
                        transactionList = new ArrayList<>();
                    }
                    //noinspection ConstantConditions
                    if (type == 2) {
                        // Attaching an adapter before the request shows an empty list at once. The
                        // issue layout has an extra Issued To column that the other layout lacks.
                        ListAdapter listAdapter = new SimpleAdapter(MaterialViewDailyTransactionActivity.this, transactionList,
                                R.layout.list_material_issue, new String[]{TAG_TIME, TAG_MATERIAL, TAG_QTY, TAG_ISSUED_TO, TAG_REMARKS},
                                new int[]{R.id.time, R.id.material,
                                        R.id.qty, R.id.issuedTo, R.id.supplier});
                        list.setAdapter(listAdapter);
                    } else {
                        ListAdapter listAdapter = new SimpleAdapter(MaterialViewDailyTransactionActivity.this, transactionList,
                                R.layout.list_material, new String[]{TAG_TIME, TAG_MATERIAL, TAG_QTY, TAG_REMARKS}, new int[]{R.id.time, R.id.material,
                                R.id.qty, R.id.supplier});
                        list.setAdapter(listAdapter);
                    }
                    try {
                        LCPRetrofitClient client = ServiceGenerator.createService(LCPRetrofitClient.class, MaterialViewDailyTransactionActivity.this);
                        // Sends both bounds as epoch milliseconds together with the type and the
                        // camp id.
                        Call<MaterialViewDataListModel> result = client.getMaterialTransactionList(start.getTime(), end.getTime(), type, campId);
                        // A cancelled call ends in onFailure with isCanceled true, which returns
                        // there without a toast.
                        if (pendingCall != null) {
                            pendingCall.cancel();
                        }
                        pendingCall = result;
                        // On Android, Retrofit delivers enqueue callbacks on the main thread, so
                        // these callbacks can touch views directly.
                        result.enqueue(new Callback<MaterialViewDataListModel>() {
                            @Override
                            public void onResponse(Call<MaterialViewDataListModel> call, Response<MaterialViewDataListModel> response) {
                                if (pDialog.isShowing()) {
                                    pDialog.dismiss();
                                }
                                // Retrofit gives a null body for a non-2xx response, so a server
                                // error leaves the list empty with no message.
                                MaterialViewDataListModel result = response.body();
                                if (result != null) {
                                    if (result.getData() != null) {
                                        for (MaterialViewDataModel report : result.getData()) {
                                            HashMap<String, String> map = new HashMap<>();
                                            // Uses a 12-hour clock with an AM/PM marker, so 14:05
                                            // shows as 02:05 PM.
                                            map.put(TAG_TIME, TimeUtils.parseDateToString(new Date(report.getTime()), "dd-MM-yyyy hh:mm a"));
                                            map.put(TAG_MATERIAL, report.getMaterial());
                                            map.put(TAG_QTY, report.getQty());
                                            // Filled for every type, but only the issue layout
                                            // binds this key.
                                            map.put(TAG_ISSUED_TO, report.getIssuedTo());
                                            // The supplier value goes under the Remarks key. Its
                                            // column header reads supplier name for type 1 and
                                            // remarks otherwise.
                                            map.put(TAG_REMARKS, report.getSupplier());
                                            transactionList.add(map);
                                        }
                                        // header row, inserted at the top
                                        HashMap<String, String> map = new HashMap<>();
                                        // This label row is built only when data is non-null. An
                                        // empty data list then shows just this row.
                                        map.put(TAG_TIME, getResources().getString(R.string.string_time));
                                        map.put(TAG_MATERIAL, getResources().getString(R.string.string_material));

                                        //noinspection ConstantConditions
                                        if (type == 2) {
                                            // Only issue rows label the Issued To column, matching
                                            // the five-column issue layout.
                                            map.put(TAG_QTY, getResources().getString(R.string.string_issued_qty));

                                            map.put(TAG_REMARKS, getResources().getString(R.string.string_remarks));
                                            map.put(TAG_ISSUED_TO, getResources().getString(R.string.string_issued_to));
                                        } else if (type == 1) {

                                            map.put(TAG_QTY, getResources().getString(R.string.string_received_qty));
                                            map.put(TAG_REMARKS, getResources().getString(R.string.string_supplier_name));
                                        } else {
                                            map.put(TAG_QTY, getResources().getString(R.string.string_qty));
                                            map.put(TAG_REMARKS, getResources().getString(R.string.string_remarks));
                                        }
                                        // Added after the data rows at index 0, so it always ends
                                        // up first.
                                        transactionList.add(0, map);
                                        // A fresh adapter over the now-filled list makes the list
                                        // view read all rows again.
                                        if (type == 2) {
                                            ListAdapter listAdapter = new SimpleAdapter(MaterialViewDailyTransactionActivity.this, transactionList,
                                                    R.layout.list_material_issue, new String[]{TAG_TIME, TAG_MATERIAL, TAG_QTY, TAG_ISSUED_TO, TAG_REMARKS},
                                                    new int[]{R.id.time, R.id.material,
                                                            R.id.qty, R.id.issuedTo, R.id.supplier});
                                            list.setAdapter(listAdapter);
                                        } else {
                                            ListAdapter listAdapter = new SimpleAdapter(MaterialViewDailyTransactionActivity.this, transactionList,
                                                    R.layout.list_material, new String[]{TAG_TIME, TAG_MATERIAL, TAG_QTY, TAG_REMARKS}, new int[]{R.id.time, R.id.material,
                                                    R.id.qty, R.id.supplier});
                                            list.setAdapter(listAdapter);

                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<MaterialViewDataListModel> call, Throwable t) {
                                // Dismissed before the cancel check, so a superseded request still
                                // closes its own spinner.
                                if (pDialog.isShowing()) {
                                    pDialog.dismiss();
                                }
                                if (call.isCanceled()) {
                                    return;
                                }
                                Toast.makeText(MaterialViewDailyTransactionActivity.this, R.string.network_error, Toast.LENGTH_LONG).show();
                            }
                        });
                        // Reached only when building and enqueueing the call did not throw. It
                        // labels the button in the form dd-MM-yyyy To dd-MM-yyyy.
                        String text = TimeUtils.parseDateToString(start, "dd-MM-yyyy") + " To " + TimeUtils.parseDateToString(end, "dd-MM-yyyy");
                        buttonGetData.setText(text);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(MaterialViewDailyTransactionActivity.this, R.string.network_error, Toast.LENGTH_LONG).show();
                        if (pDialog.isShowing()) {
                            pDialog.dismiss();
                        }
                    }
                } else {
                    Toast.makeText(MaterialViewDailyTransactionActivity.this, R.string.string_invalid_date_error, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Checks that a stored user with roles exists and fills the user and site labels. If not, it
     * opens login and finishes this screen.
     */
    private void enableDisableButton() {
        LCPUserDetails userObject = PreferenceStore.getUserObject(this);
        if (userObject == null || userObject.getRoles() == null) {
            Toast.makeText(this, R.string.string_authentication_problem, Toast.LENGTH_LONG).show();
            Intent i = new Intent(this, LoginActivity.class);
            startActivity(i);
            this.finish();
            return;
        }
        userName.setText(String.format(getResources().getString(R.string.string_site_in_charge), userObject.getUserFullName()));
        siteName.setText(String.format(getResources().getString(R.string.string_site), PreferenceStore.getCampName(this)));
    }

    @Override
    protected void onResume() {
        // Runs the user check on every return to the foreground, not only on first creation.
        super.onResume();
        enableDisableButton();
    }
}
