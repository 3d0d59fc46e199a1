/*
 * Shows a report of stone transactions for a date range the user picks. The Get Data button opens
 * a Material date range picker. On confirmation the chosen days are widened to whole local days, a
 * progress dialog appears, the list is emptied, and the server is asked for transactions in that
 * range. The response rows become string maps, a header row of column titles is put first, and the
 * list is bound to a new adapter. A new request cancels the one still pending. Each resume checks
 * the stored user and either fills the header labels or sends the user to the login screen.
 */
package com.dramebex.sitemanagement.activity.granite;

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
import com.dramebex.sitemanagement.rest.dto.granite.StoneTransactionDataListModel;
import com.dramebex.sitemanagement.rest.dto.granite.StoneTransactionDataModel;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewStoneTransactionActivity extends AppCompatActivity {

    /**
     * These map keys are shared by the row maps and both SimpleAdapters; each key binds to the
     * view id at the same position in the adapters' id arrays.
     */
    private static final String TAG_TIME = "time";
    private static final String TAG_STATUS = "status";
    private static final String TAG_STONE_TYPE = "stoneType";
    private static final String TAG_STONE_CODE = "stoneCode";
    private static final String TAG_ACTUAL_QTY = "actual qty";
    private static final String TAG_NO_SLICES = "noOfSlabs";
    private static final String TAG_QTY = "qty";
    private static final String TAG_WASTAGE = "wastage";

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
     * Backing list for both adapters; each request clears and refills it.
     */
    ArrayList<HashMap<String, String>> transactionList = new ArrayList<>();
    /**
     * The most recently enqueued request, kept so a new date pick can cancel it.
     */
    private Call<StoneTransactionDataListModel> pendingCall;

    @Override
    protected void onDestroy() {
        System.gc();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stone_view_transaction);

        ButterKnife.bind(this);

        // Replaces the list made by the field initializer, so it starts empty.
        transactionList = new ArrayList<>();

        headerName.setText(R.string.string_stone_transaction_report);

        MaterialDatePicker.Builder<Pair<Long, Long>> builder = MaterialDatePicker.Builder.dateRangePicker();
        builder.setTitleText("SELECT DATE");
        // One picker instance is built here and reused on every tap of the button.
        final MaterialDatePicker materialDatePicker = builder.build();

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
                // Either end of the picked range can be null; if so, a message is shown and no
                // request is made.
                if (startDate == null || endDate == null) {
                    Toast.makeText(ViewStoneTransactionActivity.this, R.string.string_invalid_date_error, Toast.LENGTH_LONG).show();
                    return;
                }

                // Expand the selected range to cover whole days
                Calendar mStartCal = TimeUtils.localDayOf(startDate);
                // The start becomes the first millisecond of its day, 00:00:00.000.
                mStartCal.set(Calendar.HOUR_OF_DAY, mStartCal.getActualMinimum(Calendar.HOUR_OF_DAY));
                mStartCal.set(Calendar.MINUTE, mStartCal.getActualMinimum(Calendar.MINUTE));
                mStartCal.set(Calendar.SECOND, mStartCal.getActualMinimum(Calendar.SECOND));
                mStartCal.set(Calendar.MILLISECOND, mStartCal.getActualMinimum(Calendar.MILLISECOND));

                Calendar mEndCal = TimeUtils.localDayOf(endDate);
                // The end becomes the last millisecond, 23:59:59.999, so transactions on the final
                // day are included; on a day without a clock change, a one-day pick spans
                // 86,399,999 ms.
                mEndCal.set(Calendar.HOUR_OF_DAY, mEndCal.getActualMaximum(Calendar.HOUR_OF_DAY));
                mEndCal.set(Calendar.MINUTE, mEndCal.getActualMaximum(Calendar.MINUTE));
                mEndCal.set(Calendar.SECOND, mEndCal.getActualMaximum(Calendar.SECOND));
                mEndCal.set(Calendar.MILLISECOND, mEndCal.getActualMaximum(Calendar.MILLISECOND));

                final Date mStartDate = mStartCal.getTime();
                final Date mEndDate = mEndCal.getTime();

                final ProgressDialog pDialog = new ProgressDialog(ViewStoneTransactionActivity.this);
                pDialog.setMessage(getResources().getString(R.string.string_getting_data_from_server));
                pDialog.setIndeterminate(false);
                // The user can cancel the spinner; the request keeps running, and its result still
                // fills the list.
                pDialog.setCancelable(true);
                pDialog.show();

                // Clearing the shared list and binding an empty adapter blanks the old report
                // while the request is pending.
                if (transactionList != null) {
                    transactionList.clear();
                } else {
                    transactionList = new ArrayList<>();
                }

                // This placeholder adapter uses the list_material row layout; the filled adapter
                // in onResponse uses list_s.
                ListAdapter adapter = new SimpleAdapter(ViewStoneTransactionActivity.this, transactionList,
                        R.layout.list_material, new String[]{TAG_TIME, TAG_STATUS, TAG_STONE_TYPE, TAG_STONE_CODE, TAG_ACTUAL_QTY, TAG_NO_SLICES, TAG_QTY, TAG_WASTAGE},
                        new int[]{R.id.time, R.id.status, R.id.stoneType, R.id.stoneCode, R.id.actualQty, R.id.noOfSlices, R.id.qty, R.id.wastage});
                list.setAdapter(adapter);

                try {
                    LCPRetrofitClient client = ServiceGenerator.createService(LCPRetrofitClient.class, ViewStoneTransactionActivity.this);
                    // Both bounds are sent as epoch milliseconds.
                    Call<StoneTransactionDataListModel> cLR = client.getStoneTransactionList(mStartDate.getTime(), mEndDate.getTime());
                    // Canceling the previous call makes its onFailure see isCanceled and return
                    // without a message, so only the newest range fills the list.
                    if (pendingCall != null) {
                        pendingCall.cancel();
                    }
                    pendingCall = cLR;

                    cLR.enqueue(new Callback<StoneTransactionDataListModel>() {
                        @Override
                        public void onResponse(Call<StoneTransactionDataListModel> call, Response<StoneTransactionDataListModel> response) {
                            // The spinner is dismissed before the body is checked, so a null body
                            // or null data still ends it but leaves the list empty, with no
                            // message.
                            if (pDialog.isShowing()) {
                                pDialog.dismiss();
                            }
                            StoneTransactionDataListModel rockTransactionListDataListModel = response.body();
                            if (rockTransactionListDataListModel == null || rockTransactionListDataListModel.getData() == null)
                                return;
                            // Each transaction becomes one map keyed by the TAG constants, with
                            // its epoch-millisecond time shown as dd-MM-yyyy hh:mm a.
                            for (StoneTransactionDataModel rockTransactionDataModel : rockTransactionListDataListModel.getData()) {
                                HashMap<String, String> dataMap = new HashMap<>();
                                // adding each child node to HashMap key => value
                                dataMap.put(TAG_TIME, TimeUtils.parseDateToString(new Date(rockTransactionDataModel.getTime()), "dd-MM-yyyy hh:mm a"));
                                dataMap.put(TAG_STATUS, rockTransactionDataModel.getType());
                                dataMap.put(TAG_STONE_TYPE, rockTransactionDataModel.getStoneType());
                                dataMap.put(TAG_STONE_CODE, rockTransactionDataModel.getStoneCode());
                                dataMap.put(TAG_ACTUAL_QTY, rockTransactionDataModel.getReceivedQty());
                                dataMap.put(TAG_NO_SLICES, rockTransactionDataModel.getNoOfSlices());
                                dataMap.put(TAG_QTY, rockTransactionDataModel.getQty());
                                dataMap.put(TAG_WASTAGE, rockTransactionDataModel.getWastage());

                                transactionList.add(dataMap);
                            }
                            // The header row is built after the data and inserted at index 0, so
                            // it is the first row even when there are no transactions.
                            HashMap<String, String> headerMap = new HashMap<>();
                            headerMap.put(TAG_TIME, getResources().getString(R.string.string_time));
                            headerMap.put(TAG_STATUS, getResources().getString(R.string.string_status));
                            headerMap.put(TAG_STONE_TYPE, getResources().getString(R.string.string_stone_type));
                            headerMap.put(TAG_STONE_CODE, getResources().getString(R.string.string_unique_name));
                            headerMap.put(TAG_ACTUAL_QTY, getResources().getString(R.string.string_total_granite));
                            headerMap.put(TAG_NO_SLICES, getResources().getString(R.string.button_rock_of_slices));
                            headerMap.put(TAG_QTY, getResources().getString(R.string.button_rock_of_production));
                            headerMap.put(TAG_WASTAGE, getResources().getString(R.string.button_rock_wastage));

                            transactionList.add(0, headerMap);
                            // A new adapter with the list_s row layout replaces the placeholder
                            // instead of notifying it.
                            ListAdapter adapter = new SimpleAdapter(ViewStoneTransactionActivity.this, transactionList,
                                    R.layout.list_s, new String[]{TAG_TIME, TAG_STATUS, TAG_STONE_TYPE, TAG_STONE_CODE, TAG_ACTUAL_QTY, TAG_NO_SLICES, TAG_QTY, TAG_WASTAGE},
                                    new int[]{R.id.time, R.id.status, R.id.stoneType, R.id.stoneCode, R.id.actualQty, R.id.noOfSlices, R.id.qty, R.id.wastage});
                            list.setAdapter(adapter);
                        }

                        @Override
                        public void onFailure(Call<StoneTransactionDataListModel> call, Throwable t) {
                            // The dialog is dismissed before the cancel check, so a canceled older
                            // call still closes its own spinner.
                            pDialog.dismiss();
                            if (call.isCanceled()) {
                                return;
                            }
                            Toast.makeText(ViewStoneTransactionActivity.this, R.string.network_error, Toast.LENGTH_LONG).show();
                        }
                    });
                    // The button label becomes the chosen range as dd-MM-yyyy; it is set right
                    // after enqueueing, before any response.
                    String startDateText = TimeUtils.parseDateToString(mStartDate, "dd-MM-yyyy");
                    String endDateText = TimeUtils.parseDateToString(mEndDate, "dd-MM-yyyy");
                    String datePickerTitle = startDateText + " To " + endDateText;
                    buttonGetData.setText(datePickerTitle);
                } catch (Exception e) {
                    // Errors while creating or enqueueing the call end here; the spinner closes
                    // and the button label stays unchanged.
                    e.printStackTrace();
                    Toast.makeText(ViewStoneTransactionActivity.this, R.string.network_error, Toast.LENGTH_LONG).show();
                    if (pDialog.isShowing()) {
                        pDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Checks the stored user and fills the two header labels; a missing user or role list sends
     * the user to LoginActivity and finishes this screen.
     */
    private void enableDisableButton() {
        LCPUserDetails userObject = PreferenceStore.getUserObject(ViewStoneTransactionActivity.this);
        if (userObject == null || userObject.getRoles() == null) {
            Toast.makeText(ViewStoneTransactionActivity.this, R.string.string_authentication_problem, Toast.LENGTH_LONG).show();
            startActivity(new Intent(ViewStoneTransactionActivity.this, LoginActivity.class));
            finish();
            return;
        }
        // The user's full name and the stored camp name are formatted into string resources.
        userName.setText(String.format(getResources().getString(R.string.string_site_in_charge), userObject.getUserFullName()));
        siteName.setText(String.format(getResources().getString(R.string.string_site), PreferenceStore.getCampName(ViewStoneTransactionActivity.this)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only at creation, so the user check repeats each time the
        // screen returns.
        enableDisableButton();
    }
}
