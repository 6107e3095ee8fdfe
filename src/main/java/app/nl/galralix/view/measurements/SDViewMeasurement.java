package app.nl.galralix.view.measurements;

import android.view.View;

/** Measurements of one view, handed out by SDBaseFragment.getMeasurements. */
public class SDViewMeasurement {
    private final View view;

    public SDViewMeasurement(View view) {
        this.view = view;
    }
}
