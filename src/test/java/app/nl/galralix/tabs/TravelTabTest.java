/*
 * Starts the main screen through MainActivityLauncher with the "travel" bundle. It then checks
 * that the travel container is shown while the home container is not.
 */
package app.nl.galralix.tabs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nl.galralix.AppHost;
import app.nl.galralix.R;
import app.nl.galralix.models.bundle.MainActivityBundle;
import app.nl.galralix.modules.launchers.MainActivityLauncher;

/** Travel tab: opened by the main screen's launcher with goToTab "travel" (it has no bottom-navigation item). */
@RunWith(RobolectricTestRunner.class)
public class TravelTabTest {
    @Test
    public void launcherOpensTravelTab() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.startOnboarded();
        // The launcher is called directly, without tapping any view; settle returns the activity
        // now on top.
        MainActivityLauncher.INSTANCE.launch(new MainActivityBundle("travel"));
        FragmentActivity main = (FragmentActivity) host.settle();
        assertTrue(main.findViewById(R.id.travel_tab_container).isShown());
        // isShown is false unless the view and all its parents are visible, so a hidden home
        // container shows that the travel tab replaced it.
        assertFalse(main.findViewById(R.id.home_tab_container).isShown());
    }
}
