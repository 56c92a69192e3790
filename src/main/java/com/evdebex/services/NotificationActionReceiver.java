/*
 * Handles the "Ok" action from an ongoing notification. It reads the ids from the intent, reports
 * the action to the server when a network is available, and removes the notification only after a
 * successful reply. It then sends an app broadcast whether or not the call was made.
 */
package com.evdebex.services;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.evdebex.R;
import com.evdebex.retrofit.WebServiceClient;
import com.evdebex.retrofit.responseModel.CommonResponseModel;
import com.evdebex.utils.CM;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        // Defaults to 0 if the extra is absent. That would cancel notification 0 instead of the
        // posted one.
        final int notificationId = intent.getIntExtra("NotificationId", 0);
        int NotificationTypeId = intent.getIntExtra("NotificationTypeId", 0);
        String Message = intent.getStringExtra("Message");

        // Offline, no call is made, so the ongoing notification stays until the button is pressed
        // again.
        if (CM.isInternetAvailable(context)) {

            activeGateKeeperAction(context, NotificationTypeId, notificationId);

        }

        // The action string is the text "15". It is sent right away, before the asynchronous
        // server call below has answered.
        Intent broadcastIntent = new Intent(String.valueOf(15));
        context.sendBroadcast(broadcastIntent);

    }

    private void activeGateKeeperAction(final Context context, int NotificationTypeId, final int notificationId) {

        // The user and gate ids come from shared preferences and default to 0. enqueue returns at
        // once, and the reply arrives in the callbacks.
        final Call<CommonResponseModel> call = WebServiceClient.getService().ActiveGateKeeperAction((Integer) CM.getSp(context, "SP_USER_ID", 0), NotificationTypeId, (Integer) CM.getSp(context, "SP_GATE_ID", 0));
        call.enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {

                // Parsed before the success check so the server's message can be shown for an
                // error reply too.
                CommonResponseModel commonResponseModel = CM.getResponse(response, CommonResponseModel.class);

                if (response.isSuccessful()) {
                    if (commonResponseModel != null) {
                        Toast.makeText(context, "" + commonResponseModel.getMessage(), Toast.LENGTH_SHORT).show();

                        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        // Cancelled only when the reply is successful and its body parses.
                        notificationManager.cancel(notificationId);

                    }
                } else {
                    Toast.makeText(context, commonResponseModel != null ? "" + commonResponseModel.getMessage() : context.getString(R.string.msg_network_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CommonResponseModel> call, Throwable t) {

                // A network failure only shows the throwable's text, and the notification stays.
                Toast.makeText(context, "" + t, Toast.LENGTH_SHORT).show();
            }
        });


    }

}
