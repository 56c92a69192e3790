/*
 * Keeps a prebuilt SQLite file from the app's assets as the app's working database. The
 * constructor fixes the target folder from the Context. createDataBase copies the asset only when
 * no file exists there, while RestoreDatabase copies it every time, overwriting local changes.
 * Before each copy, getReadableDatabase is opened and closed so that SQLiteOpenHelper creates the
 * databases folder for the stream to write into. openDataBase then opens the copied file
 * read-write and keeps the handle in myDataBase until closeDatabase, so a copy must happen before
 * the first openDataBase.
 */
package com.evdebex.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DbHelper extends SQLiteOpenHelper {
	
    private static String PACKAGENAME;

    private static String DB_PATH = "/data/data/" + PACKAGENAME + "/databases/";

    private static String DB_NAME = "SmartTown.sqlite";

    private SQLiteDatabase myDataBase; 

    private final Context myContext;
    

    public DbHelper(final Context context) {

    	// Version 2 is passed, but onCreate and onUpgrade are empty, so the tables come only from
    	// the copied asset file and never from SQL in this class.
    	super(context, DB_NAME, null, 2);
    	PACKAGENAME = context.getPackageName();
    	// The static initializer ran while PACKAGENAME was still null, so the path is rebuilt here
    	// from the folder this app's databases are kept in.
    	DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
        this.myContext = context;
    }	

    
    public final void createDataBase() throws IOException {
    	
    	boolean dbExist = checkDataBase();
     
        if(!dbExist)
        {
        	this.getReadableDatabase().close();        	
        	copyDataBase();
        }        
    }
    
    public final void RestoreDatabase() throws IOException {
    	 this.getReadableDatabase().close();        	
         copyDataBase();
    }

    private boolean checkDataBase() {
    	return new File(DB_PATH + DB_NAME).exists();
    }
    
    /**
     * Streams the asset in 1024-byte chunks until read reports nothing more; a 2500-byte asset is
     * written as 1024, 1024 and 452 bytes, replacing any file already at that path.
     */
    private void copyDataBase() throws IOException {
    	
    	InputStream myInput = myContext.getAssets().open(DB_NAME);
 
    	String outFileName = DB_PATH + DB_NAME;
    	OutputStream myOutput = new FileOutputStream(outFileName);
    	byte[] buffer = new byte[1024];
    	int length;
    	while ((length = myInput.read(buffer)) > 0) {
    		myOutput.write(buffer, 0, length);
    	}
    	myOutput.flush();
    	myOutput.close();
    	myInput.close();    	
    }
 
    /**
     * A handle left from an earlier call is closed first, so only the database returned by the
     * latest call stays usable.
     */
    public final SQLiteDatabase openDataBase() {
    	String myPath = DB_PATH + DB_NAME;
        
    	if( myDataBase != null && myDataBase.isOpen())
    	{
    		myDataBase.close();
    	}
    	
    	myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);   
    	return myDataBase;
    }
    
	/**
	 * Closes the handle from openDataBase, then any database the helper itself opened through
	 * getReadableDatabase.
	 */
	public final synchronized void closeDatabase() {
    	
    	    if(myDataBase != null)
    		    myDataBase.close();
    	    super.close();    	    
	}

    @Override
	public void onCreate(SQLiteDatabase db) {
		
	}

    @Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

}
