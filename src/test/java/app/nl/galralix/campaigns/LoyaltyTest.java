package app.nl.galralix.campaigns;

import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nl.galralix.AppHost;
import app.nl.galralix.features.loyaltycampaign.LoyaltyCampaignActivity;

/** Job 27, loyalty: the member's purchase is a ticket in the prize draw; she chooses it and the server keeps her choice. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyTest {
    @Test
    public void chooseATicket() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.startOnboarded();
        host.logIn("anna@example.com", "Welkom123!");
        host.leave();
        assertTrue(host.openLink("/loyalty-win/1/") instanceof LoyaltyCampaignActivity);
        host.tapText("GV48217730");
        assertTrue(host.screenText(), host.screenText().contains("1 of 1 tickets chosen"));
        assertTrue(AppHost.API.member("anna@example.com").contains("\"selected_tickets\":[\"GV48217730\"]"));
        // She turns the phone: the screen is made anew and loads the same promotion again.
        host.top().recreate();
        host.settle();
        assertTrue(host.screenText(), host.screenText().contains("1 of 1 tickets chosen"));
        assertTrue(AppHost.API.requests().stream().noneMatch(r -> r.contains("/promotion/0/")));
    }
}
