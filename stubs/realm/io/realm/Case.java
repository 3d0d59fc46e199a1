// Stand-in for Realm's io.realm.Case (in-memory store, see README).
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
