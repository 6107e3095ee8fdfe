package app.nl.galralix.campaigns;

import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nl.galralix.AppHost;
import app.nl.galralix.R;
import app.nl.galralix.RecruitmentActivity;
import app.nl.galralix.models.resources.RecruitmentItemResource;

/**
 * Job 32, recruitment: the menu's "Invite friends" row opens the member's recruitment screen with the server's data
 * (eva's recruit Dirk Smit); she claims the bonus her friend earned her.
 */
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
        ListView recruits = host.top().findViewById(R.id.recruitments_list);
        String name = ((RecruitmentItemResource) recruits.getAdapter().getItem(0)).getName();
        assertTrue(name, name.endsWith(" Smit") && !name.startsWith("male"));
        assertTrue(host.screenText(), host.screenText().contains("Ready to claim"));
        host.top().recreate(); // the user turns the device: the screen is made anew from its saved state
        host.settle();
        host.tap(R.id.rl_btn_claim);
        assertTrue(host.screenText(), host.screenText().contains("Your €5 bonus has been added. Your credit is now €5."));
    }
}
