// Stand-in for Realm's io.realm.Sort (in-memory store, see README).
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
