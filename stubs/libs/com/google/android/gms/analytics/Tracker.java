// Stand-in for Google Analytics (Play services analytics): the service has been shut down; hits are kept in memory, nothing is sent.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Tracker {
    private final List<Map<String, String>> hits = new ArrayList<>();

    Tracker() {
    }

    public void send(Map<String, String> params) {
        synchronized (hits) {
            hits.add(params);
        }
    }
}
