package app.nl.galralix.tabs;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nl.galralix.AppHost;
import app.nl.galralix.R;

/**
 * Hotels tab: hotels free tonight around the device, in the drawer over the map; none within reach of a city far off
 * (Groningen), where the drawer shows its empty state.
 */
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

        host.top().findViewById(R.id.hotel_tab_container).findViewById(R.id.item_searchbar).performClick();
        host.settle();
        host.tapItem("Groningen");
        host.tap(R.id.btn_search_action);
        screen = host.screenText();
        assertTrue(screen, screen.contains("No hotels found") && screen.contains("Try another place or date."));
    }
}
