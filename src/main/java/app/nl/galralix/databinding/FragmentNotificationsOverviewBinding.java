/*
 * Binds the fragment_notifications_overview layout to typed fields: inflate builds the view tree
 * from that layout and passes its root to bind. bind looks up a list view and an empty-state text
 * view by id and wraps them, together with the root, in a new instance whose public final fields
 * callers then read.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class FragmentNotificationsOverviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ListView listView;

    @NonNull
    public final TextView txtEmptyView;

    private FragmentNotificationsOverviewBinding(@NonNull RelativeLayout rootView, @NonNull ListView listView,
            @NonNull TextView txtEmptyView) {
        this.rootView = rootView;
        this.listView = listView;
        this.txtEmptyView = txtEmptyView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNotificationsOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build the root's layout parameters
        // from, so the layout_ attributes on the layout's root element are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNotificationsOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching, so the parent only supplies layout
        // parameters. Attaching is done below with addView, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_notifications_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNotificationsOverviewBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id to report it.
        int id;
        missingId: {
            id = R.id.listView;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.txt_empty_view;
            TextView txtEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (txtEmptyView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a RelativeLayout; it runs only
            // after both children have been found.
            return new FragmentNotificationsOverviewBinding((RelativeLayout) rootView, listView, txtEmptyView);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so a missing list
        // view gives a message ending in id/listView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
