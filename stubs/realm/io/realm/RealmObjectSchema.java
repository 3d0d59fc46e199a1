// Stand-in for Realm's io.realm.RealmObjectSchema (in-memory store, see README).
package io.realm;

/** Accepts a migration's calls; the in-memory store never runs a migration. */
public class RealmObjectSchema {

    RealmObjectSchema() {
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        return this;
    }
}
