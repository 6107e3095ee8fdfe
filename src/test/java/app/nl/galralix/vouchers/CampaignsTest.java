package app.nl.galralix.vouchers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nl.galralix.AppHost;

/** Job 27, campaigns: the stamp card, sharing is caring and promo screens open from their site links. */
@RunWith(RobolectricTestRunner.class)
public class CampaignsTest {
    private AppHost host;

    @Test
    public void campaignScreensOpenFromLinks() throws Exception {
        host = new AppHost(AppHost.AMSTERDAM);
        host.startOnboarded();
        host.logIn("anna@example.com", "Welkom123!");
        assertEquals("StampCampaignActivity", open("/stampcampaign/").getClass().getSimpleName());
        assertTrue(host.screenText(), host.screenText().contains("Stamp card"));
        assertEquals("SharingIsCaringActivity", open("/sharing-is-caring/").getClass().getSimpleName());
        assertEquals("PromoCampaignActivity", open("/promos/").getClass().getSimpleName());
        assertTrue(host.screenText().contains("€5 off your first deal"));
    }

    /** The user opens a link of the site; the system hands it to the app's launcher. */
    private Activity open(String path) {
        host.leave();
        return host.openLink(path);
    }
}
