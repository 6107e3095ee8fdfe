package app.nl.galralix.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nl.galralix.AppHost;
import app.nl.galralix.R;
import app.nl.galralix.fragment.DealsMapFragment;
import app.nl.galralix.inbox.Compose;

/**
 * Nearby tab: the deals around the device, nearest first, in the drawer over the map, which marks each of them; the
 * nearby filters count them and list them in the order chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class NearbyTabTest {
    @Test
    public void nearbyTabListsDealsAroundTheDevice() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.startOnboarded();
        host.tap(R.id.action_nearby);
        // The 13 deals within reach of Amsterdam (the Groningen one is too far).
        assertEquals(13, markers(host));
        View tab = host.top().findViewById(R.id.nearby_tab_container);
        tab.findViewById(R.id.drawerHeaderView).performClick();
        host.settle();
        String screen = host.screenText();
        assertTrue(screen, screen.contains("All-you-can-eat sushi"));

        tab.findViewById(R.id.action_filter).performClick();
        host.settle();
        View sheet = ((DialogFragment) ((FragmentActivity) host.top()).getSupportFragmentManager()
                .findFragmentByTag("AMOUNT_OPTION_BOTTOM_SHEET")).getDialog().getWindow().getDecorView();
        assertTrue(Compose.texts(sheet), Compose.tap(sheet, "Price low-high"));
        host.settle();
        assertTrue(Compose.texts(sheet), Compose.tap(sheet, "Show 13 results"));
        host.settle();
        assertTrue(host.screenText(), host.screenText().contains("Donate a meal"));

        // The user turns the device, then opens the hotels tab's list.
        host.top().recreate();
        host.settle();
        host.tap(R.id.action_hotels);
        host.top().findViewById(R.id.hotel_tab_container).findViewById(R.id.drawerHeaderView).performClick();
        host.settle();
        assertTrue(host.screenText(), host.screenText().contains("Overnight stay with breakfast"));
    }

    /** The markers on the nearby map (the maps stand-in keeps them). */
    private static int markers(AppHost host) {
        List<GoogleMap> maps = new ArrayList<>();
        for (Fragment f : ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (!(f instanceof DealsMapFragment)) continue;
            for (Fragment m : f.getChildFragmentManager().getFragments()) {
                if (m instanceof SupportMapFragment) ((SupportMapFragment) m).getMapAsync(maps::add);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return maps.get(0).getMarkers().size();
    }
}
