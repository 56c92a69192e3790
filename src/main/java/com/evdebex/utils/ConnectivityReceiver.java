package com.evdebex.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evdebex.EvdeBex;

/**
 * Registered at run time for connectivity changes; tells the one listener set through
 * EvdeBex.setConnectivityListener whether the phone is online now.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    public static ConnectivityReceiverListener connectivityReceiverListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (connectivityReceiverListener != null) {
            connectivityReceiverListener.onNetworkConnectionChanged(CM.isInternetAvailable(context));
        }
    }

    public static boolean isConnected() {
        return CM.isInternetAvailable(EvdeBex.getInstance());
    }

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
