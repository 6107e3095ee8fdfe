package app.nl.galralix.tabs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nl.galralix.AppHost;
import app.nl.galralix.R;

/** Home: the planning of the chosen city and the WhatsApp button's message; a tag narrows it, Popular lists it all again; its city title opens the city choice. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    @Test
    public void homeShowsCityPlanningAndTitleOpensCityChoice() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.startOnboarded();
        String screen = host.screenText();
        assertTrue(screen, screen.contains("All-you-can-eat sushi") && screen.contains("5 deals in Amsterdam"));
        assertFalse(screen, screen.contains("High tea"));
        assertTrue(screen, screen.contains("Questions? Send us a message!"));
        host.tapText("Wellness");
        assertFalse(host.screenText(), host.screenText().contains("All-you-can-eat sushi"));
        // The tag row has scrolled to Wellness: the user scrolls it back and taps Popular.
        ((RecyclerView) host.top().findViewById(R.id.recyclerview_category_slider)).scrollToPosition(0);
        host.settle();
        host.tapText("Popular");
        assertTrue(host.screenText(), host.screenText().contains("All-you-can-eat sushi"));
        host.tap(R.id.toolbarTitle);
        assertTrue(host.opened.toString(), host.opened.contains("LocationActivity"));
        String cities = host.screenText();
        assertTrue(cities, cities.contains("Utrecht") && !cities.contains("No city found"));
    }
}
