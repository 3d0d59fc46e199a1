/*
 * Lets a signed-in user pick a date range and shows the camp's machinery transactions for that
 * range as a list. onCreate reads the camp id and checks the stored user, and onResume checks the
 * user again. It also wires the button to a range picker. Confirming a range widens it to whole
 * days, clears the shared row list, shows a progress dialog and enqueues one Retrofit request. The
 * callback turns each returned record into a row map keyed by the TAG constants, puts a header row
 * first and attaches a fresh adapter. A new selection cancels any request still tracked in
 * pendingCall.
 */
package com.dramebex.sitemanagement.activity.machinery;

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
import com.dramebex.sitemanagement.rest.dto.machinery.MachineryDataListModel;
import com.dramebex.sitemanagement.rest.dto.machinery.MachineryDataModel;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MachineryViewDailyTransactionActivity extends AppCompatActivity {

    /**
     * These keys are used both in each row map and in the adapter's from array, which is matched
     * by position to the view ids, so reordering one array without the other puts values under the
     * wrong columns.
     */
    private static final String TAG_VEHICLE = "Vehicle";
    private static final String TAG_TIME = "Time";
    private static final String TAG_TOTAL_KM = "Total Kms";
    private static final String TAG_TOTAL_TRIPS = "Total Trips";
    private static final String TAG_WORKING_HRS = "Working Hrs";
    private static final String TAG_NON_WORKING_HRS = "Non Working Hrs";


    /**
     * Camp sent with each request; it stays -1 until onCreate reads it from PreferenceStore.
     */
    private long campId = -1;

    @BindView(R.id.userName)
    TextView userName;

    @BindView(R.id.siteName)
    TextView siteName;

    @BindView(R.id.getData)
    Button buttonGetData;

    @BindView(R.id.list)
    ListView list;


    /**
     * Backing data for the list; the same instance is cleared on each new selection and then
     * filled by the request callback, so rows from an earlier range do not linger.
     */
    private ArrayList<HashMap<String, String>> transactionList = new ArrayList<>();
    /**
     * Latest enqueued request, kept so that a newer selection can cancel it before starting its
     * own.
     */
    private Call<MachineryDataListModel> pendingCall;


    @Override
    protected void onDestroy() {
        System.gc();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_machinery_view_report);
        ButterKnife.bind(this);

        campId = PreferenceStore.getCampId(this);
        // Runs before the picker is set up; if no valid user is stored it starts LoginActivity and
        // finishes, though onCreate still goes on wiring the picker.
        enableDisableButton();

        // The range picker's selection is a Pair of epoch-millisecond values, the first and last
        // chosen day, and either end may be null.
        MaterialDatePicker.Builder<Pair<Long, Long>> builder = MaterialDatePicker.Builder.dateRangePicker();
        final MaterialDatePicker materialDatePicker = builder.build();
        builder.setTitleText("SELECT DATE");

        // Each tap shows the same picker instance, so the positive-button listener below is
        // registered only once.
        buttonGetData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                materialDatePicker.show(getSupportFragmentManager(), "DATE PICKER");
            }
        });

        // Handle the positive button click for the picker

        materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>>() {
            @Override
            public void onPositiveButtonClick(Pair<Long, Long> selection) {


                Long selectedStartDate = selection.first;
                Long selectedEndDate = selection.second;

                // A range missing either end stops here with a toast, before any dialog is shown
                // or request is made.
                if (selectedStartDate == null || selectedEndDate == null) {
                    Toast.makeText(MachineryViewDailyTransactionActivity.this, R.string.string_invalid_date_error, Toast.LENGTH_LONG).show();
                    return;
                }

                // The start is moved to the first millisecond of its day and the end below to the
                // last, for example 00:00:00.000 and 23:59:59.999. Records on both boundary days
                // are included even when one day is chosen for both ends.
                Calendar calendar = TimeUtils.localDayOf(selectedStartDate);
                calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMinimum(Calendar.HOUR_OF_DAY));
                calendar.set(Calendar.MINUTE, calendar.getActualMinimum(Calendar.MINUTE));
                calendar.set(Calendar.SECOND, calendar.getActualMinimum(Calendar.SECOND));
                calendar.set(Calendar.MILLISECOND, calendar.getActualMinimum(Calendar.MILLISECOND));


                Calendar calendarEnd = TimeUtils.localDayOf(selectedEndDate);
                calendarEnd.set(Calendar.HOUR_OF_DAY, calendarEnd.getActualMaximum(Calendar.HOUR_OF_DAY));
                calendarEnd.set(Calendar.MINUTE, calendarEnd.getActualMaximum(Calendar.MINUTE));
                calendarEnd.set(Calendar.SECOND, calendarEnd.getActualMaximum(Calendar.SECOND));
                calendarEnd.set(Calendar.MILLISECOND, calendarEnd.getActualMaximum(Calendar.MILLISECOND));

                Date fromDate = calendar.getTime();
                Date toDate = calendarEnd.getTime();

                // The dialog is cancelable, so the user may close it while the request runs; the
                // callbacks therefore check isShowing before dismissing.
                final ProgressDialog pDialog = new ProgressDialog(MachineryViewDailyTransactionActivity.this);
                pDialog.setMessage(getResources().getString(R.string.string_getting_data_from_server));
                pDialog.setIndeterminate(false);
                pDialog.setCancelable(true);
                pDialog.show();


                // The list is normally reused, and the else branch only covers a null field.
                if (transactionList != null)
                    transactionList.clear();
                else
                    transactionList = new ArrayList<>();


                // An adapter over the now empty list is attached at once, so the previous range's
                // rows disappear while the request is in flight.
                SimpleAdapter adapter = new SimpleAdapter(MachineryViewDailyTransactionActivity.this, transactionList, R.layout.list_machinery,
                        new String[]{TAG_TIME, TAG_VEHICLE, TAG_TOTAL_KM, TAG_TOTAL_TRIPS, TAG_WORKING_HRS, TAG_NON_WORKING_HRS},
                        new int[]{R.id.time, R.id.vehicle, R.id.totalKms, R.id.totalTrips, R.id.totalWorkHrs, R.id.totalNonWorkHrs});

                list.setAdapter(adapter);


                try {
                    LCPRetrofitClient client = ServiceGenerator.createService(LCPRetrofitClient.class, MachineryViewDailyTransactionActivity.this);
                    Call<MachineryDataListModel> call = client.getMachineryTransactionList(fromDate.getTime(), toDate.getTime(), campId);
                    // Cancelling the earlier request sends its callback to onFailure with
                    // isCanceled true, so it closes its own dialog without showing a network
                    // error.
                    if (pendingCall != null) {
                        pendingCall.cancel();
                    }
                    pendingCall = call;
                    call.enqueue(new Callback<MachineryDataListModel>() {
                        @Override
                        public void onResponse(Call<MachineryDataListModel> call, Response<MachineryDataListModel> response) {
                            // Runs for any HTTP response, error status codes included.
                            if (pDialog.isShowing())
                                pDialog.dismiss();

                            // Retrofit gives a null body for non-success status codes, so such a
                            // response only closes the dialog and leaves the list empty without a
                            // message.
                            MachineryDataListModel listModel = response.body();
                            if (listModel != null && listModel.getData() != null) {
                                // Each record becomes one row: the time is formatted on a 12-hour
                                // clock with an AM/PM marker, and the trip count is turned into a
                                // string by concatenation.
                                for (MachineryDataModel op : listModel.getData()) {
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put(TAG_TIME, TimeUtils.parseDateToString(new Date(op.getTime()), "dd-MM-yyyy hh:mm a"));
                                    map.put(TAG_VEHICLE, op.getVehicle());
                                    map.put(TAG_TOTAL_KM, op.getTotalKms());
                                    map.put(TAG_TOTAL_TRIPS, op.getTotalTrips() + "");
                                    map.put(TAG_WORKING_HRS, op.getTotalWorkingHrs());
                                    map.put(TAG_NON_WORKING_HRS, op.getTotalNonWorkingHrs());
                                    transactionList.add(map);
                                }

                                // The header row is built from string resources and inserted at
                                // index 0 after the loop, so it sits above the data. It is added
                                // even when getData returns an empty list, which gives a
                                // header-only list.
                                HashMap<String, String> mapHeader = new HashMap<>();
                                mapHeader.put(TAG_TIME, getResources().getString(R.string.string_time));
                                mapHeader.put(TAG_VEHICLE, getResources().getString(R.string.string_vehicle_number));
                                mapHeader.put(TAG_TOTAL_KM, getResources().getString(R.string.string_kms_travelled));
                                mapHeader.put(TAG_TOTAL_TRIPS, getResources().getString(R.string.string_no_of_trips));
                                mapHeader.put(TAG_WORKING_HRS, getResources().getString(R.string.string_working_hrs));
                                mapHeader.put(TAG_NON_WORKING_HRS, getResources().getString(R.string.string_non_working_hrs));
                                transactionList.add(0, mapHeader);

                                // A new adapter over the filled list replaces the one attached
                                // before the request.
                                SimpleAdapter adapter = new SimpleAdapter(MachineryViewDailyTransactionActivity.this, transactionList, R.layout.list_machinery,
                                        new String[]{TAG_TIME, TAG_VEHICLE, TAG_TOTAL_KM, TAG_TOTAL_TRIPS, TAG_WORKING_HRS, TAG_NON_WORKING_HRS},
                                        new int[]{R.id.time, R.id.vehicle, R.id.totalKms, R.id.totalTrips, R.id.totalWorkHrs, R.id.totalNonWorkHrs});

                                list.setAdapter(adapter);
                            }
                        }

                        @Override
                        public void onFailure(Call<MachineryDataListModel> call, Throwable t) {
                            if (pDialog.isShowing())
                                pDialog.dismiss();
                            // This check comes after the dismiss so that a cancelled request still
                            // closes its dialog.
                            if (call.isCanceled()) {
                                return;
                            }
                            Toast.makeText(MachineryViewDailyTransactionActivity.this, R.string.network_error, Toast.LENGTH_LONG).show();
                        }
                    });

                    // After enqueueing, and before any response, the button shows the chosen range
                    // as two dd-MM-yyyy dates joined by " To ".
                    String buttonText = TimeUtils.parseDateToString(fromDate, "dd-MM-yyyy") + " To " + TimeUtils.parseDateToString(toDate, "dd-MM-yyyy");
                    buttonGetData.setText(buttonText);
                } catch (Exception e) {
                    // This catches failures while creating the service or building and enqueueing
                    // the call, so the dialog is closed here because no callback will do it.
                    e.printStackTrace();
                    Toast.makeText(MachineryViewDailyTransactionActivity.this, R.string.network_error, Toast.LENGTH_LONG).show();
                    if (pDialog.isShowing())
                        pDialog.dismiss();
                }

            }
        });


    }


    /**
     * Requires a stored user with non-null roles; otherwise it shows a toast, starts LoginActivity
     * and finishes. With a valid user, it fills the two header labels by formatting string
     * resources with the user's full name and the stored camp name.
     */
    private void enableDisableButton() {
        LCPUserDetails userObject = PreferenceStore.getUserObject(this);
        if (userObject == null || userObject.getRoles() == null) {
            Toast.makeText(MachineryViewDailyTransactionActivity.this, R.string.string_authentication_problem, Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, LoginActivity.class));

            this.finish();
        } else {
            userName.setText(String.format(this.getResources().getString(R.string.string_site_in_charge), userObject.getUserFullName()));
            siteName.setText(String.format(this.getResources().getString(R.string.string_site), PreferenceStore.getCampName(this)));
        }
    }

    /**
     * Runs again each time the activity returns to the foreground, so a user cleared from
     * PreferenceStore meanwhile is sent back to login.
     */
    @Override
    protected void onResume() {
        super.onResume();
        enableDisableButton();
    }
}
