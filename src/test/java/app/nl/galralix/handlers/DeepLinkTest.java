package app.nl.galralix.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.nl.galralix.AppHost;
import app.nl.galralix.LoginActivity;
import app.nl.galralix.MainActivity;
import app.nl.galralix.OpeningSoonActivity;
import app.nl.galralix.R;
import app.nl.galralix.VoucherActivity;
import app.nl.galralix.features.details.DealActivity;
import app.nl.galralix.features.details.hotels.HotelDealActivity;
import app.nl.galralix.fragment.home.HomeFragment;
import app.nl.galralix.fragment.navigator.NearbyFragment;

/**
 * Links opened from outside the app go through POST /deeplink/ and land where DeepLinkHandler's command says: a city
 * that opens soon shows that city; a link that needs a login runs after the login.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    private AppHost host;

    @Test
    public void linksLandWhereTheHandlerSays() throws Exception {
        host = new AppHost(AppHost.AMSTERDAM);
        host.startOnboarded();

        assertTrue(((MainActivity) open("/nearby/")).getActiveView() instanceof NearbyFragment);

        assertEquals("TermsAndConditionsActivity", open("/terms/").getClass().getSimpleName());

        assertTrue(((MainActivity) open("/?command=treasure-hunt")).getActiveView() instanceof HomeFragment);
        assertTrue(AppHost.API.received(), AppHost.API.received().contains("treasure-hunt"));

        assertTrue(open("/amsterdam/deal/d-ams-cruise/") instanceof DealActivity);
        assertTrue(host.screenText(), host.screenText().contains("Canal tour in an open boat"));

        // A hotel link's guests and extra persons go into the availability the hotel screen asks for.
        assertTrue(open("/amsterdam/deal/d-ams-hotel/?amount=2&additional_amount=1") instanceof HotelDealActivity);
        assertTrue(AppHost.API.requests().toString(), AppHost.API.requests().stream().anyMatch(r -> r.contains("additional_amount=1")));

        assertTrue(open("/groningen/") instanceof OpeningSoonActivity);
        assertTrue(host.screenText(), host.screenText().contains("We are opening in Groningen soon."));

        // A link that needs a login is kept and opens once the member has logged in.
        assertTrue(open("/my-vouchers/") instanceof LoginActivity);
        host.type(R.id.input_email, "anna@example.com");
        host.type(R.id.input_password, "Welkom123!");
        assertTrue(host.tap(R.id.btn_login) instanceof VoucherActivity);

        open("/in-app-browser/?drawer_title=About%20us&url=https%3A%2F%2Fwww.galralix.nl%2Fabout%2F");
        ViewGroup sheet = ShadowDialog.getLatestDialog().findViewById(R.id.container);
        assertTrue(host.screenText(), host.screenText().contains("About us") && sheet.getChildCount() > 0);
    }

    /** The user opens a link of the site; the system hands it to the app's launcher. */
    private android.app.Activity open(String path) {
        host.leave();
        return host.openLink(path);
    }
}
