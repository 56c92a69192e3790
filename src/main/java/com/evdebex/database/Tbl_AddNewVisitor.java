/*
 * Stores visitor entries in the AddNewVisitor table of the shared application database and reads
 * them back as VisitorModel objects. Insert writes one model's fields as a single row. Each list
 * query runs a SELECT and passes the cursor, already on its first row, to onGetDataOnModel, which
 * turns every row into a model. The counter and the card lookup return single values, and the
 * delete methods remove either one row or the whole table. Several query strings spell column
 * names out literally instead of using the constants, so renaming a column means changing those
 * strings too.
 */
package com.evdebex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.evdebex.EvdeBex;
import com.evdebex.models.VisitorModel;

import java.util.ArrayList;

public class Tbl_AddNewVisitor {
    public static final String TABLENAME = "AddNewVisitor";
    /**
     * AddVisitorId is read back and used as the delete key, but Insert never writes it, so its
     * value comes from the table itself.
     */
    public static final String _ADDVISITORID = "AddVisitorId";
    public static final String DEVICEID = "DeviceId";
    public static final String DEVICETOKEN = "DeviceToken";
    public static final String GATEDETAILID = "GateDetailId";
    public static final String IDENTITYID = "IdentityId";
    public static final String IDENTITYNAME = "IdentityName";
    public static final String MOBILENO = "MobileNo";
    public static final String NOOFPERSON = "NoOfPerson";
    public static final String PURPOSE = "Purpose";
    public static final String REFERENCENO = "ReferenceNo";
    public static final String REQUIREKEY = "RequireKey";
    public static final String UNITIDS = "UnitIds";
    public static final String UNITID = "UnitId";
    public static final String USERID = "UserId";
    public static final String USERIMAGE = "UserImage";
    public static final String VEHICLETYPEID = "VehicleTypeId";
    public static final String VISITORDATE = "VisitDate";
    public static final String VISITORNAME = "VisitorName";
    public static final String MEMBERNAME = "MemberName";
    public static final String IDCAPTURE = "IdCapture";
    public static final String VISITORREFERENCENAME = "VisitorReferenceName";
    public static final String VEHICLENO = "VehicleNo";
    public static final String STATUS = "Status";
    public static final String CARDNO = "CardNo";
    public static final String ISSYNC = "IsSync";
    public static final String TENTATIVEHOURS = "TentativeHours";
    public static final String CATEGORYTYPE = "CategoryType";

    /**
     * Shared handle taken from the application object; no method here opens or closes it.
     */
    SQLiteDatabase sqldb;

    /**
     * The application context must be a EvdeBex, or the cast throws. Its
     * sqLiteDatabase must already be open, because the handle is read only once, here.
     */
    public Tbl_AddNewVisitor(Context context) {
        sqldb = ((EvdeBex) context.getApplicationContext()).sqLiteDatabase;
    }

    /**
     * The single row is written inside its own transaction. SQLiteDatabase.insert reports a failed
     * row as -1 rather than throwing, so such a row still reaches setTransactionSuccessful.
     */
    public void Insert(VisitorModel model) {
        sqldb.beginTransaction();
        ContentValues values;
        values = new ContentValues();
        values.put(Tbl_AddNewVisitor.CARDNO, model.getCardNo());
        values.put(Tbl_AddNewVisitor.DEVICEID, model.getDeviceId());
        values.put(Tbl_AddNewVisitor.DEVICETOKEN, model.getDeviceToken());
        values.put(Tbl_AddNewVisitor.GATEDETAILID, model.getGateDetailId());

        values.put(Tbl_AddNewVisitor.IDENTITYID, model.getIdentityId());
        values.put(Tbl_AddNewVisitor.MOBILENO, model.getMobileNo());

        values.put(Tbl_AddNewVisitor.NOOFPERSON, model.getNoOfPerson());
        values.put(Tbl_AddNewVisitor.PURPOSE, model.getPurpose());
        values.put(Tbl_AddNewVisitor.REQUIREKEY, model.getRequireKey());
        // The selected unit ids go into the one UnitIds text column and come back whole through
        // setSelectedUnitIds.
        values.put(Tbl_AddNewVisitor.UNITIDS, model.getSelectedUnitIds());
        values.put(Tbl_AddNewVisitor.STATUS, model.getStatus());
        values.put(Tbl_AddNewVisitor.USERID, model.getUserId());
        values.put(Tbl_AddNewVisitor.USERIMAGE, model.getUserImage());

        values.put(Tbl_AddNewVisitor.VEHICLETYPEID, model.getVehicleTypeId());
        values.put(Tbl_AddNewVisitor.VISITORNAME, model.getVisitorName());
        values.put(Tbl_AddNewVisitor.VISITORREFERENCENAME, model.getVisitorReferenceName());
        values.put(Tbl_AddNewVisitor.VEHICLENO, model.getVehicleNo());
        // IsSync is the flag that MyAddVisitorIsSyncCount tests for 0.
        values.put(Tbl_AddNewVisitor.ISSYNC, model.getIsSync());
        values.put(Tbl_AddNewVisitor.MEMBERNAME, model.getMemberName());
        values.put(Tbl_AddNewVisitor.IDCAPTURE, model.getIdCapture());
        // getTantativeHours fills the TentativeHours column, and onGetDataOnModel maps it back
        // with setTantativeHours, so the two sides must stay paired.
        values.put(Tbl_AddNewVisitor.TENTATIVEHOURS, model.getTantativeHours());
        values.put(Tbl_AddNewVisitor.CATEGORYTYPE, model.getCategoryType());
        sqldb.insert(Tbl_AddNewVisitor.TABLENAME, null, values);
        sqldb.setTransactionSuccessful();
        sqldb.endTransaction();
    }

