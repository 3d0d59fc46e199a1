/*
 * Binds a list of attendance login records to a list view, one row per record. Each row shows the
 * record's name and its initial date, with hh giving a 12-hour clock and a giving the AM/PM
 * marker. Each row's button opens the logout screen for that record, passing the record's id, and
 * the result returns to the host activity with request code 1.
 */
package com.dramebex.sitemanagement.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.activity.attendance.AttendanceLogoutActivity;
import com.dramebex.sitemanagement.db.pojo.LoginAttendanceRecordDB;
import com.dramebex.sitemanagement.utils.Utility;

import java.util.List;

public class AttendanceListAdapter  extends BaseAdapter {
    /**
     * The inflater is static, so every adapter shares it and each new adapter's constructor
     * replaces it.
     */
    private static LayoutInflater inflater=null;
    List<LoginAttendanceRecordDB> data;
    Activity activity;

    public AttendanceListAdapter(Activity a, List<LoginAttendanceRecordDB> d) {
        activity = a;
        data=d;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    public long getItemId(int position) {
        // The position is used as the id, so ids shift whenever records are added to or removed
        // from the list.
        return  position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // A recycled row is reused as is, and its texts and listener are reset below so that
        // values from an earlier position do not remain.
        if(convertView == null)
            vi = inflater.inflate(R.layout.accept_row, null);

        TextView sentBy=vi.findViewById(R.id.sentBy);
        TextView sentDesc=vi.findViewById(R.id.sentDesc);

        sentBy.setText(data.get(position).getName());
        sentDesc.setText("Date: " + Utility.parseDateToString(data.get(position).getInitialDate(),"dd/MM/yyyy hh:mm a"));

        Button goButton=(vi.findViewById(R.id.acceptButton));
        goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent attendanceLogoutIntent=new Intent(activity, AttendanceLogoutActivity.class);
                Bundle intentData = new Bundle();
                // The record is looked up by position when the button is clicked, not when the row
                // is bound.
                intentData.putLong("id", data.get(position).getId());
                attendanceLogoutIntent.putExtras(intentData);
                // The host activity's onActivityResult receives request code 1 for this launch.
                activity.startActivityForResult(attendanceLogoutIntent,1);
            }
        });

        return vi;
    }
}
