/*
 * Stores vehicle types as id and name pairs in the VehicleTypeList table of the application's
 * shared SQLite database, and reads them back either as a full list or as one name looked up by
 * id. Insert adds a batch inside one transaction and deleteAllVehicalType empties the table, so
 * replacing the list takes a delete followed by an insert.
 */
package com.evdebex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.evdebex.EvdeBex;
import com.evdebex.retrofit.responseModel.VehicleTypeList;

import java.util.ArrayList;

public class Tbl_VehicleTypeList {

    public static final String VEHICALTYPENAME="VehicleTypeName";
    public static final String _ID="Id";
    public static final String TABLENAME="VehicleTypeList";

    SQLiteDatabase sqldb;

    public Tbl_VehicleTypeList(Context context) {

        sqldb=((EvdeBex)context.getApplicationContext()).sqLiteDatabase;

    }

    public void Insert(ArrayList<VehicleTypeList> vehicleTypeLists) {

        // The batch commits as one unit; a row that insert rejects returns -1 and is skipped,
        // while the others are still written.
        sqldb.beginTransaction();
        for(VehicleTypeList list:vehicleTypeLists){
            ContentValues contentValues=new ContentValues();
            contentValues.put(_ID,list.getId());
            contentValues.put(VEHICALTYPENAME,list.getVehicleTypeName());
            sqldb.insert(TABLENAME,null,contentValues);
        }
        sqldb.setTransactionSuccessful();
        sqldb.endTransaction();

    }

    public ArrayList<VehicleTypeList> SelectVehicleData() {
        ArrayList<VehicleTypeList> vehicleTypeLists=new ArrayList<>();
        // With no ORDER BY, rows come back in whatever order SQLite returns them.
        String select_qry="Select * from "+TABLENAME;
        // Logs the SQL text at info level under the tag ContentValues.
        Log.i("ContentValues",select_qry);
        Cursor cursor= sqldb.rawQuery(select_qry,null);
        if (cursor != null  && cursor.moveToFirst())
        {
            vehicleTypeLists=new ArrayList<>();
            do
            {
                VehicleTypeList list=new VehicleTypeList();
                list.setId(cursor.getInt(cursor.getColumnIndex(_ID)));
                list.setVehicleTypeName(cursor.getString(cursor.getColumnIndex(VEHICALTYPENAME)));
                vehicleTypeLists.add(list);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return vehicleTypeLists;
    }

    public void deleteAllVehicalType() {
        sqldb.beginTransaction();

        // Passing null as the where clause removes every vehicle type.
        sqldb.delete(TABLENAME,null,null);

        sqldb.setTransactionSuccessful();
        sqldb.endTransaction();
    }

    public String getVehicleTypeName(int vehicleTypeId) {
        // Stays empty when no row has this id.
        String vehicleTypeName="";
        String select_qry="select "+VEHICALTYPENAME+" from "+TABLENAME+" where "+_ID+"='"+vehicleTypeId+"'";
        Log.i("ContentValues",select_qry);
        Cursor cursor= sqldb.rawQuery(select_qry,null);
        if (cursor != null  && cursor.moveToFirst())
        {
            // Index 0 is the only selected column, VehicleTypeName; if several rows share the id,
            // the first one returned wins.
            vehicleTypeName = cursor.getString(0);
        }
        cursor.close();
        return vehicleTypeName;
    }
}
