package app.nl.galralix.deals;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nl.galralix.AppHost;
import app.nl.galralix.features.companyDetails.activity.CompanyDetailsActivity;

/** Job 16: from a deal the user opens the company page: the seed's company, its reviews and its deals. */
@RunWith(RobolectricTestRunner.class)
public class CompanyPageTest {
    @Test
    public void companyPageFromDeal() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.startOnboarded();
        host.tapText("All-you-can-eat sushi");
        assertTrue(host.tapItem("Go to the company page") instanceof CompanyDetailsActivity);
        String screen = host.screenText();
        assertTrue(screen, screen.contains("Sakura Sushi") && screen.contains("Damrak 12"));
        assertTrue(screen, screen.contains("Monday | 17:00 - 22:00") && screen.contains("Sunday | 12:00 - 21:00"));
    }
}
