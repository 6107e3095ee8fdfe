package app.nl.galralix.deals;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nl.galralix.AppHost;
import app.nl.galralix.features.details.DealActivity;

/** Job 14: a deal tapped on the home tab opens its details with the seed's title, price, reviews and availability. */
@RunWith(RobolectricTestRunner.class)
public class DealDetailsTest {
    @Test
    public void dealFromHomeShowsDetails() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.startOnboarded();
        assertTrue(host.tapText("All-you-can-eat sushi") instanceof DealActivity);
        String screen = host.screenText();
        assertTrue(screen, screen.contains("All-you-can-eat sushi") && screen.contains("€24,95") && screen.contains("€39,95"));
        assertTrue(screen, screen.contains("Lovely sushi and quick service.") && screen.contains("3 reviews"));
        assertTrue(AppHost.API.requests().contains("GET /V3/calendar/buy-with-availability/d-ams-sushi/amount/1/"));
    }
}
