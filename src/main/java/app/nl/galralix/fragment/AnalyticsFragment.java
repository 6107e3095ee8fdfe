/*
 * Base fragment that reports a screen view when created and offers event tracking. Subclasses
 * override getScreenName; the default empty name skips the screen call. Events with a null
 * category are ignored, and the one-argument form sends null properties.
 */
package app.nl.galralix.fragment;

import android.os.Bundle;

import app.nl.galralix.base.fragment.SDBaseFragment;
import app.nl.galralix.interfaces.ViewInitializable;
import app.nl.galralix.utils.analytics.Analytics;

public abstract class AnalyticsFragment extends SDBaseFragment implements ViewInitializable {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Analytics.with runs before any tracking call, and trackScreen then reaches the instance
        // through Analytics.get.
        Analytics.with(getActivity());
        String screenName = getScreenName();
        trackScreen(screenName);
    }

    public void trackScreen(String screenName) {
        if (!screenName.isEmpty()) {
            Analytics.get().screen(screenName);
        }
    }

    public void trackEvent(String category) {
        if (category != null) {
            trackEvent(category, null);
        }
    }

    protected String getScreenName() {
        return "";
    }

    public void trackEvent(String category,
                           Bundle properties) {
        if (category != null) {
            Analytics.get().event(category, properties);
        }
    }
}
