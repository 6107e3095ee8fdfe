// Stand-in for Realm (io.realm): the real database needs native code and a Gradle transformer; field edits of one class.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmObjectSchema {
    private final Map<String, Class<?>> changes = new LinkedHashMap<>();

    public RealmObjectSchema removeField(String fieldName) {
        changes.put(fieldName, null);
        return this;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        changes.put(fieldName, fieldType);
        return this;
    }
}
