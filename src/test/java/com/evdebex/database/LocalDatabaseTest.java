/*
 * Exercises the local SQLite tables that hold cached server lists. Model objects go in through
 * each Tbl_ wrapper and are read back by id, by partial text or by filter, all over Robolectric's
 * application context. The first test covers units, towers, vehicle types, members, purposes and
 * vacant units. The second follows an offline visitor from insertion through the unsynced count
 * and search to deletion. A freshly built wrapper reads rows another instance wrote, so the data
 * lives in the database and not in the wrapper object.
 */
package com.evdebex.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.evdebex.models.VisitorModel;
import com.evdebex.retrofit.responseModel.MemberList;
import com.evdebex.retrofit.responseModel.PurposeList;
import com.evdebex.retrofit.responseModel.TowerList;
import com.evdebex.retrofit.responseModel.UnitList;
import com.evdebex.retrofit.responseModel.VacantUnitList;
import com.evdebex.retrofit.responseModel.VehicleTypeList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * The tables of the shipped SmartTown.sqlite as EvdeBex opens it at start-up.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalDatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void cachedListsAreStoredAndFoundByTheirIds() {
        UnitList unit = new UnitList();
        unit.setUnitId(205);
        unit.setUnitName("101");
        unit.setTowerId(7);
        unit.setFloorNo(1);
        UnitList other = new UnitList();
        other.setUnitId(206);
        other.setUnitName("9");
        other.setTowerId(7);
        other.setFloorNo(1);
        Tbl_UnitList units = new Tbl_UnitList(context);
        // Two units on the same tower and floor, so the floor query below must return both, in a
        // defined order.
        units.Insert(new ArrayList<>(Arrays.asList(unit, other)));
        // Quoted ids match integer columns; names sort by length first.
        assertEquals(7, units.getTowerIdFromUnit(205));
        assertEquals("101", units.getUnitNameFromId(205));
        ArrayList<UnitList> floor = units.SelectUnitList(7, 1);
        // Unit 206's name "9" has one character and unit 205's "101" has three, so 206 comes
        // first, although "101" would sort ahead as plain text.
        assertEquals("9", floor.get(0).getUnitName());
        assertEquals(205, floor.get(1).getUnitId());

        TowerList tower = new TowerList();
        tower.setTowerId(7);
        tower.setTowerName("Tower A");
        tower.setInitial("A");
        tower.setNoOfFloor(3);
        new Tbl_TowerList(context).Insert(new ArrayList<>(Collections.singletonList(tower)));
        // This lookup returns the tower's initial "A", not its full name Tower A.
        assertEquals("A", new Tbl_TowerList(context).getTowerNameTowerID(7));

        new Tbl_VehicleTypeList(context).Insert(new ArrayList<>(Collections.singletonList(new VehicleTypeList(300, "Car"))));
        assertEquals("Car", new Tbl_VehicleTypeList(context).getVehicleTypeName(300));

        MemberList member = new MemberList();
        member.setId(3);
        member.setUnitId(205);
        member.setMemberName("(101)Ravi");
        new Tbl_MemberList(context).Insert(new ArrayList<>(Collections.singletonList(member)));
        // Found by member id 3 together with unit 205.
        assertEquals("(101)Ravi", new Tbl_MemberList(context).getMembernameFromDetail(3, 205));
        // The string "205" is the unit id here, so this finds the member through its unit rather
        // than through its own id.
        assertEquals("(101)Ravi", new Tbl_MemberList(context).getMembernameFromID("205"));

        new Tbl_PurposeList(context).Insert(new ArrayList<>(Collections.singletonList(new PurposeList(4, "Delivery"))));
        assertEquals("Delivery", new Tbl_PurposeList(context).SelectPurposeData().get(0).getPurpose());

        VacantUnitList vacant = new VacantUnitList();
        vacant.setUnitId(205);
        vacant.setUnitNo("101");
        vacant.setIdentityName("Ravi");
        vacant.setMobileNumber("9876543210");
        new Tbl_NewUnitList(context).Insert(Collections.singletonList(vacant));
        // The first five digits of the mobile number are enough to find the vacant unit.
        assertEquals(205, new Tbl_NewUnitList(context).SelectUnitListMobileNo("98765").get(0).getUnitId());
        // A partial name finds the row, and its mobile field comes back holding the name and the
        // number joined by a space.
        assertEquals("Ravi 9876543210", new Tbl_NewUnitList(context).SelectUnitList("Rav", 1).get(0).getMobileNumber());

        units.deleteAllUnits();
        // After deleteAllUnits the unfiltered select finds no units at all.
        assertTrue(units.SelectUnitList().isEmpty());
    }

    @Test
    public void offlineVisitorIsSearchedCountedForSyncAndDeleted() {
        VisitorModel visitor = new VisitorModel();
        visitor.setVisitorName("Asha");
        visitor.setMobileNo("9123456780");
        visitor.setVehicleNo("KA01AB1234");
        visitor.setVehicleTypeId(2);
        visitor.setNoOfPerson("3");
        visitor.setMemberName("(101)Ravi");
        visitor.setStatus("1");
        // Stored with IsSync "0", the visitor is tallied by MyAddVisitorIsSyncCount below, and the
        // tally drops once the row is deleted.
        visitor.setIsSync("0");
        Tbl_AddNewVisitor table = new Tbl_AddNewVisitor(context);
        table.Insert(visitor);

        assertEquals(1, table.MyAddVisitorIsSyncCount());
        // "AB12" occurs inside the vehicle number KA01AB1234, so the search matches a substring;
        // "zzz" matches no field and returns nothing.
        assertEquals(1, table.GetAllAsyncDataWithSearch("AB12").size());
        assertEquals(0, table.GetAllAsyncDataWithSearch("zzz").size());
        // Vehicle type 2 was set as an int but is queried as the string "2".
        VisitorModel stored = table.GetAllAsyncDataWithVehicleType("2").get(0);
        assertEquals("3", stored.getNoOfPerson());
        // The key that the sync deletes by is made by the table on insert.
        assertNotNull(stored.getAddVisitorId());

        // Deleting by the generated key removes the row from both the unsynced count and the full
        // listing.
        table.deleteVisitor(stored.getAddVisitorId());
        assertEquals(0, table.MyAddVisitorIsSyncCount());
        assertTrue(table.GetAllAsyncData().isEmpty());
    }
}
