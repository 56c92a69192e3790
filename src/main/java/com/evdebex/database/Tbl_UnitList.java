/*
 * Caches units, each with a unit id, name, tower id and floor number, in the UnitList table of the
 * SQLite database held by the EvdeBex application object, and reads them back as UnitList objects.
 * Insert only adds rows, so replacing the cache takes deleteAllUnits followed by Insert. The three
 * list queries share one sort and one row-to-object mapping, and differ only in their where
 * clause. The single-unit lookups fall back to 0, an empty string or an unfilled UnitList when the
 * id is absent.
 */
package com.evdebex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evdebex.EvdeBex;
import com.evdebex.retrofit.responseModel.UnitList;

import java.util.ArrayList;

public class Tbl_UnitList {

    /**
     * These constants serve both as ContentValues keys in Insert and as text spliced into the raw
     * SQL, so renaming one changes both the writes and the reads.
     */
    public static final String UNITNAME="UnitName";
    public static final String UNITID="UnitId";
    public static final String TOWERID="TowerId";
    public static final String FLOORNO="FloorNo";
    public static final String TABLENAME="UnitList";

    /**
     * Shared connection taken from the application object; no method here opens or closes it, so
     * every instance works on the same rows.
     */
    SQLiteDatabase sqldb;

    public Tbl_UnitList(Context context) {
        // The context's application must be EvdeBex; any other application class makes
        // this cast throw ClassCastException.
        sqldb=((EvdeBex)context.getApplicationContext()).sqLiteDatabase;
    }

    public void Insert(ArrayList<UnitList> unitLists) {
        // One transaction wraps the whole loop, so the batch is committed together rather than as
        // one write per row.
        sqldb.beginTransaction();
        for(UnitList list:unitLists){
            ContentValues contentValues=new ContentValues();
            contentValues.put(UNITID,list.getUnitId());
            contentValues.put(UNITNAME,list.getUnitName());
            contentValues.put(TOWERID,list.getTowerId());
            contentValues.put(FLOORNO,list.getFloorNo());

            // A row SQLite rejects makes insert return -1 rather than throw, so the loop goes on
            // and the other rows still commit.
            sqldb.insert(TABLENAME,null,contentValues);
        }
        sqldb.setTransactionSuccessful();
        sqldb.endTransaction();
    }

