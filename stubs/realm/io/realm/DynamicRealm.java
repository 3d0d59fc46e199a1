// Stand-in for Realm's io.realm.DynamicRealm (in-memory store, see README).
package io.realm;

/** Only lets a migration compile: the in-memory store never runs one. */
public class DynamicRealm {
    private final RealmSchema schema = new RealmSchema();

    DynamicRealm() {
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
