/*
 * Shows the expense ledger for the stored camp over a date range the user picks. onCreate binds
 * the views, reads the camp id and builds a range picker that the get-data button opens. On
 * confirmation it widens the range to whole local days, shows a progress dialog, empties the list
 * and requests the ledger. The response fills transactionList with one map per transaction plus a
 * header row at index 0, shows them through a SimpleAdapter, and updates the opening and closing
 * balances. pendingCall holds the latest request, so a new selection cancels the previous one.
 */
package com.dramebex.sitemanagement.activity.dailyReport;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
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
import com.dramebex.sitemanagement.rest.dto.dailyReport.ExpenseLedgerViewDataListModel;
import com.dramebex.sitemanagement.rest.dto.dailyReport.ExpenseLedgerViewDataModel;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewExpenseLedgerActivity extends AppCompatActivity {

    /**
     * These keys are shared by every row map and by the SimpleAdapter's from-array; a key must
     * match exactly for its column to be filled.
     */
    private static final String TAG_TIME = "Time";
    private static final String TAG_CATEGORY = "Category";
    private static final String TAG_CREDIT = "Credit";
    private static final String TAG_DEBIT = "Debit";
    private static final String TAG_REMARKS = "Remarks";

    @BindView(R.id.list)
    ListView list;

    @BindView(R.id.userName)
    TextView userName;

    @BindView(R.id.siteName)
    TextView siteName;

    @BindView(R.id.headerName)
    TextView headerName;

    @BindView(R.id.openingBalance)
    TextView openingBalance;

    @BindView(R.id.closingBalance)
    TextView closingBalance;

    @BindView(R.id.getData)
    Button buttonGetData;

    /**
     * The -1 is only the value before onCreate reads the stored camp. The id is not read again on
     * resume, so a camp change while this screen lives is not picked up.
     */
    private long campId = -1;
    /**
     * These hold the last balances received. They are shown again right after each new request is
     * enqueued, so the labels keep the previous range's figures until the response replaces them.
     */
    private String openingBalanceStr = "";
    private String closingBalanceStr = "";

    // ArrayList for Listview
    private ArrayList<HashMap<String, String>> transactionList = new ArrayList<>();
    /**
     * Holds only the most recent ledger request. It is cancelled when a new range is confirmed, so
     * a slower earlier response cannot overwrite newer rows; the cancelled call ends in onFailure,
     * where it is ignored.
     */
    private Call<ExpenseLedgerViewDataListModel> pendingCall;

    @Override
    protected void onDestroy() {
        System.gc();
        super.onDestroy();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expense_ledger_report);
        ButterKnife.bind(this);
        campId = PreferenceStore.getCampId(this);

        MaterialDatePicker.Builder<Pair<Long, Long>> builder = MaterialDatePicker.Builder.dateRangePicker();
        // The picker is built once, so the same instance, with its single positive-button
        // listener, is shown on each click.
        final MaterialDatePicker<Pair<Long, Long>> materialDatePicker = builder.build();
        builder.setTitleText("SELECT DATE");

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

                // The request needs both ends; if one is missing, the method stops with an error
                // before any dialog or request.
                if (startDate == null || endDate == null) {
                    Toast.makeText(ViewExpenseLedgerActivity.this, R.string.string_invalid_date_error, Toast.LENGTH_LONG).show();
                    return;
                }

                Calendar startCal = TimeUtils.localDayOf(startDate);
                // The start moves to the first millisecond of its day and the end to the last, so
                // both whole days are covered. For example, picking one day for both ends gives
                // 00:00:00.000 to 23:59:59.999 of that day.
                startCal.set(Calendar.HOUR_OF_DAY, startCal.getActualMinimum(Calendar.HOUR_OF_DAY));
                startCal.set(Calendar.MINUTE, startCal.getActualMinimum(Calendar.MINUTE));
                startCal.set(Calendar.SECOND, startCal.getActualMinimum(Calendar.SECOND));
                startCal.set(Calendar.MILLISECOND, startCal.getActualMinimum(Calendar.MILLISECOND));

                Calendar endCal = TimeUtils.localDayOf(endDate);
                endCal.set(Calendar.HOUR_OF_DAY, endCal.getActualMaximum(Calendar.HOUR_OF_DAY));
                endCal.set(Calendar.MINUTE, endCal.getActualMaximum(Calendar.MINUTE));
                endCal.set(Calendar.SECOND, endCal.getActualMaximum(Calendar.SECOND));
                endCal.set(Calendar.MILLISECOND, endCal.getActualMaximum(Calendar.MILLISECOND));

                Date startDT = startCal.getTime();
                Date endDT = endCal.getTime();

                // The dialog can be cancelled with Back, but the request keeps running and its
                // result still fills the list. Each request captures its own dialog, so a
                // cancelled earlier call still closes the dialog it opened.
                final ProgressDialog pDialog = new ProgressDialog(ViewExpenseLedgerActivity.this);
                pDialog.setMessage(getResources().getString(R.string.string_getting_data_from_server));
                pDialog.setIndeterminate(false);
                pDialog.setCancelable(true);
                pDialog.show();

                // The list is emptied and a fresh adapter is set at once, so old rows vanish while
                // the new request runs.
                if (transactionList != null) {
                    transactionList.clear();
                } else {
                    transactionList = new ArrayList<>();
                }

                ListAdapter adapter = new SimpleAdapter(
                        ViewExpenseLedgerActivity.this, transactionList,
                        R.layout.list_expense_ledger, new String[]{TAG_TIME, TAG_CATEGORY,
                        TAG_CREDIT, TAG_DEBIT, TAG_REMARKS}, new int[]{R.id.time,
                        R.id.category, R.id.credit, R.id.debit, R.id.remarks});
                list.setAdapter(adapter);

                try {
                    LCPRetrofitClient client = ServiceGenerator.createService(LCPRetrofitClient.class, ViewExpenseLedgerActivity.this);
                    // Start and end go to the server as epoch milliseconds, together with the camp
                    // id.
                    Call<ExpenseLedgerViewDataListModel> ledgerCall = client.getExpenseLedgerTransactionList(startDT.getTime(), endDT.getTime(), campId);
                    if (pendingCall != null) {
                        pendingCall.cancel();
                    }
                    pendingCall = ledgerCall;
                    ledgerCall.enqueue(new Callback<ExpenseLedgerViewDataListModel>() {
                        @Override
                        public void onResponse(@NonNull Call<ExpenseLedgerViewDataListModel> call, @NonNull Response<ExpenseLedgerViewDataListModel> response) {
                            if (pDialog.isShowing())
                                pDialog.dismiss();
                            ExpenseLedgerViewDataListModel data = response.body();
                            // A null body or a null data list leaves the list empty, clears the
                            // balances and shows an error.
                            if (data != null && data.getData() != null) {
                                // Each transaction becomes one row keyed by the TAG constants. Its
                                // time is shown in 12-hour form with a day-first date, so a 14:05
                                // entry reads 02:05 PM.
                                for (ExpenseLedgerViewDataModel model : data.getData()) {
                                    HashMap<String, String> map = new HashMap<>();
                                    // adding each child node to HashMap key => value
                                    map.put(TAG_TIME, TimeUtils.parseDateToString(new Date(model.getTime()), "dd-MM-yyyy hh:mm a"));
                                    map.put(TAG_CATEGORY, model.getCategory());
                                    map.put(TAG_CREDIT, model.getCredit());
                                    map.put(TAG_DEBIT, model.getDebit());
                                    map.put(TAG_REMARKS, model.getRemarks());
                                    transactionList.add(map);
                                }
                                openingBalanceStr = data.getOpeningBalance();
                                closingBalanceStr = data.getClosingBalance();
                                openingBalance.setText(String.format(getResources().getString(R.string.string_opening_balance_amt), openingBalanceStr));
                                closingBalance.setText(String.format(getResources().getString(R.string.string_closing_balance_amt), closingBalanceStr));

                                // The header row is inserted at index 0 after the data rows are
                                // added, so it is shown in the same row layout as the first entry.
                                // An empty data list still produces the header and the balances.
                                // Any code that indexes rows must skip position 0.
                                HashMap<String, String> headerMap = new HashMap<>();
                                headerMap.put(TAG_TIME, getResources().getString(R.string.string_time));
                                headerMap.put(TAG_CATEGORY, getResources().getString(R.string.string_categories));
                                headerMap.put(TAG_CREDIT, getResources().getString(R.string.string_credit_amt));
                                headerMap.put(TAG_DEBIT, getResources().getString(R.string.string_debit));
                                headerMap.put(TAG_REMARKS, getResources().getString(R.string.string_remarks));
                                transactionList.add(0, headerMap);

                                // A new adapter is set so the ListView shows the rows just added;
                                // the adapter set before the request was never notified of them.
                                ListAdapter adapter = new SimpleAdapter(
                                        ViewExpenseLedgerActivity.this, transactionList,
                                        R.layout.list_expense_ledger, new String[]{TAG_TIME, TAG_CATEGORY,
                                        TAG_CREDIT, TAG_DEBIT, TAG_REMARKS}, new int[]{R.id.time,
                                        R.id.category, R.id.credit, R.id.debit, R.id.remarks});
                                list.setAdapter(adapter);
                            } else {
                                openingBalanceStr = "";
                                closingBalanceStr = "";
                                openingBalance.setText(String.format(getResources().getString(R.string.string_opening_balance_amt), openingBalanceStr));
                                closingBalance.setText(String.format(getResources().getString(R.string.string_closing_balance_amt), closingBalanceStr));
                                Toast.makeText(ViewExpenseLedgerActivity.this, R.string.network_error, Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<ExpenseLedgerViewDataListModel> call, @NonNull Throwable t) {
                            if (pDialog.isShowing())
                                pDialog.dismiss();
                            // Calls cancelled by a newer selection end silently; any other failure
                            // shows the network error.
                            if (call.isCanceled()) {
                                return;
                            }
                            Toast.makeText(ViewExpenseLedgerActivity.this, R.string.network_error, Toast.LENGTH_LONG).show();
                        }
                    });

                    // This runs right after enqueue and before any response, so it shows the
                    // previous range's balances (empty on the first request) until onResponse
                    // updates them.
                    openingBalance.setText(String.format(getResources().getString(R.string.string_opening_balance_amt), openingBalanceStr));
                    closingBalance.setText(String.format(getResources().getString(R.string.string_closing_balance_amt), closingBalanceStr));
                    // The button label becomes the chosen range in the form dd-MM-yyyy To
                    // dd-MM-yyyy, which also reminds the user which range the list shows.
                    String buttonText = TimeUtils.parseDateToString(startDT, "dd-MM-yyyy") + " To " + TimeUtils.parseDateToString(endDT, "dd-MM-yyyy");

                    buttonGetData.setText(buttonText);
                } catch (Exception e) {
                    // An error while building or enqueuing the call leaves the list empty and
                    // closes this request's dialog.
                    e.printStackTrace();
                    Toast.makeText(ViewExpenseLedgerActivity.this, R.string.network_error, Toast.LENGTH_LONG).show();
                    if (pDialog.isShowing())
                        pDialog.dismiss();
                }
            }
        });
        // Despite its name, this method changes no buttons here; it only checks the stored user
        // and fills the name and site labels, and it sends the user to login if that check fails.
        enableDisableButton();
    }

    private void enableDisableButton() {
        LCPUserDetails userDetails = PreferenceStore.getUserObject(this);
        if (userDetails == null || userDetails.getRoles() == null) {
            Toast.makeText(this, R.string.string_authentication_problem, Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        userName.setText(String.format(getResources().getString(R.string.string_site_in_charge), userDetails.getUserFullName()));
        siteName.setText(String.format(getResources().getString(R.string.string_site), PreferenceStore.getCampName(this)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The labels are refreshed from the stored user and camp name on every return, while
        // campId stays as read in onCreate.
        enableDisableButton();
    }
}
