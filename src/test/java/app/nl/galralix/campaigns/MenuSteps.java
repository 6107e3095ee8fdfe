package app.nl.galralix.campaigns;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.AppHost;
import app.nl.galralix.R;

/** The user's way to a campaign in the menu tab: scroll the menu until the row shows, then tap it. */
final class MenuSteps {
    private MenuSteps() {
    }

    static Activity open(AppHost host, String label) {
        host.tap(R.id.action_menu);
        RecyclerView menu = host.top().findViewById(R.id.menuRecyclerView);
        for (int i = 0; i < menu.getAdapter().getItemCount() && !host.screenText().contains(label); i++) {
            menu.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return host.tapText(label);
    }
}
