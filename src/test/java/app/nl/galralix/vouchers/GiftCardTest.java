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
        host.startOnboarded();
        host.logIn("anna@example.com", "Welkom123!");
        host.openMenuItem("Redeem gift card");
        host.type(R.id.giftcard_code_input, "GIFT-0000");
        host.tap(R.id.redeemButton);
        assertTrue(host.screenText().contains("This code is invalid."));
        host.tapText("OK");
        host.type(R.id.giftcard_code_input, "GIFT-2500");
        host.tap(R.id.redeemButton);
        assertTrue(host.screenText().contains("€ 25.00 has been added to your credit."));
        assertTrue(AppHost.API.member("anna@example.com").contains("\"credits\":3750"));
    }
}
