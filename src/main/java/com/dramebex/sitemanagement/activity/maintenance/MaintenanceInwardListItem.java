/*
 * Adapts a MaintenanceInwardModelList to a ListView. The count, items and ids are all read
 * straight from the list returned by getData. getView fills a row with the record's job card
 * number, maintenance type, vehicle number and remarks through format strings, and labels the
 * row's button as complete.
 */
package com.dramebex.sitemanagement.activity.maintenance;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.rest.dto.maintenance.MaintenanceInwardModel;
import com.dramebex.sitemanagement.rest.dto.maintenance.MaintenanceInwardModelList;

public class MaintenanceInwardListItem extends BaseAdapter {

    /**
     * Static, so it is shared by every instance, and each constructor overwrites it with an
     * inflater from its own activity.
     */
    private static LayoutInflater inflater = null;
    private final Activity context;
    private MaintenanceInwardModelList data;

    public MaintenanceInwardListItem(Activity mainActivity, MaintenanceInwardModelList data) {

        inflater = (LayoutInflater) mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.context = mainActivity;
        this.data = data;
    }

    @Override
    public int getCount() {
        // getData must return a non-null list; the list activity only builds this adapter after
        // checking that the list is non-null and non-empty.
        return data.getData().size();
    }

    @Override
    public MaintenanceInwardModel getItem(int position) {
        return data.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the record's own id, and the list activity forwards it as the "id" extra.
        return data.getData().get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // A recycled row is reused as is, and only a missing one is inflated, so every field below
        // is set again on each call.
        if (convertView == null)
            vi = inflater.inflate(R.layout.maintenance_inward_list_line, null);
        MaintenanceInwardModel approvalValues = getItem(position);
        TextView jobCardNumber = vi.findViewById(R.id.jobCardNo);
        TextView maintenanceType = vi.findViewById(R.id.maintenanceType);
        TextView vehicleNumberValue = vi.findViewById(R.id.vehicleName);
        TextView remarks = vi.findViewById(R.id.remarks);
        TextView approveButton = vi.findViewById(R.id.approveButton);
        approveButton.setText(R.string.string_complete);
        jobCardNumber.setText(String.format(context.getResources().getString(R.string.string_maintenance_job_card_No), approvalValues.getJobCardNumber()));
        maintenanceType.setText(String.format(context.getResources().getString(R.string.string_maintenance_type_name), approvalValues.getMaintenanceTypeName()));
        vehicleNumberValue.setText(String.format(context.getResources().getString(R.string.string_maintenance_vehicle_name), approvalValues.getVehicleNumber()));
        // Concatenating with an empty string turns the remarks into a String before it is
        // formatted into the resource text.
        remarks.setText(String.format(context.getResources().getString(R.string.string_quarry_remarks), "" + approvalValues.getRemarks()));
        return vi;
    }
}
