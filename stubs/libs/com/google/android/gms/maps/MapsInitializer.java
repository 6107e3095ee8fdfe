// Stand-in for Google Maps (Play services maps): maps need Play services and Google's servers; nothing to set up here.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static synchronized int initialize(Context context) {
        return 0;
    }
}
