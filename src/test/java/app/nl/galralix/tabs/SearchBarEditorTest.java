package app.nl.galralix.tabs;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nl.galralix.AppHost;
import app.nl.galralix.R;

/** The search-bar editor with its place field and cities: one more person on the restaurants tab, one more room on the hotels tab. */
@RunWith(RobolectricTestRunner.class)
public class SearchBarEditorTest {
    @Test
    public void editorChangesRestaurantAndHotelBars() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.startOnboarded();
        host.tap(R.id.action_restaurants);
        host.top().findViewById(R.id.lmd_tab_container).findViewById(R.id.searchBarView).performClick();
        host.settle();
        assertTrue(host.screenText(), host.screenText().contains("Netherlands"));
        host.tap(R.id.iv_add_button);
        host.tap(R.id.btn_search_action);
        assertTrue(AppHost.API.requests().toString(), AppHost.API.requests().stream().anyMatch(r -> r.startsWith("GET /restaurant-deals") && r.contains("amount=3")));

        host.tap(R.id.action_hotels);
        host.top().findViewById(R.id.hotel_tab_container).findViewById(R.id.searchBarView).performClick();
        host.settle();
        assertTrue(host.screenText(), host.screenText().contains("Netherlands"));
        host.tap(R.id.iv_add_button);
        host.tap(R.id.btn_search_action);
        assertTrue(AppHost.API.requests().stream().anyMatch(r -> r.startsWith("GET /hotel-deals") && r.contains("amount=2")));
    }
}
