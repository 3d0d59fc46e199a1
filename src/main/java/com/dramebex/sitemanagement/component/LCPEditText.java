/*
 * An edit text that reads a mandatory flag from its XML attributes and marks mandatory fields with
 * a flag icon on the right. validate requires non-blank text for such fields.
 */
package com.dramebex.sitemanagement.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.dramebex.sitemanagement.R;

public class LCPEditText extends AppCompatEditText {

    private String value;
    private boolean mandatory;

    public LCPEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.LCPEditText,
                0, 0);

        try {
            // Attribute index 0 of the LCPEditText styleable is the mandatory flag and defaults to
            // false. The finally block recycles the TypedArray even if the read fails.
            mandatory = a.getBoolean(0, false);
        } finally {
            a.recycle();
        }

        // Mark field as mandatory via drawable only if XML says so
        if (mandatory) {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_action_flag, 0);
        }
    }


    /**
     * The error is cleared first, so a field that is now valid loses its old message. Text of only
     * spaces, such as "   ", trims to length 0 and fails with both an inline error and a toast.
     */
    public boolean validate() {
        this.setError(null);
        if (!mandatory) return true; //if not mandatory then no need to validate

        if (getText() != null && getText().toString().trim().length() > 0)
            return true;

        this.setError("Please fill correct value here");
        Toast.makeText(this.getContext(), "Please fill correct value", Toast.LENGTH_LONG).show();

        return false;
    }

    /**
     * Returns the text untrimmed, or "" when there is no text.
     */
    public String getValue() {
        if (getText() == null)
            return "";
        return getText().toString();
    }

}
