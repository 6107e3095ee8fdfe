package app.nl.galralix.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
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
        field(host.top().findViewById(id)).performClick();
        return host.settle();
    }

    /** The user presses back. */
    static Activity back(AppHost host) {
        host.top().onBackPressed();
        return host.settle();
    }

    /** Types into the input with this id inside root (a page of a pager, where each page has the same ids). */
    static void type(View root, int id, String text) {
        EditText f = field(root.findViewById(id));
        f.requestFocus();
        f.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row of a list view (an AdapterView) that shows this text. */
    static Activity tapRow(AppHost host, String text) {
        View v = find(host.top().getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        AdapterView<?> list = (AdapterView<?>) v.getParent();
        int position = list.getPositionForView(v);
        list.performItemClick(v, position, list.getItemIdAtPosition(position));
        return host.settle();
    }

    private static EditText field(View v) {
        if (v instanceof EditText) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText f = field(((ViewGroup) v).getChildAt(i));
            if (f != null) return f;
        }
        return null;
    }

    private static View find(View v, String text) {
        if (v.isShown() && v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
