package app.nl.galralix.handlers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.nl.galralix.AppHost;
import app.nl.galralix.MainActivity;
import app.nl.galralix.SplashActivity;
import app.nl.galralix.models.resources.PushNotification;
import app.nl.galralix.services.ApiHostService;
import app.nl.galralix.view.errorDialogView.NodeNotAvailableActivity;

/** On a test node (the menu's host switch stored a prefix) a 404 offers to go back to the live host. */
@RunWith(RobolectricTestRunner.class)
public class NodeNotAvailableTest {
    @Test
    public void notFoundOnTestNodeOffersLiveHost() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.startOnboarded();
        ApiHostService.INSTANCE.setCustomHost("qa");

        // A push message names a deal that this node does not have.
        host.launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("notification",
                (Parcelable) new PushNotification("Deal", "Today only", "8", "/planning-detail/d-gone/", null, "deal", null, null, null)));
        assertTrue(host.top() instanceof NodeNotAvailableActivity);
        host.tapText("Terug naar live");
        assertFalse(ApiHostService.INSTANCE.getHasCustomHost());
        assertTrue(host.top() instanceof MainActivity);
    }
}
