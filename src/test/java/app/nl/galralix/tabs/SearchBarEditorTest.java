package app.nl.galralix.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nl.galralix.AppHost;
import app.nl.galralix.R;
import app.nl.galralix.inbox.Compose;

/**
 * The search-bar editor with its place field and cities: a day, then one more person on the restaurants tab (the day
 * stays); one more room on the hotels tab; a category and a found place on the nearby tab, whose drawer then lists
 * that place's one deal of the category.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchBarEditorTest {
    @Test
    public void editorChangesRestaurantHotelAndNearbyBars() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.startOnboarded();
        host.tap(R.id.action_restaurants);
        host.top().findViewById(R.id.lmd_tab_container).findViewById(R.id.searchBarView).performClick();
        host.settle();
        assertTrue(host.screenText(), host.screenText().contains("Netherlands"));
        // Amsterdam's restaurant deal is open Wednesday to Sunday.
        LocalDate day = LocalDate.now().plusDays(1);
        while (day.getDayOfWeek().getValue() < 3) day = day.plusDays(1);
        host.tapDay(host.top().findViewById(R.id.calendar_recycler_view), day);
        host.tap(R.id.iv_add_button);
        host.tap(R.id.btn_search_action);
        String date = "date=" + day;
        assertTrue(AppHost.API.requests().toString(), AppHost.API.requests().stream()
                .anyMatch(r -> r.startsWith("GET /restaurant-deals") && r.contains(date) && r.contains("amount=3")));

        host.tap(R.id.action_hotels);
        host.top().findViewById(R.id.hotel_tab_container).findViewById(R.id.searchBarView).performClick();
        host.settle();
        assertTrue(host.screenText(), host.screenText().contains("Netherlands"));
        host.tap(R.id.iv_add_button);
        // The calendar asks the availability for the rooms chosen.
        assertTrue(AppHost.API.requests().stream().anyMatch(r -> r.startsWith("GET /V3/calendar/hotel-search-bar-date-range-calendar/amount/2/")));
        host.tap(R.id.btn_search_action);
        assertTrue(AppHost.API.requests().stream().anyMatch(r -> r.startsWith("GET /hotel-deals") && r.contains("amount=2")));

        host.tap(R.id.action_nearby);
        View tab = host.top().findViewById(R.id.nearby_tab_container);
        tab.findViewById(R.id.searchBarView).performClick();
        host.settle();
        assertTrue(Compose.texts(host.top()), Compose.tap(host.top(), "Workshops"));
        host.type(R.id.input_search_city, "vondel");
        host.tapItem("Vondelpark");
        host.tap(R.id.btn_search_action);
        tab.findViewById(R.id.drawerHeaderView).performClick();
        host.settle();
        // The drawer's first deal row is the park's one workshop, with its distance from the park.
        View list = tab.findViewById(R.id.drawer_deal_list);
        assertEquals("Pottery workshop", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("2.4 km", ((TextView) list.findViewById(R.id.tv_company_travel_distance)).getText().toString());
    }
}
