/*
 * Sets up process-wide state when the application starts: it keeps a static reference to itself,
 * creates and opens the database through DbHelper, initialises the web service client and installs
 * a default font. Other code reaches this state through getInstance and the public fields.
 */
package com.evdebex;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.evdebex.database.DbHelper;
import com.evdebex.retrofit.WebServiceClient;
import com.evdebex.utils.ConnectivityReceiver;

import java.io.IOException;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class EvdeBex extends Application {

    public DbHelper dbHelper;
    public SQLiteDatabase sqLiteDatabase;
    public Context mContext;
    private static EvdeBex mInstance;

    @Override
    public void onCreate() {
        super.onCreate();

        mContext = getApplicationContext();

        mInstance = this;
        dbHelper = new DbHelper(mContext);
        // An IOException here is only printed, and openDataBase below still runs.
        try {
            dbHelper.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        sqLiteDatabase = dbHelper.openDataBase();
        WebServiceClient.init(this);

        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                        .setDefaultFontPath("fonts/Roboto-Regular_0.ttf")
                        .setFontAttrId(R.attr.fontPath)
                        .build()
        );
    }

    public static synchronized EvdeBex getInstance() {
        return mInstance;
    }

    /**
     * Writes a static field, so each call replaces the listener that the receiver notifies.
     */
    public void setConnectivityListener(ConnectivityReceiver.ConnectivityReceiverListener listener) {
        ConnectivityReceiver.connectivityReceiverListener = listener;
    }

}
