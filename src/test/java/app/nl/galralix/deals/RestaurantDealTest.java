package app.nl.galralix.deals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nl.galralix.AppHost;
import app.nl.galralix.features.restaurants.RestaurantDealActivity;
import app.nl.galralix.utils.bundlestorage.SDBundleHandler;

/** Job 19: a restaurant link goes through Navigate to the restaurant deal screen with the seed's deal and the link's party size. */
@RunWith(RobolectricTestRunner.class)
public class RestaurantDealTest {
    @Test
    public void restaurantLinkOpensRestaurantDeal() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.startOnboarded();
        host.leave();
        assertTrue(host.openLink("/restaurant-details/d-ams-sushi/?amount=2") instanceof RestaurantDealActivity);
        String screen = host.screenText();
        assertTrue(screen, screen.contains("All-you-can-eat sushi") && screen.contains("€24,95"));
        assertEquals(2, SDBundleHandler.INSTANCE.getExtra(RestaurantDealActivity.class.getName(), "partySize"));
    }
}
