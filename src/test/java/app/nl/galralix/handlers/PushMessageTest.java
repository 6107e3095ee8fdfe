/*
 * Drives push messages end to end against the test API. After onboarding, it checks that the
 * device and subscription registration calls were made. It then feeds three messages to the
 * messaging service as received intents and reads the notifications the manager holds. The first
 * is opened through its content intent. A language push must lead to a translation refetch on the
 * next start, and a tag without a number must still yield a notification.
 */
package app.nl.galralix.handlers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.firebase.messaging.FirebaseMessagingService;

import app.nl.galralix.AppHost;
import app.nl.galralix.features.details.DealActivity;
import app.nl.galralix.services.SDFcmListenerService;

/**
 * A first install registers its push token for the chosen city; a push message opens the deal it names; a language
 * push makes the next start refetch the translations; a push whose tag has no number still shows.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    @Test
    public void pushMessageOpensItsDeal() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.startOnboarded();
        // Requests are recorded as "METHOD path" strings, so both registration calls must match
        // exactly after onboarding alone.
        List<String> calls = AppHost.API.requests();
        assertTrue(calls.toString(), calls.contains("POST /notification/device/") && calls.contains("POST /notification/subscription/"));
        host.leave();

        android.app.Application app = RuntimeEnvironment.getApplication();
        // The intent is addressed to the listener service with the receive action, the way a
        // delivered message arrives, and its extras carry the message's data fields.
        app.startService(new Intent(FirebaseMessagingService.ACTION_RECEIVE).setClass(app, SDFcmListenerService.class)
                .putExtra("title", "Canal tour").putExtra("message", "Today only").putExtra("notId", "7")
                .putExtra("target", "deal").putExtra("api", "/planning-detail/d-ams-cruise/").putExtra("tag", "deal_7"));
        host.settle();
        // Summary notifications are skipped, so shown ends as the last notification that is not a
        // summary; null fails the assertion below.
        Notification shown = null;
        for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            if ((n.flags & Notification.FLAG_GROUP_SUMMARY) == 0) shown = n;
        }
        assertTrue(shown != null && "Canal tour".contentEquals(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));

        // Launching the saved intent behind the notification's PendingIntent acts as the user's
        // tap, and it must land on the deal screen.
        assertTrue(host.launch(shadowOf(shown.contentIntent).getSavedIntent()) instanceof DealActivity);
        assertTrue(host.screenText(), host.screenText().contains("Canal tour in an open boat"));
        // Opening the push must report an opened action and track the visit.
        assertTrue(AppHost.API.received().contains("\"action\":\"opened\""));
        assertTrue(AppHost.API.requests().contains("POST /v1/recently-visited/track/"));

        // A language push: the next start fetches the translations again.
        host.leave();
        app.startService(new Intent(FirebaseMessagingService.ACTION_RECEIVE).setClass(app, SDFcmListenerService.class)
                .putExtra("target", "language"));
        host.settle();
        // Counting the requests before the restart lets only the calls made by this start be
        // checked.
        int before = AppHost.API.requests().size();
        host.start();
        List<String> after = AppHost.API.requests().subList(before, AppHost.API.requests().size());
        assertTrue(after.toString(), after.stream().anyMatch(r -> r.startsWith("GET /translation/get-modified/")));

        // A push whose tag carries no number is still shown.
        app.startService(new Intent(FirebaseMessagingService.ACTION_RECEIVE).setClass(app, SDFcmListenerService.class)
                .putExtra("title", "Dinner tonight").putExtra("message", "Two tables left").putExtra("notId", "8")
                .putExtra("target", "deal").putExtra("api", "/planning-detail/d-ams-cruise/").putExtra("tag", "deal"));
        host.settle();
        // The tag "deal" has no number, unlike "deal_7", and all notifications are searched by
        // title.
        assertTrue(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().stream()
                .anyMatch(n -> "Dinner tonight".contentEquals(n.extras.getCharSequence(Notification.EXTRA_TITLE))));
    }
}
