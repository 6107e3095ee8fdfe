package app.nl.galralix.campaigns;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nl.galralix.AppHost;
import app.nl.galralix.RecruitmentActivity;

/** Job 32, recruitment: the menu's "Invite friends" row opens the member's recruitment screen with the friend she recruited. */
@RunWith(RobolectricTestRunner.class)
public class RecruitmentTest {
    @Test
    public void opensFromTheMenu() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.startOnboarded();
        host.logIn("eva@example.com", "Welkom123!");
        assertTrue(host.openMenuItem("Invite friends") instanceof RecruitmentActivity);
        assertTrue(AppHost.API.requests().contains("GET /recruitment/m-eva/"));
        assertTrue(host.screenText(), host.screenText().contains("Smit"));
    }
}
