package com.dramebex.sitemanagement.component;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * The context and listener are set through setters, not arguments, so they are lost if the system
 * recreates the fragment, which then closes. Both must be set before it is shown.
 */
public class SelectDateFragment extends DialogFragment {

    private Context context;
    private DatePickerDialog.OnDateSetListener listener;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setListener(DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Closes the picker if the setters were never called, as when the system recreates it.
        if (context == null) {
            dismiss();
            return super.onCreateDialog(savedInstanceState);
        }
        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based, which matches what DatePickerDialog expects.
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // Create a new instance of DatePickerDialog and return it
        return new DatePickerDialog(context, listener, year, month, day);
    }
}
