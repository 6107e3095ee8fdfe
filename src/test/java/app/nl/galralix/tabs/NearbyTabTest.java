package app.nl.galralix.tabs;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nl.galralix.AppHost;
import app.nl.galralix.R;

/** Nearby tab: the deals around the device, nearest first, in the drawer over the map. */
@RunWith(RobolectricTestRunner.class)
public class NearbyTabTest {
    @Test
    public void nearbyTabListsDealsAroundTheDevice() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.startOnboarded();
        host.tap(R.id.action_nearby);
        host.top().findViewById(R.id.nearby_tab_container).findViewById(R.id.drawerHeaderView).performClick();
        host.settle();
        String screen = host.screenText();
        assertTrue(screen, screen.contains("All-you-can-eat sushi"));
    }
}
