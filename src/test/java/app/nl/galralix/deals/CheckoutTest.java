package app.nl.galralix.deals;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import java.time.LocalDate;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nl.galralix.AppHost;
import app.nl.galralix.R;
import app.nl.galralix.features.payment.PaymentActivity;
import app.nl.galralix.services.rest.service.RestService;

/**
 * Jobs 14 and 17: a member picks an amount, a date and a time on a deal; the cart's total is computed from the deal's
 * price; the provider (billing stand-in) refuses a card, and paying with iDEAL goes to the provider's page and the cart
 * ends unpaid, each with the app's message; a donation that the member's credit covers is paid; a time picked again in
 * the cart is kept when the member goes back before the server answers.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    @Test
    public void cardAndIdealEndUnpaidCreditPays() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.startOnboarded();
        host.logIn("anna@example.com", "Welkom123!");
        host.leave();
        sushiCart(host);
        host.tap(R.id.rl_btn_payment);
        assertTrue(host.screenText(), host.screenText().contains("iDEAL | Credit card | Bancontact | Bank transfer"));
        host.tapItem("Credit card");
        host.type(R.id.input_cardnumber, "4111111111111111");
        host.type(R.id.input_month, "12");
        host.type(R.id.input_year, "30");
        host.type(R.id.input_cvccode, "737");
        host.tap(R.id.rl_btn_payment);
        assertTrue(host.screenText(), host.screenText().contains("Your Credit card payment was not completed."));
        host.tapText("OK");
        host.leave();

        sushiCart(host);
        host.tap(R.id.rl_btn_payment);
        host.tapItem("iDEAL");
        host.tapItem("ING");
        // The provider's page opens outside the app; the app then reloads the cart and its status.
        for (int i = 0; i < 5 && !host.screenText().contains("Your ING payment"); i++) host.settle();
        assertTrue(host.screenText(), host.screenText().contains("Your ING payment was not completed."));
        assertTrue(AppHost.API.requests().stream().anyMatch(r -> r.matches("GET /cart/\\w+/pay/")));
        // The cart is released meanwhile, and the member turns the device while the status screen polls: the answer
        // that reports the ready cart reaches the screen that is gone, and the app carries on.
        Matcher cart = Pattern.compile("GET /cart/(\\w+)/pay/").matcher(AppHost.API.requests().toString());
        assertTrue(cart.find() && RestService.getSDEndPoint().releaseCart(cart.group(1)).execute().isSuccessful());
        host.top().recreate();
        int polls = Collections.frequency(AppHost.API.requests(), "GET /cart/" + cart.group(1) + "/status/");
        for (int i = 0; i < 100 && Collections.frequency(AppHost.API.requests(), "GET /cart/" + cart.group(1) + "/status/") == polls; i++) Thread.sleep(50);
        host.settle();
        host.leave();

        // The member picks 20:30 instead in the cart and, as the loader gives up on a slow line, goes back before the
        // server answers: the answer then leaves the cart as it is, with the new time, and asks nothing.
        LocalDate day = sushiCart(host);
        host.tapItem(day + " 19:00");
        ListView times = host.top().findViewById(R.id.listview); // a wrap_content list in a scroll view lays out one row only
        times.performItemClick(times.getAdapter().getView(2, null, times), 2, 2);
        host.pressBack();
        assertFalse(host.screenText(), host.screenText().contains("Do you want to cancel this order?"));
        assertTrue(host.screenText(), host.screenText().contains("iDEAL | Credit card"));
        host.pressBack();
        assertTrue(host.screenText(), host.screenText().contains(day + " 20:30"));
        host.leave();

        host.openLink("/haarlem/deal/d-hlm-donation/");
        assertTrue(host.tapText("Buy for € 5.00") instanceof PaymentActivity);
        host.tap(R.id.rl_btn_payment);
        assertTrue(host.screenText(), host.screenText().contains("Payment successful"));
        assertTrue(AppHost.API.member("anna@example.com").contains("\"credits\":750"));
    }

    /** From the launcher: the sushi deal for 2 persons, on its next open day at 19:00, in the cart; returns the day. */
    private static LocalDate sushiCart(AppHost host) {
        host.start();
        host.tap(R.id.action_home);
        host.tapText("All-you-can-eat sushi");
        host.tapText("1 person");
        host.tapText("2 persons");
        // The sushi deal is open Wednesday to Sunday: the next such day.
        LocalDate day = LocalDate.now().plusDays(1);
        while (day.getDayOfWeek().getValue() < 3) day = day.plusDays(1);
        host.tapDay(host.top().findViewById(R.id.calendar_recycler_view), day);
        assertTrue(host.tapText("19:00") instanceof PaymentActivity);
        assertTrue(host.screenText(), host.screenText().contains("€49,90"));
        return day;
    }
}
