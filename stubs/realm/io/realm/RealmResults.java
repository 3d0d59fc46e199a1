// Stand-in for Realm's io.realm.RealmResults (in-memory store, see README).
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** A snapshot of a query's matches in insertion order (or the query's sort order). */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Class<E> clazz;
    private final List<E> rows;

    RealmResults(Class<E> clazz, List<E> rows) {
        this.clazz = clazz;
        this.rows = rows;
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        List<E> sorted = new ArrayList<>(rows);
        sorted.sort(RealmQuery.comparator(fieldName, sortOrder));
        return new RealmResults<>(clazz, sorted);
    }

    /** Deletes these objects from the store (in a write transaction) and empties this list. */
    public boolean deleteAllFromRealm() {
        // Removed objects stay readable here; Realm invalidates deleted objects and throws when
        // they are read.
        Realm.delete(clazz, rows);
        boolean deleted = !rows.isEmpty();
        rows.clear();
        return deleted;
    }
}
