package app.nl.galralix.account;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nl.galralix.AppHost;
import app.nl.galralix.LoginActivity;
import app.nl.galralix.MainActivity;
import app.nl.galralix.R;

/** Job 20: from the menu tab a wrong password is refused with the server's message; the right one logs in, also on a device not registered yet. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Test
    public void wrongPasswordIsRefusedThenLoginWorks() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.startOnboarded();
        assertTrue(host.logIn("anna@example.com", "wrong") instanceof LoginActivity);
        assertTrue(host.screenText().contains("E-mail address or password is incorrect."));
        host.tapText("OK");
        // A device never registered (no push token came) has no device unique: the login registers it first.
        app.nl.galralix.Application.clear("device");
        host.type(R.id.input_password, "Welkom123!");
        assertTrue(host.tap(R.id.btn_login) instanceof MainActivity);
        assertTrue(host.screenText(), host.screenText().contains("Change password"));
    }
}
