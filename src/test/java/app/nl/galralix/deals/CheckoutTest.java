package app.nl.galralix.deals;

import static org.junit.Assert.assertTrue;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nl.galralix.AppHost;
import app.nl.galralix.R;
import app.nl.galralix.features.payment.PaymentActivity;

/**
 * Jobs 14 and 17: a member picks an amount, a date and a time on a deal; the cart's total is computed from the deal's
 * price; paying with iDEAL goes to the provider's page (billing stand-in) and the cart ends unpaid with the app's message.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    @Test
    public void buyDealEndsUnpaid() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.startOnboarded();
        host.logIn("anna@example.com", "Welkom123!");
        host.tap(R.id.action_home);
        host.tapText("All-you-can-eat sushi");
        host.tapText("1 person");
        host.tapText("2 persons");
        // The sushi deal is open Wednesday to Sunday: the next such day of this month.
        LocalDate day = LocalDate.now().plusDays(1);
        while (day.getDayOfWeek().getValue() < 3) day = day.plusDays(1);
        host.tapText("" + day.getDayOfMonth());
        assertTrue(host.tapText("19:00") instanceof PaymentActivity);
        assertTrue(host.screenText(), host.screenText().contains("€49,90"));
        host.tap(R.id.rl_btn_payment);
        assertTrue(host.screenText(), host.screenText().contains("iDEAL | Credit card | Bancontact | Bank transfer"));
        host.tapItem("iDEAL");
        host.tapItem("ING");
        // The provider's page opens outside the app; the app then reloads the cart and its status.
        for (int i = 0; i < 5 && !host.screenText().contains("Your ING payment"); i++) host.settle();
        assertTrue(host.screenText(), host.screenText().contains("Your ING payment was not completed."));
        assertTrue(AppHost.API.requests().stream().anyMatch(r -> r.matches("GET /cart/\\w+/pay/")));
    }
}
