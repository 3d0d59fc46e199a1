/*
 * Checks DBGetters on the default Realm, opened after StandIn.reset and closed after each test.
 * Master data is stored once per id and type and is found by type, by name within a type or by
 * parent. Configurations are read by type and removed all together.
 */
package com.dramebex.sitemanagement.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dramebex.sitemanagement.StandIn;
import com.dramebex.sitemanagement.db.dto.MasterDataDTO;
import com.dramebex.sitemanagement.rest.dto.ConfigurationModel;
import com.dramebex.sitemanagement.rest.dto.MasterItemResponse;
import com.google.gson.Gson;

import io.realm.Realm;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DBGettersTest {

    private Realm realm;

    @Before
    public void setUp() {
        StandIn.reset();
        realm = Realm.getDefaultInstance();
    }

    @After
    public void tearDown() {
        realm.close();
    }

    /**
     * Builds the response from JSON the way a server answer is parsed; the values are pasted in
     * unescaped, so they must not contain quotes.
     */
    private static MasterItemResponse item(String id, String text, String pid) {
        return new Gson().fromJson("{\"id\":\"" + id + "\",\"text\":\"" + text + "\",\"pid\":\"" + pid + "\"}", MasterItemResponse.class);
    }

    @Test
    public void masterDataIsKeptOncePerIdAndTypeAndQueriedByType() {
        DBGetters.insertMasterData(item("5", "Cement", ""), 11, realm);
        // Same id 5 and type 11 again: the first row is kept and the new text ignored, as the size
        // 1 and "Cement" below show.
        DBGetters.insertMasterData(item("5", "Cement again", ""), 11, realm);
        // The same id under type 13 is a separate row, with parent 7.
        DBGetters.insertMasterData(item("5", "Ravi", "7"), 13, realm);

        List<MasterDataDTO> materials = DBGetters.getAllMasterDataDTO(11);
        assertEquals(1, materials.size());
        assertEquals("Cement", materials.get(0).getName());
        assertEquals("5", DBGetters.getMasterDataForNameAndType("Ravi", 13, realm).getIid());
        assertEquals(1, DBGetters.getAllMasterDataForParent(13, "7", realm).size());
        // Names are looked up only within their type, so Ravi under 11 gives null.
        assertNull(DBGetters.getMasterDataForNameAndType("Ravi", 11, realm));
    }

    @Test
    public void configurationsAreReadByTypeAndReplacedWhole() {
        // Only the fields present in the JSON are set; the others keep their defaults.
        DBGetters.saveConfiguration(new Gson().fromJson("{\"configType\":45,\"integerValue\":1}", ConfigurationModel.class), realm);
        DBGetters.saveConfiguration(new Gson().fromJson("{\"configType\":14,\"booleanValue\":true,\"stringValue\":\"TON\"}", ConfigurationModel.class), realm);

        assertEquals(1, DBGetters.getConfiguration(45, realm).getIntegerValue());
        assertEquals("TON", DBGetters.getConfiguration(14, realm).getStringValue());
        assertNull(DBGetters.getConfiguration(78, realm));

        // deleteConfigurations removes every configuration, not one type.
        DBGetters.deleteConfigurations(realm);
        assertNull(DBGetters.getConfiguration(45, realm));
    }
}
