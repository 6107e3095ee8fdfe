package app.nl.galralix.tabs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.nl.galralix.AppHost;
import app.nl.galralix.R;
import app.nl.galralix.inbox.Compose;

/**
 * Search from home: an experience lists its deals; a word of a deal's title finds it and home lists it; a word nothing
 * matches says so; search opened again does not show the closed screen's sections.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Test
    public void searchFindsDealByTitleWordAndSaysWhenNothingMatches() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.startOnboarded();
        openSearch(host);
        // An experience (a Compose row) lists its category's deals on home.
        assertTrue(Compose.texts(host.top()), Compose.tap(host.top(), "Wellness"));
        host.settle();
        assertTrue(host.screenText(), host.screenText().contains("Sauna day with lunch") && !host.screenText().contains("All-you-can-eat sushi"));
        openSearch(host);
        host.type(R.id.search_input, "sauna");
        host.settle();
        assertTrue(host.screenText(), host.screenText().contains("Sauna day with lunch"));
        host.tap(R.id.search_button);
        String home = host.screenText();
        assertTrue(home, home.contains("Sauna day with lunch") && !home.contains("All-you-can-eat sushi"));
        openSearch(host);
        host.type(R.id.search_input, "zzqqxx");
        host.settle();
        assertTrue(host.screenText(), host.screenText().contains("No deals match your search for 'zzqqxx'"));
        assertFalse(host.screenText(), host.screenText().contains("Sauna day with lunch"));
        // Closed and opened again, search's first frame does not show the closed screen's sections.
        host.tap(R.id.search_clear_btn);
        List<CharSequence> firstFrame = new ArrayList<>();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityResumed(Activity a) {
                View list = a.findViewById(R.id.view_search);
                if (list != null) list.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                    TextView empty = list.findViewById(R.id.tv_empty_state_title);
                    if (firstFrame.isEmpty()) firstFrame.add(empty == null ? "" : empty.getText());
                });
            }
            public void onActivityCreated(Activity a, Bundle b) {}
            public void onActivityStarted(Activity a) {}
            public void onActivityPaused(Activity a) {}
            public void onActivityStopped(Activity a) {}
            public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            public void onActivityDestroyed(Activity a) {}
        });
        openSearch(host);
        assertTrue(firstFrame.toString(), !firstFrame.isEmpty() && !firstFrame.toString().contains("zzqqxx"));
    }

    /** The user taps the search row at the top of the home list. */
    private static void openSearch(AppHost host) {
        View row = host.top().findViewById(R.id.search_label);
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
        host.settle();
    }
}
