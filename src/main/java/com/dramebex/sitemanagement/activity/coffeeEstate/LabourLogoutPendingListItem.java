/*
 * BaseAdapter over a list of CoffeeEstateLabourLoginDB records that shows one row per record with
 * only the labour name. The constructor stores the given list reference without copying it, so
 * count, items and ids are always read from that same list.
 */
package com.dramebex.sitemanagement.activity.coffeeEstate;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.db.pojo.CoffeeEstateLabourLoginDB;

import java.util.List;

/**
 * List adapter for coffee estate labours still logged in, showing each labour's name in the
 * material list row layout (as labour/LabourListItem does).
 */
public class LabourLogoutPendingListItem extends BaseAdapter {

    private static LayoutInflater inflater = null;
    private List<CoffeeEstateLabourLoginDB> data;

    public LabourLogoutPendingListItem(Activity context, List<CoffeeEstateLabourLoginDB> data) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public CoffeeEstateLabourLoginDB getItem(int position) {
        // A position at or past the end returns null instead of throwing.
        if (data.size() > position) return data.get(position);
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row id comes from the record's getId. Unlike getItem, this does no bounds check.
        return data.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // A recycled row is reused as it is. Only a missing row is inflated, and it is inflated
        // without a parent.
        if (convertView == null)
            vi = inflater.inflate(R.layout.material_list_line, null);

        // The name goes into the row layout's view whose id is supplierName.
        TextView name = vi.findViewById(R.id.supplierName);
        // The list asks only for positions below getCount, so getItem is in range here and does
        // not return null.
        name.setText(getItem(position).getLabourName());

        return vi;
    }

}
