// Stand-in for Realm's io.realm.RealmSchema (in-memory store, see README).
package io.realm;

import java.util.HashMap;
import java.util.Map;

/** Class names and their field lists only; the store reads the entity classes themselves. */
public class RealmSchema {
    private final Map<String, RealmObjectSchema> classes = new HashMap<>();

    RealmSchema() {
    }

    public RealmObjectSchema create(String className) {
        RealmObjectSchema schema = new RealmObjectSchema();
        // Overwrites an existing name; Realm throws if the class exists.
        classes.put(className, schema);
        return schema;
    }

    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }
}
