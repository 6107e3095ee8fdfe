package app.nl.galralix.inbox;

import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.nl.galralix.AppHost;
import app.nl.galralix.MainActivity;
import app.nl.galralix.R;
import app.nl.galralix.SplashActivity;
import app.nl.galralix.features.inspiration.activity.InspirationActivity;
import app.nl.galralix.features.searchbar.SearchFilterActivity;
import app.nl.galralix.interfaces.OnPermissionRequestCallback;

/**
 * Job 30: a web link to an inspiration page opens the page with its text, deals, banner and dynamic banner; on the
 * nearby tab the user picks the same inspiration in the search-bar editor and the drawer lists the page. The dynamic
 * banner's place input opens its sheet of cities; the page's own bar opens its editor with the cities. The restaurant
 * and hotel banners' calendar sheets pick the dates and their buttons open the restaurants and hotels tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class InspirationTest {
    @Test
    public void inspirationPageOpensFromLinkAndNearbyTab() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.startOnboarded();
        host.leave();
        InspirationActivity page = (InspirationActivity) host.launch(new Intent(Intent.ACTION_VIEW,
                Uri.parse(AppHost.API.baseUrl() + "/inspirations/uit-eten/")).setClass(RuntimeEnvironment.getApplication(), SplashActivity.class));
        String top = host.screenText();
        assertTrue(top, top.contains("The tastiest deals near you.") && top.contains("All-you-can-eat sushi"));
        // The page, once shown, asks for location as on a user's tap: the system's answer reaches it.
        boolean[] granted = {false};
        page.requestPermission(new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, new OnPermissionRequestCallback() {
            @Override
            public void onPermissionGranted() {
                granted[0] = true;
            }
        }, true);
        host.settle();
        assertTrue(granted[0]);
        RecyclerView list = page.findViewById(R.id.inspiration_recycler_view);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        host.settle();
        String end = host.screenText() + " | " + Compose.texts(page);
        assertTrue(end, end.contains("Dining out tonight?") && end.contains("Book a table"));

        assertTrue(Compose.tap(page, "Location"));
        host.settle();
        ViewGroup sheet = ShadowDialog.getLatestDialog().findViewById(R.id.container);
        assertTrue(host.screenText(), sheet.isShown() && host.screenText().contains("Utrecht"));
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(host.tap(R.id.btn_city_select) instanceof SearchFilterActivity);
        assertTrue(host.screenText(), host.screenText().contains("Utrecht"));
        host.pressBack();
        // The date input shows once the place sheet is closed: its calendar sheet, a day, then the persons sheet;
        // "Find a table" sends the site's search link and opens the restaurants tab.
        assertTrue(Compose.tap(page, "Date"));
        assertTrue(host.settle().toString(), host.screenText().contains("Choose a date"));
        LocalDate day = LocalDate.now().plusDays(1);
        while (day.getDayOfWeek().getValue() < 3) day = day.plusDays(1);
        host.tapDay(host.dialog().getWindow().getDecorView(), day);
        assertTrue(host.screenText(), host.screenText().contains("Number of persons"));
        host.dialog().findViewById(R.id.ivClose).performClick();
        host.settle();
        assertTrue(Compose.texts(page), Compose.texts(page).contains(day.toString()));
        assertTrue(Compose.tap(page, "Find a table"));
        assertTrue(host.settle() instanceof MainActivity && host.top().findViewById(R.id.lmd_tab_container).isShown());
        host.tap(R.id.action_nearby);
        host.top().findViewById(R.id.nearby_tab_container).findViewById(R.id.searchBarView).performClick();
        host.settle();
        assertTrue(Compose.tap(host.top(), "Dining out"));
        host.settle();
        host.tap(R.id.btn_search_action);
        host.top().findViewById(R.id.nearby_tab_container).findViewById(R.id.drawerHeaderView).performClick();
        host.settle();
        String drawer = host.screenText();
        assertTrue(drawer, drawer.contains("The tastiest deals near you.") && drawer.contains("All-you-can-eat sushi"));

        // The hotel banner: "Find a hotel" first asks for the dates, then the rooms, then opens the hotels tab.
        page = (InspirationActivity) host.openLink("/inspirations/dagje-weg/");
        list = page.findViewById(R.id.inspiration_recycler_view);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        host.settle();
        assertTrue(Compose.tap(page, "Find a hotel"));
        assertTrue(host.settle().toString(), host.screenText().contains("Choose a date"));
        host.tapDay(host.dialog().getWindow().getDecorView(), day);
        host.tapDay(host.dialog().getWindow().getDecorView(), day.plusDays(2));
        assertTrue(host.screenText(), host.screenText().contains("Number of rooms"));
        host.dialog().findViewById(R.id.ivClose).performClick();
        host.settle();
        assertTrue(Compose.texts(page), Compose.texts(page).contains(day + " - " + day.plusDays(2)));
        assertTrue(Compose.tap(page, "Find a hotel"));
        assertTrue(host.settle() instanceof MainActivity && host.top().findViewById(R.id.hotel_tab_container).isShown());
    }
}
