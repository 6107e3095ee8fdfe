package app.nl.galralix.tabs;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nl.galralix.AppHost;
import app.nl.galralix.R;

/** The search-bar editor of the restaurants tab: one more person, and the tab asks for tables for three. */
@RunWith(RobolectricTestRunner.class)
public class SearchBarEditorTest {
    @Test
    public void editorChangesRestaurantBar() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.print = true;
        host.startOnboarded();
        host.tap(R.id.action_restaurants);
        host.top().findViewById(R.id.lmd_tab_container).findViewById(R.id.searchBarView).performClick();
        host.settle();
        System.out.println("OPENED " + host.opened);
        host.tap(R.id.iv_add_button);
        host.tap(R.id.btn_search_action);
        System.out.println("REQ " + AppHost.API.requests());
        assertTrue(AppHost.API.requests().toString(), AppHost.API.requests().stream().anyMatch(r -> r.startsWith("GET /restaurant-deals") && r.contains("amount=3")));
    }
}
