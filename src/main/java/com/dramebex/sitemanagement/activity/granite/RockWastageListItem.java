/*
 * Adapter that shows each record of a RockCuttingModelList as a row with supplier, stone type,
 * stone code, creation date and a state label derived from the record's type. The row's approve
 * text is set to the wastage label. getCount, getItem and getItemId read the same data list by
 * position. getItemId supplies the model id that RockWastageListActivity forwards on click. The
 * list must be non-null, which the activity ensures by creating the adapter only for a non-empty
 * list.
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

public class RockWastageListItem extends BaseAdapter {
    private final Activity context;
    /**
     * Static and overwritten by every constructor, so all instances use the inflater of the last
     * activity that built one.
     */
    private static LayoutInflater inflater;
    private RockCuttingModelList data;

    public RockWastageListItem(Activity context, RockCuttingModelList data) {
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
        // Reused rows have every field set again below, so nothing from a previous record carries
        // over.
        if (convertView == null) {
            view = inflater.inflate(R.layout.rock_wastage_line, null);
        } else {
            view = convertView;
        }
        RockCuttingModel task = getItem(position);
        final TextView supplier = view.findViewById(R.id.supplier);
        final TextView stoneType = view.findViewById(R.id.stoneType);
        final TextView stoneCode = view.findViewById(R.id.stoneCode);
        final TextView state = view.findViewById(R.id.state);
        final TextView createdDate = view.findViewById(R.id.createdDate);
        // The approve view in the row layout gets the wastage label on every bind, including
        // recycled rows.
        final TextView approveButton = view.findViewById(R.id.approveButton);
        // Types outside 0 to 3 keep this empty value, so such rows show the state format with
        // blank text.
        String s = "";
        // Type 0 maps to RECEIVED, 1 to CUTTING DONE, and 2 and 3 both to DISPLAY; a record of
        // type 3 shows DISPLAY.
        if (task.getType() == 0)
            s = "RECEIVED";
        else if (task.getType() == 1)
            s = "CUTTING DONE";
        else if (task.getType() == 2 || task.getType() == 3) {
            s = "DISPLAY";
        }
        supplier.setText(task.getSupplierName());
        approveButton.setText(R.string.string_wastage);
        stoneType.setText(String.format(context.getResources().getString(R.string.string_stone_type_name), task.getStoneType()));
        stoneCode.setText(String.format(context.getResources().getString(R.string.string_stone_code), task.getStoneCode()));
        // Date reads getCreatedDate as epoch milliseconds; the output is two-digit day, two-digit
        // month and four-digit year separated by dashes.
        createdDate.setText(String.format(context.getResources().getString(R.string.string_stone_created_date), TimeUtils.parseDateToString(new Date(task.getCreatedDate()), "dd-MM-yyyy")));
        // s is never null here because every branch assigns a literal, so the concatenation only
        // passes it through as text.
        state.setText(String.format(context.getResources().getString(R.string.string_stone_state), "" + s));
        return view;
    }
}
