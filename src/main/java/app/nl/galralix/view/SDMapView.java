/*
 * Subclasses the Google Maps MapView with only its two constructors, so the map behaves exactly
 * like MapView.
 */
package app.nl.galralix.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.maps.MapView;

/**
 * The map view the detail layouts inflate.
 */
public class SDMapView extends MapView {

    public SDMapView(Context context) {
        super(context);
    }

    public SDMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
