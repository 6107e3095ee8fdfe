package app.nl.galralix.tabs;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nl.galralix.AppHost;
import app.nl.galralix.R;

/** Menu tab: the server's menu items; after login the member and the member's items. */
@RunWith(RobolectricTestRunner.class)
public class MenuTabTest {
    @Test
    public void menuShowsItemsAndLoggedInMember() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.startOnboarded();
        host.tap(R.id.action_menu);
        String guest = host.screenText();
        assertTrue(guest, guest.contains("Customer service") && !guest.contains("anna@example.com"));
        host.logIn("anna@example.com", "Welkom123!");
        host.tap(R.id.action_menu);
        ((RecyclerView) host.top().findViewById(R.id.menuRecyclerView)).scrollToPosition(0);
        host.settle();
        String member = host.screenText();
        assertTrue(member, member.contains("Anna de Vries"));
    }
}
