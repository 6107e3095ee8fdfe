/*
 * Opens four info screens from a logged-in member's menu and checks that each shows its text as
 * served by the test server. Back is pressed between them, so each next screen is opened from the
 * menu again.
 */
package app.nl.galralix.account;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nl.galralix.AppHost;

/** Job 23: the menu's info screens show the server's texts (privacy policy, terms, credit log, about). */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {
    @Test
    public void infoScreensShowTheServersTexts() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.startOnboarded();
        host.logIn("anna@example.com", "Welkom123!");
        host.openMenuItem("Privacy policy");
        assertTrue(host.screenText(), host.screenText().contains("We only use your data to handle your orders and bookings in Amsterdam."));
        host.pressBack();
        host.openMenuItem("Terms and conditions");
        assertTrue(host.screenText(), host.screenText().contains("Vouchers are valid for six months"));
        host.pressBack();
        host.openMenuItem("Credit");
        // Credit entries read as the amount, a separator, then the description, with the amount in
        // euro and a decimal comma.
        assertTrue(host.screenText(), host.screenText().contains("€12,50 | Opening balance"));
        host.pressBack();
        host.openMenuItem("About this app");
        assertTrue(host.screenText(), host.screenText().contains("ANNA10"));
    }
}
