// Stand-in for Realm (io.realm): the real database needs native code and a Gradle transformer; string match mode of queries.
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
