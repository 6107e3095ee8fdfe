package app.nl.galralix.vouchers;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nl.galralix.AppHost;
import app.nl.galralix.R;
import app.nl.galralix.VoucherActivity;

/** Job 25, vouchers: the member's list from the menu, a voucher opened with its code, a review sent. */
@RunWith(RobolectricTestRunner.class)
public class VouchersTest {
    @Test
    public void listOpenAndReview() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.print = true;
        host.startOnboarded();
        host.logIn("anna@example.com", "Welkom123!");
        RecyclerView menu = host.top().findViewById(R.id.menuRecyclerView);
        menu.scrollToPosition(0);
        host.settle();
        assertTrue(host.tapText("My vouchers") instanceof VoucherActivity);
        assertTrue(host.screenText().contains("GV-4821-7730 • Canal tour in an open boat"));

        host.tapText("Grachtenvaart Amsterdam");
        host.tapText("View voucher");
        assertTrue(host.screenText().contains("Valid until"));
        host.top().onBackPressed();
        host.settle();

        host.tapText("Grachtenvaart Amsterdam");
        host.tapText("Write a review");
        rateAll(host.top().getWindow().getDecorView());
        host.tap(R.id.buttonContainer);
        host.tap(R.id.buttonContainer);
        System.out.println("SCREEN " + host.screenText());
        host.tap(R.id.buttonContainer);
        System.out.println("SCREEN " + host.screenText());
        System.out.println("REC " + AppHost.API.received());
        System.out.println("REQ " + AppHost.API.requests());
    }

    /** The user gives four stars to each question. */
    private static void rateAll(View v) {
        if (v instanceof RatingBar) ((RatingBar) v).setRating(4);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) rateAll(((ViewGroup) v).getChildAt(i));
    }
}
