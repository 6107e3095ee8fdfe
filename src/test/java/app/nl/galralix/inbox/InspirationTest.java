package app.nl.galralix.inbox;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.nl.galralix.AppHost;
import app.nl.galralix.R;
import app.nl.galralix.SplashActivity;
import app.nl.galralix.features.inspiration.activity.InspirationActivity;
import app.nl.galralix.features.searchbar.SearchFilterActivity;

/**
 * Job 30: a web link to an inspiration page opens the page with its text, deals, banner and dynamic banner; on the
 * nearby tab the user picks the same inspiration in the search-bar editor and the drawer lists the page. The dynamic
 * banner's place input opens its sheet of cities; the page's own bar opens its editor with the cities.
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
        RecyclerView list = page.findViewById(R.id.inspiration_recycler_view);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        host.settle();
        String end = host.screenText() + " | " + Compose.texts(page);
        assertTrue(end, end.contains("Dining out tonight?") && end.contains("Book a table"));

        assertTrue(Compose.tap(page, "Restaurant location input title"));
        host.settle();
        ViewGroup sheet = ShadowDialog.getLatestDialog().findViewById(R.id.container);
        assertTrue(host.screenText(), sheet.isShown() && host.screenText().contains("Utrecht"));
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(host.tap(R.id.btn_city_select) instanceof SearchFilterActivity);
        assertTrue(host.screenText(), host.screenText().contains("Utrecht"));
        host.pressBack();
        host.pressBack();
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
    }
}
