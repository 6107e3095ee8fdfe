package app.nl.galralix.deals;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nl.galralix.AppHost;
import app.nl.galralix.R;
import app.nl.galralix.features.companyDetails.activity.CompanyDetailsActivity;

/** Job 16: from a deal the user opens the company page: the seed's company, its reviews and its deals; a company without deals takes a newsletter e-mail. */
@RunWith(RobolectricTestRunner.class)
public class CompanyPageTest {
    @Test
    public void companyPageFromDeal() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.startOnboarded();
        host.logIn("anna@example.com", "Welkom123!"); // company links are for members
        host.tap(R.id.action_home);
        host.tapText("All-you-can-eat sushi");
        assertTrue(host.tapItem("Go to the company page") instanceof CompanyDetailsActivity);
        String screen = host.screenText();
        assertTrue(screen, screen.contains("Sakura Sushi") && screen.contains("Damrak 12"));
        assertTrue(screen, screen.contains("Monday | 17:00 - 22:00") && screen.contains("Sunday | 12:00 - 21:00"));

        host.leave();
        assertTrue(host.openLink("/company/bakkerij-jordaan/") instanceof CompanyDetailsActivity);
        host.type(R.id.inputEmail, "anna.example.com");
        host.tap(R.id.subscribeButton);
        assertTrue(host.screenText(), host.screenText().contains("Enter a valid e-mail address."));
        host.tapText("OK");
        host.type(R.id.inputEmail, "anna@example.com");
        host.tap(R.id.subscribeButton);
        assertTrue(host.screenText(), host.screenText().contains("You are subscribed to the Bakkerij Jordaan newsletter."));
        assertTrue(AppHost.API.received(), AppHost.API.received().contains("{\"email\":\"anna@example.com\"}"));
        // A link to a company the server does not know: the loader goes and the app is free to use.
        host.tapText("OK");
        host.leave();
        host.openLink("/company/no-such-company/");
        assertNull(host.dialog());
    }
}
