package app.nl.galralix.campaigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nl.galralix.AppHost;
import app.nl.galralix.R;
import app.nl.galralix.SharingIsCaringActivity;
import app.nl.galralix.models.resources.SharingIsCaringDealResource;
import app.nl.galralix.models.resources.SharingIsCaringResource;

/**
 * Job 27, sharing is caring: a friend bought the deal Eva shared; she claims the bonus, the server adds it to her
 * credits, and the deal then shows as claimed, with its countdown and the friend's salutation and name.
 */
@RunWith(RobolectricTestRunner.class)
public class SharingIsCaringTest {
    @Test
    public void claimTheBonus() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.startOnboarded();
        host.logIn("eva@example.com", "Welkom123!");
        host.leave();
        host.openLink("/sharing-is-caring/");
        host.tap(R.id.rl_btn_claim);
        assertTrue(AppHost.API.requests().contains("GET /sharing-is-caring/m-eva/cash/"));
        assertTrue(AppHost.API.member("eva@example.com").contains("\"credits\":500"));
        assertTrue(host.screenText(), host.screenText().contains("Your €5 bonus has been added. Your credit is now €5."));
        // She turns the phone on the claimed screen: the screen is made anew, without a crash.
        host.top().recreate();
        host.settle();
        assertTrue(host.screenText(), host.screenText().contains("Sharing is caring"));
        host.leave();
        SharingIsCaringActivity page = (SharingIsCaringActivity) host.openLink("/sharing-is-caring/");
        String deal = host.screenText();
        assertTrue(deal, deal.contains("Canal tour in an open boat") && deal.contains("Mr. Smit") && deal.contains("9 days left"));
        SharingIsCaringResource shown = (SharingIsCaringResource) page.getSupportFragmentManager().getFragments().get(0)
                .getArguments().getSerializable("sharing_is_caring");
        assertEquals(SharingIsCaringDealResource.SharingIsCaringDealStatus.CLAIMED, shown.getDeals().get(0).getStatus());
    }
}
