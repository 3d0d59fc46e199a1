/*
 * Adapter that turns the data list of a RockCuttingModelList into rows showing supplier, stone
 * type, stone code, creation date and produced quantity. getCount, getItem and getItemId all read
 * that list by position. getItemId hands the model's id to the ListView, which passes it to item
 * clicks. The list must be non-null; RockReceiveListActivity builds the adapter only after finding
 * it non-empty.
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

public class RockReceivedListItem extends BaseAdapter {
    private final Activity context;
    /**
     * Static, so all instances share one inflater, replaced by each constructor call with the
     * newest activity's.
     */
    private static LayoutInflater inflater;
    private RockCuttingModelList data;

    public RockReceivedListItem(Activity context, RockCuttingModelList data) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.getData().size();
    }

    @Override
    public RockCuttingModel getItem(int position) {
        return data.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        return data.getData().get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // A recycled row is reused as is; every text view is set again below, so no values from
        // its old record remain.
        if (convertView == null) {
            // With a null parent, the layout_ attributes on the row layout's root are not applied.
            view = inflater.inflate(R.layout.rock_received_line, null);
        } else {
            view = convertView;
        }
        RockCuttingModel task = getItem(position);
        final TextView supplier = view.findViewById(R.id.supplier);
        final TextView stoneType = view.findViewById(R.id.stoneType);
        final TextView stoneCode = view.findViewById(R.id.stoneCode);
        final TextView receivedCft = view.findViewById(R.id.qty);
        final TextView createdDate = view.findViewById(R.id.createdDate);
        supplier.setText(task.getSupplierName());
        stoneType.setText(String.format(context.getResources().getString(R.string.string_stone_type_name), task.getStoneType()));
        stoneCode.setText(String.format(context.getResources().getString(R.string.string_stone_code), task.getStoneCode()));
        // new Date reads getCreatedDate as milliseconds since the epoch; the pattern prints
        // two-digit day, two-digit month and four-digit year joined by dashes.
        createdDate.setText(String.format(context.getResources().getString(R.string.string_stone_created_date), TimeUtils.parseDateToString(new Date(task.getCreatedDate()), "dd-MM-yyyy")));
        // Joining with an empty string turns the quantity into text for the format argument.
        receivedCft.setText(String.format(context.getResources().getString(R.string.string_stone_cmts_qty), "" + task.getProducedQty()));
        return view;
    }
}
