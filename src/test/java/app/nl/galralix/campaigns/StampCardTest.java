package app.nl.galralix.campaigns;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nl.galralix.AppHost;

/** Job 27, stamp card: the member places the stamp her purchase earned on her card; the server keeps it; with none left the app says what earns one. */
@RunWith(RobolectricTestRunner.class)
public class StampCardTest {
    @Test
    public void placeAStamp() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.startOnboarded();
        host.logIn("anna@example.com", "Welkom123!");
        host.leave();
        host.openLink("/stampcampaign/");
        assertTrue(host.screenText(), host.screenText().contains("Stamps to place: 1"));
        host.tapText("1");
        assertTrue(AppHost.API.requests().contains("PATCH /stamp-card/card-m-anna/"));
        assertTrue(AppHost.API.member("anna@example.com").contains("\"placed_stamps\":1"));
        assertTrue(host.screenText(), host.screenText().contains("Stamps to place: 0"));
        // Turned, the screen is built again from its saved card: the placed stamp still shows.
        host.top().recreate();
        host.settle();
        assertFalse(host.screenText(), host.screenText().contains("[1]"));
        host.tapText("2");
        assertTrue(host.screenText(), host.screenText().contains("You get a stamp for every €25 you spend."));
        // Offline, a stamp the server never gets goes back to the stamps to place, and the app says so.
        host.tapText("OK");
        host.pressBack();
        host.openMenuItem("Log out");
        ((AlertDialog) host.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
        host.logIn("dirk@example.com", "Welkom123!");
        host.leave();
        host.openLink("/stampcampaign/");
        AppHost.API.stop();
        host.tapText("1");
        assertTrue(host.screenText(), host.screenText().contains("Stamps to place: 1") && host.screenText().contains("Something went wrong on the server."));
    }
}
