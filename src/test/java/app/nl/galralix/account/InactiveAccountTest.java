/*
 * Follows a member whose account is inactive: a members-only menu item lands on the
 * inactive-account screen, and confirming activation sends a mail request to the test server. The
 * code in that request, opened as a link after leaving the app, activates the account on screen
 * and on the server.
 */
package app.nl.galralix.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import androidx.appcompat.app.AlertDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.nl.galralix.AppHost;
import app.nl.galralix.InactiveAccountActivity;
import app.nl.galralix.R;

/** Job 21: a member whose account is not active is sent to the inactive-account screen, asks for the mail and activates. */
@RunWith(RobolectricTestRunner.class)
public class InactiveAccountTest {
    @Test
    public void inactiveAccountIsActivatedThroughTheMailedLink() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.startOnboarded();
        host.logIn("cas@example.com", "Welkom123!");
        assertTrue(host.openMenuItem("My vouchers") instanceof InactiveAccountActivity);
        host.tap(R.id.btn_activate);
        assertFalse(host.screenText(), host.screenText().contains("Btn"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.settle();
        assertTrue(host.screenText(), host.screenText().contains("Activation e-mail sent"));
        // The code is taken from the activation request the server received; for example, a body
        // holding "subject":"activation","code":"ab12" yields group 1 = ab12, which builds the
        // link below.
        Matcher code = Pattern.compile("\"subject\":\"activation\",\"code\":\"(\\w+)\"").matcher(AppHost.API.received());
        assertTrue(AppHost.API.received(), code.find());
        host.leave();
        host.openLink("/account-activate/?code=" + code.group(1) + "&ref=CAS30");
        assertTrue(host.screenText(), host.screenText().contains("Your account has been activated."));
        assertTrue(AppHost.API.member("cas@example.com").contains("\"is_active\":true"));
    }
}
