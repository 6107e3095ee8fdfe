package app.nl.galralix;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nl.galralix.view.onboarding.FirstBootActivity;

/**
 * The start command's launcher (not a test: its name is outside surefire's test patterns):
 * mvn -B -o -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 * The device is in Amsterdam. A first start, where the user taps the action button of each onboarding step, then a
 * second start with the state kept; each screen the app reaches is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.print = true;
        System.out.println("-- first start");
        Activity screen = host.start();
        for (int step = 0; step < 3 && screen instanceof FirstBootActivity; step++) {
            screen = host.tap(R.id.btn_firstboot_action);
        }
        host.leave();
        System.out.println("-- second start");
        host.start();
    }
}
