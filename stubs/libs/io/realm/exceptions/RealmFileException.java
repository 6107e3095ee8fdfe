// Stand-in for Realm (io.realm.exceptions): thrown when the store cannot be opened.
package io.realm.exceptions;

public class RealmFileException extends RuntimeException {
    public RealmFileException(String message) {
        super(message);
    }
}
