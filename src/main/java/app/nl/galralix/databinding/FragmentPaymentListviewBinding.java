/*
 * Maps a tree from fragment_payment_listview, whose root is a ScrollViewBottomFade, to two list
 * views of the app's own ListView class and two text views. inflate builds the tree and calls
 * bind. bind resolves the ids in turn, stops at the first missing one and reports its resource
 * name in a NullPointerException. The root is exposed twice, through getRoot() and through
 * swipeLayout, and both are the same object.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;
import app.nl.galralix.view.ListView;
import app.nl.galralix.view.ScrollViewBottomFade;

public final class FragmentPaymentListviewBinding implements ViewBinding {
    /**
     * Holds the root as a ScrollViewBottomFade; it is the same object as swipeLayout.
     */
    @NonNull
    private final ScrollViewBottomFade rootView;

    @NonNull
    public final ListView listview;

    @NonNull
    public final ListView listviewRecurringContracts;

    /**
     * Not found by id: bind takes it from the root itself, so it and getRoot() always refer to the
     * same view.
     */
    @NonNull
    public final ScrollViewBottomFade swipeLayout;

    @NonNull
    public final TextView txtOtherPaymentMethods;

    @NonNull
    public final TextView txtRecurringContracts;

    private FragmentPaymentListviewBinding(@NonNull ScrollViewBottomFade rootView, @NonNull ListView listview,
            @NonNull ListView listviewRecurringContracts, @NonNull ScrollViewBottomFade swipeLayout,
            @NonNull TextView txtOtherPaymentMethods, @NonNull TextView txtRecurringContracts) {
        this.rootView = rootView;
        this.listview = listview;
        this.listviewRecurringContracts = listviewRecurringContracts;
        this.swipeLayout = swipeLayout;
        this.txtOtherPaymentMethods = txtOtherPaymentMethods;
        this.txtRecurringContracts = txtRecurringContracts;
    }

    @Override
    @NonNull
    public ScrollViewBottomFade getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentListviewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so nothing is attached and the root element's layout_ attributes are
        // dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentListviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; the parent only supplies layout parameters for
        // the root.
        View root = inflater.inflate(R.layout.fragment_payment_listview, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must be non-null, or this throws
            // NullPointerException after inflation.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentListviewBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id to report it.
        int id;
        missingId: {
            id = R.id.listview;
            // ListView is app.nl.galralix.view.ListView, not the android widget; the view under
            // this id must be of that class.
            ListView listview = ViewBindings.findChildViewById(rootView, id);
            if (listview == null) {
                break missingId;
            }

            id = R.id.listview_recurring_contracts;
            ListView listviewRecurringContracts = ViewBindings.findChildViewById(rootView, id);
            if (listviewRecurringContracts == null) {
                break missingId;
            }

            // The root itself is used here instead of a child lookup. If the root is not a
            // ScrollViewBottomFade, this cast throws ClassCastException before either text view is
            // searched, so that error comes before any missing txt_ id would be reported.
            ScrollViewBottomFade swipeLayout = (ScrollViewBottomFade) rootView;

            id = R.id.txt_other_payment_methods;
            TextView txtOtherPaymentMethods = ViewBindings.findChildViewById(rootView, id);
            if (txtOtherPaymentMethods == null) {
                break missingId;
            }

            id = R.id.txt_recurring_contracts;
            TextView txtRecurringContracts = ViewBindings.findChildViewById(rootView, id);
            if (txtRecurringContracts == null) {
                break missingId;
            }

            // The earlier cast of the same object has already succeeded, so this cast cannot fail.
            return new FragmentPaymentListviewBinding((ScrollViewBottomFade) rootView, listview,
                    listviewRecurringContracts, swipeLayout, txtOtherPaymentMethods, txtRecurringContracts);
        }
        // The id is turned into its package:type/entry resource name, so the message shows the XML
        // id of the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
