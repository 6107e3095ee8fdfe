package app.nl.galralix.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nl.galralix.AppHost;
import app.nl.galralix.R;

/** Job 22: under Phone numbers the member adds a number, edits it and deletes it; the list and the server follow. */
@RunWith(RobolectricTestRunner.class)
public class PhoneNumberTest {
    @Test
    public void phoneNumberIsAddedEditedAndDeleted() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.startOnboarded();
        host.logIn("anna@example.com", "Welkom123!");
        host.openMenuItem("Phone numbers");
        host.tap(R.id.addPhoneNumberButton);
        assertTrue(host.screenText(), host.screenText().contains("Add phone number") && !host.screenText().contains("Change phone number"));
        host.type(R.id.inputTitle, "Werk");
        host.type(R.id.inputPhoneNumber, "687654321");
        host.tap(R.id.addPhoneNumberButton);
        assertTrue(host.screenText(), host.screenText().contains("687654321"));
        Steps.swipeButton(host, R.id.phoneNumbersSwipeMenuListView, "687654321", 1);
        host.type(R.id.inputPhoneNumber, "687654322");
        host.tap(R.id.addPhoneNumberButton);
        assertTrue(host.screenText(), host.screenText().contains("687654322"));
        Steps.swipeButton(host, R.id.phoneNumbersSwipeMenuListView, "687654322", 0);
        assertFalse(host.screenText().contains("68765432"));
        assertFalse(AppHost.API.member("anna@example.com").contains("68765432"));
        // Offline, a delete fails: the app says so and the number stays.
        AppHost.API.stop();
        Steps.swipeButton(host, R.id.phoneNumbersSwipeMenuListView, "612345678", 0);
        assertTrue(host.screenText(), host.screenText().contains("Cancel") && host.screenText().contains("612345678"));
        host.tapText("Cancel");
        // Offline, a change fails too: the app says so and the form stays.
        Steps.swipeButton(host, R.id.phoneNumbersSwipeMenuListView, "612345678", 1);
        host.type(R.id.inputPhoneNumber, "612345679");
        host.tap(R.id.addPhoneNumberButton);
        assertTrue(host.screenText(), host.screenText().contains("Change phone number") && host.screenText().contains("[OK]"));
        // Back on the list, which cannot load offline: the loader goes and the screen is free to use.
        host.tapText("OK");
        host.pressBack();
        assertNull(host.dialog());
    }
}
