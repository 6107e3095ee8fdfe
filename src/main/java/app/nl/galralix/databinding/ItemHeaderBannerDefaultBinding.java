/*
 * Wraps an inflated header banner layout whose ConstraintLayout root has a card, a linear
 * container, three image views and a caption text among its descendants. inflate builds the tree
 * from item_header_banner_default and passes it to bind, which checks six ids in a fixed order and
 * throws with the first missing one. rootLayout is the root itself, cast only after every lookup
 * has passed, so no id check covers it.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemHeaderBannerDefaultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView headerBannerBackgroundIv;

    @NonNull
    public final TextView headerBannerCaptionTv;

    @NonNull
    public final CardView headerBannerContainer;

    @NonNull
    public final ImageView headerBannerLeadingIv;

    @NonNull
    public final LinearLayout headerBannerLl;

    @NonNull
    public final ImageView headerBannerTrailingIv;

    /**
     * Aliases rootView; filled by casting the root, not by a lookup.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Private; bind is the only caller and passes non-null views for every parameter.
     */
    private ItemHeaderBannerDefaultBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView headerBannerBackgroundIv, @NonNull TextView headerBannerCaptionTv,
            @NonNull CardView headerBannerContainer, @NonNull ImageView headerBannerLeadingIv,
            @NonNull LinearLayout headerBannerLl, @NonNull ImageView headerBannerTrailingIv,
            @NonNull ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.headerBannerBackgroundIv = headerBannerBackgroundIv;
        this.headerBannerCaptionTv = headerBannerCaptionTv;
        this.headerBannerContainer = headerBannerContainer;
        this.headerBannerLeadingIv = headerBannerLeadingIv;
        this.headerBannerLl = headerBannerLl;
        this.headerBannerTrailingIv = headerBannerTrailingIv;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHeaderBannerDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a parentless, unattached inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHeaderBannerDefaultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the banner root rather than parent because attachment is requested as false; the
        // real attach follows and requires a non-null parent.
        View root = inflater.inflate(R.layout.item_header_banner_default, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHeaderBannerDefaultBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.header_banner_background_iv;
            // findChildViewById returns null when no descendant carries the id, which leads to the
            // break below.
            ImageView headerBannerBackgroundIv = ViewBindings.findChildViewById(rootView, id);
            if (headerBannerBackgroundIv == null) {
                break missingId;
            }

            id = R.id.header_banner_caption_tv;
            TextView headerBannerCaptionTv = ViewBindings.findChildViewById(rootView, id);
            if (headerBannerCaptionTv == null) {
                break missingId;
            }

            id = R.id.header_banner_container;
            // The view with this id is assigned as a CardView; another class would throw
            // ClassCastException here.
            CardView headerBannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (headerBannerContainer == null) {
                break missingId;
            }

            id = R.id.header_banner_leading_iv;
            ImageView headerBannerLeadingIv = ViewBindings.findChildViewById(rootView, id);
            if (headerBannerLeadingIv == null) {
                break missingId;
            }

            id = R.id.header_banner_ll;
            LinearLayout headerBannerLl = ViewBindings.findChildViewById(rootView, id);
            if (headerBannerLl == null) {
                break missingId;
            }

            id = R.id.header_banner_trailing_iv;
            ImageView headerBannerTrailingIv = ViewBindings.findChildViewById(rootView, id);
            if (headerBannerTrailingIv == null) {
                break missingId;
            }

            // A wrong root type fails only here, after all six lookups, with ClassCastException
            // instead of the missing-view exception.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            return new ItemHeaderBannerDefaultBinding((ConstraintLayout) rootView,
                    headerBannerBackgroundIv, headerBannerCaptionTv, headerBannerContainer,
                    headerBannerLeadingIv, headerBannerLl, headerBannerTrailingIv, rootLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if the caption and trailing image are both missing, the caption check breaks
        // first, id stays at R.id.header_banner_caption_tv, and only that name is reported; the
        // trailing image is never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
