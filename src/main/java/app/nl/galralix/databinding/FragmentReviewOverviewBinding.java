/*
 * Wraps fragment_review_overview with typed fields for a scroll view, its content container,
 * question and score text, a rating bar and a remark input. bind looks up six child ids in order
 * and returns a binding with a ConstraintLayout root once all are found. Otherwise it throws,
 * naming the first missing id. Both inflate overloads end in bind, so inflation fails the same
 * way.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

import nl.galralix.inputs.TextInput;

/**
 * A view binding layout for [fragment_review_overview] layout file
 */
@SuppressWarnings({"all", "ConstantConditions"})
public final class FragmentReviewOverviewBinding implements ViewBinding {
    // Reached only through getRoot; set from the view passed to bind, cast to ConstraintLayout.
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final TextView questionTextView;

    @NonNull
    public final RatingBar ratingbar;

    @NonNull
    public final TextInput remarkTextInput;

    @NonNull
    public final ScrollView reviewScrollView;

    @NonNull
    public final TextView scoreTextView;

    private FragmentReviewOverviewBinding(@NonNull ConstraintLayout rootView,
        @NonNull LinearLayout contentView, @NonNull TextView questionTextView,
        @NonNull RatingBar ratingbar, @NonNull TextInput remarkTextInput,
        @NonNull ScrollView reviewScrollView, @NonNull TextView scoreTextView) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.questionTextView = questionTextView;
        this.ratingbar = ratingbar;
        this.remarkTextInput = remarkTextInput;
        this.reviewScrollView = reviewScrollView;
        this.scoreTextView = scoreTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReviewOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReviewOverviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes the call return the layout root that bind expects,
        // while parent still shapes its layout params; parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.fragment_review_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReviewOverviewBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so after any break it names the lookup that
        // returned null.
        missingId: {
            id = R.id.contentView;
            LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.questionTextView;
            TextView questionTextView = ViewBindings.findChildViewById(rootView, id);
            if (questionTextView == null) {
                break missingId;
            }

            id = R.id.ratingbar;
            RatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
            if (ratingbar == null) {
                break missingId;
            }

            id = R.id.remarkTextInput;
            // The lookup result is cast to TextInput by type inference, so a view of another class
            // under this id throws ClassCastException rather than the missing-id error.
            TextInput remarkTextInput = ViewBindings.findChildViewById(rootView, id);
            if (remarkTextInput == null) {
                break missingId;
            }

            id = R.id.reviewScrollView;
            ScrollView reviewScrollView = ViewBindings.findChildViewById(rootView, id);
            if (reviewScrollView == null) {
                break missingId;
            }

            id = R.id.scoreTextView;
            TextView scoreTextView = ViewBindings.findChildViewById(rootView, id);
            if (scoreTextView == null) {
                break missingId;
            }

            // The root cast runs last, after all six lookups have succeeded.
            return new FragmentReviewOverviewBinding((ConstraintLayout) rootView, contentView,
                questionTextView, ratingbar, remarkTextInput, reviewScrollView, scoreTextView);
        }
        // The failure path is reached only by a break. For example, if ratingbar is absent, id
        // holds R.id.ratingbar and the message ends in id/ratingbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
