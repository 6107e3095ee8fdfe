// Stand-in for Realm (io.realm): the real database needs native code and a Gradle transformer; handle of an async write.
package io.realm;

public class RealmAsyncTask {
    private volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
