package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.util.UUID;

/**
 * Stand-in for Firebase Cloud Messaging's token source (firebase-messaging), which gets no token
 * without Google's servers. getToken() hands back a real play-services-tasks Task that completes
 * with this install's push token: made once, at the first request, and kept in the app's private
 * preferences, so every later request gets the same token. With the system property
 * "push.unavailable" set to true the task fails instead, as it does on a phone that can't reach
 * the push service.
 */
public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        if (Boolean.getBoolean("push.unavailable")) {
            source.setException(new IOException("SERVICE_NOT_AVAILABLE"));
            return source.getTask();
        }
        // No caller hands over a Context, so the token is kept in the running application's files.
        SharedPreferences preferences = ActivityThread.currentApplication()
                .getSharedPreferences("push_token", Context.MODE_PRIVATE);
        String token = preferences.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString("token", token).apply();
        }
        source.setResult(token);
        return source.getTask();
    }
}
