package app.nl.galralix.deals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nl.galralix.AppHost;
import app.nl.galralix.R;
import app.nl.galralix.features.payment.PaymentActivity;
import app.nl.galralix.features.restaurants.RestaurantDealActivity;

/**
 * Job 19: a restaurant link for 4 persons goes through Navigate to the restaurant deal screen with the seed's deal; the
 * persons choice starts at 4 and opens its list; a day and a time book 4.
 */
@RunWith(RobolectricTestRunner.class)
public class RestaurantDealTest {
    @Test
    public void restaurantLinkOpensRestaurantDeal() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.startOnboarded();
        host.logIn("anna@example.com", "Welkom123!");
        host.leave();
        assertTrue(host.openLink("/restaurant-details/d-ams-sushi/?amount=4") instanceof RestaurantDealActivity);
        String screen = host.screenText();
        assertTrue(screen, screen.contains("All-you-can-eat sushi") && screen.contains("€24,95") && screen.contains("[4 persons]"));
        host.tapText("4 persons");
        RecyclerView persons = host.top().findViewById(R.id.bottomSheetDrawer).findViewById(R.id.recyclerview);
        assertEquals(8, persons.getAdapter().getItemCount());
        // The sushi deal is open Wednesday to Sunday: the next such day.
        LocalDate day = LocalDate.now().plusDays(1);
        while (day.getDayOfWeek().getValue() < 3) day = day.plusDays(1);
        host.tapDay(host.top().findViewById(R.id.calendar_recycler_view), day);
        assertTrue(host.tapText("19:00") instanceof PaymentActivity);
        assertTrue(host.screenText(), host.screenText().contains("€99,80"));
    }
}
