/*
 * Caches towers (id, name, initial, floor count) in the TowerList table of the shared application
 * database. Insert adds a batch in one transaction, SelectTowerList reads every row back, and
 * three lookups find one tower by id. deleteAllTowers empties the table. A lookup for an unknown
 * id returns "" or null, depending on the method.
 */
package com.evdebex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evdebex.EvdeBex;
import com.evdebex.retrofit.responseModel.TowerList;

import java.util.ArrayList;

public class Tbl_TowerList {

    public static final String TABLENAME = "TowerList";
    public static final String TOWERID = "TowerId";
    public static final String TOWERNAME = "TowerName";
    public static final String TOWERINITIALS = "Initial";
    public static final String NOOFFLOOR = "NoOfFloor";

    SQLiteDatabase sqldb;

    public Tbl_TowerList(Context context) {
        sqldb = ((EvdeBex) context.getApplicationContext()).sqLiteDatabase;
    }

    /**
     * All towers in the list are inserted in one transaction and committed together.
     */
    public void Insert(ArrayList<TowerList> towerLists) {
        sqldb.beginTransaction();
        ContentValues values;
        for (TowerList item : towerLists) {
            values = new ContentValues();

            values.put(Tbl_TowerList.TOWERID, item.getTowerId());
            values.put(Tbl_TowerList.TOWERNAME, item.getTowerName());
            values.put(Tbl_TowerList.TOWERINITIALS, item.getInitial());
            values.put(Tbl_TowerList.NOOFFLOOR, item.getNoOfFloor());

            sqldb.insert(Tbl_TowerList.TABLENAME, null, values);
        }
        sqldb.setTransactionSuccessful();
        sqldb.endTransaction();
    }

    /**
     * Returns an empty list when no towers are stored.
     */
    public ArrayList<TowerList> SelectTowerList() {
        ArrayList<TowerList> towerLists = new ArrayList<>();
        String sqlQuery = "Select * from " + Tbl_TowerList.TABLENAME;
        Cursor cursor = sqldb.rawQuery(sqlQuery, null);
        if (cursor != null && cursor.moveToFirst()) {
            towerLists = new ArrayList<>();
            do {
                TowerList item = new TowerList();
                item.setTowerId(cursor.getInt(cursor.getColumnIndex(Tbl_TowerList.TOWERID)));
                item.setTowerName(cursor.getString(cursor.getColumnIndex(Tbl_TowerList.TOWERNAME)));
                item.setInitial(cursor.getString(cursor.getColumnIndex(Tbl_TowerList.TOWERINITIALS)));
                // NoOfFloor is read with getInt, so a NULL comes back as 0 floors.
                item.setNoOfFloor(cursor.getInt(cursor.getColumnIndex(Tbl_TowerList.NOOFFLOOR)));
                towerLists.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return towerLists;
    }

    public void deleteAllTowers() {
        sqldb.beginTransaction();
        sqldb.delete(Tbl_TowerList.TABLENAME, null, null);
        sqldb.setTransactionSuccessful();
        sqldb.endTransaction();
    }

    /**
     * The int id is written into the SQL inside quotes, so 7 gives "where TowerId='7'". Returns
     * the Initial of the first matching row, or "" when none matches.
     */
    public String getTowerInitial(int towerId) {
        String towerInitial = "";
        String query = "Select " + Tbl_TowerList.TOWERINITIALS + " from " + Tbl_TowerList.TABLENAME
                + " where " + Tbl_TowerList.TOWERID + "='" + towerId + "'";
        Cursor cursor = sqldb.rawQuery(query, null);
        if (cursor != null && cursor.moveToFirst()) {
            towerInitial = cursor.getString(0);
        }
        cursor.close();

        return towerInitial;
    }

    /**
     * Returns null, not an empty TowerList, when no row has this id, so callers must check the
     * result before using it.
     */
    public TowerList getTowerfromTowerID(int towerId) {
        TowerList item = null;
        String query = "Select * from " + Tbl_TowerList.TABLENAME
                + " where " + Tbl_TowerList.TOWERID + "='" + towerId + "'";
        Cursor cursor = sqldb.rawQuery(query, null);
        if (cursor != null && cursor.moveToFirst()) {

            item = new TowerList();
            item.setTowerId(cursor.getInt(cursor.getColumnIndex(Tbl_TowerList.TOWERID)));
            item.setTowerName(cursor.getString(cursor.getColumnIndex(Tbl_TowerList.TOWERNAME)));
            item.setInitial(cursor.getString(cursor.getColumnIndex(Tbl_TowerList.TOWERINITIALS)));
            item.setNoOfFloor(cursor.getInt(cursor.getColumnIndex(Tbl_TowerList.NOOFFLOOR)));

        }
        cursor.close();

        return item;
    }

    /**
     * Selects the Initial column, as getTowerInitial does, but reads it by column name. Returns ""
     * when the id is not stored.
     */
    public String getTowerNameTowerID(int towerId) {
        String towerInitial = "";
        String query = "Select " + Tbl_TowerList.TOWERINITIALS + " from " + Tbl_TowerList.TABLENAME
                + " where " + Tbl_TowerList.TOWERID + "='" + towerId + "'";
        Cursor cursor = sqldb.rawQuery(query, null);
        if (cursor != null && cursor.moveToFirst()) {

            towerInitial = cursor.getString(cursor.getColumnIndex(Tbl_TowerList.TOWERINITIALS));
        }
        cursor.close();

        return towerInitial;
    }

}
