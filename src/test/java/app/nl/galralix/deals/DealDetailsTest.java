package app.nl.galralix.deals;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nl.galralix.AppHost;
import app.nl.galralix.R;
import app.nl.galralix.features.details.DealActivity;

/**
 * Job 14: a deal tapped on the home tab opens its details with the seed's title, price, reviews and availability, and the
 * WhatsApp button with the server's message, which hides after the server's seconds; what the deal lacks stays hidden.
 */
@RunWith(RobolectricTestRunner.class)
public class DealDetailsTest {
    @Test
    public void dealFromHomeShowsDetails() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.startOnboarded();
        assertTrue(host.tapText("All-you-can-eat sushi") instanceof DealActivity);
        String screen = host.screenText();
        assertTrue(screen, screen.contains("All-you-can-eat sushi") && screen.contains("€24,95") && screen.contains("€39,95"));
        assertTrue(screen, screen.contains("Lovely sushi and quick service.") && screen.contains("3 reviews"));
        assertTrue(AppHost.API.requests().contains("GET /V3/calendar/buy-with-availability/d-ams-sushi/amount/1/"));
        assertTrue(screen, screen.contains("Questions? Send us a message!"));
        assertFalse(host.top().findViewById(R.id.btn_more_donations).isShown() || host.top().findViewById(R.id.ll_donations_overview).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertFalse(host.screenText().contains("Questions? Send us a message!"));
    }
}
