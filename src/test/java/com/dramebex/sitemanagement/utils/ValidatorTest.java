/*
 * Builds form components directly from Robolectric attribute sets, as a layout would, and runs
 * Validator.validate over them. validate returns true only if every component passes. A failing
 * component gets its error, and the components after it are not checked. LCPEditText checks for
 * blank text, MasterEditText checks the name against master data of its sourceType, and LCPSpinner
 * checks the text against its options.
 */
package com.dramebex.sitemanagement.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.StandIn;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPSpinner;
import com.dramebex.sitemanagement.component.MasterEditText;
import com.dramebex.sitemanagement.db.DBGetters;
import com.dramebex.sitemanagement.rest.dto.MasterItemResponse;
import com.google.gson.Gson;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The mandatory and in-list checks of the form components, as Validator runs them. */
@RunWith(RobolectricTestRunner.class)
public class ValidatorTest {

    private Context context;

    @Before
    public void setUp() {
        StandIn.reset();
        // The components are built in the app theme, so the theme attributes they read resolve.
        context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    }

    @Test
    public void mandatoryTextMustNotBeBlank() {
        LCPEditText optional = new LCPEditText(context, Robolectric.buildAttributeSet().build());
        // The mandatory attribute is what makes a field checked; the optional field stays empty
        // and still passes.
        LCPEditText required = new LCPEditText(context, Robolectric.buildAttributeSet().addAttribute(R.attr.mandatory, "true").build());
        // Text of only spaces counts as blank.
        required.setText("   ");

        assertFalse(Validator.validate(optional, required));
        assertNotNull(required.getError());
        required.setText("Ravi");
        assertTrue(Validator.validate(optional, required));
        // A passing check clears the earlier error.
        assertNull(required.getError());
    }

    @Test
    public void masterMustBeANameFromItsList() throws Exception {
        Realm realm = Realm.getDefaultInstance();
        // Master type 2, which the field's sourceType names, holds Main Site with id 201.
        DBGetters.insertMasterData(new Gson().fromJson("{\"id\":\"201\",\"text\":\"Main Site\"}", MasterItemResponse.class), 2, realm);
        realm.close();
        MasterEditText camp = new MasterEditText(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.mandatory, "true").addAttribute(R.attr.sourceType, "2").build());

        // Empty text fails because the field is mandatory.
        assertFalse(Validator.validate(camp));
        camp.setText("North");
        assertFalse(Validator.validate(camp));
        // A name that is not in the list, even a prefix of one, leaves the value at "-1".
        assertEquals("-1", camp.getValue());
        camp.setText("Main Site");
        assertTrue(Validator.validate(camp));
        // An exact name sets the value to that name's id.
        assertEquals("201", camp.getValue());
    }

    @Test
    public void spinnerTakesOnlyAnExactOptionAndValidationStopsAtTheFirstFailure() throws Exception {
        // spinnerType 1 selects the option list that includes R.string.string_night.
        LCPSpinner shift = new LCPSpinner(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.mandatory, "true").addAttribute(R.attr.spinnerType, "1").build());
        LCPEditText remarks = new LCPEditText(context, Robolectric.buildAttributeSet().addAttribute(R.attr.mandatory, "true").build());

        // Noon is not among the options, so the spinner fails.
        shift.setText("Noon");
        assertFalse(Validator.validate(shift, remarks));
        // The failure at shift stops validate before remarks, which has no error although it is
        // empty and mandatory.
        assertNull(remarks.getError());
        shift.setText(context.getString(R.string.string_night));
        remarks.setText("ok");
        assertTrue(Validator.validate(shift, remarks));
    }
}
