/*
 * List adapter that shows fetched tyres, one row per entry, with serial number, tyre type and an
 * assign label. Count, items and ids all read straight from the data list, so the row id passed to
 * click handlers is the tyre's own id.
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

public class TyreItem extends BaseAdapter {

    private final Activity context;
    private final TyreDataListModel data;
    /**
     * The inflater is static and is replaced by each new adapter, so every instance uses the one
     * from the most recent context.
     */
    private static LayoutInflater inflater = null;

    public TyreItem(Activity context, TyreDataListModel data) {
        TyreItem.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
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
        // A recycled row is reused as it is; each text on it is overwritten below, so no value
        // from an earlier tyre remains.
        if (view == null) {
            view = TyreItem.inflater.inflate(R.layout.tyre_list_line, null);
        }

        TyreModel tyreModel = getItem(position);

        TextView slNo = view.findViewById(R.id.slNo);
        TextView tyreType = view.findViewById(R.id.tyreType);
        TextView button = view.findViewById(R.id.approveButton);
        // The button label is the same on every row.
        button.setText(R.string.string_assign_tyre);

        slNo.setText(tyreModel.getSerialNum());
        // The tyre type is placed into the tyre-type format string rather than shown bare.
        tyreType.setText(String.format(context.getResources().getString(R.string.string_tyre_type), tyreModel.getTyreType()));

        return view;
    }


}
