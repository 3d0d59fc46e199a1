// Stand-in for Realm's io.realm.Realm (in-memory store, see README).
package io.realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * One store for every instance and thread. A write transaction holds one global lock and works on a
 * copy of the touched classes' lists, published at the outermost commit; other threads keep reading
 * the last committed lists. Objects are the stored instances, so their setters act at once.
 */
public class Realm {
    private static final ReentrantLock WRITE = new ReentrantLock();
    private static volatile Map<Class<?>, List<RealmObject>> committed = new HashMap<>();
    // Touched only by the thread holding WRITE.
    private static Map<Class<?>, List<RealmObject>> pending;
    private static final Set<Class<?>> copied = new HashSet<>();

    private int openTransactions;
    private boolean closed;

    private Realm() {
    }

    /**
     * Does nothing, where Realm's init needs a Context before any instance opens.
     */
    public static void init(Object context) {
    }

    /** The store is always created empty, so the configuration (and its migration) is not used. */
    public static void setDefaultConfiguration(RealmConfiguration configuration) {
    }

    /** Empties the store; no transaction may be open. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        // Empties the store even with instances open; Realm refuses to delete an open file.
        committed = new HashMap<>();
        return true;
    }

    public static Realm getDefaultInstance() {
        // Needs no init, where Realm throws if init has not run.
        return new Realm();
    }

    public void beginTransaction() {
        checkOpen();
        // Nested calls nest here; Realm throws when a transaction is already open.
        WRITE.lock();
        if (WRITE.getHoldCount() == 1) {
            pending = new HashMap<>(committed);
            copied.clear();
        }
        openTransactions++;
    }

    public void commitTransaction() {
        if (openTransactions == 0) throw new IllegalStateException("Not in a write transaction.");
        openTransactions--;
        if (WRITE.getHoldCount() == 1) {
            committed = pending;
            pending = null;
        }
        WRITE.unlock();
    }

    public boolean isInTransaction() {
        return openTransactions > 0;
    }

    /** Drops the outermost transaction's inserts and deletes, as close does. */
    public void cancelTransaction() {
        if (openTransactions == 0) throw new IllegalStateException("Not in a write transaction.");
        openTransactions--;
        if (WRITE.getHoldCount() == 1) pending = null;
        WRITE.unlock();
    }

    /** Closing an instance with an open transaction drops that transaction's inserts and deletes. */
    public void close() {
        for (; openTransactions > 0; openTransactions--) {
            if (WRITE.getHoldCount() == 1) pending = null;
            WRITE.unlock();
        }
        closed = true;
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        checkOpen();
        E object;
        try {
            var constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            object = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
        }
        writable(clazz).add(object);
        return object;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    void checkOpen() {
        // Checks only closing; Realm also throws on use from a thread other than the opener's.
        if (closed) throw new IllegalStateException("This Realm instance has already been closed.");
    }

    /** The rows of a class as this thread sees them; the list must not be changed. */
    static List<RealmObject> rows(Class<?> clazz) {
        Map<Class<?>, List<RealmObject>> store = WRITE.isHeldByCurrentThread() && pending != null ? pending : committed;
        return store.getOrDefault(clazz, List.of());
    }

    static void delete(Class<?> clazz, Collection<?> objects) {
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        gone.addAll(objects);
        writable(clazz).removeIf(gone::contains);
    }

    private static List<RealmObject> writable(Class<?> clazz) {
        if (!WRITE.isHeldByCurrentThread() || pending == null) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
        if (copied.add(clazz)) pending.put(clazz, new ArrayList<>(pending.getOrDefault(clazz, List.of())));
        return pending.get(clazz);
    }
}
