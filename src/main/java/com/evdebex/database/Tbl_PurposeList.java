/*
 * Caches the list of visit purposes (id and text) in the PurposeList table of the shared
 * application database. Insert adds a batch in one transaction, SelectPurposeData reads every row
 * back as PurposeList objects, and deleteAllPurposes empties the table.
 */
package com.evdebex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evdebex.EvdeBex;
import com.evdebex.retrofit.responseModel.PurposeList;

import java.util.ArrayList;

public class Tbl_PurposeList {
    public static final String TABLENAME = "PurposeList";
    public static final String PURPOSEID = "PurposeId";
    public static final String PURPOSE = "Purpose";

    SQLiteDatabase sqldb;

    public Tbl_PurposeList(Context context) {
        sqldb = ((EvdeBex) context.getApplicationContext()).sqLiteDatabase;
    }

    /**
     * Rows are appended and never replaced; an empty list commits a transaction that adds no rows.
     */
    public void Insert(ArrayList<PurposeList> purposeLists) {
        sqldb.beginTransaction();
        ContentValues values;
        for (PurposeList item : purposeLists) {
            values = new ContentValues();

            values.put(Tbl_PurposeList.PURPOSEID, item.getPurposeId());
            values.put(Tbl_PurposeList.PURPOSE, item.getPurpose());
            sqldb.insert(Tbl_PurposeList.TABLENAME, null, values);
        }
        sqldb.setTransactionSuccessful();
        sqldb.endTransaction();
    }

    /**
     * Returns an empty list when the table has no rows.
     */
    public ArrayList<PurposeList> SelectPurposeData() {
        ArrayList<PurposeList> purposeLists = new ArrayList<>();
        String sqlQuery = "Select * from " + Tbl_PurposeList.TABLENAME;
        Cursor cursor = sqldb.rawQuery(sqlQuery, null);
        if (cursor != null && cursor.moveToFirst()) {
            purposeLists = new ArrayList<>();
            do {
                // The constructor values 0 and "" are overwritten by the two setters right after,
                // so every returned item carries the stored id and text.
                PurposeList item = new PurposeList(0, "");
                item.setPurposeId(cursor.getInt(cursor.getColumnIndex(Tbl_PurposeList.PURPOSEID)));
                item.setPurpose(cursor.getString(cursor.getColumnIndex(Tbl_PurposeList.PURPOSE)));
                purposeLists.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return purposeLists;
    }

    /**
     * Clears the table in one transaction.
     */
    public void deleteAllPurposes() {
        sqldb.beginTransaction();
        sqldb.delete(Tbl_PurposeList.TABLENAME, null, null);
        sqldb.setTransactionSuccessful();
        sqldb.endTransaction();
    }
}
