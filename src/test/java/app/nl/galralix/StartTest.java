/*
 * A first start shows onboarding, two taps on its action button reach the main screen, and a
 * second start with the state kept skips onboarding.
 */
package app.nl.galralix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nl.galralix.view.onboarding.FirstBootActivity;

/** The start through the app's own code, hosted as StartApp hosts it. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void firstStartOnboardsAndSecondStartOpensMain() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        assertTrue(host.start() instanceof FirstBootActivity);
        host.tap(R.id.btn_firstboot_action);
        assertTrue(host.tap(R.id.btn_firstboot_action) instanceof MainActivity);
        host.leave();
        // Emptying the opened list first lets the check below see only the second start: splash
        // then main, with no onboarding screen.
        host.opened.clear();
        assertTrue(host.start() instanceof MainActivity);
        assertEquals(List.of("SplashActivity", "MainActivity"), host.opened);
    }
}
