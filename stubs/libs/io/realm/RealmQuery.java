// Stand-in for Realm (io.realm): the real database needs native code and a Gradle transformer; filters one class's
// stored objects by field values (dotted paths follow links, e.g. "language.locale").
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<String[]> conditions = new ArrayList<>();
    private final List<Case> cases = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        conditions.add(new String[] {fieldName, value});
        cases.add(casing);
        return this;
    }

    /**
     * The result is a copy taken now that does not update after later writes, unlike Realm's live
     * results, and its items are the stored rows, which can be written with no transaction check.
     */
    public RealmResults<E> findAll() {
        List<E> matches = new ArrayList<>();
        for (Object candidate : realm.snapshot(clazz)) {
            if (matches(candidate)) {
                matches.add(clazz.cast(candidate));
            }
        }
        return new RealmResults<>(matches);
    }

    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    private boolean matches(Object candidate) {
        for (int i = 0; i < conditions.size(); i++) {
            Object actual = valueAt(candidate, conditions.get(i)[0]);
            String expected = conditions.get(i)[1];
            // Non-string fields are compared as text, so an int 5 matches "5", where Realm rejects
            // a String value on a field of another type.
            if (actual != null && !(actual instanceof String)) {
                actual = String.valueOf(actual);
            }
            boolean equal = cases.get(i) == Case.INSENSITIVE && actual != null && expected != null
                    ? ((String) actual).equalsIgnoreCase(expected)
                    : Objects.equals(actual, expected);
            if (!equal) {
                return false;
            }
        }
        return true;
    }

    static Object valueAt(Object target, String path) {
        Object current = target;
        for (String name : path.split("\\.")) {
            if (current == null) {
                return null;
            }
            current = read(current, findField(current.getClass(), name));
        }
        return current;
    }

    static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + type.getSimpleName());
    }

    static Object read(Object target, Field field) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
