package app.nl.galralix.deals;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.ref.WeakReference;
import java.time.Duration;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nl.galralix.AppHost;
import app.nl.galralix.FragmentActivity;
import app.nl.galralix.MainActivity;
import app.nl.galralix.R;
import app.nl.galralix.features.details.DealActivity;
import app.nl.galralix.features.payment.PaymentActivity;

/**
 * Job 14: a deal tapped on the home tab opens its details with the seed's title, price, reviews and availability, and the
 * WhatsApp button with the server's message, which hides after the server's seconds; what the deal lacks stays hidden;
 * its links open the reviews list and the additional conditions; a donation deal lists its donations and items (the one
 * tapped goes in the cart, also when tapped before logging in) and back closes it; the persons input before an
 * arrangement asks for one and leads to the chosen arrangement's calendar; buying more than the deal allows a member
 * opens the "too much" screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DealDetailsTest {
    @Test
    public void dealFromHomeShowsDetails() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.startOnboarded();
        assertTrue(host.tapText("All-you-can-eat sushi") instanceof DealActivity);
        String screen = host.screenText();
        assertTrue(screen, screen.contains("All-you-can-eat sushi") && screen.contains("€24,95") && screen.contains("€39,95"));
        assertTrue(screen, screen.contains("Lovely sushi and quick service.") && screen.contains("3 reviews"));
        assertTrue(AppHost.API.requests().contains("GET /V3/calendar/buy-with-availability/d-ams-sushi/amount/1/"));
        assertTrue(screen, screen.contains("Questions? Send us a message!"));
        assertFalse(screen, screen.contains("No city found") || screen.contains("Action button"));
        assertFalse(host.top().findViewById(R.id.btn_more_donations).isShown() || host.top().findViewById(R.id.ll_donations_overview).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertFalse(host.screenText().contains("Questions? Send us a message!"));

        tapLink(host, host.top().getWindow().getDecorView(), "3 reviews");
        assertTrue(((DealActivity) host.top()).getSupportFragmentManager().findFragmentByTag("DEAL_REVIEWS").isVisible());
        assertTrue(AppHost.API.requests().contains("GET /company-review/?company=sakura-sushi"));
        host.pressBack();
        tapLink(host, host.top().getWindow().getDecorView(), "Additional conditions");
        assertTrue(host.screenText(), host.screenText().contains("A voucher is valid for six months and cannot be exchanged for cash."));
        host.pressBack();
        host.pressBack();

        // Logged out, a donation item asks for a login first; after it, that item (not the deal) is in the cart.
        host.openLink("/haarlem/deal/d-hlm-donation/");
        host.tapItem("Donate € 10");
        host.type(R.id.input_email, "anna@example.com");
        host.type(R.id.input_password, "Welkom123!");
        assertTrue(host.tap(R.id.btn_login) instanceof PaymentActivity);
        assertTrue(host.screenText(), host.screenText().contains("€10"));
        host.leave();
        host.start();
        host.openLink("/haarlem/deal/d-hlm-donation/");
        assertTrue(host.screenText(), host.screenText().contains("Lotte") && host.screenText().contains("€80"));
        host.tap(R.id.btn_more_donations);
        assertTrue(AppHost.API.requests().contains("GET /deal/donations/d-hlm-donation/?page=2"));
        // The donation deal has no reservation module: back closes it, and nothing keeps the closed screen (as the
        // favourites did). Its items show, and the one tapped goes in the cart.
        WeakReference<Object> details = new WeakReference<>(((DealActivity) host.top()).getSupportFragmentManager().findFragmentByTag("DEAL_DETAILS"));
        assertTrue(host.pressBack() instanceof MainActivity);
        for (int i = 0; i < 5 && details.get() != null; i++) System.gc();
        assertNull(details.get());
        host.openLink("/haarlem/deal/d-hlm-donation/");
        assertTrue(host.tapItem("Donate € 10") instanceof PaymentActivity);
        assertTrue(host.screenText(), host.screenText().contains("€10"));

        // Persons before an arrangement: the server's alert asks for one and its button opens the arrangement sheet;
        // "2 persons" there, then a number of persons, loads that arrangement's calendar.
        host.openLink("/amsterdam/deal/d-ams-spa/");
        host.tapText("1 person");
        assertTrue(host.screenText(), host.screenText().contains("Choose an arrangement first"));
        host.tapText("Choose");
        ((RecyclerView) host.dialog().findViewById(R.id.recyclerview)).getChildAt(1).performClick();
        host.settle();
        assertTrue(host.screenText(), host.screenText().contains("[2 persons]"));
        host.tapText("3 persons");
        assertTrue(AppHost.API.requests().stream().anyMatch(r -> r.startsWith("GET /V3/calendar/buy-with-availability/d-ams-spa-2/amount/3/")));

        // Anna has 2 canal tour vouchers; the deal allows 8 a member.
        host.openLink("/amsterdam/deal/d-ams-cruise/");
        host.tapText("1 person");
        host.tapText("7 persons");
        host.tapDay(host.top().findViewById(R.id.calendar_recycler_view), LocalDate.now().plusDays(1));
        assertTrue(host.tapText("13:00") instanceof FragmentActivity);
        assertTrue(host.screenText(), host.screenText().contains("Continue shopping"));
    }

    /** The user taps the link showing this text inside a text (a list of highlights or terms). */
    private static boolean tapLink(AppHost host, View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText() instanceof Spanned && v.isShown()) {
            Spanned t = (Spanned) ((TextView) v).getText();
            for (ClickableSpan link : t.getSpans(0, t.length(), ClickableSpan.class)) {
                if (t.subSequence(t.getSpanStart(link), t.getSpanEnd(link)).toString().contains(text)) {
                    link.onClick(v);
                    host.settle();
                    return true;
                }
            }
        }
        if (!(v instanceof ViewGroup) || !v.isShown()) return false;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (tapLink(host, ((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}
