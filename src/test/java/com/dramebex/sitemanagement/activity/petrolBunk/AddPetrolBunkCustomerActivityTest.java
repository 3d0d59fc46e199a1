/*
 * Checks the form that adds a petrol bunk customer. setUp fills every field. One test saves and
 * checks the single type 59 record. The other blanks the customer name and expects an error and no
 * record.
 */
package com.dramebex.sitemanagement.activity.petrolBunk;

import static org.junit.Assert.assertEquals;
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
public class AddPetrolBunkCustomerActivityTest {

    private AddPetrolBunkCustomerActivity screen;

    @Before
    public void setUp() throws Exception {
        FuelJobs.atSite();
        // The form is opened through the btnAddCustomer button on the bunk dashboard.
        screen = FuelJobs.open(PetrolBunkDashboardActivity.class, R.id.btnAddCustomer, AddPetrolBunkCustomerActivity.class);
        screen.customerName.setText("Ravi Transports");
        screen.contactPerson.setText("Ravi");
        screen.phone.setText("9876543210");
        screen.gstNo.setText("33ABCDE1234F1Z5");
        screen.address1.setText("12 Main Road");
        screen.address2.setText("Guindy");
        screen.city.setText("Chennai");
        screen.state.setText("Tamil Nadu");
        screen.pinCode.setText("600032");
        screen.country.setText("India");
    }

    /** A new bunk customer goes as a type 59 record to "petrolBunk". */
    @Test
    public void customerSent() {
        FuelJobs.save(screen);

        JsonObject record = FuelJobs.received(1).get(0);
        assertEquals(59, record.get("type").getAsInt());
        assertEquals("petrolBunk", record.get("contentPath").getAsString());
        JsonObject data = FuelJobs.data(record);
        assertEquals("Ravi Transports", data.get("customerName").getAsString());
        assertEquals("Ravi", data.get("contactPerson").getAsString());
        // The phone is typed as text but is read back with getAsLong, so the screen sends it as a
        // number.
        assertEquals(9876543210L, data.get("phone").getAsLong());
        assertEquals("33ABCDE1234F1Z5", data.get("gstNo").getAsString());
        assertEquals("12 Main Road", data.get("address1").getAsString());
        assertEquals("Guindy", data.get("address2").getAsString());
        assertEquals("Chennai", data.get("city").getAsString());
        assertEquals("Tamil Nadu", data.get("state").getAsString());
        // The screen field is pinCode but the JSON key is "pincode", and its value is also sent as
        // a number, so 600032 comes back through getAsLong.
        assertEquals(600032, data.get("pincode").getAsLong());
        assertEquals("India", data.get("country").getAsString());
    }

    @Test
    public void emptyNameIsRefused() {
        // Only the name is blanked, so the refusal comes from that field alone.
        screen.customerName.setText("");
        FuelJobs.save(screen);

        StandIn.assertNothingSent();
        assertNotNull(screen.customerName.getError());
    }
}
