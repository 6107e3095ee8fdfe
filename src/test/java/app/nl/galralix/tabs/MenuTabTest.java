/*
 * Checks the menu tab first as a guest, then as a member, then through logging out. host.opened
 * records the launched activities; it is cleared before logout, so the last checks see only what
 * logout started. The logout confirmation is the latest AlertDialog known to Robolectric's
 * ShadowDialog, and its positive button is clicked.
 */
package app.nl.galralix.tabs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.nl.galralix.AppHost;
import app.nl.galralix.MainActivity;
import app.nl.galralix.R;
import app.nl.galralix.fragment.home.HomeFragment;
import app.nl.galralix.services.LoginManager;

/** Menu tab: the server's menu items; after login the member and the member's items; "Log out" goes home logged out. */
@RunWith(RobolectricTestRunner.class)
public class MenuTabTest {
    @Test
    public void menuShowsItemsAndLoggedInMember() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.startOnboarded();
        host.tap(R.id.action_menu);
        String guest = host.screenText();
        // A guest sees the server's items, such as Customer service, but no member email.
        assertTrue(guest, guest.contains("Customer service") && !guest.contains("anna@example.com"));
        host.logIn("anna@example.com", "Welkom123!");
        host.tap(R.id.action_menu);
        ((RecyclerView) host.top().findViewById(R.id.menuRecyclerView)).scrollToPosition(0);
        // Settling after the scroll to position 0 lets the list lay out its top rows, where the
        // member's name is looked for.
        host.settle();
        String member = host.screenText();
        assertTrue(member, member.contains("Anna de Vries"));

        host.opened.clear();
        host.openMenuItem("Log out");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button confirms logout; settle runs whatever screen change follows.
        host.settle();
        assertFalse(LoginManager.getInstance().isLoggedIn());
        // Logging out must not start LoginActivity; the user ends on MainActivity with the home
        // fragment active.
        assertFalse(host.opened.toString(), host.opened.contains("LoginActivity"));
        assertTrue(((MainActivity) host.top()).getActiveView() instanceof HomeFragment);
    }
}
