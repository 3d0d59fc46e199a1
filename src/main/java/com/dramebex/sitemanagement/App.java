/*
 * Keeps a static reference to the running application for getInstance, initialises Firebase, then
 * sets a Realm configuration at schema version 10, upgraded through MyMigration, as the default
 * for the whole process.
 */
package com.dramebex.sitemanagement;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.dramebex.sitemanagement.db.migration.MyMigration;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class App extends Application {
    /**
     * Null until onCreate runs.
     */
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FirebaseApp.initializeApp(getApplicationContext());
        // Realm.init must run before the configuration is built and set.
        Realm.init(this);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .schemaVersion(10)
                .migration(new MyMigration())
                .build();
        Realm.setDefaultConfiguration(config);
    }
}
