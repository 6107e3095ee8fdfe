package app.nl.galralix.reservations;

import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nl.galralix.AppHost;
import app.nl.galralix.MemberVouchersByActivity;
import app.nl.galralix.R;
import app.nl.galralix.features.reservations.MyReservationsActivity;

/** Job 18: anna books date, time and persons with her bought voucher from her reservations, sees the booking, its vouchers and details (also after turning the device), cancels it. */
@RunWith(RobolectricTestRunner.class)
public class ReservationTest {
    @Test
    public void reserveAndCancel() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.startOnboarded();
        host.logIn("anna@example.com", "Welkom123!");
        assertTrue(host.openLink("/my-reservations/") instanceof MyReservationsActivity);
        host.tapText("Make a reservation");
        host.tapText("Grachtenvaart Amsterdam");
        assertTrue(host.screenText(), host.screenText().contains("[1 person]")); // the start option
        host.top().recreate(); // the user turns the device at the date step: the flow goes on from its saved state
        host.settle();
        host.tap(R.id.dropdown_num_of_entity);
        ListView persons = host.top().findViewById(R.id.listview); // a wrap_content list in a scroll view lays out one row only
        persons.performItemClick(persons.getAdapter().getView(1, null, persons), 1, 1);
        host.settle();
        LocalDate day = LocalDate.now().plusDays(3);
        host.tapDay(host.top().findViewById(R.id.calendar_recycler_view), day);
        host.tapText("13:00");
        assertTrue(host.screenText(), host.screenText().contains("2 persons"));
        host.top().recreate(); // and again at the last step
        host.settle();
        host.tapText("Place reservation");
        host.top().recreate(); // the user turns the device: the vouchers screen is made anew from its saved state
        host.settle();
        host.tapText("Voucher 1");
        host.tapText("Voucher 2");
        host.tap(R.id.btn_multiselect);
        String kept = AppHost.API.reservations();
        assertTrue(kept, kept.contains("\"voucher\":\"v-anna-1\"") && kept.contains("\"date\":\"" + day + "\",\"time\":\"13:00\",\"persons\":2"));
        assertTrue(host.screenText(), host.screenText().contains("Grachtenvaart Amsterdam | " + day + " 13:00 | Canal tour in an open boat | 2 persons"));

        host.tapText("Grachtenvaart Amsterdam");
        assertTrue(host.tapText("View voucher") instanceof MemberVouchersByActivity);
        assertTrue(host.screenText(), host.screenText().contains("Booked for " + day + " 13:00"));
        host.pressBack();
        host.tapText("Grachtenvaart Amsterdam");
        host.tapText("View reservation");
        host.top().recreate(); // the user turns the device: the reservation's details are made anew from their saved state
        host.settle();
        assertTrue(((MyReservationsActivity) host.top()).getSupportFragmentManager().findFragmentByTag("RESERVATION_DETAIL").isVisible());
        assertTrue(host.screenText(), host.screenText().startsWith("Book at Grachtenvaart Amsterdam"));
        host.pressBack();

        host.tapText("Grachtenvaart Amsterdam");
        host.tapText("Cancel reservation");
        assertTrue(host.screenText(), host.screenText().contains("Your reservation has been cancelled."));
        host.tapText("OK");
        assertTrue(AppHost.API.reservations(), AppHost.API.reservations().contains("\"cancelled\":true"));
    }
}
