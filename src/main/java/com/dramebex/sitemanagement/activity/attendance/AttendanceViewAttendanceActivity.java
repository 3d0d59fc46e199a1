/*
 * Lists attendance entries for the current camp over a date range the user picks. The get-data
 * button opens a Material date range picker. Confirming it clamps the range to whole local days,
 * clears the list, and sends one Retrofit request with the bounds in epoch milliseconds and the
 * camp id. A newer request cancels the one still pending, and the response fills attendanceList
 * with one map per entry plus a header row on top, shown through a SimpleAdapter. The signed-in
 * user is checked in onCreate and on every resume, and a missing user is sent to login.
 */
package com.dramebex.sitemanagement.activity.attendance;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.dramebex.sitemanagement.rest.dto.attendance.AttendanceDataListModel;
import com.dramebex.sitemanagement.rest.dto.attendance.AttendanceDataModel;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendanceViewAttendanceActivity extends AppCompatActivity {

    /**
     * Map keys shared by every row map and the SimpleAdapter, which copies each key's value into
     * the matching view of list_v.
     */
    private static final String TAG_DIARY_NUM = "diaryNumber";
    private static final String TAG_EMP_NAME = "empName";
    private static final String TAG_BATTA = "batta";
    private static final String TAG_TIME = "time";
    private static final String TAG_LOGOUT_TIME = "logoutTime";
    private static final String TAG_SHIFT = "shift";
    /**
     * Backs the list view; it is cleared on each new query and filled by the response callback, so
     * both adapters made per query read this same list.
     */
    ArrayList<HashMap<String, String>> attendanceList = new ArrayList<HashMap<String, String>>();
    /**
     * The most recent request, kept so the next query can cancel it before its response arrives.
     */
    private Call<AttendanceDataListModel> pendingCall;
    /**
     * Camp whose attendance is requested, read from preferences in onCreate.
     */
    private long campId = -1;
    @BindView(R.id.headerName)
    TextView headerName;
    @BindView(R.id.siteName)
    TextView siteName;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.getData)
    Button buttonGetData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_view_report);
        ButterKnife.bind(this);
        // Runs before the rest of setup; if it finishes the activity, onCreate still goes on to
        // wire the picker.
        enableDisableButton();
        campId = PreferenceStore.getCampId(this);
        headerName.setText(R.string.string_view_attendance);
        MaterialDatePicker.Builder<Pair<Long, Long>> builder = MaterialDatePicker.Builder.dateRangePicker();
        // The picker is built once and reused on every tap of the button, so its positive-click
        // listener below is registered only once.
        final MaterialDatePicker materialDatePicker = builder.build();
        builder.setTitleText("SELECT DATE");
        buttonGetData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDatePicker.show(getSupportFragmentManager(), "DATE PICKER");
            }
        });
        materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>>() {
            @Override
            public void onPositiveButtonClick(Pair<Long, Long> selection) {
                Long startDate = selection.first;
                Long endDate = selection.second;
                // A selection missing either end is rejected with a message, and no request is
                // sent.
                if (startDate == null || endDate == null) {
                    Toast.makeText(AttendanceViewAttendanceActivity.this, R.string.string_invalid_date_error, Toast.LENGTH_LONG).show();
                    return;
                }
                // The start is moved to the first millisecond of its day and the end to the last,
                // using each field's actual minimum and maximum. For a range from the 3rd to the
                // 5th this gives 00:00:00.000 on the 3rd through 23:59:59.999 on the 5th, so both
                // end days are fully included.
                Calendar calendarStartDate = TimeUtils.localDayOf(startDate);
                calendarStartDate.set(Calendar.HOUR_OF_DAY, calendarStartDate.getActualMinimum(Calendar.HOUR_OF_DAY));
                calendarStartDate.set(Calendar.MINUTE, calendarStartDate.getActualMinimum(Calendar.MINUTE));
                calendarStartDate.set(Calendar.SECOND, calendarStartDate.getActualMinimum(Calendar.SECOND));
                calendarStartDate.set(Calendar.MILLISECOND, calendarStartDate.getActualMinimum(Calendar.MILLISECOND));

                Calendar calendarEndDate = TimeUtils.localDayOf(endDate);
                calendarEndDate.set(Calendar.HOUR_OF_DAY, calendarEndDate.getActualMaximum(Calendar.HOUR_OF_DAY));
                calendarEndDate.set(Calendar.MINUTE, calendarEndDate.getActualMaximum(Calendar.MINUTE));
                calendarEndDate.set(Calendar.SECOND, calendarEndDate.getActualMaximum(Calendar.SECOND));
                calendarEndDate.set(Calendar.MILLISECOND, calendarEndDate.getActualMaximum(Calendar.MILLISECOND));

                Date dateFrom = calendarStartDate.getTime();
                Date dateTo = calendarEndDate.getTime();

                // Each query gets its own dialog, held by its callbacks, so a cancelled earlier
                // call closes only its own dialog.
                final ProgressDialog pDialog = new ProgressDialog(AttendanceViewAttendanceActivity.this);
                // Set progress dialog message
                pDialog.setMessage(getResources().getString(R.string.string_getting_data_from_server));
                pDialog.setIndeterminate(false);
                pDialog.setCancelable(true);
                pDialog.show();
                // Clearing the shared list and attaching an adapter over it empties the view at
                // once, so rows from the previous range are not shown while the new request runs.
                if (attendanceList != null) {
                    attendanceList.clear();
                } else {
                    attendanceList = new ArrayList<HashMap<String, String>>();
                }
                SimpleAdapter adapter = new SimpleAdapter(
                        AttendanceViewAttendanceActivity.this,
                        attendanceList,
                        R.layout.list_v,
                        new String[]{TAG_DIARY_NUM, TAG_EMP_NAME, TAG_BATTA, TAG_SHIFT, TAG_TIME, TAG_LOGOUT_TIME},
                        new int[]{R.id.diaryNumber, R.id.empName, R.id.batta, R.id.shift, R.id.time, R.id.logoutTime}
                );
                list.setAdapter(adapter);
                try {
                    LCPRetrofitClient service = ServiceGenerator.createService(LCPRetrofitClient.class, AttendanceViewAttendanceActivity.this);
                    Call<AttendanceDataListModel> call = service.getAttendanceList(dateFrom.getTime(), dateTo.getTime(), campId);
                    // Cancelling the earlier call makes its onFailure run with isCanceled true and
                    // return without a message, so only the latest range fills the list.
                    if (pendingCall != null) {
                        pendingCall.cancel();
                    }
                    pendingCall = call;
                    call.enqueue(new Callback<AttendanceDataListModel>() {
                        @Override
                        public void onResponse(Call<AttendanceDataListModel> call, Response<AttendanceDataListModel> response) {
                            if (pDialog.isShowing())
                                pDialog.dismiss();
                            // body() is null for an unsuccessful HTTP status; the list then stays
                            // empty and no message is shown.
                            AttendanceDataListModel attendanceDataResponse = response.body();
                            if (attendanceDataResponse != null && attendanceDataResponse.getData() != null) {
                                for (AttendanceDataModel data : attendanceDataResponse.getData()) {
                                    HashMap<String, String> attendanceHash = new HashMap<String, String>();
                                    // Login and logout times arrive as epoch milliseconds and are
                                    // shown as day-month-year with a 12-hour clock and AM/PM
                                    // marker.
                                    Date dateLogin = new Date(data.getTime());
                                    Date dateLogout = new Date(data.getLogoutTime());
                                    attendanceHash.put(TAG_DIARY_NUM, data.getDiaryNumber());
                                    attendanceHash.put(TAG_EMP_NAME, data.getEmpName());
                                    attendanceHash.put(TAG_BATTA, data.getBatta());
                                    attendanceHash.put(TAG_TIME, TimeUtils.parseDateToString(dateLogin, "dd-MM-yyyy hh:mm a"));
                                    attendanceHash.put(TAG_LOGOUT_TIME, TimeUtils.parseDateToString(dateLogout, "dd-MM-yyyy hh:mm a"));
                                    attendanceHash.put(TAG_SHIFT, data.getShift());
                                    attendanceList.add(attendanceHash);
                                }
                                // The column titles are built after the data and inserted at index
                                // 0, so they show as the first row in the same layout; a response
                                // with an empty data list shows only this header.
                                HashMap<String, String> attendanceHash = new HashMap<String, String>();
                                attendanceHash.put(TAG_DIARY_NUM, getResources().getString(R.string.string_diary_number));
                                attendanceHash.put(TAG_EMP_NAME, getResources().getString(R.string.string_employee_name));
                                attendanceHash.put(TAG_BATTA, getResources().getString(R.string.string_batta));
                                attendanceHash.put(TAG_TIME, getResources().getString(R.string.string_login_time));
                                attendanceHash.put(TAG_LOGOUT_TIME, getResources().getString(R.string.string_logout_time));
                                attendanceHash.put(TAG_SHIFT, getResources().getString(R.string.string_shift));
                                attendanceList.add(0, attendanceHash);
                                // A new adapter over the filled list makes the view reload with
                                // the added rows.
                                SimpleAdapter adapter = new SimpleAdapter(
                                        AttendanceViewAttendanceActivity.this,
                                        attendanceList,
                                        R.layout.list_v,
                                        new String[]{TAG_DIARY_NUM, TAG_EMP_NAME, TAG_BATTA, TAG_SHIFT, TAG_TIME, TAG_LOGOUT_TIME},
                                        new int[]{R.id.diaryNumber, R.id.empName, R.id.batta, R.id.shift, R.id.time, R.id.logoutTime}
                                );
                                list.setAdapter(adapter);
                            }
                        }

                        @Override
                        public void onFailure(Call<AttendanceDataListModel> call, Throwable t) {
                            if (pDialog.isShowing())
                                pDialog.dismiss();
                            // A cancelled call ends here, after closing its own dialog, without
                            // showing a toast.
                            if (call.isCanceled()) {
                                return;
                            }
                            Toast.makeText(AttendanceViewAttendanceActivity.this, R.string.network_error, Toast.LENGTH_LONG).show();
                        }
                    });

                    // Once the request is queued, the button label shows the requested range in
                    // day-month-year form.
                    buttonGetData.setText(TimeUtils.parseDateToString(dateFrom, "dd-MM-yyyy") + " To " + TimeUtils.parseDateToString(dateTo, "dd-MM-yyyy"));
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(AttendanceViewAttendanceActivity.this, R.string.network_error, Toast.LENGTH_LONG).show();
                    if (pDialog.isShowing())
                        pDialog.dismiss();
                }
            }
        });
    }

    /**
     * Checks the stored user: with no user or no roles it shows an authentication message, opens
     * LoginActivity and finishes this screen; otherwise it fills the header with the user's name
     * and the camp name through format strings.
     */
    private void enableDisableButton() {
        LCPUserDetails user = PreferenceStore.getUserObject(this);
        if (user == null || user.getRoles() == null) {
            Toast.makeText(this, R.string.string_authentication_problem, Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else {
            userName.setText(String.format(getResources().getString(R.string.string_site_in_charge), user.getUserFullName()));
            siteName.setText(String.format(getResources().getString(R.string.string_site), PreferenceStore.getCampName(this)));
        }
    }

    @Override
    protected void onResume() {
        // Repeats the user check whenever the screen comes back to the foreground, so a user
        // cleared while away is sent back to login.
        super.onResume();
        enableDisableButton();
    }

    @Override
    protected void onDestroy() {
        // Hints the runtime to collect garbage before the normal teardown.
        System.gc();
        super.onDestroy();
    }
}
