/*
 * Caches member records (id, unit id, name) in the MemberList table of the shared application
 * database. Insert adds a batch of MemberList items inside one transaction, and SelectMemberData
 * reads them all back. Three lookups return a single member name or id for a given unit, or ""
 * when nothing matches, and deleteAllMembers empties the table.
 */
package com.evdebex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.evdebex.EvdeBex;
import com.evdebex.retrofit.responseModel.MemberList;

import java.util.ArrayList;

public class Tbl_MemberList {
    public static final String TABLENAME = "MemberList";
    public static final String _ID = "Id";
    public static final String MEMBERUNITID = "UnitId";
    public static final String MEMBERNAME = "MemberName";

    SQLiteDatabase sqldb;

    public Tbl_MemberList(Context context) {
        sqldb = ((EvdeBex) context.getApplicationContext()).sqLiteDatabase;
    }

    /**
     * The whole batch shares one transaction, so the rows are committed together; an empty list
     * commits nothing. Rows are only added by this method, never replaced.
     */
    public void Insert(ArrayList<MemberList> memberLists) {
        sqldb.beginTransaction();
        ContentValues values;
        for (MemberList item : memberLists) {
            values = new ContentValues();

            values.put(Tbl_MemberList._ID, item.getId());
            values.put(Tbl_MemberList.MEMBERUNITID, item.getUnitId());
            values.put(Tbl_MemberList.MEMBERNAME, item.getMemberName());

            sqldb.insert(Tbl_MemberList.TABLENAME, null, values);
        }
        sqldb.setTransactionSuccessful();
        sqldb.endTransaction();
    }

    /**
     * Returns an empty list when the table has no rows; otherwise one MemberList for each row, in
     * the order the query returns them.
     */
    public ArrayList<MemberList> SelectMemberData() {
        ArrayList<MemberList> memberLists = new ArrayList<>();
        String sqlQuery = "Select * from " + Tbl_MemberList.TABLENAME;
        Log.i("ContentValues", sqlQuery);
        Cursor cursor = sqldb.rawQuery(sqlQuery, null);
        if (cursor != null && cursor.moveToFirst()) {
            memberLists = new ArrayList<>();
            do {
                MemberList item = new MemberList();
                item.setId(cursor.getInt(cursor.getColumnIndex(Tbl_MemberList._ID)));
                item.setUnitId(cursor.getInt(cursor.getColumnIndex(Tbl_MemberList.MEMBERUNITID)));
                item.setMemberName(cursor.getString(cursor.getColumnIndex(Tbl_MemberList.MEMBERNAME)));
                memberLists.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return memberLists;
    }

    /**
     * Both ints are joined straight into the SQL, so id 5 and unitid 12 give "where Id=5 AND
     * UnitId=12". Only the first matching row's name is returned.
     */
    public String getMembernameFromDetail(int id, int unitid) {
        String memberName = "";
        String sqlQuery = "select " + Tbl_MemberList.MEMBERNAME + " from " + Tbl_MemberList.TABLENAME
                + " where Id=" + id + " AND " + Tbl_MemberList.MEMBERUNITID + "=" + unitid;
        Log.i("ContentValues", sqlQuery);
        Cursor cursor = sqldb.rawQuery(sqlQuery, null);

        if (cursor != null && cursor.moveToFirst()) {

            memberName = cursor.getString(0);
        }
        cursor.close();

        return memberName;
    }

    /**
     * Matches on UnitId alone, so when several members share a unit, the name from the first row
     * the query returns is given.
     */
    public String getMembernameFromID(String unitId) {
        String memberName = "";
        String sqlQuery = "select " + Tbl_MemberList.MEMBERNAME + " from " + Tbl_MemberList.TABLENAME
                + " where " + Tbl_MemberList.MEMBERUNITID + "=?";
        Log.i("ContentValues", sqlQuery);
        Cursor cursor = sqldb.rawQuery(sqlQuery, new String[]{unitId});

        if (cursor != null && cursor.moveToFirst()) {

            memberName = cursor.getString(0);
        }
        cursor.close();

        return memberName;
    }

    /**
     * The Id is read with getString, so an id of 5 comes back as "5"; "" means no member is stored
     * for that unit.
     */
    public String getMemberIdFromUnitID(String unitId) {
        String memberId = "";
        String sqlQuery = "select " + Tbl_MemberList._ID + " from " + Tbl_MemberList.TABLENAME
                + " where " + Tbl_MemberList.MEMBERUNITID + "=?";
        Log.i("ContentValues", sqlQuery);
        Cursor cursor = sqldb.rawQuery(sqlQuery, new String[]{unitId});

        if (cursor != null && cursor.moveToFirst()) {

            memberId = cursor.getString(0);
        }
        cursor.close();

        return memberId;
    }

    /**
     * Empties the table in one transaction, which is needed before a fresh Insert if the old rows
     * should not remain.
     */
    public void deleteAllMembers() {
        sqldb.beginTransaction();
        sqldb.delete(Tbl_MemberList.TABLENAME, null, null);
        sqldb.setTransactionSuccessful();
        sqldb.endTransaction();
    }
}
