package app.nl.galralix.listener;

import android.location.Location;

import javax.annotation.Nullable;

/**
 * A simple callback for location
 */
public interface LocationCallBack {
    /**
     * A callback method returning location
     * @param location returned location
     */
    void didGetLocation(@Nullable Location location);
}
