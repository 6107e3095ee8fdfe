package app.nl.galralix.campaigns;

import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nl.galralix.AppHost;
import app.nl.galralix.R;
import app.nl.galralix.features.game.GameViewActivity;

/** Job 28, game: from the menu the member picks an avatar, joins and plays a round against the house; the server's rules decide it. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    @Test
    public void playARound() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.startOnboarded();
        host.logIn("anna@example.com", "Welkom123!");
        assertTrue(host.openMenuItem("Rock, paper, scissors") instanceof GameViewActivity);
        // The avatar picker opens over the game: the user taps the first avatar and joins.
        for (Fragment f : ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                RecyclerView avatars = ((DialogFragment) f).getDialog().findViewById(R.id.rv_avatar);
                avatars.findViewHolderForAdapterPosition(0).itemView.performClick();
            }
        }
        host.settle();
        host.tap(R.id.btn_scissor); // the server's house plays paper in the first round
        assertTrue(host.screenText(), host.screenText().contains("1 wins"));
        assertEquals("Galralix", ((TextView) host.top().findViewById(R.id.tv_player_two)).getText().toString());
    }
}
