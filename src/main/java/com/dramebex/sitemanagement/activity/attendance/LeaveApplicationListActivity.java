/*
 * Fetches the leave applications from the server when the screen opens and lists them in a
 * ListView. A progress dialog is shown while the request runs. On a response, each record becomes
 * a map of six text columns, with dates as dd-MM-yyyy, and a header row of column titles from
 * resources goes first. On failure, a network-error toast appears. onDestroy cancels the request,
 * and both callbacks return early on a cancelled call.
 */
package com.dramebex.sitemanagement.activity.attendance;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.rest.LCPRetrofitClient;
import com.dramebex.sitemanagement.rest.ServiceGenerator;
import com.dramebex.sitemanagement.rest.dto.attendance.AttendanceLeaveListModel;
import com.dramebex.sitemanagement.rest.dto.attendance.LeaveResponseModel;
import com.dramebex.sitemanagement.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaveApplicationListActivity  extends AppCompatActivity {

    /**
     * Keys of every row map; SimpleAdapter puts the value under each key into the view whose id
     * sits at the same position in its id array.
     */
    private static final String TAG_EMP_NAME = "empName";
    private static final String TAG_FROM_DATE = "fromDate";
    private static final String TAG_TO_DATE = "toDate";
    private static final String TAG_TOTAL_DAYS = "totalDays";
    private static final String TAG_STATUS = "status";
    private static final String TAG_COMMENTS = "comments";
    /**
     * Rows shared with the adapter; onDestroy nulls it, so the response callback recreates it if
     * needed.
     */
    ArrayList<HashMap<String, String>> attendanceList = new ArrayList<HashMap<String, String>>();
    @BindView(R.id.list)
    ListView list;
    /**
     * Kept so onDestroy can cancel the request.
     */
    private Call<AttendanceLeaveListModel> leaveCall;
    /**
     * Kept so onDestroy can dismiss the dialog if the screen closes mid-request.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onDestroy() {
        // The pending request is cancelled here, so the callback below returns without touching the screen.
        if (leaveCall != null) {
            leaveCall.cancel();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        attendanceList = null;
        list = null;
        System.gc();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_application_list);
        ButterKnife.bind(this);

        getLeaveApplications();
    }

    public void getLeaveApplications() {
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage(getResources().getString(R.string.string_getting_data_from_server));
        pDialog.setIndeterminate(false);
        // The user can dismiss the dialog, which only hides it; the request keeps running.
        pDialog.setCancelable(true);
        pDialog.show();

        progressDialog = pDialog;
        leaveCall = ServiceGenerator.createService(LCPRetrofitClient.class, this)
                .getLeaveData();
        leaveCall.enqueue(new Callback<AttendanceLeaveListModel>() {
            @Override
            public void onResponse(Call<AttendanceLeaveListModel> call, Response<AttendanceLeaveListModel> response) {
                // True after onDestroy cancelled the call, when the views may be gone.
                if (call.isCanceled()) {
                    return;
                }
                pDialog.dismiss();
                // The list is fetched by id again instead of relying on the bound field.
                list = findViewById(R.id.list);
                if (attendanceList != null) {
                    attendanceList.clear();
                } else {
                    attendanceList = new ArrayList<HashMap<String, String>>();
                }
                // Set at once, so earlier rows disappear even when the body turns out to be empty.
                SimpleAdapter adapter = new SimpleAdapter(LeaveApplicationListActivity.this, attendanceList,
                        R.layout.list_leave, new String[]{TAG_EMP_NAME, TAG_FROM_DATE, TAG_TO_DATE, TAG_TOTAL_DAYS, TAG_STATUS, TAG_COMMENTS},
                        new int[]{R.id.empName, R.id.fromDate, R.id.toDate, R.id.totalDays, R.id.status, R.id.comments});

                list.setAdapter(adapter);
                AttendanceLeaveListModel leaveListModel = response.body();

                // Retrofit gives a null body for an error status; that, or null data, leaves the
                // list empty with no message.
                if (leaveListModel != null && leaveListModel.getData() != null) {
                    for (LeaveResponseModel leaveResponseModel : leaveListModel.getData()) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put(TAG_EMP_NAME, leaveResponseModel.getEmpName());
                        // The server's dates are read as epoch milliseconds.
                        map.put(TAG_FROM_DATE, TimeUtils.parseDateToString(new Date(leaveResponseModel.getFromDate()), "dd-MM-yyyy"));
                        map.put(TAG_TO_DATE, TimeUtils.parseDateToString(new Date(leaveResponseModel.getToDate()), "dd-MM-yyyy"));
                        map.put(TAG_TOTAL_DAYS, "" + leaveResponseModel.getNoOfDays());
                        map.put(TAG_STATUS, leaveResponseModel.getStatus());
                        map.put(TAG_COMMENTS, leaveResponseModel.getComments());
                        attendanceList.add(map);
                    }

                    // The header row is added only when data arrived, so an empty data list shows
                    // just the titles.
                    HashMap<String, String> map = new HashMap<>();
                    map.put(TAG_EMP_NAME, getResources().getString(R.string.string_employee_name));
                    map.put(TAG_FROM_DATE, getResources().getString(R.string.string_from_date));
                    map.put(TAG_TO_DATE, getResources().getString(R.string.string_to_date));
                    map.put(TAG_TOTAL_DAYS, getResources().getString(R.string.string_total_days));
                    map.put(TAG_STATUS, getResources().getString(R.string.string_status));
                    map.put(TAG_COMMENTS, getResources().getString(R.string.string_comments));
                    //Add on 0 th position.
                    attendanceList.add(0, map);
                    // A fresh adapter over the filled list makes the ListView show the new rows.
                    SimpleAdapter newAdapter = new SimpleAdapter(LeaveApplicationListActivity.this, attendanceList,
                            R.layout.list_leave, new String[]{TAG_EMP_NAME, TAG_FROM_DATE, TAG_TO_DATE, TAG_TOTAL_DAYS, TAG_STATUS, TAG_COMMENTS},
                            new int[]{R.id.empName, R.id.fromDate, R.id.toDate, R.id.totalDays, R.id.status, R.id.comments});

                    list.setAdapter(newAdapter);
                }


            }

            @Override
            public void onFailure(Call<AttendanceLeaveListModel> call, Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                pDialog.dismiss();
                // Only network or conversion failures reach here; error statuses arrive in
                // onResponse.
                Toast.makeText(LeaveApplicationListActivity.this, R.string.network_error, Toast.LENGTH_LONG).show();
            }
        });
    }
}
