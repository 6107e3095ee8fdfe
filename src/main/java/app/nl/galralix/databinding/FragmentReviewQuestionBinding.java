/*
 * Wraps fragment_review_question, exposing category, question and rating text plus a rating bar
 * under a RelativeLayout root. inflate builds the tree and hands its root to bind. bind checks
 * four ids in order and either builds the binding or throws, naming the first missing id.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

/**
 * A view binding layout for [fragment_review_question] layout file
 */
@SuppressWarnings({"all", "ConstantConditions"})
public final class FragmentReviewQuestionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView categoryTextView;

    @NonNull
    public final TextView questionTextView;

    @NonNull
    public final TextView ratingTextView;

    @NonNull
    public final RatingBar ratingbar;

    // Private constructor; bind is its only caller and passes each view only after that view's
    // null check.
    private FragmentReviewQuestionBinding(@NonNull RelativeLayout rootView,
        @NonNull TextView categoryTextView, @NonNull TextView questionTextView,
        @NonNull TextView ratingTextView, @NonNull RatingBar ratingbar) {
        this.rootView = rootView;
        this.categoryTextView = categoryTextView;
        this.questionTextView = questionTextView;
        this.ratingTextView = ratingTextView;
        this.ratingbar = ratingbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReviewQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    // parent must be non-null when attachToParent is true, since addView is called on it; with
    // false, the caller attaches getRoot() later.
    @NonNull
    public static FragmentReviewQuestionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_review_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReviewQuestionBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return and lands on the throw below, with id still
        // naming the failed lookup.
        missingId: {
            id = R.id.categoryTextView;
            TextView categoryTextView = ViewBindings.findChildViewById(rootView, id);
            if (categoryTextView == null) {
                break missingId;
            }

            id = R.id.questionTextView;
            TextView questionTextView = ViewBindings.findChildViewById(rootView, id);
            if (questionTextView == null) {
                break missingId;
            }

            id = R.id.ratingTextView;
            TextView ratingTextView = ViewBindings.findChildViewById(rootView, id);
            if (ratingTextView == null) {
                break missingId;
            }

            // Last lookup; because the order is fixed, a layout missing both ratingTextView and
            // ratingbar reports ratingTextView.
            id = R.id.ratingbar;
            RatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
            if (ratingbar == null) {
                break missingId;
            }

            // Casting the root to RelativeLayout throws ClassCastException if the layout's root is
            // another type; this runs only after every lookup has passed.
            return new FragmentReviewQuestionBinding((RelativeLayout) rootView, categoryTextView,
                questionTextView, ratingTextView, ratingbar);
        }
        // getResourceName gives the id's package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
