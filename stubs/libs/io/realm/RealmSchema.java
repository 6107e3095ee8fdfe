// Stand-in for Realm (io.realm): the real database needs native code and a Gradle transformer; the in-memory store keeps
// no schema file, so classes are looked up by name and field changes are recorded only.
package io.realm;

public class RealmSchema {
    public RealmObjectSchema get(String className) {
        try {
            Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
        return new RealmObjectSchema();
    }
}
