package app.nl.galralix.tabs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nl.galralix.AppHost;
import app.nl.galralix.R;
import app.nl.galralix.features.details.DealActivity;

/** Restaurants tab: restaurant deals with a table for two today around the device; a tapped deal opens its details. */
@RunWith(RobolectricTestRunner.class)
public class RestaurantsTabTest {
    @Test
    public void restaurantsTabListsRestaurantDeals() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.startOnboarded();
        host.tap(R.id.action_restaurants);
        String screen = host.screenText();
        assertTrue(screen, screen.contains("All-you-can-eat sushi"));
        assertFalse(screen, screen.contains("Sauna day") || screen.contains("Btn") || screen.contains("[0]"));
        assertFalse(AppHost.API.requests().contains("POST /deeplink/"));
        assertTrue(host.tapText("All-you-can-eat sushi") instanceof DealActivity);
        assertTrue(AppHost.API.requests().contains("POST /deeplink/"));
    }
}