    /**
     * Returns every row, or an empty list when the table has none. The list made at the top is
     * replaced by a fresh one only when a first row exists.
     */
    public ArrayList<VisitorModel> GetAllAsyncData() {
        ArrayList<VisitorModel> dbDataList = new ArrayList<>();
        String sqlQuery = "Select * from AddNewVisitor";
        Cursor cursor = sqldb.rawQuery(sqlQuery, null);

        if (cursor != null && cursor.moveToFirst()) {
            dbDataList = new ArrayList<>();
            onGetDataOnModel(dbDataList, cursor);
        }
        cursor.close();
        return dbDataList;
    }

    /**
     * The vehicle type is passed as a bound argument for VehicleTypeId=?, not spliced into the SQL
     * text; no matching rows gives an empty list.
     */
    public ArrayList<VisitorModel> GetAllAsyncDataWithVehicleType(String vehicleType) {
        ArrayList<VisitorModel> dbDataList = new ArrayList<>();
        String sqlQuery = "select  * from AddNewVisitor where VehicleTypeId=?";
        Cursor cursor = sqldb.rawQuery(sqlQuery, new String[]{vehicleType});

        if (cursor != null && cursor.moveToFirst()) {
            dbDataList = new ArrayList<>();
            onGetDataOnModel(dbDataList, cursor);
        }
        cursor.close();
        return dbDataList;
    }

    /**
     * The cursor must already be on its first row, so the do-while reads at least one row. The
     * caller closes the cursor. Columns are looked up by name, so their order in the table does
     * not matter.
     */
    private void onGetDataOnModel(ArrayList<VisitorModel> dbDataList, Cursor cursor) {
        // Each pass builds a new VisitorModel from the current row and appends it. moveToNext
        // returns false after the last row, which ends the loop.
        do {
            VisitorModel visitorManageModel = new VisitorModel();
            visitorManageModel.setAddVisitorId(cursor.getString(cursor.getColumnIndex(Tbl_AddNewVisitor._ADDVISITORID)));

            visitorManageModel.setCardNo(cursor.getString(cursor.getColumnIndex(Tbl_AddNewVisitor.CARDNO)));
            visitorManageModel.setDeviceId(cursor.getString(cursor.getColumnIndex(Tbl_AddNewVisitor.DEVICEID)));
            visitorManageModel.setDeviceToken(cursor.getString(cursor.getColumnIndex(Tbl_AddNewVisitor.DEVICETOKEN)));
            visitorManageModel.setGateDetailId(cursor.getString(cursor.getColumnIndex(Tbl_AddNewVisitor.GATEDETAILID)));
            // IdentityId and VehicleTypeId are read with getInt, so a NULL in either column comes
            // back as 0.
            visitorManageModel.setIdentityId(cursor.getInt(cursor.getColumnIndex(Tbl_AddNewVisitor.IDENTITYID)));
            visitorManageModel.setMobileNo(cursor.getString(cursor.getColumnIndex(Tbl_AddNewVisitor.MOBILENO)));
            // NoOfPerson is read as an int and turned into text, so a stored 3 becomes "3" and a
            // NULL becomes "0".
            visitorManageModel.setNoOfPerson(String.valueOf(cursor.getInt(cursor.getColumnIndex(Tbl_AddNewVisitor.NOOFPERSON))));
            visitorManageModel.setPurpose(cursor.getString(cursor.getColumnIndex(Tbl_AddNewVisitor.PURPOSE)));
            visitorManageModel.setRequireKey(cursor.getString(cursor.getColumnIndex(Tbl_AddNewVisitor.REQUIREKEY)));
            visitorManageModel.setSelectedUnitIds(cursor.getString(cursor.getColumnIndex(Tbl_AddNewVisitor.UNITIDS)));
            visitorManageModel.setUserId(cursor.getString(cursor.getColumnIndex(Tbl_AddNewVisitor.USERID)));
            visitorManageModel.setUserImage(cursor.getString(cursor.getColumnIndex(Tbl_AddNewVisitor.USERIMAGE)));
            visitorManageModel.setVehicleTypeId(cursor.getInt(cursor.getColumnIndex(Tbl_AddNewVisitor.VEHICLETYPEID)));
            visitorManageModel.setVisitorName(cursor.getString(cursor.getColumnIndex(Tbl_AddNewVisitor.VISITORNAME)));
            visitorManageModel.setVisitorReferenceName(cursor.getString(cursor.getColumnIndex(Tbl_AddNewVisitor.VISITORREFERENCENAME)));
            visitorManageModel.setVehicleNo(cursor.getString(cursor.getColumnIndex(Tbl_AddNewVisitor.VEHICLENO)));
            visitorManageModel.setStatus(cursor.getString(cursor.getColumnIndex(Tbl_AddNewVisitor.STATUS)));
            visitorManageModel.setMemberName(cursor.getString(cursor.getColumnIndex(Tbl_AddNewVisitor.MEMBERNAME)));
            visitorManageModel.setIdCapture(cursor.getString(cursor.getColumnIndex(Tbl_AddNewVisitor.IDCAPTURE)));
            visitorManageModel.setTantativeHours(cursor.getString(cursor.getColumnIndex(Tbl_AddNewVisitor.TENTATIVEHOURS)));
            visitorManageModel.setCategoryType(cursor.getString(cursor.getColumnIndex(Tbl_AddNewVisitor.CATEGORYTYPE)));
            dbDataList.add(visitorManageModel);
        } while (cursor.moveToNext());
    }

