package app.nl.galralix.vouchers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;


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
        host.startOnboarded();
        host.logIn("anna@example.com", "Welkom123!");
        assertTrue(host.openMenuItem("My vouchers") instanceof VoucherActivity);
        assertTrue(host.screenText().contains("GV-4821-7730 • Canal tour in an open boat"));
        assertFalse(host.screenText().contains("You have no active vouchers yet."));

        host.tapText("Grachtenvaart Amsterdam");
        host.tapText("View voucher");
        assertTrue(host.screenText().contains("Valid until"));
        host.pressBack();

        host.tapText("Grachtenvaart Amsterdam");
        host.tapText("Write a review");
        for (int question = 0; question < 3; question++) {
            rateAll(host.top().getWindow().getDecorView());
            host.tap(R.id.buttonContainer);
        }
        host.type(R.id.remarkTextInput, "Lovely trip on the canals");
        host.tap(R.id.buttonContainer);
        assertTrue(host.screenText(), host.screenText().contains("Thank you!"));
        assertTrue(AppHost.API.requests().contains("POST /company-review-detail/"));
    }

    /** The user gives four stars to each question. */
    private static void rateAll(View v) {
        if (v instanceof RatingBar) ((RatingBar) v).setRating(4);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) rateAll(((ViewGroup) v).getChildAt(i));
    }
}
