/*
 * Checks form views one at a time in the order given and stops at the first that fails.
 */
package com.dramebex.sitemanagement.utils;

import android.view.View;

import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPPhoto;
import com.dramebex.sitemanagement.component.LCPSpinner;
import com.dramebex.sitemanagement.component.MasterEditText;

public class Validator {
    /**
     * Each view gets focus before it is checked, so after a failure focus stays on the failing
     * view. Views of other types are focused but skipped, and an empty argument list returns true.
     */
    public static boolean validate(View... view) {
        for (View v : view) {
            v.requestFocus();
            if (v instanceof MasterEditText) {
                if (!((MasterEditText) v).validate()) return false;
            } else if (v instanceof LCPEditText) {
                if (!((LCPEditText) v).validate()) return false;
            } else if (v instanceof LCPSpinner) {
                if (!((LCPSpinner) v).validate()) return false;
            } else if (v instanceof LCPPhoto) {
                if (!((LCPPhoto) v).validate()) return false;
            }
        }
        return true;
    }
}
