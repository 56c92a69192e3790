package com.evdebex.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Lets the sync framework run the SyncAdapter (manifest action android.content.SyncAdapter,
 * res/xml/syncadapter.xml).
 */
public class SyncService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return new SyncAdapter(getApplicationContext(), true).getSyncAdapterBinder();
    }
}
