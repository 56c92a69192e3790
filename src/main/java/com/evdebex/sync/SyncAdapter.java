/*
 * Runs in the platform's sync framework, which calls onPerformSync on a background thread. It
 * reads the sync extras and starts the job named by "status" through OfflineWebAPICal. It receives
 * the outcome through the OnSyncOffline callbacks and turns each into a broadcast.
 * isFromSyncScreen and nextStatusUpdate are set at the start of each sync and read later by those
 * callbacks, which run after the upload replies arrive.
 */
package com.evdebex.sync;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;
import android.util.Log;

import com.evdebex.sync.OfflineWebcall.OfflineWebAPICal;
import com.evdebex.utils.CV;

public class SyncAdapter extends AbstractThreadedSyncAdapter implements OfflineWebAPICal.OnSyncOffline {
    /**
     * Value that SyncAdapterManager.forceRefresh passes as "status" to start the visitor upload.
     */
    public static final int SYNC_VISITOR_ADD = 1;

    private Context mContext;
    boolean isFromSyncScreen;
    /**
     * -1 means no refresh value is forwarded in the broadcasts.
     */
    int nextStatusUpdate = -1;

    @Override
    public void onSyncCompleted(int syncId, boolean isSyncAll, String messageBody) {
        Intent intent;
        // The broadcast action selects the listener: the sync screen when the sync was started
        // from it, otherwise the general adapter status listener.
        if (!isFromSyncScreen) {
            intent = new Intent(CV.BROADCAST_ADAPTER_STATUS);
        } else {
            intent = new Intent(CV.BROADCAST_SYNC_SCREEN);
        }

        if (nextStatusUpdate != -1) {
            intent.putExtra(CV.SYNC_NEXT_REFRESH,nextStatusUpdate);
        }

        intent.putExtra(CV.SYNC_FINISH_STATUS,syncId);
        mContext.sendBroadcast(intent);
    }

    @Override
    public void onSyncCompleted(int syncId, boolean isSyncAll, String messageBody, boolean isChanged) {
        Intent intent;
        if (!isFromSyncScreen) {
            intent = new Intent(CV.BROADCAST_ADAPTER_STATUS);
        } else {
            intent = new Intent(CV.BROADCAST_SYNC_SCREEN);
        }

        if (nextStatusUpdate != -1) {
            intent.putExtra(CV.SYNC_NEXT_REFRESH,nextStatusUpdate);
        }

        // Only this overload adds IS_CHANGED_SYNC. It is the one the upload calls once the table
        // is empty.
        intent.putExtra(CV.IS_CHANGED_SYNC,isChanged);
        intent.putExtra(CV.SYNC_FINISH_STATUS,syncId);
        mContext.sendBroadcast(intent);
    }

    @Override
    public void onSyncFailed(int syncId, boolean isSyncAll, String ERROR) {
        Intent intent;
        if (!isFromSyncScreen) {
            intent = new Intent(CV.BROADCAST_ADAPTER_STATUS);
        } else {
            intent = new Intent(CV.BROADCAST_SYNC_SCREEN);
        }

        if (nextStatusUpdate != -1) {
            intent.putExtra(CV.SYNC_NEXT_REFRESH,nextStatusUpdate);
        }

        // Sends the same extras as a completion without IS_CHANGED_SYNC; the error text is not
        // included.
        intent.putExtra(CV.SYNC_FINISH_STATUS,syncId);
        mContext.sendBroadcast(intent);
    }

    public SyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
        mContext = context;
    }

    @Override
    public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {

        Log.i("log_tag", "onPerformSync");
        // A fresh worker is built for each sync and bound to this adapter, so its callbacks come
        // back here.
        OfflineWebAPICal offlineWebAPICal = new OfflineWebAPICal(SyncAdapter.this);

        isFromSyncScreen = extras.getBoolean(CV.ISFROM_SYNC_SCREEN, false);
        // A missing extra reads as -1, so no refresh value is forwarded.
        nextStatusUpdate = extras.getInt(CV.SYNC_NEXT_REFRESH, -1);

        // A missing "status" reads as 0, which passes the -1 check and falls to the default
        // branch, so nothing runs.
        int status = extras.getInt("status");

        if (status != -1) {
            switch (status) {

                case SYNC_VISITOR_ADD:
                    offlineWebAPICal.SyncOfflineSaveData();
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * onPerformSync overwrites this from its extras at the start of each sync.
     */
    public void setSyncScreen(boolean isfromSyncScreen) {
        this.isFromSyncScreen = isfromSyncScreen;
    }

    @Override
    public void onSyncNotification(int type, String message) {

    }
}
