// Stand-in for Realm's io.realm.RealmQuery (in-memory store, see README).
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;

/** Predicates read the entity's fields by name; not() negates the next predicate only. */
public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> predicates = new ArrayList<>();
    private boolean negateNext;
    private Comparator<Object> order;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        // A misnamed field only throws while rows are tested, so it passes on an empty class, and
        // a value of the wrong type just matches nothing; Realm rejects both as the predicate is
        // built.
        return add(o -> same(get(o, fieldName), value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(o -> same(get(o, fieldName), value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return add(o -> same(get(o, fieldName), value));
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return add(o -> {
            Object field = get(o, fieldName);
            if (!(field instanceof String)) return false;
            if (casing == Case.SENSITIVE) return ((String) field).contains(value);
            // Lowercases any Unicode text, where Realm's insensitive matching covers Latin-1
            // letters only.
            return ((String) field).toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT));
        });
    }

    /** An empty array matches nothing. */
    public RealmQuery<E> in(String fieldName, Long[] values) {
        return add(o -> Arrays.stream(values).anyMatch(v -> same(get(o, fieldName), v)));
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> not() {
        negateNext = true;
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        order = comparator(fieldName, sortOrder);
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        realm.checkOpen();
        List<E> rows = new ArrayList<>();
        for (Object o : Realm.rows(clazz)) {
            if (predicates.stream().allMatch(p -> p.test(o))) rows.add((E) o);
        }
        if (order != null) rows.sort(order);
        // The list is fixed at this call; Realm's results are live and follow later changes.
        return new RealmResults<>(clazz, rows);
    }

    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    public long count() {
        return findAll().size();
    }

    private RealmQuery<E> add(Predicate<Object> predicate) {
        predicates.add(negateNext ? predicate.negate() : predicate);
        negateNext = false;
        return this;
    }

    /** Reads a field by name from the object's class or a superclass. */
    static Object get(Object object, String fieldName) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '" + object.getClass().getSimpleName() + "'.");
    }

    /** Numbers compare by value whatever their boxed type. */
    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return compare(a, b) == 0;
        return Objects.equals(a, b);
    }

    /** Nulls first; integral numbers as long, other numbers as double; strings ignoring case, then by case. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number) {
            if (integral(a) && integral(b)) return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof String && b instanceof String) {
            int c = ((String) a).compareToIgnoreCase((String) b);
            return c != 0 ? c : ((String) a).compareTo((String) b);
        }
        return ((Comparable) a).compareTo(b);
    }

    private static boolean integral(Object n) {
        return n instanceof Long || n instanceof Integer || n instanceof Short || n instanceof Byte;
    }

    static Comparator<Object> comparator(String fieldName, Sort sortOrder) {
        Comparator<Object> ascending = (x, y) -> compare(get(x, fieldName), get(y, fieldName));
        return sortOrder == Sort.DESCENDING ? ascending.reversed() : ascending;
    }
}
