/*
 * Adapter that turns a SchedulingModelList into rows of the scheduling_line layout for
 * SchedulingListActivity. Count, item and id all read the same wrapped list, so the list must be
 * non-null; the caller only builds the adapter for a non-empty list. getView fills the row with
 * the description, formatted start and end dates, scheduled and remaining quantities, and a fixed
 * update-status label.
 */
package com.dramebex.sitemanagement.activity.scheduling;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.rest.dto.scheduling.SchedulingModel;
import com.dramebex.sitemanagement.rest.dto.scheduling.SchedulingModelList;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.Utility;

import java.util.Date;

public class SchedulingListItem extends BaseAdapter {
    private final Activity context;
    private SchedulingModelList data;

    /**
     * Static, so each new adapter overwrites it with an inflater from its own activity; it is
     * shared by all instances.
     */
    private static LayoutInflater inflater = null;

    public SchedulingListItem(Activity context, SchedulingModelList data) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.getData().size();
    }

    @Override
    public SchedulingModel getItem(int i) {
        return data.getData().get(i);
    }

    @Override
    public long getItemId(int i) {
        // This value is the id ListView hands to the click listener, and SchedulingListActivity
        // passes it on as the schedule id.
        return data.getData().get(i).getId();
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        View rowView = view;

        // A recycled row is reused as is, and every text below is set again so no value from an
        // earlier position remains.
        if (rowView == null) {
            rowView = inflater.inflate(R.layout.scheduling_line, null);
        }

        final SchedulingModel item = getItem(i);

        TextView project = rowView.findViewById(R.id.project);
        TextView startDate = rowView.findViewById(R.id.startDate);
        TextView endDate = rowView.findViewById(R.id.endDate);
        TextView qty = rowView.findViewById(R.id.qty);
        TextView remainingQty = rowView.findViewById(R.id.remainingQty);

        TextView updateStatus = rowView.findViewById(R.id.approveButton);

        project.setText(item.getDesc());

        updateStatus.setText(R.string.string_update_status);

        // Dates are formatted without the -1 check used on tap, so these rows always show a
        // formatted date.
        startDate.setText(String.format(context.getResources().getString(R.string.string_scheduling_start_date), TimeUtils.parseDateToString(new Date(item.getStartDate()), "dd-MM-yyyy")));
        endDate.setText(String.format(context.getResources().getString(R.string.string_scheduling_end_date), TimeUtils.parseDateToString(new Date(item.getEndDate()), "dd-MM-yyyy")));
        // The unit is appended after a space. When Utility.isStringEmpty reports no unit, the
        // quantity is followed by just a trailing space.
        qty.setText(String.format(context.getResources().getString(R.string.string_scheduling_qty), item.getScheduledQty() + " " + ((Utility.isStringEmpty(item.getUnitName())) ? "" : item.getUnitName())));
        remainingQty.setText(String.format(context.getResources().getString(R.string.string_remaining_qty), item.getRemainingQty() + " " + ((!Utility.isStringEmpty(item.getUnitName())) ? item.getUnitName() : "")));

        return rowView;
    }
}
