/*
 * Lists LabourFirstStepDB records using the material_list_line layout. It reuses that layout's
 * supplier, invoice, DC and vehicle text views to show the work type, the supplier name, the saved
 * date and the labour count. The adapter holds the list it was given, so getCount and the rows
 * follow changes to that list when the view refreshes.
 */
package com.dramebex.sitemanagement.activity.labour;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.db.pojo.LabourFirstStepDB;
import com.dramebex.sitemanagement.utils.TimeUtils;

import java.util.List;

public class LabourListItem extends BaseAdapter {

    /**
     * The inflater is static, so every new adapter replaces it and all instances share the last
     * one.
     */
    private static LayoutInflater inflater = null;
    private List<LabourFirstStepDB> data;
    private final Activity context;

    public LabourListItem(Activity context, List<LabourFirstStepDB> data) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public LabourFirstStepDB getItem(int position) {
        // Positions at or past the end return null instead of throwing IndexOutOfBoundsException.
        if (data.size() > position) return data.get(position);
        return null;
    }

    @Override
    public long getItemId(int position) {
        return data.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // A recycled row is reused as it is, and only a missing row is inflated. Every text field
        // is overwritten below, so no old values remain.
        if (convertView == null)
            vi = inflater.inflate(R.layout.material_list_line, null);


        LabourFirstStepDB labourFirstStepDB = getItem(position);

        TextView name = vi.findViewById(R.id.supplierName);
        TextView invoiceNumber = vi.findViewById(R.id.invoiceNumber);
        TextView dcNumber = vi.findViewById(R.id.dcNumber);
        TextView vehicleNumber = vi.findViewById(R.id.vehicleNumber);

        name.setText(labourFirstStepDB.getWorkTypeName());
        invoiceNumber.setText(String.format(context.getResources().getString(R.string.string_labour_supplier_name), labourFirstStepDB.getSupplierName()));
        // The date is printed with a 12-hour clock and an AM/PM marker, for example day, short
        // month name, year, then hours and minutes.
        dcNumber.setText(String.format(context.getResources().getString(R.string.string_material_created_date), TimeUtils.parseDateToString(labourFirstStepDB.getSavedDate(), "dd MMM yyyy hh:mm a")));
        // The count is joined to an empty string because the resource format expects a string
        // argument.
        vehicleNumber.setText(String.format(context.getResources().getString(R.string.string_total_labours_login), "" + labourFirstStepDB.getLabourCount()));

        return vi;
    }

}
