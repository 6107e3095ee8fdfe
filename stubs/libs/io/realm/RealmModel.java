// Stand-in for Realm (io.realm): the real database needs native code and a Gradle transformer; this marks stored classes.
package io.realm;

public interface RealmModel {
}
