package app.nl.galralix.deals;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nl.galralix.AppHost;
import app.nl.galralix.R;
import app.nl.galralix.features.details.hotels.HotelDealActivity;
import app.nl.galralix.features.payment.PaymentActivity;

/**
 * Job 15: a hotel deal opens in the hotel screen with its arrangements and calendar; a stay is priced per night and
 * room, and the cart offers the deal's other room; offline, the screen made anew ends its loading and shows the error.
 */
@RunWith(RobolectricTestRunner.class)
public class HotelDealTest {
    @Test
    public void hotelDealShowsArrangements() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.startOnboarded();
        host.logIn("anna@example.com", "Welkom123!");
        host.leave();
        assertTrue(host.openLink("/amsterdam/deal/d-ams-hotel/") instanceof HotelDealActivity);
        String screen = host.screenText();
        assertTrue(screen, screen.contains("Overnight stay with breakfast") && screen.contains("Standard room") && screen.contains("€89"));
        // 3 Deluxe rooms (EUR 119 a night) for 2 nights; the list lays out one arrangement at a time.
        ((RecyclerView) host.top().findViewById(R.id.deal_arrangements_view).findViewById(R.id.recyclerView)).scrollToPosition(1);
        host.settle();
        host.tapText("Deluxe room");
        host.top().findViewById(R.id.amountOptionSelectView).findViewById(R.id.iv_add_button).performClick();
        host.settle();
        LocalDate from = LocalDate.now().plusDays(1);
        host.tapDay(host.top().findViewById(R.id.calendarRecyclerView), from);
        host.tapDay(host.top().findViewById(R.id.calendarRecyclerView), from.plusDays(2));
        assertTrue(host.screenText(), host.screenText().contains("2 nights") && host.screenText().contains("714"));
        assertTrue(host.tap(R.id.button_container) instanceof PaymentActivity);
        assertTrue(host.screenText(), host.screenText().contains("€714"));
        // The order's second row (the list lays out only its first) offers the deal's other room.
        ListView rows = host.top().findViewById(R.id.listview_payment_overview);
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        host.settle();
        assertTrue(host.screenText(), host.screenText().contains("Standard room"));
        // Offline, the hotel screen made anew (the user turns the device) ends its loading and says so.
        host.leave();
        host.openLink("/amsterdam/deal/d-ams-hotel/");
        AppHost.API.stop();
        host.top().recreate();
        host.settle();
        assertFalse(host.top().findViewById(R.id.arrangementAvailabilityView).findViewById(R.id.progressWheel).isShown());
        assertNotNull(host.dialog());
    }
}
