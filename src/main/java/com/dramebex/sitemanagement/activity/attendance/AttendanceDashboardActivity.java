/*
 * Attendance home screen activity. It checks the stored login, enables or disables its five
 * navigation buttons according to the automatic time setting, and lists logged-in attendance
 * records from Realm through AttendanceListAdapter. enableDisableButton runs in onCreate and again
 * on every onResume, so a changed time setting or a lost stored user takes effect whenever the
 * screen comes back to the front. loadAttendances builds a new adapter on every search edit and
 * every resume, reading from the realm field that BaseActivity supplies, since this class declares
 * none. ButterKnife.bind must run before anything touches a bound view, because
 * enableDisableButton writes to the labels and buttons.
 */
package com.dramebex.sitemanagement.activity.attendance;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.activity.common.BaseActivity;
import com.dramebex.sitemanagement.activity.common.LoginActivity;
import com.dramebex.sitemanagement.db.DBGetters;
import com.dramebex.sitemanagement.rest.dto.LCPUserDetails;
import com.dramebex.sitemanagement.utils.DeviceUtils;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.view.adapter.AttendanceListAdapter;

/**
 * Home screen for attendance: buttons for the attendance and leave screens, and the list of
 * employees logged in on this device, each row opening the logout step. The list can be filtered
 * by name.
 */
public class AttendanceDashboardActivity extends BaseActivity {

    /**
     * The bound fields are package-private so AttendanceDashboardActivity_ViewBinding can assign
     * them during ButterKnife.bind. They are null before that and again after unbind.
     */
    @BindView(R.id.btnAttendanceLogin)
    Button btnAttendanceLogin;
    @BindView(R.id.btnAttendanceSingleStep)
    Button btnAttendanceSingleStep;
    @BindView(R.id.btnViewAttendance)
    Button btnViewAttendance;
    @BindView(R.id.btnLeaveApplication)
    Button btnLeaveApplication;
    @BindView(R.id.btnLeaveApplicationList)
    Button btnLeaveApplicationList;
    @BindView(R.id.searchName)
    EditText searchName;
    @BindView(R.id.attendanceList)
    ListView attendanceList;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.siteName)
    TextView siteName;

    @Override
    protected void onDestroy() {
        System.gc();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_dashboard);
        // This must come before enableDisableButton and the listener setup below, which
        // dereference the bound fields.
        ButterKnife.bind(this);

        // If no stored user is found, this calls finish, but onCreate still continues and wires
        // the listeners and baseline. The activity closes only after onCreate returns.
        enableDisableButton();

        // Each navigation button starts its screen with a plain intent that carries no extras and
        // expects no result.
        btnAttendanceLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AttendanceDashboardActivity.this, AddAttendanceLogin.class);
                startActivity(intent);
            }
        });

        btnAttendanceSingleStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AttendanceDashboardActivity.this, AddAttendanceSingleStep.class);
                startActivity(intent);
            }
        });

        btnViewAttendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AttendanceDashboardActivity.this, AttendanceViewAttendanceActivity.class);
                startActivity(intent);
            }
        });

        btnLeaveApplication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AttendanceDashboardActivity.this, LeaveApplicationActivity.class);
                startActivity(intent);
            }
        });

        btnLeaveApplicationList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AttendanceDashboardActivity.this, LeaveApplicationListActivity.class);
                startActivity(intent);
            }
        });

        // Only afterTextChanged reacts. It reloads using the whole current text, so every typed or
        // deleted character runs a fresh query and sets a new adapter.
        searchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                loadAttendances();
            }
        });

        // The version starts empty, so a failed package lookup leaves the version part of the
        // baseline blank instead of aborting onCreate.
        String versionName = "";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (Exception e) {
        }

        TextView baseLine = findViewById(R.id.baseline);
        // string_baseline is formatted with two arguments: the version name first, then the value
        // from DeviceUtils.getImei.
        baseLine.setText(String.format(getResources().getString(R.string.string_baseline), versionName, DeviceUtils.getImei(this)));
    }

    /**
     * Reloads the logged-in records from Realm, filtered by the search text when there is one.
     * Runs on every resume, so a record removed by the logout screen disappears on return.
     */
    private void loadAttendances() {
        // Trimming makes a search of only spaces count as empty. For example, "  " lists every
        // record, while " abc " queries for "abc".
        String searchToken = searchName.getText().toString().trim();
        if (searchToken.isEmpty()) {
            // The one-argument DBGetters query returns all logged-in records. The overload below
            // is given the search token, and the matching rule belongs to DBGetters.
            attendanceList.setAdapter(new AttendanceListAdapter(this, DBGetters.getAllLoggedInAttendances(realm)));
        } else {
            attendanceList.setAdapter(new AttendanceListAdapter(this, DBGetters.getAllLoggedInAttendances(searchToken, realm)));
        }
    }

    /**
     * With no stored user or roles, goes to login and closes; otherwise shows the user and site
     * and enables the buttons only while the device uses automatic time.
     */
    private void enableDisableButton() {
        // The user object alone is not enough: a stored user whose roles are null is treated the
        // same as no login.
        LCPUserDetails lcpUserDetails = PreferenceStore.getUserObject(this);
        if (lcpUserDetails == null || lcpUserDetails.getRoles() == null) {
            Toast.makeText(this, getResources().getString(R.string.string_authentication_problem), Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else {
            userName.setText(String.format(getResources().getString(R.string.string_site_in_charge), lcpUserDetails.getUserFullName()));
            siteName.setText(String.format(getResources().getString(R.string.string_site), PreferenceStore.getCampName(this)));
            // Every button is set in both branches, so a user who switches the setting and returns
            // finds the buttons enabled again on the next resume.
            if (!TimeUtils.isTimeZoneAutomatic(this)) {
                btnAttendanceLogin.setEnabled(false);
                btnAttendanceSingleStep.setEnabled(false);
                btnViewAttendance.setEnabled(false);
                btnLeaveApplication.setEnabled(false);
                btnLeaveApplicationList.setEnabled(false);
                Toast.makeText(this, "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
            } else {
                btnAttendanceLogin.setEnabled(true);
                btnAttendanceSingleStep.setEnabled(true);
                btnViewAttendance.setEnabled(true);
                btnLeaveApplication.setEnabled(true);
                btnLeaveApplicationList.setEnabled(true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs before the reload, so the header and buttons reflect the current stored user
        // and time setting. If it calls finish, the reload below still runs once.
        enableDisableButton();
        // Also covers the return from the logout screen, which the list rows start for result.
        loadAttendances();
    }
}
