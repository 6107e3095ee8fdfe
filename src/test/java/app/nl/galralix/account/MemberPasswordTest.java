package app.nl.galralix.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nl.galralix.AppHost;
import app.nl.galralix.R;

/** Job 21: the member changes the password under Change password; the server keeps the new one. */
@RunWith(RobolectricTestRunner.class)
public class MemberPasswordTest {
    @Test
    public void changedPasswordIsKeptByTheServer() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.startOnboarded();
        host.logIn("ben@example.com", "Welcome123!");
        host.openMenuItem("Change password");
        assertFalse(host.screenText(), host.screenText().contains("Btn"));
        host.type(R.id.current_password_input, "Welcome123!");
        host.type(R.id.new_password_input, "Another456!");
        host.type(R.id.repeat_new_password_input, "Another456!");
        host.tap(R.id.btn_rl_change);
        String kept = AppHost.API.member("ben@example.com");
        assertTrue(kept, kept.contains("\"password\":\"Another456!\""));
    }
}
