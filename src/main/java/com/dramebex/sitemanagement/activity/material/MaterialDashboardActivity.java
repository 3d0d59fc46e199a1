/*
 * Shows the material-management menu. onCreate reads three boolean configuration rows from the
 * realm database, wires each button to open its screen, and writes the app version and the
 * DeviceUtils.getImei value into the baseline text. enableDisableButton runs at creation and again
 * on every resume. It checks that a user with roles is stored, fills the user and site labels,
 * then enables, disables or hides buttons. The three flags are set once in onCreate, before the
 * first enableDisableButton call, so later resumes reuse the values read at creation. When
 * TimeUtils.isTimeZoneAutomatic returns false, most buttons are disabled and a warning toast is
 * shown instead.
 */
package com.dramebex.sitemanagement.activity.material;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.activity.common.BaseActivity;
import com.dramebex.sitemanagement.activity.common.LoginActivity;
import com.dramebex.sitemanagement.db.DBGetters;
import com.dramebex.sitemanagement.db.pojo.ConfigurationDB;
import com.dramebex.sitemanagement.rest.dto.LCPUserDetails;
import com.dramebex.sitemanagement.utils.DeviceUtils;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.TimeUtils;

public class MaterialDashboardActivity extends BaseActivity {

    @BindView(R.id.btnReceiveMaterial)
    Button btnReceiveMaterial;
    @BindView(R.id.btnIssueMaterial)
    Button btnIssueMaterial;
    @BindView(R.id.btnMaterialStock)
    Button btnMaterialStock;
    @BindView(R.id.btnViewMaterialIssued)
    Button btnViewMaterialIssued;
    @BindView(R.id.btnViewMaterialReceived)
    Button btnViewMaterialReceived;
    @BindView(R.id.btnReturnMaterial)
    Button btnReturnMaterial;
    @BindView(R.id.btnRequisitionMaterial)
    Button btnRequisitionMaterial;
    @BindView(R.id.btnViewMaterialRequisition)
    Button btnViewMaterialRequisition;
    @BindView(R.id.btnMaterialTransfer)
    Button btnMaterialTransfer;
    @BindView(R.id.btnReceiveMaterialByPo)
    Button btnReceiveMaterialByPo;
    @BindView(R.id.btnReceiveMaterialSingleStep)
    Button btnReceiveMaterialSingleStep;

    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.siteName)
    TextView siteName;

    /**
     * Set from configuration 6 in onCreate. When true the receive-by-PO button is enabled,
     * otherwise it is hidden; it stays false when that row is absent.
     */
    boolean configEnabled = false;
    /**
     * Defaults to false, so without configuration 81 the single-step receive button is hidden.
     */
    boolean singleStepEnabled = false;
    /**
     * Unlike the other two flags this defaults to true, so the two-step receive button stays
     * available when configuration 82 is missing from the database.
     */
    boolean twoStepEnabled = true;

    @Override
    protected void onDestroy() {
        System.gc();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_dashboard);

        ButterKnife.bind(this);

        // Configuration ids: 6 = receive by PO, 81 = single-step receive, 82 = two-step receive
        ConfigurationDB configurationDB = DBGetters.getConfiguration(6, realm);
        ConfigurationDB receiveMaterialSingleStepDB = DBGetters.getConfiguration(81, realm);
        ConfigurationDB receiveMaterialTwoStepDB = DBGetters.getConfiguration(82, realm);

        // Each lookup may return null; a missing row leaves the field at its default instead of
        // failing.
        if(receiveMaterialSingleStepDB!=null){
            singleStepEnabled = receiveMaterialSingleStepDB.isBooleanValue();
        }
        if(receiveMaterialTwoStepDB!=null){
            twoStepEnabled = receiveMaterialTwoStepDB.isBooleanValue();
        }

        if (configurationDB != null) {
            configEnabled = configurationDB.isBooleanValue();
        }

        // Must run after the three flags are read, because it decides button visibility from them.
        // It may also finish this activity and open login when no user is stored.
        enableDisableButton();

        //For Listening Button Click
        btnReceiveMaterial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MaterialDashboardActivity.this, MaterialReceivedListActivity.class);
                startActivity(intent);
            }
        });

        btnIssueMaterial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MaterialDashboardActivity.this, MaterialIssueActivity.class);
                startActivity(intent);
            }
        });

        btnViewMaterialReceived.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three buttons open MaterialViewDailyTransactionActivity and differ only by the
                // integer "type" extra, so that screen learns which list to show from this value
                // alone.
                Intent intent = new Intent(MaterialDashboardActivity.this, MaterialViewDailyTransactionActivity.class);
                intent.putExtra("type", 1); //Received
                startActivity(intent);
            }
        });

        btnReceiveMaterialByPo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MaterialDashboardActivity.this, MaterialReceiveByPoActivity.class);
                startActivity(intent);
            }
        });

        btnViewMaterialIssued.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MaterialDashboardActivity.this, MaterialViewDailyTransactionActivity.class);
                intent.putExtra("type", 2); //Issued
                startActivity(intent);
            }
        });

        btnViewMaterialRequisition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MaterialDashboardActivity.this, MaterialViewDailyTransactionActivity.class);
                intent.putExtra("type", 4); //requisition
                startActivity(intent);
            }
        });

        btnMaterialStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MaterialDashboardActivity.this, MaterialInventoryActivity.class);
                startActivity(intent);
            }
        });

        btnReturnMaterial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MaterialDashboardActivity.this, MaterialReturnActivity.class);
                startActivity(intent);
            }
        });

        btnRequisitionMaterial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MaterialDashboardActivity.this, MaterialRequisitionActivity.class);
                startActivity(intent);
            }
        });

        btnMaterialTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MaterialDashboardActivity.this, MaterialTransferActivity.class);
                startActivity(intent);
            }
        });

        btnReceiveMaterialSingleStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MaterialDashboardActivity.this, MaterialReceiveActivity.class);
                startActivity(intent);
            }
        });

        // Stays empty if the package lookup throws, so the baseline still renders with a blank
        // version.
        String versionName = "";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (Exception e) {

        }

        //Set Baseline

        TextView textView = findViewById(R.id.baseline);
        // The baseline resource takes two format arguments in this order: the version name, then
        // the DeviceUtils.getImei value.
        textView.setText(String.format(getResources().getString(R.string.string_baseline), versionName, DeviceUtils.getImei(this)));

    }

    /**
     * Runs from onCreate and onResume, so a user who turns automatic time on and comes back gets
     * the buttons re-enabled without restarting the screen.
     */
    private void enableDisableButton() {
        LCPUserDetails lcpUserDetails = PreferenceStore.getUserObject(this);
        // Without a stored user or roles the screen cannot continue. It warns, opens
        // LoginActivity, finishes this activity and returns before any label or button is touched.
        if (lcpUserDetails == null || lcpUserDetails.getRoles() == null) {
            Toast.makeText(this, getResources().getString(R.string.string_authentication_problem), Toast.LENGTH_LONG).show();
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        userName.setText(String.format(getResources().getString(R.string.string_site_in_charge), lcpUserDetails.getUserFullName()));
        siteName.setText(String.format(getResources().getString(R.string.string_site), PreferenceStore.getCampName(this)));

        // btnReturnMaterial and btnViewMaterialReceived are not changed in either branch, so they
        // keep their current enabled state whatever the time setting.
        if (!TimeUtils.isTimeZoneAutomatic(this)) {
            btnMaterialStock.setEnabled(false);
            btnIssueMaterial.setEnabled(false);
            btnReceiveMaterial.setEnabled(false);
            btnViewMaterialIssued.setEnabled(false);
            btnRequisitionMaterial.setEnabled(false);
            btnViewMaterialRequisition.setEnabled(false);
            btnMaterialTransfer.setEnabled(false);
            btnReceiveMaterialByPo.setEnabled(false);
            btnReceiveMaterialSingleStep.setEnabled(false);
            Toast.makeText(this, "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
        }else {
            btnMaterialStock.setEnabled(true);
            btnIssueMaterial.setEnabled(true);
            btnViewMaterialIssued.setEnabled(true);
            btnRequisitionMaterial.setEnabled(true);
            btnViewMaterialRequisition.setEnabled(true);
            btnMaterialTransfer.setEnabled(true);

            // A false flag hides its button with GONE, and no branch ever sets it VISIBLE again,
            // so a hidden receive button stays hidden for the life of this activity, even across
            // resumes. In the branch above, these buttons are only disabled, not hidden.
            if(singleStepEnabled){
                btnReceiveMaterialSingleStep.setEnabled(true);
            }else{
                btnReceiveMaterialSingleStep.setVisibility(View.GONE);
            }

            if(twoStepEnabled){
                btnReceiveMaterial.setEnabled(true);
            }else{
                btnReceiveMaterial.setVisibility(View.GONE);
            }

            if (configEnabled) {
                btnReceiveMaterialByPo.setEnabled(true);
            }else{
                btnReceiveMaterialByPo.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checks the stored user and the time setting each time the screen returns to the
        // foreground; the configuration flags are not re-read here.
        enableDisableButton();
    }

}
