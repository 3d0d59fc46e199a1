// Stand-in for Realm's io.realm.RealmConfiguration (in-memory store, see README).
package io.realm;

/** Accepted and not used: the in-memory store always starts empty, so no migration runs. */
public class RealmConfiguration {

    private RealmConfiguration() {
    }

    public static class Builder {

        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder migration(RealmMigration migration) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
