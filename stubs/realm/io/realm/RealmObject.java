// Stand-in for Realm's io.realm.RealmObject (in-memory store, see README).
package io.realm;

/** Base of the app's entities; they stay plain objects and the store keeps the instances. */
public abstract class RealmObject {
}
