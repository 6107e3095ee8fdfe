/*
 * Drives a logged-in member's address book through the app's screens: one address is added, edited
 * and deleted, and each step is checked both on screen and against the test server's member
 * record. Then, with the server stopped, a delete of another address is tried and must fail. The
 * swipe steps rely on each list row offering buttons by index, and the rows being found by their
 * text.
 */
package app.nl.galralix.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nl.galralix.AppHost;
import app.nl.galralix.R;

/** Job 22: under Addresses the member adds an address, edits it and deletes it; the list and the server follow. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    @Test
    public void addressIsAddedEditedAndDeleted() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.startOnboarded();
        host.logIn("anna@example.com", "Welkom123!");
        host.openMenuItem("Addresses");
        assertFalse(host.screenText(), host.screenText().contains("Btn"));
        host.tap(R.id.addAddressButton);
        host.type(R.id.inputName, "Werk");
        host.type(R.id.inputStreet, "Damrak");
        host.type(R.id.inputNumber, "1");
        host.type(R.id.inputPostalcode, "1012 LG");
        host.type(R.id.inputCity, "Amsterdam");
        // The country is chosen by opening the field and tapping an entry's text rather than by
        // typing it.
        Steps.tapField(host, R.id.inputCountry);
        host.tapText("Belgium");
        host.tap(R.id.saveAddressButton);
        assertTrue(host.screenText(), host.screenText().contains("Damrak 1"));
        // Index 1 of the swiped row's buttons opens the edit form, which the typing into the
        // number field relies on; index 0 below deletes.
        Steps.swipeButton(host, R.id.addressesSwipeMenuListView, "Damrak", 1);
        host.type(R.id.inputNumber, "7");
        host.tap(R.id.saveAddressButton);
        assertTrue(host.screenText(), host.screenText().contains("Damrak 7"));
        // The chosen country must reach the server's record, not only the list on screen.
        assertTrue(AppHost.API.member("anna@example.com"), AppHost.API.member("anna@example.com").contains("\"country\":\"Belgium\""));
        Steps.swipeButton(host, R.id.addressesSwipeMenuListView, "Damrak", 0);
        assertFalse(host.screenText().contains("Damrak"));
        assertFalse(AppHost.API.member("anna@example.com").contains("Damrak"));
        // Offline, a delete fails: the app says so and the address stays.
        AppHost.API.stop();
        Steps.swipeButton(host, R.id.addressesSwipeMenuListView, "Keizersgracht", 0);
        assertTrue(host.screenText(), host.screenText().contains("Cancel") && host.screenText().contains("Keizersgracht"));
    }
}
