package app.nl.galralix.inbox;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.nl.galralix.AppHost;
import app.nl.galralix.R;
import app.nl.galralix.SplashActivity;
import app.nl.galralix.features.inspiration.activity.InspirationActivity;

/** Job 30: a web link to an inspiration page opens the page with its text, deals, banner and dynamic banner. */
@RunWith(RobolectricTestRunner.class)
public class InspirationTest {
    @Test
    public void deepLinkOpensInspirationPage() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.startOnboarded();
        host.leave();
        InspirationActivity page = (InspirationActivity) host.launch(new Intent(Intent.ACTION_VIEW,
                Uri.parse(AppHost.API.baseUrl() + "/inspirations/uit-eten/")).setClass(RuntimeEnvironment.getApplication(), SplashActivity.class));
        String top = host.screenText();
        assertTrue(top, top.contains("The tastiest deals near you.") && top.contains("All-you-can-eat sushi"));

        RecyclerView list = page.findViewById(R.id.inspiration_recycler_view);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        host.settle();
        String end = host.screenText() + " | " + Compose.texts(page);
        System.out.println(end);
        assertTrue(end, end.contains("Dining out tonight?") && end.contains("Book a table"));
    }
}
