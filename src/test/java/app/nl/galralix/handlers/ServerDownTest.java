/*
 * Switches the test API to down after a normal start and taps the menu. It expects the no network
 * screen with the maintenance text, not the offline one. It then waits, in bounded settle rounds,
 * for at least three pings, brings the server back, and expects MainActivity again, with the no
 * network screen opened exactly once over the whole outage.
 */
package app.nl.galralix.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nl.galralix.AppHost;
import app.nl.galralix.MainActivity;
import app.nl.galralix.R;
import app.nl.galralix.network.NoNetworkActivity;

/** The server goes down for maintenance: one no network screen shows; when it answers again the app comes back. */
@RunWith(RobolectricTestRunner.class)
public class ServerDownTest {
    @Test
    public void serverDownShowsNoNetworkUntilPingAnswers() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        assertTrue(host.startOnboarded() instanceof MainActivity);
        AppHost.API.setDown(true);
        assertTrue(host.tap(R.id.action_menu) instanceof NoNetworkActivity);
        assertTrue(host.screenText(), host.screenText().contains("down for maintenance"));
        assertFalse(host.screenText().contains("No internet"));
        // Failed pings answer 503 too: the outage still shows one screen.
        for (int i = 0; i < 30 && pings() < 3; i++) host.settle();
        AppHost.API.setDown(false);
        // The bound of 20 rounds makes a screen that never leaves fail the next assertion instead
        // of looping forever.
        for (int i = 0; i < 20 && host.top() instanceof NoNetworkActivity; i++) host.settle();
        assertTrue(host.top() instanceof MainActivity);
        // A count of 1 shows that repeated failed pings opened no further screens.
        assertEquals(host.opened.toString(), 1, host.opened.stream().filter("NoNetworkActivity"::equals).count());
        assertTrue(pings() >= 3);
    }

    private static long pings() {
        return AppHost.API.requests().stream().filter("GET /ping/"::equals).count();
    }
}
