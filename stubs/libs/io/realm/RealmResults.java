// Stand-in for Realm (io.realm): the real database needs native code and a Gradle transformer; a snapshot list of query results.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmResults<E> extends ArrayList<E> {
    RealmResults(Collection<E> items) {
        super(items);
    }
}
