/*
 * Wraps an inflated FAQ row and exposes its divider, extra margin view, disclosure icon, title
 * container, category text and title text as typed fields. inflate builds the tree from item_faq
 * and passes it to bind. bind looks up all six children by id in a fixed order and throws, naming
 * the first one that is absent. No field aliases the root, so getRoot() is the only way to reach
 * it.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemFaqBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View divider;

    /**
     * Plain View, so bind accepts any view type carrying the extra_margin id.
     */
    @NonNull
    public final View extraMargin;

    @NonNull
    public final ImageView imgDisclosure;

    @NonNull
    public final LinearLayout titleContainer;

    @NonNull
    public final TextView txtCategory;

    @NonNull
    public final TextView txtTitle;

    private ItemFaqBinding(@NonNull LinearLayout rootView, @NonNull View divider,
            @NonNull View extraMargin, @NonNull ImageView imgDisclosure,
            @NonNull LinearLayout titleContainer, @NonNull TextView txtCategory,
            @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.extraMargin = extraMargin;
        this.imgDisclosure = imgDisclosure;
        this.titleContainer = titleContainer;
        this.txtCategory = txtCategory;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the row, which bind treats as its root;
        // attachToParent true then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_faq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFaqBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.divider;
            // findChildViewById searches below rootView, so the root's own id would not satisfy
            // any of these checks.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.extra_margin;
            View extraMargin = ViewBindings.findChildViewById(rootView, id);
            if (extraMargin == null) {
                break missingId;
            }

            id = R.id.img_disclosure;
            ImageView imgDisclosure = ViewBindings.findChildViewById(rootView, id);
            if (imgDisclosure == null) {
                break missingId;
            }

            id = R.id.title_container;
            LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }

            id = R.id.txt_category;
            TextView txtCategory = ViewBindings.findChildViewById(rootView, id);
            if (txtCategory == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after all six lookups passed; a
            // different root type throws ClassCastException.
            return new ItemFaqBinding((LinearLayout) rootView, divider, extraMargin, imgDisclosure,
                    titleContainer, txtCategory, txtTitle);
        }
        // Example: with every view present except txt_category, the checks for divider,
        // extra_margin, img_disclosure and title_container pass, id is left at R.id.txt_category,
        // and that name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
