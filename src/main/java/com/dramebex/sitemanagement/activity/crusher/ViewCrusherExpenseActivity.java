/*
 * Lets the user pick a date range and lists the crusher expense records the server returns for it.
 * The button opens a Material date range picker. On confirm, the range is widened to whole days, a
 * progress dialog appears, the shared transactionList is cleared and shown through a fresh
 * adapter, and a Retrofit call is enqueued with both bounds as epoch milliseconds. When the
 * response arrives, each record becomes one map row keyed by the TAG constants. A header row of
 * localized labels goes in at index 0 and a new adapter is set. A new pick cancels the previously
 * stored call. A session check on create and resume sends the user to login if there is no stored
 * user.
 */
package com.dramebex.sitemanagement.activity.crusher;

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
import com.dramebex.sitemanagement.rest.dto.crusher.CrusherExpenseViewDataListModel;
import com.dramebex.sitemanagement.rest.dto.crusher.CrusherExpenseViewDataModel;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewCrusherExpenseActivity extends AppCompatActivity {

    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.siteName)
    TextView siteName;
    @BindView(R.id.headerName)
    TextView headerName;
    @BindView(R.id.getData)
    Button buttonGetData;

    /**
     * The TAG keys serve both as map keys and as the adapter's from-array. Their order pairs with
     * R.id.date, category, amount, paymentType and remarks, so changing one side means changing
     * the other.
     */
    private static final String TAG_DATE = "DATE";
    private static final String TAG_CATEGORY = "Category";
    private static final String TAG_AMOUNT = "Amount";
    private static final String TAG_PAYMENT_TYPE = "Payment Type";
    private static final String TAG_REMARKS = "Remarks";

    /**
     * Shared between the adapter and the response callback. The callback appends to the same list
     * instance the adapter holds.
     */
    private ArrayList<HashMap<String, String>> transactionList;
    /**
     * The most recently enqueued request, kept so the next date pick can cancel it.
     */
    private Call<CrusherExpenseViewDataListModel> pendingCall;

    @BindView(R.id.list)
    ListView list;

    @Override
    protected void onDestroy() {
        System.gc();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        transactionList = new ArrayList<HashMap<String, String>>();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crusher_expense_report);
        ButterKnife.bind(this);

        MaterialDatePicker.Builder<Pair<Long, Long>> builder = MaterialDatePicker.Builder.dateRangePicker();
        // Built once and shown again on every button press, so its listener is registered a single
        // time.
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
                // Either end of the selected pair can be null; that case shows a toast and sends
                // no request.
                Long startDate = selection.first;
                Long endDate = selection.second;

                if( startDate == null || endDate == null ){
                    Toast.makeText(ViewCrusherExpenseActivity.this,R.string.string_invalid_date_error,Toast.LENGTH_LONG).show();
                }else
                {
                    // The start becomes 00:00:00.000 (each getActualMinimum is 0) and the end
                    // becomes 23:59:59.999 (maxima 23, 59, 59, 999). So picking day 5 through day
                    // 7 requests everything from the first millisecond of day 5 to the last
                    // millisecond of day 7, with the end day included.
                    Calendar startCalendar = TimeUtils.localDayOf(startDate);
                    startCalendar.set(Calendar.HOUR_OF_DAY, startCalendar.getActualMinimum(Calendar.HOUR_OF_DAY));
                    startCalendar.set(Calendar.MINUTE, startCalendar.getActualMinimum(Calendar.MINUTE));
                    startCalendar.set(Calendar.SECOND, startCalendar.getActualMinimum(Calendar.SECOND));
                    startCalendar.set(Calendar.MILLISECOND, startCalendar.getActualMinimum(Calendar.MILLISECOND));

                    Calendar endCalendar = TimeUtils.localDayOf(endDate);
                    endCalendar.set(Calendar.HOUR_OF_DAY, endCalendar.getActualMaximum(Calendar.HOUR_OF_DAY));
                    endCalendar.set(Calendar.MINUTE, endCalendar.getActualMaximum(Calendar.MINUTE));
                    endCalendar.set(Calendar.SECOND, endCalendar.getActualMaximum(Calendar.SECOND));
                    endCalendar.set(Calendar.MILLISECOND, endCalendar.getActualMaximum(Calendar.MILLISECOND));

                    final Date fromDate = startCalendar.getTime();
                    final Date toDate = endCalendar.getTime();

                    // Each request gets its own dialog. It is cancelable, so the user can dismiss
                    // it while the call keeps running.
                    final ProgressDialog pDialog = new ProgressDialog(ViewCrusherExpenseActivity.this);
                    pDialog.setMessage(getResources().getString(R.string.string_getting_data_from_server));
                    pDialog.setIndeterminate(false);
                    pDialog.setCancelable(true);
                    pDialog.show();
                    // Clearing in place keeps the list instance the callback appends to.
                    if (transactionList != null) {
                        transactionList.clear();
                    } else {
                        transactionList = new ArrayList<>();
                    }
                    // Setting an adapter over the now-empty list removes the previous results at
                    // once, before the response arrives.
                    SimpleAdapter adapter = new SimpleAdapter(
                            ViewCrusherExpenseActivity.this, transactionList,
                            R.layout.list_crusher_expense, new String[]{TAG_DATE, TAG_CATEGORY, TAG_AMOUNT, TAG_PAYMENT_TYPE, TAG_REMARKS
                    }, new int[]{R.id.date, R.id.category, R.id.amount, R.id.paymentType, R.id.remarks});

                    list.setAdapter(adapter);
                    try {
                        LCPRetrofitClient lcpRetrofitClient = ServiceGenerator.createService(LCPRetrofitClient.class, ViewCrusherExpenseActivity.this);
                        Call<CrusherExpenseViewDataListModel> call = lcpRetrofitClient.getCrusherExpenseTransactionList(fromDate.getTime(), toDate.getTime());
                        // The replaced call's onFailure sees isCanceled and returns without a
                        // toast, after first dismissing its own dialog.
                        if (pendingCall != null) {
                            pendingCall.cancel();
                        }
                        pendingCall = call;
                        call.enqueue(new Callback<CrusherExpenseViewDataListModel>() {
                            @Override
                            public void onResponse(Call<CrusherExpenseViewDataListModel> call, Response<CrusherExpenseViewDataListModel> response) {
                                if (pDialog.isShowing())
                                    pDialog.dismiss();
                                // Retrofit gives a null body for a non-success HTTP response. In
                                // that case, and when getData is null, the list stays empty with
                                // no header and no message.
                                CrusherExpenseViewDataListModel crusherExpenseViewDataListModel = response.body();
                                if (crusherExpenseViewDataListModel != null && crusherExpenseViewDataListModel.getData() != null) {
                                    for (CrusherExpenseViewDataModel crusherExpenseViewDataModel : crusherExpenseViewDataListModel.getData()) {
                                        HashMap<String, String> map = new HashMap<String, String>();
                                        // The record date is epoch milliseconds, shown in 12-hour
                                        // form with AM/PM.
                                        map.put(TAG_DATE, TimeUtils.parseDateToString(new Date(crusherExpenseViewDataModel.getDate()), "dd-MM-yyyy hh:mm a"));
                                        map.put(TAG_CATEGORY, crusherExpenseViewDataModel.getCategory());
                                        map.put(TAG_AMOUNT, crusherExpenseViewDataModel.getAmount());
                                        map.put(TAG_PAYMENT_TYPE, crusherExpenseViewDataModel.getPaymentType());
                                        map.put(TAG_REMARKS, crusherExpenseViewDataModel.getRemarks());
                                        transactionList.add(map);
                                    }

                                    // header row
                                    HashMap<String, String> map = new HashMap<String, String>();
                                    map.put(TAG_DATE, getResources().getString(R.string.string_date));
                                    map.put(TAG_CATEGORY, getResources().getString(R.string.string_categories));
                                    map.put(TAG_AMOUNT, getResources().getString(R.string.string_amount));
                                    map.put(TAG_PAYMENT_TYPE, getResources().getString(R.string.string_payment_type));
                                    map.put(TAG_REMARKS, getResources().getString(R.string.string_remarks));
                                    // Inserted after the data rows, so it ends up first. For
                                    // example, three records give four rows, with the header at
                                    // position 0.
                                    transactionList.add(0, map);
                                    // A new adapter is built so the list redraws with the filled
                                    // rows and the header.
                                    SimpleAdapter adapter = new SimpleAdapter(
                                            ViewCrusherExpenseActivity.this, transactionList,
                                            R.layout.list_crusher_expense, new String[]{TAG_DATE, TAG_CATEGORY, TAG_AMOUNT, TAG_PAYMENT_TYPE, TAG_REMARKS
                                    }, new int[]{R.id.date, R.id.category, R.id.amount, R.id.paymentType, R.id.remarks});
                                    list.setAdapter(adapter);
                                }
                            }

                            @Override
                            public void onFailure(Call<CrusherExpenseViewDataListModel> call, Throwable t) {
                                if (pDialog.isShowing())
                                    pDialog.dismiss();
                                // A call replaced by a newer pick ends here without showing the
                                // network error.
                                if (call.isCanceled()) {
                                    return;
                                }
                                Toast.makeText(ViewCrusherExpenseActivity.this, R.string.network_error, Toast.LENGTH_LONG).show();
                            }
                        });
                        // The button label becomes the chosen range, as two dd-MM-yyyy dates
                        // joined by " To ". It is set only if creating and enqueuing the call did
                        // not throw.
                        String dateString = TimeUtils.parseDateToString(fromDate, "dd-MM-yyyy") + " To " +
                                TimeUtils.parseDateToString(toDate, "dd-MM-yyyy");
                        buttonGetData.setText(dateString);

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(ViewCrusherExpenseActivity.this, R.string.network_error, Toast.LENGTH_LONG).show();
                        if (pDialog.isShowing())
                            pDialog.dismiss();
                    }
                }
            }
        });

        enableDisableButton();
    }

    /**
     * Checks the stored session. With no user or null roles it shows the authentication toast,
     * opens LoginActivity and finishes. Otherwise it fills the user and site labels. No button
     * state changes here.
     */
    private void enableDisableButton() {
        LCPUserDetails lcpUserDetails = PreferenceStore.getUserObject(ViewCrusherExpenseActivity.this);
        if (lcpUserDetails == null || lcpUserDetails.getRoles() == null) {
            Toast.makeText(ViewCrusherExpenseActivity.this, R.string.string_authentication_problem, Toast.LENGTH_LONG).show();
            startActivity(new Intent(ViewCrusherExpenseActivity.this, LoginActivity.class));
            finish();
        } else {
            userName.setText(String.format(getResources().getString(R.string.string_site_in_charge), lcpUserDetails.getUserFullName()));
            siteName.setText(String.format(this.getResources().getString(R.string.string_site), PreferenceStore.getCampName(ViewCrusherExpenseActivity.this)));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checks the session each time the screen returns to the foreground.
        enableDisableButton();
    }
}
