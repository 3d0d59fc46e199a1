/*
 * A list adapter that shows one row per MaterialTrackingFirstStepDB record: supplier, material,
 * vehicle number and created date. getView reuses a recycled row view when it is given one and
 * inflates a new row only otherwise, then fills that row's four labels from the record at that
 * position.
 */
package com.dramebex.sitemanagement.activity.materialTracking;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.db.pojo.MaterialTrackingFirstStepDB;
import com.dramebex.sitemanagement.utils.TimeUtils;

import java.util.List;

public class MaterialTrackingListItem extends BaseAdapter {
    private final Activity context;
    /**
     * Static, so all adapter instances share it; each new adapter replaces it with an inflater
     * from its own activity.
     */
    private static LayoutInflater inflater = null;
    private List<MaterialTrackingFirstStepDB> data;

    //constructor
    public MaterialTrackingListItem(Activity context, List<MaterialTrackingFirstStepDB> data) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.data = data;
    }

    public
    @Override
    int getCount() {
        return data.size();
    }

    public
    @Override
    MaterialTrackingFirstStepDB getItem(int position) {
        // A position at or beyond the list size returns null instead of throwing, unlike getItemId
        // below.
        if (data.size() > position) {
            return data.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Uses the record's own id. The first-step screen sets that id from the creation time in
        // milliseconds.
        return data.get(position).getId();
    }

    public
    @Override
    View getView(int position, View view, ViewGroup parent) {

        // A new row is inflated only when no recycled view is given; it is inflated without a
        // parent.
        if (view == null) {
            view = inflater.inflate(R.layout.material_tracking_list_line, null);
        }
        MaterialTrackingFirstStepDB line = getItem(position);
        TextView supplierName = view.findViewById(R.id.supplierName);
        TextView materialName = view.findViewById(R.id.materialName);
        TextView vehicleNumber = view.findViewById(R.id.vehicleNumber);
        TextView receivedDate = view.findViewById(R.id.receivedDate);

        supplierName.setText(line.getSupplierName());
        materialName.setText(String.format(context.getResources().getString(R.string.string_material_tracking_material_name),line.getMaterialName()));
        vehicleNumber.setText(String.format(context.getResources().getString(R.string.string_material_vehicle_number),line.getVehicleNumber()));
        // The created date is formatted as a two-digit day, short month name, four-digit year,
        // then 12-hour time with AM/PM, and placed into a localized template.
        receivedDate.setText(String.format(context.getResources().getString(R.string.string_material_created_date), TimeUtils.parseDateToString(line.getCreatedDate(), "dd MMM yyyy hh:mm a")));

        return view;
    }
}
