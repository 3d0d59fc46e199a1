/*
 * Shows the daily-report dashboard for the stored user and camp. onCreate binds the views, sets
 * each of four buttons to open its screen (expense, report, ledger, amount received), and writes
 * the app version and device identifier into a footer line. enableDisableButton runs in onCreate
 * and again in every onResume. It sends the user to the login screen when the stored user or its
 * roles are missing, fills the name and site labels, requests the camp's balance asynchronously,
 * and enables the four buttons only when the device time zone is set to automatic.
 */
package com.dramebex.sitemanagement.activity.dailyReport;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.activity.common.BaseActivity;
import com.dramebex.sitemanagement.activity.common.LoginActivity;
import com.dramebex.sitemanagement.rest.LCPRetrofitClient;
import com.dramebex.sitemanagement.rest.ServiceGenerator;
import com.dramebex.sitemanagement.rest.dto.LCPUserDetails;
import com.dramebex.sitemanagement.rest.dto.dailyReport.ExpenseModel;
import com.dramebex.sitemanagement.utils.DeviceUtils;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DailyReportDashboardActivity extends BaseActivity {

    @BindView(R.id.userName)
    TextView userName;

    @BindView(R.id.siteName)
    TextView siteName;

    @BindView(R.id.balance)
    TextView balance;

    @BindView(R.id.btnAddDPR)
    Button btnAddDPR;

    @BindView(R.id.btnViewLedger)
    Button btnViewLedger;

    @BindView(R.id.btnAddExpense)
    Button btnAddExpense;

    @BindView(R.id.btnAddAmountReceived)
    Button btnAddAmountReceived;

    @Override
    protected void onDestroy() {
        System.gc();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_report_dashboard);
        ButterKnife.bind(this);
        // This runs before the listeners are attached. If it finishes the activity for a missing
        // user, onCreate still goes on to wire the listeners and the footer, because the return
        // only leaves enableDisableButton.
        enableDisableButton();

        btnAddExpense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DailyReportDashboardActivity.this, AddExpenseActivity.class);
                startActivity(intent);
            }
        });

        btnAddDPR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DailyReportDashboardActivity.this, AddDPRActivity.class);
                startActivity(intent);
            }
        });

        btnViewLedger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DailyReportDashboardActivity.this, ViewExpenseLedgerActivity.class);
                startActivity(intent);
            }
        });

        btnAddAmountReceived.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DailyReportDashboardActivity.this, AddAmountReceivedActivity.class);
                startActivity(intent);
            }
        });

        // The version stays empty if the package lookup throws, so the footer shows a blank
        // version instead of failing; the format string takes the version first and the device
        // identifier second.
        String versionName = "";
        try {
            PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pinfo.versionName;
        } catch (Exception e) {
            // do nothing
        }
        TextView baseline = findViewById(R.id.baseline);
        baseline.setText(String.format(getResources().getString(R.string.string_baseline),
                versionName,
                DeviceUtils.getImei(DailyReportDashboardActivity.this)));
    }

    private void enableDisableButton() {
        LCPUserDetails userDetails = PreferenceStore.getUserObject(this);
        // Only null is checked; a user whose role list is present but empty passes and sees the
        // dashboard.
        if (userDetails == null || userDetails.getRoles() == null) {
            Toast.makeText(this, getResources().getString(R.string.string_authentication_problem), Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        userName.setText(String.format(getResources().getString(R.string.string_site_in_charge), userDetails.getUserFullName()));
        siteName.setText(String.format(getResources().getString(R.string.string_site), PreferenceStore.getCampName(this)));

        // The placeholder stays when there is no network, when the call fails (onFailure does
        // nothing) or when the body is null, since only a non-null body replaces it.
        balance.setText(getResources().getString(R.string.string_daily_report_getting_data));
        // Because onCreate and the first onResume both call this method, opening the screen sends
        // two balance requests, and each later return sends one more.
        if (Utility.isInternetAvailable(this)) {
            try {
                LCPRetrofitClient client = ServiceGenerator.createService(LCPRetrofitClient.class, this);
                Call<ExpenseModel> balanceCall = client.getBalance(PreferenceStore.getCampId(this));
                balanceCall.enqueue(new Callback<ExpenseModel>() {
                    @Override
                    public void onResponse(@NonNull Call<ExpenseModel> call, @NonNull Response<ExpenseModel> response) {
                        ExpenseModel expenseModel = response.body();
                        // Retrofit gives a null body for non-2xx responses, so server errors also
                        // leave the placeholder in place.
                        if (expenseModel != null) {
                            balance.setText(String.format(getResources().getString(R.string.string_daily_report_dashboard_amount), expenseModel.getAmount() + ""));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ExpenseModel> call, @NonNull Throwable t) {
                        // do nothing
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // This check runs after the balance request is already enqueued, so the balance still
        // loads while the buttons are disabled. Because the check repeats on each resume,
        // switching to automatic time and coming back enables the buttons without a restart.
        if (!TimeUtils.isTimeZoneAutomatic(this)) {
            btnAddDPR.setEnabled(false);
            btnAddExpense.setEnabled(false);
            btnViewLedger.setEnabled(false);
            btnAddAmountReceived.setEnabled(false);
            Toast.makeText(this, "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
            return;
        }
        btnAddDPR.setEnabled(true);
        btnAddExpense.setEnabled(true);
        btnViewLedger.setEnabled(true);
        btnAddAmountReceived.setEnabled(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen, for example after adding an expense, re-checks the session
        // and time setting and fetches the balance again.
        enableDisableButton();
    }
}
