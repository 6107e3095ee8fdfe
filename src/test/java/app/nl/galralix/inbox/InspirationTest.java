package app.nl.galralix.inbox;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.nl.galralix.AppHost;
import app.nl.galralix.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class InspirationTest {
    @Test
    public void deepLinkOpensInspirationPage() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.print = true;
        host.startOnboarded();
        host.leave();
        host.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(AppHost.API.baseUrl() + "/inspirations/uit-eten/"))
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class));
        System.out.println(host.opened + " " + host.screenText());
        System.out.println(AppHost.API.requests());
        System.out.println(Compose.texts(host.top()));
    }
}
