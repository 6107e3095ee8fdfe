/*
 * Checks the notifications screen two ways, on screen and in the server's call log. Unfollowing
 * the city chosen at onboarding leaves the empty-list text, and adding Haarlem follows it again.
 */
package app.nl.galralix.vouchers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nl.galralix.AppHost;
import app.nl.galralix.R;

/** Job 31, notification settings: the city followed at onboarding is unfollowed, another city followed. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsTest {
    @Test
    public void citySubscriptionsTurnOffAndOn() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.startOnboarded();
        host.openMenuItem("Notifications");
        host.tapItem("Amsterdam");
        host.tapText("UNFOLLOW");
        assertTrue(host.screenText().contains("You do not follow a city yet."));
        host.tap(R.id.btn_add_city);
        host.tapItem("Haarlem");
        // Joins the subscription calls in the order they were logged. The endsWith check makes the
        // POST the last of them, so the follow came after the DELETE.
        String subs = AppHost.API.requests().stream().filter(r -> r.contains("/notification/subscription/")).reduce("", String::concat);
        assertTrue(subs.contains("DELETE /notification/subscription/") && subs.endsWith("POST /notification/subscription/"));
        assertTrue(host.screenText().contains("Haarlem"));
        assertFalse(host.screenText().contains("You do not follow a city yet."));
    }
}
