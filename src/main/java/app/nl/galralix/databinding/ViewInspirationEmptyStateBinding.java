/*
 * Binds the view_inspiration_empty_state layout: a ConstraintLayout root holding title, subtitle
 * and button TextViews. bind takes rootEmptyState from the root itself, then looks up the three
 * TextViews by id and throws a NullPointerException naming the first one missing. The resulting
 * binding exposes the root twice, through getRoot and through rootEmptyState.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ViewInspirationEmptyStateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, so visibility changes on either affect the whole inflated layout.
     */
    @NonNull
    public final ConstraintLayout rootEmptyState;

    /**
     * A TextView, not a Button, so any click handling on it is attached by the caller.
     */
    @NonNull
    public final TextView tvEmptyStateButton;

    @NonNull
    public final TextView tvEmptyStateSubtitle;

    @NonNull
    public final TextView tvEmptyStateTitle;

    private ViewInspirationEmptyStateBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rootEmptyState, @NonNull TextView tvEmptyStateButton,
            @NonNull TextView tvEmptyStateSubtitle, @NonNull TextView tvEmptyStateTitle) {
        this.rootView = rootView;
        this.rootEmptyState = rootEmptyState;
        this.tvEmptyStateButton = tvEmptyStateButton;
        this.tvEmptyStateSubtitle = tvEmptyStateSubtitle;
        this.tvEmptyStateTitle = tvEmptyStateTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewInspirationEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewInspirationEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so root is the ConstraintLayout itself; with
        // attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.view_inspiration_empty_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewInspirationEmptyStateBinding bind(@NonNull View rootView) {
        // The first view that is not found breaks out with its id for the error message.
        int id;
        missingId: {
            // This cast runs before any id is assigned, which is allowed because no break precedes
            // the first assignment; a root that is not a ConstraintLayout throws
            // ClassCastException before any lookup.
            ConstraintLayout rootEmptyState = (ConstraintLayout) rootView;

            // Each field holds the view that carries the id assigned just above it.
            id = R.id.tv_empty_state_button;
            TextView tvEmptyStateButton = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyStateButton == null) {
                break missingId;
            }

            id = R.id.tv_empty_state_subtitle;
            TextView tvEmptyStateSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyStateSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_empty_state_title;
            TextView tvEmptyStateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyStateTitle == null) {
                break missingId;
            }

            return new ViewInspirationEmptyStateBinding((ConstraintLayout) rootView,
                    rootEmptyState, tvEmptyStateButton, tvEmptyStateSubtitle, tvEmptyStateTitle);
        }
        // Only a break reaches here, so id already holds the first of the three TextView ids whose
        // lookup returned null, and getResourceName turns it into a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
