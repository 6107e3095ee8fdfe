package app.nl.galralix.campaigns;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.nl.galralix.AppHost;
import app.nl.galralix.SplashActivity;

/** Job 27, stamp card: the member places the stamp her purchase earned on her card; the server keeps it. */
@RunWith(RobolectricTestRunner.class)
public class StampCardTest {
    @Test
    public void placeAStamp() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.startOnboarded();
        host.logIn("anna@example.com", "Welkom123!");
        host.leave();
        host.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.galralix.nl/stampcampaign/"))
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class));
        host.tapText("1");
        assertTrue(AppHost.API.requests().contains("PATCH /stamp-card/card-m-anna/"));
        assertTrue(AppHost.API.member("anna@example.com").contains("\"placed_stamps\":1"));
    }
}
