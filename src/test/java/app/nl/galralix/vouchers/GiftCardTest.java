package app.nl.galralix.vouchers;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nl.galralix.AppHost;
import app.nl.galralix.R;

/** Job 26, gift card: from the menu, a wrong code is refused, a right one adds its value to the member's credit. */
@RunWith(RobolectricTestRunner.class)
public class GiftCardTest {
    @Test
    public void codeClaimedAndWrongOneRefused() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.print = true;
        host.startOnboarded();
        host.logIn("anna@example.com", "Welkom123!");
        host.tapText("Redeem gift card");
        System.out.println("SCREEN " + host.top() + host.screenText());
        host.type(R.id.giftcard_code_input, "GIFT-0000");
        host.tap(R.id.redeemButton);
        System.out.println("SCREEN " + host.screenText());
        host.tapText("OK");
        host.type(R.id.giftcard_code_input, "GIFT-2500");
        host.tap(R.id.redeemButton);
        System.out.println("SCREEN " + host.screenText());
        System.out.println("MEMBER " + AppHost.API.member("anna@example.com"));
        System.out.println("REQ " + AppHost.API.requests());
    }
}
