/*
 * Drives the app through gift-card redemption as a logged-in member: a refused code, a plain code
 * that raises her credit, and a code whose PIN goes into a bottom sheet; then that credit pays for
 * a booking. The checks read the in-process server's member record. The credit figures therefore
 * build on each other, and the three parts must run in this order.
 */
package app.nl.galralix.vouchers;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.nl.galralix.AppHost;
import app.nl.galralix.R;

/**
 * Job 26, gift card: from the menu, a wrong code is refused, a right one adds its value to the member's credit, a code
 * that needs a PIN asks for it in a sheet; the credit then pays a cart.
 */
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
        // After "€ 25.00" the stored credit rises by 2500, so the member record counts in cents
        // and held 1250 before this code.
        assertTrue(host.screenText().contains("€ 25.00 has been added to your credit."));
        assertTrue(AppHost.API.member("anna@example.com").contains("\"credits\":3750"));

        host.leave();
        host.start();
        host.openMenuItem("Redeem gift card");
        host.type(R.id.giftcard_code_input, "GIFT-5000");
        host.tap(R.id.redeemButton);
        // The PIN sheet is a dialog with its own window, so its input is typed through that
        // window's decor view rather than through the top activity.
        Dialog sheet = ShadowDialog.getLatestDialog();
        AppHost.type(sheet.getWindow().getDecorView(), R.id.inputPinCode, "1234");
        sheet.findViewById(R.id.claimButton).performClick();
        host.settle();
        // GIFT-5000 adds 5000 more cents: 3750 + 5000 = 8750.
        assertTrue(AppHost.API.member("anna@example.com").contains("\"credits\":8750"));

        host.leave();
        host.start();
        host.tapText("All-you-can-eat sushi");
        // Starts tomorrow and moves forward until Wednesday or later (day-of-week value 3 or
        // more). For example, a Monday becomes the Wednesday after it.
        LocalDate day = LocalDate.now().plusDays(1);
        while (day.getDayOfWeek().getValue() < 3) day = day.plusDays(1);
        host.tapDay(host.top().findViewById(R.id.calendar_recycler_view), day);
        host.tapText("19:00");
        host.tap(R.id.rl_btn_payment);
        assertTrue(host.screenText(), host.screenText().contains("Payment successful"));
    }
}