    /**
     * The key is wrapped as %key% and bound once for each of the five placeholders, so "12"
     * matches "A123" in any of the five columns. A % or _ inside the key also acts as a LIKE
     * wildcard.
     */
    public ArrayList<VisitorModel> GetAllAsyncDataWithSearch(String key) {
        ArrayList<VisitorModel> dbDataList = new ArrayList<>();
        String sqlQuery = "SELECT * FROM AddNewVisitor WHERE VisitorName like ? OR MobileNo like ? OR VehicleNo like ? OR VisitorReferenceName like ? OR MemberName like ?";
        String pattern = "%" + key + "%";
        Cursor cursor = sqldb.rawQuery(sqlQuery, new String[]{pattern, pattern, pattern, pattern, pattern});

        if (cursor != null && cursor.moveToFirst()) {
            dbDataList = new ArrayList<>();
            onGetDataOnModel(dbDataList, cursor);
        }
        cursor.close();
        return dbDataList;
    }

    // Counts locally stored visitors that are not yet synced
    public int MyAddVisitorIsSyncCount() {
        int addVisitorIsSyncCount = 0;

        // The count is aliased IsSync so that the ISSYNC constant finds it below; with two
        // unsynced rows, the single result row holds 2.
        String sqlQuery = "Select count(*) as IsSync " + " from AddNewVisitor where IsSync = 0";

        Cursor cursor = sqldb.rawQuery(sqlQuery, null);

        if (cursor != null && cursor.moveToFirst()) {
            addVisitorIsSyncCount = cursor.getInt(cursor
                    .getColumnIndex(Tbl_AddNewVisitor.ISSYNC));
            cursor.close();
        }

        return addVisitorIsSyncCount;
    }

    public String getCardNoFromDetail(String cardNo) {
        // Returns "" when no row has this card number, otherwise the stored value, so callers can
        // test for presence by comparing with "".
        String foundCardNo = "";
        String sqlQuery = "select " + Tbl_AddNewVisitor.CARDNO + " from " + Tbl_AddNewVisitor.TABLENAME
                + " where CardNo=?";
        Log.i("ContentValues", sqlQuery);
        Cursor cursor = sqldb.rawQuery(sqlQuery, new String[]{cardNo});

        if (cursor != null && cursor.moveToFirst()) {

            // Column 0 is the only selected column, CardNo; the first matching row decides the
            // result.
            foundCardNo = cursor.getString(0);
        }
        cursor.close();
        return foundCardNo;
    }

    /**
     * Removes every row in one transaction, whatever its IsSync value.
     */
    public void deleteAllVisitor() {
        sqldb.beginTransaction();
        sqldb.delete(Tbl_AddNewVisitor.TABLENAME, null, null);
        sqldb.setTransactionSuccessful();
        sqldb.endTransaction();
    }

    /**
     * Deletes only rows whose AddVisitorId equals the bound visitorId; an id with no match deletes
     * nothing.
     */
    public void deleteVisitor(String visitorId) {
        sqldb.beginTransaction();
        sqldb.delete(Tbl_AddNewVisitor.TABLENAME, Tbl_AddNewVisitor._ADDVISITORID + "=?", new String[]{String.valueOf(visitorId)});
        sqldb.setTransactionSuccessful();
        sqldb.endTransaction();
    }
}
