// Stands in for com.google.firebase.FirebaseApp (Firebase core, not available here): it only keeps
// the application context for the FirebaseMessaging stand-in.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp instance;

    private final Context applicationContext;

    private FirebaseApp(Context context) {
        this.applicationContext = context.getApplicationContext();
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        // Each call replaces the stored app. The library's initializeApp(Context) instead returns
        // the existing default app when one is already initialized, and returns null when the
        // app's resources lack Firebase options, which this stub never reads.
        instance = new FirebaseApp(context);
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
