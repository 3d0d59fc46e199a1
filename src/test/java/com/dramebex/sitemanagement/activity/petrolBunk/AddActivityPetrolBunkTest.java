/*
 * Drives the petrol bunk opening-reading screen the way a user would and checks what gets sent.
 * setUp reaches the screen from the dashboard button, then fills every field and attaches a photo,
 * so each test starts from a form that is valid. One test saves it and inspects the single type 60
 * record that goes out. The other blanks the reading and expects nothing to be sent.
 */
package com.dramebex.sitemanagement.activity.petrolBunk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.StandIn;
import com.dramebex.sitemanagement.activity.fuel.FuelJobs;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddActivityPetrolBunkTest {

    private AddActivityPetrolBunk screen;

    @Before
    public void setUp() throws Exception {
        FuelJobs.atSite();
        // FuelJobs.open clicks the given dashboard button and returns the screen that click
        // starts, so the form is reached the same way a user reaches it.
        screen = FuelJobs.open(PetrolBunkDashboardActivity.class, R.id.btnOpeningReading, AddActivityPetrolBunk.class);
        screen.nozzle.setText("Nozzle 2");
        screen.fuelType.setText("Diesel");
        screen.openingReading.setText("1500.5");
        screen.openingRemarks.setText("Day start");
        // The opening photo is attached here in setUp, so each test begins with a photo in place.
        StandIn.takePhoto(screen, screen.openingPhoto);
    }

    /** The nozzle's opening reading goes as a type 60 record to "petrolBunk". */
    @Test
    public void openingReadingSent() {
        FuelJobs.save(screen);

        // The test expects exactly one record from this save and checks the first one in the list.
        JsonObject record = FuelJobs.received(1).get(0);
        assertEquals(60, record.get("type").getAsInt());
        assertEquals("petrolBunk", record.get("contentPath").getAsString());
        JsonObject data = FuelJobs.data(record);
        assertEquals(201, data.get("campId").getAsLong());
        // Nozzle and fuel type are typed as names but arrive as ids (4002 and 4102), so the screen
        // must turn the typed text into ids before sending.
        assertEquals(4002, data.get("nozzleId").getAsLong());
        assertEquals(4102, data.get("fuelTypeId").getAsLong());
        assertEquals(1500.5, data.get("openingReading").getAsDouble(), 0);
        assertEquals("Day start", data.get("openingRemarks").getAsString());
        assertNotNull(data.getAsJsonObject("openingPhoto").get("photo"));
        // The test does not check the uniqueCode's value, only that one was generated.
        assertFalse(data.get("uniqueCode").getAsString().isEmpty());
    }

    @Test
    public void emptyOpeningReadingIsRefused() {
        // Only the reading is blanked, so this error can come from nothing but that field.
        screen.openingReading.setText("");
        FuelJobs.save(screen);

        StandIn.assertNothingSent();
        assertNotNull(screen.openingReading.getError());
    }
}
