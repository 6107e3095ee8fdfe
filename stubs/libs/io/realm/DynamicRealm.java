// Stand-in for Realm (io.realm): the real database needs native code and a Gradle transformer; the realm a migration sees.
package io.realm;

public class DynamicRealm {
    private final RealmSchema schema = new RealmSchema();

    public RealmSchema getSchema() {
        return schema;
    }
}
