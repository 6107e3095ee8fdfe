package app.nl.galralix.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nl.galralix.AppHost;
import app.nl.galralix.FragmentActivity;
import app.nl.galralix.MainActivity;
import app.nl.galralix.R;

/**
 * Job 21: a member flagged to change the password is sent to the forced change at login and sets one; then changes it
 * under Change password; the server keeps each new one.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberPasswordTest {
    @Test
    public void changedPasswordIsKeptByTheServer() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.startOnboarded();
        assertTrue(host.logIn("femke@example.com", "Tijdelijk1!") instanceof FragmentActivity);
        host.type(R.id.new_password_input, "Welcome123!");
        host.type(R.id.repeat_new_password_input, "Welcome123!");
        assertTrue(host.tap(R.id.btn_rl_change) instanceof MainActivity);
        assertTrue(AppHost.API.member("femke@example.com").contains("\"password\":\"Welcome123!\""));
        host.openMenuItem("Change password");
        assertFalse(host.screenText(), host.screenText().contains("Btn"));
        host.type(R.id.current_password_input, "Welcome123!");
        host.type(R.id.new_password_input, "Another456!");
        host.type(R.id.repeat_new_password_input, "Another456!");
        host.tap(R.id.btn_rl_change);
        String kept = AppHost.API.member("femke@example.com");
        assertTrue(kept, kept.contains("\"password\":\"Another456!\""));
    }
}
