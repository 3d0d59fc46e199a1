/*
 * Adapts a QuarryInputModelList into list rows. The count, the items and the row ids all read the
 * same wrapped list, and each row's id is the model's getId value. getView fills a reused or newly
 * inflated row with the block number, material name, measurement and remarks.
 */
package com.dramebex.sitemanagement.activity.quarry;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.rest.dto.quarry.QuarryInputModel;
import com.dramebex.sitemanagement.rest.dto.quarry.QuarryInputModelList;

public class QuarryListItem extends BaseAdapter {

    /**
     * Static and overwritten by each constructor, so every instance inflates with the inflater
     * taken from the latest activity passed in.
     */
    private static LayoutInflater inflater = null;
    private final Activity context;
    private QuarryInputModelList data;

    public QuarryListItem(Activity context, QuarryInputModelList data) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // Requires data and its list to be non-null; the activity only builds this adapter after
        // checking that the list is non-empty.
        return this.data.getData().size();
    }

    @Override
    public QuarryInputModel getItem(int i) {
        return this.data.getData().get(i);
    }

    @Override
    public long getItemId(int i) {
        return this.data.getData().get(i).getId();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row is reused as is, and every field is set again below, so no text is
        // carried over from another record.
        if (view == null) {
            view = inflater.inflate(R.layout.quarry_input_list_line, null);
        }

        QuarryInputModel model = getItem(i);

        TextView blockNo = view.findViewById(R.id.blockNo);
        TextView materialName = view.findViewById(R.id.materialName);
        TextView quarryMeasurement = view.findViewById(R.id.measurement);
        TextView adMinesMeasurement = view.findViewById(R.id.remarks);
        TextView complete = view.findViewById(R.id.approveButton);

        complete.setText(R.string.string_complete);
        blockNo.setText(model.getBlockNo());
        materialName.setText(String.format(context.getResources().getString(R.string.string_quarry_material_name), model.getMaterialName()));
        // Appending an empty string turns the value into text; a null reference becomes the word
        // null instead of throwing.
        quarryMeasurement.setText(String.format(context.getResources().getString(R.string.string_quarry_measurement), model.getQuarryMeasurement() + ""));
        adMinesMeasurement.setText(String.format(context.getResources().getString(R.string.string_quarry_remarks), model.getRemarks() + ""));

        return view;
    }
}
