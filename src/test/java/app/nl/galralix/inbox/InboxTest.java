/*
 * Logs in, opens the menu and checks the unread badge, then opens the Messages item into the
 * Compose inbox, read through the Compose helper. Sending is checked in order: no Send tap while
 * the field is empty, then typing, then Send. After that the text must show and the message POST
 * must be recorded. Going back must remove the badge from the same bar.
 */
package app.nl.galralix.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nl.galralix.AppHost;
import app.nl.galralix.R;
import app.nl.galralix.features.inbox.InboxActivity;

/** Job 29: the member opens the inbox from the menu, reads the conversation and sends a message; the menu badge follows. */
@RunWith(RobolectricTestRunner.class)
public class InboxTest {
    @Test
    public void memberReadsAndSendsMessagesFromMenu() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.startOnboarded();
        host.logIn("anna@example.com", "Welkom123!");
        host.tap(R.id.action_menu);
        BottomNavigationView nav = host.top().findViewById(R.id.bottom_navigation_view);
        assertNotNull("unread badge", nav.getBadge(R.id.action_menu));

        InboxActivity inbox = (InboxActivity) host.openMenuItem("Messages");
        assertTrue(Compose.texts(inbox).contains("Welcome! Questions about your order?"));
        // tap returns false when no clickable element holds the text, so this proves that Send is
        // absent.
        assertFalse("no send button while empty", Compose.tap(inbox, "Send"));

        Compose.type(inbox, "Where is my voucher?");
        // Settling between typing and tapping lets the screen update before Send is looked up.
        host.settle();
        assertTrue(Compose.tap(inbox, "Send"));
        host.settle();
        assertTrue(Compose.texts(inbox).contains("Where is my voucher?"));
        assertTrue(AppHost.API.requests().contains("POST /api/presentation/messages/"));

        host.pressBack();
        // nav is the reference taken before the inbox opened, so the badge must be gone from that
        // view.
        assertNull("badge gone once all is read", nav.getBadge(R.id.action_menu));
    }
}
