/*
 * Adapts a RockCuttingModelList for a ListView. The count, items and ids are read straight from
 * the wrapped list's getData() on every call. getView reuses a recycled row when one is given,
 * otherwise inflates rock_received_line. It then fills five text views from the item at that
 * position. The dates are epoch milliseconds, shown as day-month-year.
 */
package com.dramebex.sitemanagement.activity.granite;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.rest.dto.granite.RockCuttingModel;
import com.dramebex.sitemanagement.rest.dto.granite.RockCuttingModelList;
import com.dramebex.sitemanagement.utils.TimeUtils;

import java.util.Date;

/**
 * Adapter over the polished rocks (a RockCuttingModelList), twin of RockReceivedListItem and
 * sharing its row layout. The caller ensures getData() is non-null and non-empty.
 */
public class RockCuttingListItem extends BaseAdapter {
    private final Activity context;
    /**
     * Static, so every new adapter overwrites it with its own activity's inflater.
     */
    private static LayoutInflater inflater;
    private RockCuttingModelList data;

    public RockCuttingListItem(Activity context, RockCuttingModelList data) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // Reads getData() on every call, so it assumes the list is non-null for the adapter's
        // whole life.
        return data.getData().size();
    }

    @Override
    public RockCuttingModel getItem(int position) {
        return data.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The record id, passed by ListView as the id argument of the click listener.
        return data.getData().get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView == null) {
            // Inflating with a null parent drops the row root's layout parameters.
            view = inflater.inflate(R.layout.rock_received_line, null);
        } else {
            view = convertView;
        }
        RockCuttingModel task = getItem(position);
        final TextView supplier = view.findViewById(R.id.supplier);
        final TextView stoneType = view.findViewById(R.id.stoneType);
        final TextView stoneCode = view.findViewById(R.id.stoneCode);
        // The quantity field is looked up under the id qty.
        final TextView producedQty = view.findViewById(R.id.qty);
        final TextView createdDate = view.findViewById(R.id.createdDate);
        supplier.setText(task.getSupplierName());
        stoneType.setText(String.format(context.getResources().getString(R.string.string_stone_type_name), task.getStoneType()));
        stoneCode.setText(String.format(context.getResources().getString(R.string.string_stone_code), task.getStoneCode()));
        // getCreatedDate is taken as epoch milliseconds. It is formatted with two-digit day and
        // month and a four-digit year.
        createdDate.setText(String.format(context.getResources().getString(R.string.string_stone_created_date), TimeUtils.parseDateToString(new Date(task.getCreatedDate()), "dd-MM-yyyy")));
        // The string concatenation turns the quantity into text before it goes into the format
        // string.
        producedQty.setText(String.format(context.getResources().getString(R.string.string_stone_cmts_qty), "" + task.getProducedQty()));
        return view;
    }
}
