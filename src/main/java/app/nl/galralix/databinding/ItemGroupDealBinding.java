/*
 * Wraps an inflated group-deal item containing a card, an image preview, a container and a
 * RecyclerView for pills. inflate builds the tree from item_group_deal and passes it to bind. bind
 * casts the root first, then resolves the four children by id in order and throws with the first
 * missing id. The cv field is the root itself.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemGroupDealBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView; bind casts the root into it.
     */
    @NonNull
    public final RelativeLayout cv;

    @NonNull
    public final CardView cvDeal;

    @NonNull
    public final ImageView ivDealImagePreview;

    @NonNull
    public final LinearLayout llDealItem;

    /**
     * bind does not set an adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvPills;

    private ItemGroupDealBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cv,
            @NonNull CardView cvDeal, @NonNull ImageView ivDealImagePreview,
            @NonNull LinearLayout llDealItem, @NonNull RecyclerView rvPills) {
        this.rootView = rootView;
        this.cv = cv;
        this.cvDeal = cvDeal;
        this.ivDealImagePreview = ivDealImagePreview;
        this.llDealItem = llDealItem;
        this.rvPills = rvPills;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGroupDealBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGroupDealBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation keeps the returned view the item itself; if attachToParent is true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_group_deal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGroupDealBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The cast comes before id is first assigned, so a wrong root type throws
            // ClassCastException rather than the missing-view exception.
            RelativeLayout cv = (RelativeLayout) rootView;

            id = R.id.cv_deal;
            CardView cvDeal = ViewBindings.findChildViewById(rootView, id);
            if (cvDeal == null) {
                break missingId;
            }

            id = R.id.iv_deal_image_preview;
            ImageView ivDealImagePreview = ViewBindings.findChildViewById(rootView, id);
            if (ivDealImagePreview == null) {
                break missingId;
            }

            id = R.id.ll_deal_item;
            // Must be a LinearLayout under the root, not the root itself.
            LinearLayout llDealItem = ViewBindings.findChildViewById(rootView, id);
            if (llDealItem == null) {
                break missingId;
            }

            id = R.id.rv_pills;
            RecyclerView rvPills = ViewBindings.findChildViewById(rootView, id);
            // Assigned as RecyclerView; a view of another class with this id would throw
            // ClassCastException at this assignment.
            if (rvPills == null) {
                break missingId;
            }

            return new ItemGroupDealBinding((RelativeLayout) rootView, cv, cvDeal, ivDealImagePreview,
                    llDealItem, rvPills);
        }
        // Example: if cv_deal exists but iv_deal_image_preview does not, the break leaves id at
        // R.id.iv_deal_image_preview, whose full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
