/*
 * Receives Firebase data messages and turns each one into a system notification. onMessageReceived
 * reads three keys from the data map and passes them to sendNotification. That method picks the
 * activity opened on tap by the "NotificationType" value and, for every type but "WN", adds an
 * "Ok" action that broadcasts to NotificationActionReceiver with the type id, notification id and
 * message. It also plays the default notification ringtone itself, registers a channel on Android
 * O and later, and posts the notification under an id taken from the clock.
 */
package com.evdebex.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.evdebex.R;
import com.evdebex.activities.HomePageSelectionActivity;
import com.evdebex.activities.WhatsNewActivityBase;

import java.util.concurrent.ExecutionException;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Set inside sendNotification before the channel and the builder read it, so it always holds
     * the default notification sound when they use it.
     */
    private Uri ringtoneUri;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            String NotificationTypeId = remoteMessage.getData().get("NotificationTypeId");
            String Message = remoteMessage.getData().get("message");
            String NotificationType = remoteMessage.getData().get("NotificationType");
            // Only these checked exceptions are caught here, so a null type or an id that is not a
            // number still escapes from this method.
            try {
                sendNotification(NotificationTypeId, Message, NotificationType);
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        // The new token is only logged; nothing here sends it to a server.
        super.onNewToken(token);

        Log.d(TAG, "Refreshed token: " + token);
    }

    /**
     * NotificationType must be non-null, and notificationTypeId must parse as an int or
     * Integer.parseInt throws. Type "WN" opens WhatsNewActivityBase and can be dismissed; every other type opens
     * HomePageSelectionActivity, stays ongoing and gets the "Ok" action.
     */
    private void sendNotification(String notificationTypeId, String messageBody, String NotificationType) throws ExecutionException, InterruptedException {
        Intent intent = null;
        if (NotificationType.equals("WN")) {
            intent = new Intent(this, WhatsNewActivityBase.class);
        } else {
            intent = new Intent(this, HomePageSelectionActivity.class);
        }

        // The cast keeps the low 32 bits of the millisecond clock, so the id can be negative. The
        // same id is reused below as the request code of the action broadcast, as the group key
        // and as the id passed to notify.
        int notificationId = (int) System.currentTimeMillis();

        Intent actionIntent = new Intent(this, NotificationActionReceiver.class);
        actionIntent.setAction("OK");
        // Parsed here so the receiver can read it back with getIntExtra; for example "3" arrives
        // as the int 3.
        actionIntent.putExtra("NotificationTypeId", Integer.parseInt(notificationTypeId));
        actionIntent.putExtra("NotificationId", notificationId);
        actionIntent.putExtra("Message", messageBody);
        actionIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Request code notificationId with FLAG_CANCEL_CURRENT gives each notification its own
        // broadcast, so one notification's extras never overwrite another's.
        PendingIntent actionPendingIntent = PendingIntent.getBroadcast(this, notificationId, actionIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);

        // The parent chain of HomePageSelectionActivity from the manifest is put under the chosen
        // activity, so Back from it leads into the app rather than out of it.
        taskStackBuilder.addParentStack(HomePageSelectionActivity.class);
        taskStackBuilder.addNextIntent(intent);

        PendingIntent pendingIntent = taskStackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);


        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        String name = getResources().getString(R.string.app_name);
        String description = getResources().getString(R.string.app_name);

        // Plays the sound directly as well as through the notification. Any exception, such as
        // when no ringtone can be loaded, is only printed so the notification is still posted.
        try {
            ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone ringtone = RingtoneManager.getRingtone(getApplicationContext(), ringtoneUri);
            ringtone.play();
        } catch (Exception e) {
            e.printStackTrace();
        }

        AudioAttributes attributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .build();

        long[] pattern = {0, 500};

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id and name are both the app_name string. Once a channel exists, Android
            // keeps its sound and vibration settings, so a later change to these values takes
            // effect only after the channel is deleted or the app data is cleared.
            NotificationChannel mChannel = new NotificationChannel(getResources().getString(R.string.app_name), name, NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.setDescription(description);
            mChannel.setSound(ringtoneUri, attributes);
            mChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            mChannel.enableVibration(true);
            mChannel.setShowBadge(true);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(mChannel);
        }

        // Must use the same channel id as above, or on Android O and later the notification is not
        // shown.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, getResources().getString(R.string.app_name));
        // Sound, vibration and priority set on the builder matter only below Android O; from O on,
        // the channel's settings take their place. Each notification gets its own group key, so
        // several posts are not bundled together.
        notificationBuilder.setSmallIcon(R.mipmap.logo)
                .setGroup(String.valueOf(notificationId))
                .setContentTitle(getString(R.string.app_name_notification))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(TextUtils.isEmpty(messageBody) ? "" : messageBody))
                .setWhen(System.currentTimeMillis())
                .setSound(ringtoneUri)
                .setVibrate(pattern)
                .setPriority(Notification.PRIORITY_MAX)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setVisibility(Notification.VISIBILITY_PUBLIC);

        // Ongoing notifications cannot be swiped away; they are removed only when the receiver
        // cancels notificationId after a successful "Ok" call.
        if (!NotificationType.equals("WN")) {
            notificationBuilder.setAutoCancel(false);
            notificationBuilder.setOngoing(true);
        } else {
            notificationBuilder.setAutoCancel(true);
        }

        notificationBuilder.setContentIntent(pendingIntent);

        if (!NotificationType.equals("WN"))
            notificationBuilder.addAction(R.mipmap.logo, "Ok", actionPendingIntent);

        notificationManager.notify(notificationId, notificationBuilder.build());
    }

}
