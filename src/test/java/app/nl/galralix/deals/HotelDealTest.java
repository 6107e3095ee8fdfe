package app.nl.galralix.deals;

import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nl.galralix.AppHost;
import app.nl.galralix.features.details.hotels.HotelDealActivity;

/** Job 15: a hotel deal opens in the hotel screen with its arrangements and calendar. */
@RunWith(RobolectricTestRunner.class)
public class HotelDealTest {
    @Test
    public void hotelDealShowsArrangements() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.startOnboarded();
        host.leave();
        assertTrue(host.openLink("/amsterdam/deal/d-ams-hotel/") instanceof HotelDealActivity);
        String screen = host.screenText();
        assertTrue(screen, screen.contains("Overnight stay with breakfast") && screen.contains("Standard room") && screen.contains("€89"));
    }
}
