/*
 * Binds the multi_deal_sheet_drawer layout, a ConstraintLayout root holding a drawer LinearLayout,
 * a divider, a close ImageView, a RecyclerView, and title and subtitle TextViews. bind looks up
 * six descendants by id in field order and takes multiBottomSheetContainer straight from the root,
 * so the binding holds the root both there and in rootView. The first missing id ends bind with a
 * NullPointerException naming it; only a complete tree yields a binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class MultiDealSheetDrawerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout bottomSheetDrawer;

    /**
     * Typed as plain View, so any view class carrying this id passes; only its presence is
     * checked.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView ivCloseButton;

    @NonNull
    public final ConstraintLayout multiBottomSheetContainer;

    /**
     * Found and stored only; its adapter and layout manager are not set by this class.
     */
    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; bind is the only caller, and it passes the root twice, as rootView and as
     * multiBottomSheetContainer.
     */
    private MultiDealSheetDrawerBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout bottomSheetDrawer, @NonNull View divider,
            @NonNull ImageView ivCloseButton, @NonNull ConstraintLayout multiBottomSheetContainer,
            @NonNull RecyclerView recyclerview, @NonNull TextView tvSubtitle,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.bottomSheetDrawer = bottomSheetDrawer;
        this.divider = divider;
        this.ivCloseButton = ivCloseButton;
        this.multiBottomSheetContainer = multiBottomSheetContainer;
        this.recyclerview = recyclerview;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MultiDealSheetDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MultiDealSheetDrawerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the ConstraintLayout root rather than parent;
        // the root is added only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.multi_deal_sheet_drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MultiDealSheetDrawerBinding bind(@NonNull View rootView) {
        // The first view that is not found breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.bottom_sheet_drawer;
            LinearLayout bottomSheetDrawer = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetDrawer == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.iv_close_button;
            ImageView ivCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseButton == null) {
                break missingId;
            }

            // Cast from the root instead of looked up, because findChildViewById only searches
            // descendants; it cannot fail, and id stays at R.id.iv_close_button until the
            // recyclerview lookup reassigns it.
            ConstraintLayout multiBottomSheetContainer = (ConstraintLayout) rootView;

            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new MultiDealSheetDrawerBinding((ConstraintLayout) rootView, bottomSheetDrawer,
                    divider, ivCloseButton, multiBottomSheetContainer, recyclerview, tvSubtitle,
                    tvTitle);
        }
        // Reached only through a break, so id names the first lookup that came back null, in the
        // order bottom_sheet_drawer, divider, iv_close_button, recyclerview, tv_subtitle,
        // tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
