package app.nl.galralix.vouchers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;


import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import nl.galralix.inputs.TextInput;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.nl.galralix.AppHost;
import app.nl.galralix.R;
import app.nl.galralix.VoucherActivity;
import app.nl.galralix.fragment.VoucherClaimFragment;

/**
 * Job 25, vouchers: offline the member's list is not there yet (the no-network alert); online the list from the menu, a
 * wrong code claimed, a voucher opened with its code, a review sent.
 */
@RunWith(RobolectricTestRunner.class)
public class VouchersTest {
    @Test
    public void listOpenAndReview() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.startOnboarded();
        host.logIn("anna@example.com", "Welkom123!");
        // Offline with no list fetched yet: the no-network alert, not an empty list.
        network(NetworkInfo.State.DISCONNECTED);
        host.openMenuItem("My vouchers");
        assertTrue(host.screenText(), host.screenText().contains("No network available.") && !host.screenText().contains("no active vouchers"));
        host.tapText("OK");
        network(NetworkInfo.State.CONNECTED);
        assertTrue(host.openMenuItem("My vouchers") instanceof VoucherActivity);
        assertTrue(host.screenText().contains("GV-4821-7730 • Canal tour in an open boat"));
        assertFalse(host.screenText().contains("You have no active vouchers yet."));

        host.tap(R.id.claimButtonContainer);
        host.type(R.id.voucherCodeTextInput, "GV-0000-0000");
        for (Fragment f : ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof VoucherClaimFragment) f.getView().findViewById(R.id.claimButtonContainer).performClick();
        }
        host.settle();
        assertTrue(host.screenText(), host.screenText().contains("[GV-0000-0000] | This code is invalid."));
        host.tapText("OK");
        host.pressBack();

        host.tapText("Grachtenvaart Amsterdam");
        host.tapText("View voucher");
        assertTrue(host.screenText(), host.screenText().contains("Valid until") && !host.screenText().contains("Btn"));
        // She turns the phone: the screen is made anew and still shows the voucher.
        host.top().recreate();
        host.settle();
        assertTrue(host.screenText(), host.screenText().contains("Valid until"));
        host.pressBack();

        host.tapText("Grachtenvaart Amsterdam");
        host.tapText("Write a review");
        for (int question = 0; question < 3; question++) {
            rateAll(host.top().getWindow().getDecorView());
            host.tap(R.id.buttonContainer);
        }
        host.tap(R.id.buttonContainer);
        assertTrue(((TextInput) host.top().findViewById(R.id.remarkTextInput)).isErrorEnabled());
        host.tapText("OK");
        host.type(R.id.remarkTextInput, "Lovely trip on the canals");
        host.tap(R.id.buttonContainer);
        assertTrue(host.screenText(), host.screenText().contains("Thank you!"));
        // Two stars of four kept as 5 of 10, beside the seed's 9.
        host.leave();
        host.openLink("/amsterdam/deal/d-ams-cruise/");
        assertTrue(host.screenText(), host.screenText().contains("7,0 | 2 reviews"));
        // Without a last name she is asked for it; the server is down when she taps to add it: an error, no crash.
        host.pressBack();
        host.openMenuItem("Personal details");
        host.type(R.id.input_lastname, "");
        host.tap(R.id.saveAccountDetailsButton);
        host.openMenuItem("My vouchers");
        AppHost.API.setDown(true);
        host.tapText("Add details");
        AppHost.API.setDown(false);
        assertTrue(host.screenText(), host.screenText().contains("Something went wrong on the server."));
    }

    /** The device's Wi-Fi and mobile network go to this state. */
    private static void network(NetworkInfo.State state) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        for (int type : new int[] {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.valueOf(state.name()), type, 0, true, state));
        }
    }

    /** The user gives two stars to each question. */
    private static void rateAll(View v) {
        if (v instanceof RatingBar) ((RatingBar) v).setRating(2);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) rateAll(((ViewGroup) v).getChildAt(i));
    }
}
