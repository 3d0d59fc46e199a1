/*
 * Adapts a POModelList to a ListView, drawing one row per purchase order with its number,
 * supplier, status label, formatted date and a details button caption. getItemId returns the
 * order's poId, so list click listeners receive that id rather than the position.
 */
package com.dramebex.sitemanagement.activity.material;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.rest.dto.material.POModel;
import com.dramebex.sitemanagement.rest.dto.material.POModelList;
import com.dramebex.sitemanagement.utils.TimeUtils;

import java.util.Date;

public class MaterialReceivedPOListItem extends BaseAdapter {

    private final Activity context;
    private POModelList data;
    /**
     * Static and replaced by each new adapter, so every instance inflates with the context of the
     * most recently constructed one.
     */
    private static LayoutInflater inflater = null;

    public MaterialReceivedPOListItem(Activity context, POModelList data) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // Reads the list through data.getData() on every call, so the adapter reflects that list
        // as it is at call time.
        return data.getData().size();
    }

    @Override
    public POModel getItem(int position) {
        return data.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        return data.getData().get(position).getPoId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; all its text views are rewritten below, so no value
        // from the previous order remains.
        View rowView = convertView;
        //noinspection ConstantConditions
        if (rowView == null) {
            rowView = inflater.inflate(R.layout.material_received_by_po_line, null);
        }

        POModel model = getItem(position);

        TextView poNo = rowView.findViewById(R.id.poNumber);
        TextView supplierName = rowView.findViewById(R.id.supplier);
        TextView status = rowView.findViewById(R.id.status);
        TextView createdDate = rowView.findViewById(R.id.poDate);
        TextView poDetailButton = rowView.findViewById(R.id.approveButton);

        // Status 3 maps to "PARTIALLY RECEIVED" and 7 to "PENDING"; every other status leaves the
        // label empty inside the status format string.
        String level = "";
        if(model.getStatus() == 3)
            level = "PARTIALLY RECEIVED";
        else if(model.getStatus() == 7)
            level = "PENDING";

        poNo.setText(model.getPoNumber());
        poDetailButton.setText(R.string.string_po_details);
        supplierName.setText(String.format(context.getResources().getString(R.string.string_material_supplier_name),model.getSupplierName()));
        status.setText(String.format(context.getResources().getString(R.string.string_material_status),level));
        // getPoDate is passed to Date as epoch milliseconds, and the date is printed day first
        // with two-digit day and month.
        createdDate.setText(String.format(context.getResources().getString(R.string.string_stone_created_date),
                TimeUtils.parseDateToString(new Date(model.getPoDate()),"dd-MM-yyyy")));
        return rowView;
    }
}
