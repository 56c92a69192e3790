/*
 * Keeps a searchable list of units in the NewUnitList table of the shared application database.
 * Insert stores each VacantUnitList item with the identity name written in front of the mobile
 * number. SelectUnitList and SelectUnitListMobileNo find rows by substring and rebuild
 * VacantUnitList objects from them. deleteAllUnits empties the table.
 */
package com.evdebex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evdebex.EvdeBex;
import com.evdebex.retrofit.responseModel.VacantUnitList;

import java.util.ArrayList;
import java.util.List;

public class Tbl_NewUnitList {
    public static final String TABLENAME = "NewUnitList";
    public static final String UNITID = "UnitId";
    public static final String UNITNO = "UnitNo";
    public static final String IDENTITYNAME = "IdentityName";
    public static final String MOBILENO = "MobileNo";

    SQLiteDatabase sqldb;

    public Tbl_NewUnitList(Context context) {
        sqldb = ((EvdeBex) context.getApplicationContext()).sqLiteDatabase;
    }

    /**
     * The batch runs in one transaction. Each item's identity name must be non-null, because
     * concat is called on it; for example, name "B-Block" and mobile "900" are stored in MobileNo
     * as "B-Block 900".
     */
    public void Insert(List<VacantUnitList> newunitlist) {
        sqldb.beginTransaction();
        ContentValues values;
        for (VacantUnitList item : newunitlist) {
            values = new ContentValues();
            values.put(Tbl_NewUnitList.UNITID, item.getUnitId());
            values.put(Tbl_NewUnitList.UNITNO, item.getUnitNo());
            values.put(Tbl_NewUnitList.IDENTITYNAME, item.getIdentityName());
            // Stored as "<name> <mobile>" so the mobile search also matches the name
            values.put(Tbl_NewUnitList.MOBILENO, item.getIdentityName().concat(" " + item.getMobileNumber()));
            sqldb.insert(Tbl_NewUnitList.TABLENAME, null, values);
        }
        sqldb.setTransactionSuccessful();
        sqldb.endTransaction();
    }

    /**
     * searchtype 1 searches IdentityName and 2 searches MobileNo, which also holds the name; for
     * both, the keyword is bound as %keyword%. Only these two values set a query.
     */
    public ArrayList<VacantUnitList> SelectUnitList(String keyword, int searchtype) {
        ArrayList<VacantUnitList> unitLists = new ArrayList<>();
        String sqlQuery = "";
        String[] args = null;
        if (searchtype == 1) {
            sqlQuery = "SELECT * FROM NewUnitList WHERE IdentityName like ?";
            args = new String[]{"%" + keyword + "%"};
        } else if (searchtype == 2) {
            sqlQuery = "SELECT * FROM NewUnitList WHERE MobileNo like ?";
            args = new String[]{"%" + keyword + "%"};
        }

        Cursor cursor = sqldb.rawQuery(sqlQuery, args);
        if (cursor != null && cursor.moveToFirst()) {
            unitLists = new ArrayList<>();
            do {
                VacantUnitList item = new VacantUnitList();
                item.setUnitId(cursor.getInt(cursor.getColumnIndex(Tbl_NewUnitList.UNITID)));
                item.setUnitNo(cursor.getString(cursor.getColumnIndex(Tbl_NewUnitList.UNITNO)));
                item.setIdentityName(cursor.getString(cursor.getColumnIndex(Tbl_NewUnitList.IDENTITYNAME)));
                // The value read back is the combined name-and-number text, so setMobileNumber
                // receives "B-Block 900" rather than "900".
                item.setMobileNumber(cursor.getString(cursor.getColumnIndex(Tbl_NewUnitList.MOBILENO)));
                unitLists.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return unitLists;
    }

    /**
     * Runs the same query as SelectUnitList with searchtype 2, and returns an empty list when
     * nothing matches.
     */
    public ArrayList<VacantUnitList> SelectUnitListMobileNo(String keyword) {
        ArrayList<VacantUnitList> unitLists = new ArrayList<>();
        String sqlQuery = "SELECT * FROM NewUnitList WHERE MobileNo like ?";
        Cursor cursor = sqldb.rawQuery(sqlQuery, new String[]{"%" + keyword + "%"});
        if (cursor != null && cursor.moveToFirst()) {
            unitLists = new ArrayList<>();
            do {
                VacantUnitList item = new VacantUnitList();
                item.setUnitId(cursor.getInt(cursor.getColumnIndex(Tbl_NewUnitList.UNITID)));
                item.setUnitNo(cursor.getString(cursor.getColumnIndex(Tbl_NewUnitList.UNITNO)));
                item.setIdentityName(cursor.getString(cursor.getColumnIndex(Tbl_NewUnitList.IDENTITYNAME)));
                item.setMobileNumber(cursor.getString(cursor.getColumnIndex(Tbl_NewUnitList.MOBILENO)));
                unitLists.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return unitLists;
    }

    /**
     * Clears every unit row in one transaction.
     */
    public void deleteAllUnits() {
        sqldb.beginTransaction();
        sqldb.delete(Tbl_NewUnitList.TABLENAME, null, null);
        sqldb.setTransactionSuccessful();
        sqldb.endTransaction();
    }
}
