package app.nl.galralix.tabs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.nl.galralix.AppHost;
import app.nl.galralix.MainActivity;
import app.nl.galralix.R;
import app.nl.galralix.features.details.DealActivity;
import app.nl.galralix.features.searchbar.SearchFilterActivity;

/** Restaurants tab: restaurant deals with a table for two on a day after today around the device; a tapped deal opens its details. */
@RunWith(RobolectricTestRunner.class)
public class RestaurantsTabTest {
    @Test
    public void restaurantsTabListsRestaurantDeals() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.startOnboarded();
        host.tap(R.id.action_restaurants);
        // Tonight's last sushi table is at 20:30: the user picks a later day (Amsterdam's restaurant deal is open Wednesday to Sunday).
        host.top().findViewById(R.id.lmd_tab_container).findViewById(R.id.searchBarView).performClick();
        host.settle();
        LocalDate day = LocalDate.now().plusDays(1);
        while (day.getDayOfWeek().getValue() < 3) day = day.plusDays(1);
        host.tapDay(host.top().findViewById(R.id.calendar_recycler_view), day);
        host.tap(R.id.btn_search_action);
        String screen = host.screenText();
        assertTrue(screen, screen.contains("All-you-can-eat sushi"));
        assertFalse(screen, screen.contains("Sauna day") || screen.contains("Btn") || screen.contains("[0]"));
        host.top().recreate(); // the user turns the device: the tab is made anew from its saved state
        assertTrue(host.settle() instanceof MainActivity && host.screenText().contains("All-you-can-eat sushi"));
        assertFalse(AppHost.API.requests().contains("POST /deeplink/"));
        assertTrue(host.tapText("All-you-can-eat sushi") instanceof DealActivity);
        assertTrue(AppHost.API.requests().contains("POST /deeplink/"));

        // Back on the tab, the user taps a marker on the map, then closes its deals by opening the list.
        host.pressBack();
        List<GoogleMap> maps = new ArrayList<>();
        Fragment mapFragment = ((FragmentActivity) host.top()).getSupportFragmentManager().findFragmentByTag("LMDMAP");
        ((SupportMapFragment) mapFragment.getChildFragmentManager().getFragments().get(0)).getMapAsync(maps::add);
        host.settle();
        Field markerTap = GoogleMap.class.getDeclaredField("markerClickListener"); // the maps stand-in has no tap of its own
        markerTap.setAccessible(true);
        ((GoogleMap.OnMarkerClickListener) markerTap.get(maps.get(0))).onMarkerClick(maps.get(0).getMarkers().get(0));
        host.settle();
        host.top().findViewById(R.id.lmd_tab_container).findViewById(R.id.drawerHeaderView).performClick();
        host.settle();
        // In Utrecht, the user taps the location button on the map: the deals there come first.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(52.0907);
        fix.setLongitude(5.1214);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);
        ViewGroup map = host.top().findViewById(R.id.restaurant_fragment_container);
        map.getChildAt(map.getChildCount() - 1).findViewById(R.id.viewLocationButtonInclude).performClick();
        host.settle();
        assertTrue(host.screenText(), host.screenText().contains("Pizza and dessert for two"));

        // The sheet's back button opens the filters as well.
        host.top().findViewById(R.id.lmd_tab_container).findViewById(R.id.bottomsheetBackButton).performClick();
        assertTrue(host.settle() instanceof SearchFilterActivity);
        host.pressBack();
        // The user searches again as the line drops: the loader goes.
        host.top().findViewById(R.id.lmd_tab_container).findViewById(R.id.searchBarView).performClick();
        host.settle();
        host.tapDay(host.top().findViewById(R.id.calendar_recycler_view), day);
        AppHost.API.stop();
        host.tap(R.id.btn_search_action);
        assertNull(host.dialog());
    }
}
