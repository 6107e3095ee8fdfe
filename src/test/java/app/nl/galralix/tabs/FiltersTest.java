/*
 * Drives the home filter sheet from start to finish. The test taps Compose texts on home and then
 * inside the sheet. The sheet's views sit in the dialog's own window, so sheet looks that window
 * up again on each call. Every tap is followed by settle, so the next lookup sees the updated
 * screen.
 */
package app.nl.galralix.tabs;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nl.galralix.AppHost;
import app.nl.galralix.inbox.Compose;

/** Home filters (a Compose bottom sheet): choosing a category narrows the home list to it; Reset clears it. */
@RunWith(RobolectricTestRunner.class)
public class FiltersTest {
    @Test
    public void categoryFilterNarrowsHomeList() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.startOnboarded();
        assertTrue(Compose.tap(host.top(), "Filters"));
        host.settle();
        // The assertion message is the sheet's texts, so a failed tap shows what the sheet did
        // hold.
        assertTrue(Compose.texts(sheet(host)), Compose.tap(sheet(host), "Wellness"));
        host.settle();
        assertTrue(Compose.texts(sheet(host)), Compose.tap(sheet(host), "Show 1 result"));
        host.settle();
        String home = host.screenText();
        assertTrue(home, home.contains("Sauna day with lunch") && !home.contains("All-you-can-eat sushi"));

        assertTrue(Compose.tap(host.top(), "Filters"));
        host.settle();
        assertTrue(Compose.tap(sheet(host), "Reset"));
        host.settle();
        // After Reset the count is back to five, the same number home reports as "5 deals in
        // Amsterdam".
        assertTrue(Compose.texts(sheet(host)), Compose.tap(sheet(host), "Show 5 results"));
        host.settle();
        assertTrue(host.screenText(), host.screenText().contains("All-you-can-eat sushi"));
    }

    /**
     * Compose.tap cannot reach the sheet through the activity's views, because a dialog draws in
     * its own window; hence the decor view. If no fragment has this tag, getDialog is called on
     * null and throws a NullPointerException.
     */
    private static View sheet(AppHost host) {
        return ((DialogFragment) ((FragmentActivity) host.top()).getSupportFragmentManager()
                .findFragmentByTag("AMOUNT_OPTION_BOTTOM_SHEET")).getDialog().getWindow().getDecorView();
    }
}
