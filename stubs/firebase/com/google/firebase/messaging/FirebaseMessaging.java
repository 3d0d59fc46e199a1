// Stands in for com.google.firebase.messaging.FirebaseMessaging. Google's push server and Play
// services are not here, so this install's token is a random UUID, created once and kept in the
// app's default SharedPreferences.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseMessaging {

    private static final String TOKEN_KEY = "firebase_messaging_stand_in_token";

    private final Context context;

    private FirebaseMessaging(Context context) {
        this.context = context;
    }

    public static FirebaseMessaging getInstance() {
        // The library returns one shared instance per app; this stub builds a new object on each
        // call, and the objects share only the stored token.
        return new FirebaseMessaging(FirebaseApp.getInstance().getApplicationContext());
    }

    public Task<String> getToken() {
        synchronized (FirebaseMessaging.class) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            String token = preferences.getString(TOKEN_KEY, null);
            if (token == null) {
                token = UUID.randomUUID().toString();
                preferences.edit().putString(TOKEN_KEY, token).commit();
            }
            // The task is already complete, so getResult() works at once. The library's getToken()
            // completes later and can fail, and calling getResult() on it before completion
            // throws.
            return Tasks.forResult(token);
        }
    }
}
