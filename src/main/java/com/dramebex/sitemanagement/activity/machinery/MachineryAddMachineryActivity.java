/*
 * Shows a form for registering a machine against a supplier and a vehicle type. On save it checks
 * the device's automatic time setting, validates the required fields, builds a VehicleModel and
 * hands it to DataPusher under the "machinery" key, then closes the screen.
 */
package com.dramebex.sitemanagement.activity.machinery;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.activity.common.BaseActivity;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.MasterEditText;
import com.dramebex.sitemanagement.rest.dto.VehicleModel;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.Validator;

public class MachineryAddMachineryActivity extends BaseActivity {


    @BindView(R.id.btnSave)
    public Button btnSave;
    @BindView(R.id.supplier)
    public MasterEditText supplier;
    @BindView(R.id.vehicleNumber)
    public LCPEditText vehicleNumber;
    @BindView(R.id.vehicleType)
    public MasterEditText vehicleType;
    @BindView(R.id.make)
    public LCPEditText make;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_machinary_add_machinery);
        ButterKnife.bind(this);

    }

    @OnClick(R.id.btnSave)
    public void submit(View view) {
        // The button is disabled first so a second tap cannot push the same record twice. Each
        // path that keeps the screen open re-enables it; only the success path finishes the
        // activity.
        view.setEnabled(false);
        if (!TimeUtils.isTimeZoneAutomatic(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), "Device time is wrong!!! Please select automatic time in phone/tablet date settings.",
                    Toast.LENGTH_LONG).show();
            view.setEnabled(true);
            return;
        }
        // make is not among the validated fields, so it may be empty. supplier and vehicleType
        // hold ids that are parsed as longs from their MasterEditText values.
        if (Validator.validate(supplier, vehicleNumber, vehicleType)) {

            VehicleModel vehicleModel = new VehicleModel(vehicleNumber.getValue(), make.getValue(), Long.valueOf(supplier.getValue()), Long.valueOf(vehicleType.getValue()));
            DataPusher.push(realm, 3, vehicleModel, this, false, "machinery");
            this.finish();
        } else {
            view.setEnabled(true);
        }
    }


}
