/*
 * Resets a forgotten password without logging in. The login screen's forgot-password dialog sends
 * the e-mail to the test server. The code in that request is opened as a reset link after leaving
 * the app, and the new password typed there must be stored on the server.
 */
package app.nl.galralix.account;

import static org.junit.Assert.assertTrue;


import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.nl.galralix.AppHost;
import app.nl.galralix.R;

/** Jobs 20/21: a lost password is asked for on the login screen; the mailed link opens the reset screen; the new one is kept. */
@RunWith(RobolectricTestRunner.class)
public class LostPasswordTest {
    @Test
    public void lostPasswordIsResetThroughTheMailedLink() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.startOnboarded();
        host.openMenuItem("Log in");
        host.tapText("FORGOT PASSWORD?");
        // The e-mail field is in the dialog's own window, not the activity's, so it is typed
        // through the static helper on the dialog's decor view.
        AppHost.type(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.input_email, "ben@example.com");
        host.tapText("Send");
        assertTrue(host.screenText(), host.screenText().contains("We have sent an e-mail to ben@example.com."));
        host.tapText("OK");
        Matcher code = Pattern.compile("\"code\":\"(\\w+)\"").matcher(AppHost.API.received());
        assertTrue(AppHost.API.received(), code.find());
        host.leave();
        host.openLink("/reset-password/?code=" + code.group(1) + "&ref=BEN20");
        host.type(R.id.edit_text_new_password, "Reset789!");
        host.tap(R.id.btn_reset_password);
        assertTrue(host.screenText(), host.screenText().contains("Your password has been changed."));
        assertTrue(AppHost.API.member("ben@example.com").contains("\"password\":\"Reset789!\""));
    }
}
