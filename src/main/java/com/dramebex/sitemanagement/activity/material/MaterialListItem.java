/*
 * Adapts a list of saved material receipts (MaterialFirstStepDB) for an AdapterView. Each row
 * shows the supplier, invoice, DC and vehicle numbers and the saved date. The list is held by
 * reference, not copied, so changes to it appear on the next getCount and getView calls. getView
 * recycles convertView and fills each TextView through a formatted string resource.
 */
package com.dramebex.sitemanagement.activity.material;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.db.pojo.MaterialFirstStepDB;
import com.dramebex.sitemanagement.utils.TimeUtils;

import java.util.List;

public class MaterialListItem extends BaseAdapter {
    private final Activity context;
    /**
     * Static, so every instance shares it, and each new constructor call replaces it.
     */
    private static LayoutInflater inflater = null;
    private List<MaterialFirstStepDB> data;

    public MaterialListItem(Activity activity, List<MaterialFirstStepDB> items) {
        inflater = (LayoutInflater) activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        this.context = activity;
        this.data = items;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public MaterialFirstStepDB getItem(int position) {
        // Returns null instead of throwing when position is past the end of the list.
        if (data.size() > position) {
            return data.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Uses the record's own id rather than its position, so the id follows the record if rows
        // shift.
        return data.get(position).getId();
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when supplied; only new rows are inflated, without a parent.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.material_list_line, null);
        }

        MaterialFirstStepDB tempObj = getItem(position);

        TextView txtView;
        txtView = convertView.findViewById(R.id.supplierName);
        txtView.setText(tempObj.getSupplierName());
        txtView = convertView.findViewById(R.id.invoiceNumber);
        // Each string resource carries a format placeholder that receives the raw field value.
        txtView.setText(String.format(context.getResources().getString(R.string.string_material_Invoice_number), tempObj.getInvoiceNumber()));
        txtView = convertView.findViewById(R.id.dcNumber);
        txtView.setText(String.format(context.getResources().getString(R.string.string_material_DC_number), tempObj.getDcNumber()));
        txtView = convertView.findViewById(R.id.vehicleNumber);
        txtView.setText(String.format(context.getResources().getString(R.string.string_material_vehicle_number), tempObj.getVehicleNumber()));

        txtView = convertView.findViewById(R.id.recievedDate);
        // The saved date is rendered as day, short month name, year and 12-hour time with an AM/PM
        // marker, then placed into the format.
        txtView.setText(String.format(context.getResources().getString(R.string.string_material_created_date),
                TimeUtils.parseDateToString(tempObj.getSavedDate(), "dd MMM yyyy hh:mm a")));
        return convertView;
    }
}
