// Stand-in for Realm (io.realm): the real database needs native code and a Gradle transformer; schema upgrade hook.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
