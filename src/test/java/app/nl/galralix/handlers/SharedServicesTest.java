/*
 * Logs in, ends the API's sessions, and taps the nearby tab so the next call is refused. It
 * expects MainActivity to open anew and the member to be logged out. It then sets a
 * required-version header, restarts, and scans the shown dialogs for the update message.
 */
package app.nl.galralix.handlers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.nl.galralix.AppHost;
import app.nl.galralix.R;
import app.nl.galralix.services.LoginManager;

/** A 401 on an ended session logs the member out and restarts the app; a required-version header shows the update dialog. */
@RunWith(RobolectricTestRunner.class)
public class SharedServicesTest {
    @Test
    public void unauthorizedLogsOutAndRequiredVersionAsksForUpdate() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.startOnboarded();
        host.logIn("anna@example.com", "Welkom123!");
        assertTrue(LoginManager.getInstance().isLoggedIn());

        AppHost.API.endSessions();
        // Clearing the log first makes the MainActivity check prove a fresh start after the
        // refused call.
        host.opened.clear();
        host.tap(R.id.action_nearby);
        assertTrue(host.opened.toString(), host.opened.contains("MainActivity"));
        assertFalse(LoginManager.getInstance().isLoggedIn());

        AppHost.API.setVersionHeaders("99.0.0", null);
        host.leave();
        host.start();
        boolean asked = false;
        // Only dialogs still showing are read, and any one carrying the update text sets asked.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView message = d.isShowing() ? d.findViewById(android.R.id.message) : null;
            asked |= message != null && "A new version of the app is available.".contentEquals(message.getText());
        }
        assertTrue(asked);
    }
}
