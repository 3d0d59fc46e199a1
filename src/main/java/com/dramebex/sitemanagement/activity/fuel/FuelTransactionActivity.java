/*
 * Shows fuel transactions and balance summaries for the stored camp over a date range the user
 * picks. Tapping the button opens a Material date-range picker. Confirming it widens the range to
 * whole local days, empties and rebinds the list, cancels any earlier request held in pendingCall
 * and enqueues a new Retrofit request. A response with data fills the p- and d- summary views and
 * rebuilds the list rows with a heading row on top. enableDisableButton runs in onCreate and
 * onResume: it shows the user and site names, or sends the user to LoginActivity when no user with
 * roles is stored.
 */
package com.dramebex.sitemanagement.activity.fuel;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.dramebex.sitemanagement.rest.dto.fuel.FuelTransactionListModel;
import com.dramebex.sitemanagement.rest.dto.fuel.FuelTransactionModel;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FuelTransactionActivity extends AppCompatActivity {

    /**
     * Keys shared by every row HashMap and both SimpleAdapter from-arrays. Their order matches the
     * to-array of view ids, so TAG_TIME fills R.id.time, TAG_FROM_TO fills R.id.fromTo, and so on.
     */
    private final static String TAG_TIME = "time";
    private final static String TAG_FROM_TO = "fromTo";
    private final static String TAG_R_QTY = "rQty";
    private final static String TAG_I_QTY = "iQty";
    private final static String TAG_REMARKS = "remarks";

    @BindView(R.id.userName)
    TextView userName;

    @BindView(R.id.siteName)
    TextView siteName;

    @BindView(R.id.getData)
    Button buttonGetData;

    @BindView(R.id.list)
    ListView list;

    /**
     * Set to VISIBLE only after a response that carries data.
     */
    @BindView(R.id.summaryLayout)
    LinearLayout summaryLayout;

    // summary
    @BindView(R.id.pOpen)
    TextView pOpen;
    @BindView(R.id.pReceipt)
    TextView pReceipt;
    @BindView(R.id.pIssue)
    TextView pIssue;
    @BindView(R.id.pClose)
    TextView pClose;
    @BindView(R.id.dOpen)
    TextView dOpen;
    @BindView(R.id.dReceipt)
    TextView dReceipt;
    @BindView(R.id.dIssue)
    TextView dIssue;
    @BindView(R.id.dClose)
    TextView dClose;

    /**
     * Row data behind the list adapter. Each new selection clears it in place, so the adapter
     * bound before the request still points at the object the callback later fills.
     */
    private ArrayList<HashMap<String, String>> transactionList = new ArrayList<>();

    /**
     * Read from PreferenceStore in onCreate and sent with every list request. It stays -1 until
     * then.
     */
    private long campId = -1;

    /**
     * The latest request in flight. A new selection cancels it, so Retrofit reports the old call
     * through onFailure with isCanceled true, and no toast is shown for it.
     */
    private Call<FuelTransactionListModel> pendingCall;

    @Override
    protected void onDestroy() {
        System.gc();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuel_transaction);
        ButterKnife.bind(this);


        // Built once and reused for every tap. Its selection is a Pair of millisecond values for
        // the first and last chosen day.
        final MaterialDatePicker.Builder<Pair<Long, Long>> builder = MaterialDatePicker.Builder.dateRangePicker();
        builder.setTitleText("SELECT DATE");
        final MaterialDatePicker picker = builder.build();

        buttonGetData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picker.show(getSupportFragmentManager(), "DATE PICKER");
            }
        });


        // Runs before campId is read and may finish the activity and open the login screen when no
        // user with roles is stored.
        enableDisableButton();

        campId = PreferenceStore.getCampId(this);

        picker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>>() {
            @Override
            public void onPositiveButtonClick(Pair<Long, Long> selection) {
                Long startDate = (Long) selection.first;
                Long endDate = (Long) selection.second;

                // If either end of the range is missing, only an error toast is shown and no
                // request is made.
                if(startDate ==null || endDate == null ) {
                    Toast.makeText(FuelTransactionActivity.this, R.string.string_invalid_date_error, Toast.LENGTH_LONG).show();
                } else {
                    
                    // Moves the start to 00:00:00.000 and the end to 23:59:59.999 of their local
                    // days, so both boundary days are covered in full. For example, picking the
                    // 3rd to the 5th requests the 3rd 00:00:00.000 through the 5th 23:59:59.999.
                    Calendar cal = TimeUtils.localDayOf(startDate);
                    cal.set(Calendar.HOUR_OF_DAY, cal.getActualMinimum(Calendar.HOUR_OF_DAY));
                    cal.set(Calendar.MINUTE, cal.getActualMinimum(Calendar.MINUTE));
                    cal.set(Calendar.SECOND, cal.getActualMinimum(Calendar.SECOND));
                    cal.set(Calendar.MILLISECOND, cal.getActualMinimum(Calendar.MILLISECOND));
                    Date startOfDay = cal.getTime();
                    
                    Calendar cal2 = TimeUtils.localDayOf(endDate);
                    cal2.set(Calendar.HOUR_OF_DAY, cal2.getActualMaximum(Calendar.HOUR_OF_DAY));
                    cal2.set(Calendar.MINUTE, cal2.getActualMaximum(Calendar.MINUTE));
                    cal2.set(Calendar.SECOND, cal2.getActualMaximum(Calendar.SECOND));
                    cal2.set(Calendar.MILLISECOND, cal2.getActualMaximum(Calendar.MILLISECOND));
                    Date endOfDay = cal2.getTime();

                    // The dialog is cancelable, so the user can close it while the request keeps
                    // running; the callbacks dismiss it only if it is still showing.
                    final ProgressDialog pDialog = new ProgressDialog(FuelTransactionActivity.this);
                    pDialog.setMessage(getResources().getString(R.string.string_getting_data_from_server));
                    pDialog.setIndeterminate(false);
                    pDialog.setCancelable(true);
                    pDialog.show();

                    // Clears the existing list rather than replacing it, so the adapters keep
                    // sharing one object. A new list is made only if the field is somehow null.
                    if (transactionList != null) {
                        transactionList.clear();
                    } else {
                        transactionList = new ArrayList<>();
                    }
                    // Binds the emptied list at once, so old rows disappear while the new request
                    // runs.
                    SimpleAdapter adapter = new SimpleAdapter(
                            FuelTransactionActivity.this, transactionList,
                            R.layout.list_fuel_transactions, new String[]{TAG_TIME, TAG_FROM_TO,
                            TAG_R_QTY, TAG_I_QTY, TAG_REMARKS},
                            new int[]{R.id.time, R.id.fromTo,
                                    R.id.rQty, R.id.iQty, R.id.remarks});

                    list.setAdapter(adapter);

                    // get display data
                    try {
                        // Any exception thrown while creating the service or enqueuing the call is
                        // caught below and shown as a network error.
                        LCPRetrofitClient client = ServiceGenerator.createService(LCPRetrofitClient.class,
                                FuelTransactionActivity.this);
                        Call<FuelTransactionListModel> call = client.getFuelTransactionList(campId,  startOfDay.getTime(), endOfDay.getTime());
                        if (pendingCall != null) {
                            pendingCall.cancel();
                        }
                        pendingCall = call;
                        call.enqueue(new Callback<FuelTransactionListModel>() {
                            @Override
                            public void onResponse(Call<FuelTransactionListModel> call, Response<FuelTransactionListModel> response) {

                                if (pDialog.isShowing()) {
                                    pDialog.dismiss();
                                }

                                FuelTransactionListModel transactionListModel = response.body();

                                // When the body is null or has no data, the list stays empty and
                                // the summary views keep their previous text.
                                if (transactionListModel != null && transactionListModel.getData() != null) {

                                    // show summary section
                                    pOpen.setText(String.format(getResources().getString(R.string.string_opening_balance), "" + transactionListModel.getpOpeningBalance()));
                                    pClose.setText(String.format(getResources().getString(R.string.string_closing_balance), "" + transactionListModel.getpClosingBalance()));
                                    pReceipt.setText(String.format(getResources().getString(R.string.string_total_received), "" + transactionListModel.getpTotalReceived()));
                                    pIssue.setText(String.format(getResources().getString(R.string.string_total_issued), "" +transactionListModel.getpTotalIssued()));
                                    dOpen.setText(String.format(getResources().getString(R.string.string_opening_balance), "" + transactionListModel.getdOpeningBalance()));
                                    dClose.setText(String.format(getResources().getString(R.string.string_closing_balance), "" + transactionListModel.getdClosingBalance()));
                                    dReceipt.setText(String.format(getResources().getString(R.string.string_total_received), "" + transactionListModel.getdTotalReceived()));
                                    dIssue.setText(String.format(getResources().getString(R.string.string_total_issued), "" + transactionListModel.getdTotalIssued()));
                                    summaryLayout.setVisibility(View.VISIBLE);

                                    // Turns each transaction into one row by splitting its signed
                                    // quantity into two columns. A quantity of -25 shows 0
                                    // received and 25 issued; a quantity of 40 shows 40 received
                                    // and 0 issued.
                                    for (FuelTransactionModel f : transactionListModel.getData()) {
                                        HashMap<String, String> map = new HashMap<>();
                                        // The time is read as epoch milliseconds and formatted
                                        // day-first on a 12-hour clock with AM/PM.
                                        map.put(TAG_TIME, TimeUtils.parseDateToString(new Date(f.getTime()), "dd-MM-yyyy hh:mm a"));
                                        map.put(TAG_FROM_TO, f.getFromTo());

                                        if (f.getQty() < 0) {
                                            map.put(TAG_R_QTY, "0");
                                            map.put(TAG_I_QTY, "" + (f.getQty() * -1));
                                        } else {
                                            map.put(TAG_R_QTY, "" + f.getQty());
                                            map.put(TAG_I_QTY, "0");
                                        }
                                        map.put(TAG_REMARKS, f.getFuelType());
                                        transactionList.add(map);
                                    }

                                    // add table heading
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put(TAG_TIME, getResources().getString(R.string.string_time));
                                    map.put(TAG_FROM_TO, getResources().getString(R.string.string_from_to));
                                    map.put(TAG_R_QTY, getResources().getString(R.string.string_receipt_qty));
                                    map.put(TAG_I_QTY, getResources().getString(R.string.string_issue_qty));
                                    map.put(TAG_REMARKS, getResources().getString(R.string.string_fuel_type));

                                    transactionList.add(0, map);

                                    // Binds a new adapter over the same list so the ListView shows
                                    // the rows added above.
                                    SimpleAdapter adapter = new SimpleAdapter(
                                            FuelTransactionActivity.this, transactionList,
                                            R.layout.list_fuel_transactions, new String[]{TAG_TIME, TAG_FROM_TO,
                                            TAG_R_QTY, TAG_I_QTY, TAG_REMARKS},
                                            new int[]{R.id.time, R.id.fromTo,
                                                    R.id.rQty, R.id.iQty, R.id.remarks});

                                    list.setAdapter(adapter);
                                }
                            }

                            @Override
                            public void onFailure(Call<FuelTransactionListModel> call, Throwable t) {

                                if (pDialog.isShowing()) {
                                    pDialog.dismiss();
                                }
                                // A call cancelled by a newer selection also arrives here. The
                                // check keeps the network-error toast for real failures only.
                                if (!call.isCanceled()) {
                                    Toast.makeText(FuelTransactionActivity.this, R.string.network_error, Toast.LENGTH_LONG).show();
                                }
                            }
                        });

                        // Sets the button text to the chosen range, for example "03-05-2024 To
                        // 05-05-2024", right after enqueuing and before any response arrives.
                        String buttonTitle = TimeUtils.parseDateToString(startOfDay,"dd-MM-yyyy") + " To " + TimeUtils.parseDateToString(endOfDay,"dd-MM-yyyy");
                        buttonGetData.setText(buttonTitle);

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(FuelTransactionActivity.this, R.string.network_error, Toast.LENGTH_LONG).show();
                    }
                }


            }
        });

    }


    /**
     * Fills the header texts from the stored user and camp name; it does not change the button. A
     * missing user, or a user whose roles are null, counts as not logged in.
     */
    private void enableDisableButton() {
        LCPUserDetails currentUser = PreferenceStore.getUserObject(this);

        if (currentUser != null && currentUser.getRoles() != null) {

            userName.setText(String.format(getResources().getString(R.string.string_site_in_charge), currentUser.getUserFullName()));
            siteName.setText(String.format(getResources().getString(R.string.string_site), PreferenceStore.getCampName(this)));
        } else {
            Toast.makeText(this, R.string.string_authentication_problem, Toast.LENGTH_LONG).show();
            // Calls finish after starting LoginActivity, so Back does not return to this screen.
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onResume() {
        // Repeats the check each time the screen returns, so a login that ended while it was in
        // the background sends the user to the login screen.
        super.onResume();
        enableDisableButton();
    }

}
