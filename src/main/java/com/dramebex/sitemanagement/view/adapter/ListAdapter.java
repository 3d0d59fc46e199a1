/*
 * Shows Item entries in a list, one row per item, with its name and its stored record count.
 */
package com.dramebex.sitemanagement.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dramebex.sitemanagement.R;

import java.util.List;

public class ListAdapter extends ArrayAdapter<Item> {

    public ListAdapter(Context context, int textViewResourceId,
                       List<Item> objects) {
        super(context, textViewResourceId, objects);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.setting_master_item, null);
        }
        Item i = getItem(position);

        // For a null item, a recycled row keeps whatever text it showed before.
        if (i != null) {
            TextView nameView = convertView.findViewById(R.id.txtName);
            TextView countView = convertView.findViewById(R.id.txtCount);

            nameView.setText(i.getName());
            // getCount runs a database query every time a row is bound, including while scrolling.
            // Appending "" turns the long into text, because setText with a number is treated as a
            // resource id.
            countView.setText(i.getCount() + "");
        }
        return convertView;
    }
}