    public ArrayList<UnitList> SelectUnitList() {
        ArrayList<UnitList> unitLists=new ArrayList<>();
        // Sorting by length first keeps numbered names in natural order: A10, A2 and B1 come back
        // as A2, B1 (length 2) and then A10 (length 3).
        String select_qry="Select * from "+TABLENAME +" ORDER BY length("+UNITNAME+"),"+UNITNAME+" ASC";
        Cursor cursor= sqldb.rawQuery(select_qry,null);
        // With no rows moveToFirst is false, and the empty list built above is returned.
        if (cursor != null  && cursor.moveToFirst())
        {
            unitLists=new ArrayList<>();
            do
            {
                UnitList list=new UnitList();
                // Each column is found by name, so the mapping does not depend on the column order
                // that Select * yields.
                list.setUnitId(cursor.getInt(cursor.getColumnIndex(UNITID)));
                list.setUnitName(cursor.getString(cursor.getColumnIndex(UNITNAME)));
                list.setTowerId(cursor.getInt(cursor.getColumnIndex(TOWERID)));
                list.setFloorNo(cursor.getInt(cursor.getColumnIndex(FLOORNO)));


                unitLists.add(list);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return unitLists;
    }

    public ArrayList<UnitList> SelectUnitList(int towerId,int floorNo) {
        ArrayList<UnitList> unitLists=new ArrayList<>();
        // Both ids go into the SQL text as quoted literals; only rows matching both the tower and
        // the floor come back, sorted like the full list.
        String select_qry="Select * from "+TABLENAME+" where "+TOWERID+"='"+towerId+"' AND "+FLOORNO+"='"+floorNo+"' ORDER BY length("+UNITNAME+"),"+UNITNAME+" ASC";
        Cursor cursor= sqldb.rawQuery(select_qry,null);
        if (cursor != null  && cursor.moveToFirst())
        {
            unitLists=new ArrayList<>();
            do
            {
                UnitList list=new UnitList();
                list.setUnitId(cursor.getInt(cursor.getColumnIndex(UNITID)));
                list.setUnitName(cursor.getString(cursor.getColumnIndex(UNITNAME)));
                list.setTowerId(cursor.getInt(cursor.getColumnIndex(TOWERID)));
                list.setFloorNo(cursor.getInt(cursor.getColumnIndex(FLOORNO)));

                unitLists.add(list);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return unitLists;
    }

    public ArrayList<UnitList> SelectUnitListByTowerId(int towerId) {
        ArrayList<UnitList> unitLists=new ArrayList<>();
        // Same as the tower-and-floor query, but without a floor filter, so every floor of the
        // tower is returned.
        String select_qry="Select * from "+TABLENAME+" where "+TOWERID+"='"+towerId+"' ORDER BY length("+UNITNAME+"),"+UNITNAME+" ASC";
        Cursor cursor= sqldb.rawQuery(select_qry,null);
        if (cursor != null  && cursor.moveToFirst())
        {
            unitLists=new ArrayList<>();
            do
            {
                UnitList list=new UnitList();
                list.setUnitId(cursor.getInt(cursor.getColumnIndex(UNITID)));
                list.setUnitName(cursor.getString(cursor.getColumnIndex(UNITNAME)));
                list.setTowerId(cursor.getInt(cursor.getColumnIndex(TOWERID)));
                list.setFloorNo(cursor.getInt(cursor.getColumnIndex(FLOORNO)));

                unitLists.add(list);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return unitLists;
    }

    public int getTowerIdFromUnit(int unitId) {
        int towerId=0;
        // If no row has this unit id, towerId stays 0; if several do, only the first row returned
        // is read.
        String select_qry="Select "+TOWERID+" from "+TABLENAME+" where "+UNITID+"='"+unitId+"'";
        Cursor cursor= sqldb.rawQuery(select_qry,null);
        if (cursor != null  && cursor.moveToFirst())
        {
                // Index 0 is safe here because TowerId is the only selected column.
                towerId = cursor.getInt(0);
        }
        cursor.close();
        return towerId;
    }

    public void deleteAllUnits() {
        sqldb.beginTransaction();

        // A null where clause deletes every row in the table.
        sqldb.delete(TABLENAME,null,null);

        sqldb.setTransactionSuccessful();
        sqldb.endTransaction();
    }

    public String getUnitNameFromId(Integer unitId) {
        String unitName="";

        // unitId is a boxed Integer, so a null argument is written into the query as the text
        // null.
        String select_qry="Select "+UNITNAME+" from "+TABLENAME+" where "+UNITID+"='"+unitId+"'";
        Cursor cursor= sqldb.rawQuery(select_qry,null);
        if (cursor != null  && cursor.moveToFirst())
        {
            // An id with no row leaves the empty string as the result rather than null.
            unitName = cursor.getString(0);
        }
        cursor.close();
        return unitName;
    }

    public UnitList getUnitFromId(int unitId) {
        // The object is created before the query, so a missing id returns a UnitList whose fields
        // were never set, never null.
        UnitList list=new UnitList();
        String select_qry="Select * from "+TABLENAME +" where "+UNITID+"='"+unitId+"'";
        Cursor cursor= sqldb.rawQuery(select_qry,null);
        if (cursor != null  && cursor.moveToFirst())
        {
                list.setUnitId(cursor.getInt(cursor.getColumnIndex(UNITID)));
                list.setUnitName(cursor.getString(cursor.getColumnIndex(UNITNAME)));
                list.setTowerId(cursor.getInt(cursor.getColumnIndex(TOWERID)));
                list.setFloorNo(cursor.getInt(cursor.getColumnIndex(FLOORNO)));
        }
        cursor.close();
        return list;
    }

    public String getUniNameFromId(int unitId) {
        String unitName="";
        // Same lookup as getUnitNameFromId, but it takes a primitive int and reads the column by
        // name instead of by index.
        String select_qry="Select "+UNITNAME+" from "+TABLENAME +" where "+UNITID+"='"+unitId+"'";
        Cursor cursor= sqldb.rawQuery(select_qry,null);
        if (cursor != null  && cursor.moveToFirst())
        {
            unitName = cursor.getString(cursor.getColumnIndex(UNITNAME));
        }
        cursor.close();
        return unitName;
    }

    public int getFloorFromUnitId(int unitId) {
        int floor = 0;
        String select_qry="Select "+FLOORNO+" from "+TABLENAME +" where "+UNITID+"='"+unitId+"'";
        Cursor cursor= sqldb.rawQuery(select_qry,null);
        if (cursor != null  && cursor.moveToFirst())
        {
            // A unit that is not found yields floor 0.
            floor = cursor.getInt(0);
        }
        cursor.close();
        return floor;
    }
}
