// Stand-in for Realm (io.realm): the real database needs native code and a Gradle transformer; base of stored classes.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
