package app.nl.galralix.tabs;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nl.galralix.AppHost;
import app.nl.galralix.R;

/** Hotels tab: hotels free tonight around the device, in the drawer over the map. */
@RunWith(RobolectricTestRunner.class)
public class HotelsTabTest {
    @Test
    public void hotelsTabListsFreeHotels() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.startOnboarded();
        host.tap(R.id.action_hotels);
        host.top().findViewById(R.id.hotel_tab_container).findViewById(R.id.drawerHeaderView).performClick();
        host.settle();
        String screen = host.screenText();
        assertTrue(screen, screen.contains("Overnight stay with breakfast"));
    }
}
