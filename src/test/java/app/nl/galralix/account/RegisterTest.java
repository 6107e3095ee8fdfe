/*
 * Starts the app past onboarding, opens Log in and switches to the Register tab, then fills and
 * submits the second pager page's form directly. It then checks that the app lands on the main
 * screen, that the server now knows the new member, and that the screen offers Change password, a
 * menu item shown to logged-in members.
 */
package app.nl.galralix.account;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nl.galralix.AppHost;
import app.nl.galralix.MainActivity;
import app.nl.galralix.R;
import app.nl.galralix.data.adapters.ViewPagerAdapter;

/** Job 20: a new user registers with e-mail on the login screen's register tab and is logged in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    @Test
    public void registeringWithEmailLogsIn() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.startOnboarded();
        host.openMenuItem("Log in");
        host.tapText("Register");
        ViewPager pager = host.top().findViewById(R.id.viewpager);
        // Page 1 is the register tab; requireView throws if its fragment has no view yet. Typing
        // through this page's view keeps lookups inside the register form.
        View page = ((ViewPagerAdapter) pager.getAdapter()).getItem(1).requireView();
        AppHost.type(page, R.id.input_email, "carla@example.com");
        AppHost.type(page, R.id.input_password, "Nieuw2024!");
        page.findViewById(R.id.btn_login).performClick();
        // The settled top activity must be MainActivity.
        assertTrue(host.settle() instanceof MainActivity);
        assertNotNull(AppHost.API.member("carla@example.com"));
        assertTrue(host.screenText(), host.screenText().contains("Change password"));
    }
}
