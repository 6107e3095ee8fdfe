package app.nl.galralix.account;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;

import app.nl.galralix.AppHost;
import app.nl.galralix.R;

/** User steps the account tests share. */
final class Steps {
    private Steps() {
    }

    /** Swipes the row showing this text in a swipe-menu list open and taps its menu button (0 delete, 1 edit). */
    static Activity swipeButton(AppHost host, int listId, String rowText, int button) {
        SwipeMenuListView list = host.top().findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            if (shows(row, rowText)) {
                list.smoothOpenMenu(list.getFirstVisiblePosition() + i);
                ((ViewGroup) row.getChildAt(1)).getChildAt(button).performClick();
                return host.settle();
            }
        }
        throw new AssertionError("no row shows " + rowText);
    }

    /** Taps the field of a picker input, which opens its choices. */
    static Activity tapField(AppHost host, int id) {
        AppHost.edit(host.top().findViewById(id)).performClick();
        return host.settle();
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
