/*
 * Decides at launch whether the user must log in. onCreate reads the stored user and, when one
 * with roles exists, opens the dashboard before any layout is set. Otherwise the login button
 * sends the three form values through ServiceGenerator. A successful reply is stored with
 * PreferenceStore, and downloadMasters then fetches the masters behind a blocking progress dialog.
 * Only when Downloader reports completion does openDashboard start the dashboard and finish this
 * activity, so the login screen is never left on the back stack.
 */
package com.dramebex.sitemanagement.activity.common;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.activity.dashboard.MainDashboardActivity;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.rest.LCPRetrofitClient;
import com.dramebex.sitemanagement.rest.ServiceGenerator;
import com.dramebex.sitemanagement.rest.dto.LCPUserDetails;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.Validator;
import com.dramebex.sitemanagement.utils.downloaders.Downloader;
import com.dramebex.sitemanagement.utils.downloaders.IDownloadDone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launcher. A stored user with roles goes straight on to the main dashboard; otherwise the user
 * logs in, and the masters are downloaded before the dashboard opens.
 */
public class LoginActivity extends AppCompatActivity {

    /**
     * These fields are bound only on the login path; when the dashboard opens straight away they
     * stay null, and nothing reads them because the layout holding the button is never shown.
     */
    @BindView(R.id.username)
    public LCPEditText username;
    @BindView(R.id.password)
    public LCPEditText password;
    @BindView(R.id.orgCode)
    public LCPEditText orgCode;
    @BindView(R.id.btnLogin)
    public Button btnLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A stored user whose roles are null counts as not logged in, so that user sees the form
        // again.
        LCPUserDetails user = PreferenceStore.getUserObject(this);
        if (user != null && user.getRoles() != null) {
            // Returns before setContentView, so the login layout is never inflated and
            // ButterKnife.bind never runs for this instance.
            openDashboard();
            return;
        }

        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btnLogin)
    public void login(View view) {
        // An invalid form returns before the button is disabled, so it stays usable.
        if (!Validator.validate(username, password, orgCode)) {
            return;
        }
        // Disabled while the request runs; every refused or failed login enables it again.
        view.setEnabled(false);

        // The credentials and org code go to createService, not to login(), which takes none;
        // enqueue runs the call asynchronously, and one of the two callbacks below follows.
        ServiceGenerator.createService(LCPRetrofitClient.class, username.getValue(), password.getValue(), orgCode.getValue()).login().enqueue(new Callback<LCPUserDetails>() {
            @Override
            public void onResponse(Call<LCPUserDetails> call, Response<LCPUserDetails> response) {
                LCPUserDetails user = response.body();
                // 401 and every other non-success reply leave the user on this form.
                if (!response.isSuccessful() || user == null) {
                    Toast.makeText(LoginActivity.this, R.string.string_authentication_problem, Toast.LENGTH_LONG).show();
                    // btnLogin is the same button that login disabled.
                    btnLogin.setEnabled(true);
                    return;
                }

                // Stored before the download starts, so a later launch with roles skips this form
                // even if the download never finished.
                PreferenceStore.saveUserObject(LoginActivity.this, user);
                downloadMasters();
            }

            @Override
            public void onFailure(Call<LCPUserDetails> call, Throwable t) {
                // A transport failure such as no connection differs from a refused login only in
                // the message shown.
                Toast.makeText(LoginActivity.this, R.string.network_error, Toast.LENGTH_LONG).show();
                btnLogin.setEnabled(true);
            }
        });
    }

    /**
     * Downloads the configurations and the masters of the new user's roles, then opens the
     * dashboard. The site picker there reads the camps only when it is inflated.
     */
    private void downloadMasters() {
        // Not cancelable, so the user cannot dismiss it and act before the masters arrive; only
        // downloadDone dismisses it.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMessage(getResources().getString(R.string.string_getting_data_from_server));
        dialog.setCancelable(false);
        dialog.show();

        new Downloader().downloadData(dialog, this, this, new IDownloadDone() {
            @Override
            public void downloadDone() {
                // Called from a worker thread when the last master was written there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        openDashboard();
                    }
                });
            }
        });
    }

    /**
     * finish removes this activity, so Back from the dashboard does not return to the login form.
     */
    private void openDashboard() {
        Intent intent = new Intent(this, MainDashboardActivity.class);
        startActivity(intent);
        finish();
    }
}
