/*
 * Adapter for the remove list: each row shows a tyre's serial number, its tyre type, the vehicle
 * it is on, and a remove label. Count, items and ids are read directly from the fetched list, so
 * getItemId gives the tyre id that the list screen passes on as the "id" extra.
 */
package com.dramebex.sitemanagement.activity.tyre;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.rest.dto.battery.TyreDataListModel;
import com.dramebex.sitemanagement.rest.dto.tyre.TyreModel;

public class TyreRemoveItem extends BaseAdapter {

    private final Activity context;
    private final TyreDataListModel data;
    /**
     * Static and replaced by each new adapter, so every instance uses the inflater from the latest
     * context.
     */
    private static LayoutInflater inflater = null;

    public TyreRemoveItem(Activity context, TyreDataListModel data) {
        TyreRemoveItem.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // getData() must be non-null; the list screen builds this adapter only when the list is
        // non-null and non-empty.
        return data.getData().size();
    }

    @Override
    public TyreModel getItem(int position) {
        return data.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        return data.getData().get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled row is reused; each of its texts is set again below, so nothing from an
        // earlier tyre remains.
        if (view == null) {
            view = TyreRemoveItem.inflater.inflate(R.layout.tyre_remove_list_line, null);
        }

        TyreModel tyreModel = getItem(position);

        TextView slNo = view.findViewById(R.id.slNo);
        TextView tyreType = view.findViewById(R.id.tyreType);
        TextView vehicleNumber = view.findViewById(R.id.vehicleNumber);
        TextView button = view.findViewById(R.id.approveButton);
        button.setText(R.string.string_remove_tyre);

        slNo.setText(tyreModel.getSerialNum());
        // The vehicle number and the tyre type are each placed into their own format string
        // resource.
        vehicleNumber.setText(String.format(context.getResources().getString(R.string.string_material_vehicle_number), tyreModel.getVehicleNumber()));
        tyreType.setText(String.format(context.getResources().getString(R.string.string_tyre_type), tyreModel.getTyreType()));

        return view;
    }


}
