package app.nl.galralix.account;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nl.galralix.AppHost;
import app.nl.galralix.MainActivity;
import app.nl.galralix.R;

/** Job 21: the member changes a name under Personal details (what she typed survives turning the device); the server keeps it, the birth date stays the same day. */
@RunWith(RobolectricTestRunner.class)
public class MemberDetailsTest {
    @Test
    public void changedDetailsAreKeptByTheServer() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.startOnboarded();
        host.logIn("anna@example.com", "Welkom123!");
        host.openMenuItem("Personal details");
        assertTrue(host.screenText(), host.screenText().contains("12 May 1990"));
        host.type(R.id.input_firstname, "Annie");
        host.top().recreate(); // the member turns the device while editing: the form keeps what she typed
        host.settle();
        assertTrue(host.tap(R.id.saveAccountDetailsButton) instanceof MainActivity);
        String kept = AppHost.API.member("anna@example.com");
        assertTrue(kept, kept.contains("\"first_name\":\"Annie\"") && kept.contains("\"birth_date\":\"1990-05-12\""));
    }
}
