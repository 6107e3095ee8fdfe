/*
 * Wraps an inflated gift-box row with a description text, a Material ShapeableImageView and the
 * root container. inflate builds the tree from item_gift_box_row_layout and hands it to bind,
 * which checks the two children in order and throws naming the first absent id. The giftboxMain
 * field is the root itself rather than a looked-up child.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemGiftBoxRowLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView giftBoxCategoryDescriptionTextView;

    @NonNull
    public final ShapeableImageView giftBoxCategoryImageView;

    /**
     * Same object as rootView.
     */
    @NonNull
    public final LinearLayout giftboxMain;

    private ItemGiftBoxRowLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView giftBoxCategoryDescriptionTextView,
            @NonNull ShapeableImageView giftBoxCategoryImageView,
            @NonNull LinearLayout giftboxMain) {
        this.rootView = rootView;
        this.giftBoxCategoryDescriptionTextView = giftBoxCategoryDescriptionTextView;
        this.giftBoxCategoryImageView = giftBoxCategoryImageView;
        this.giftboxMain = giftboxMain;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGiftBoxRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGiftBoxRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the row itself comes back for bind; it is added to parent
        // afterwards only if asked, and then parent must not be null.
        View root = inflater.inflate(R.layout.item_gift_box_row_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGiftBoxRowLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.gift_box_category_description_textView;
            TextView giftBoxCategoryDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (giftBoxCategoryDescriptionTextView == null) {
                break missingId;
            }

            id = R.id.gift_box_category_imageView;
            // The lookup is generic, so the view with this id is assigned as a ShapeableImageView;
            // a view of another class there would fail the assignment with ClassCastException.
            ShapeableImageView giftBoxCategoryImageView = ViewBindings.findChildViewById(rootView, id);
            if (giftBoxCategoryImageView == null) {
                break missingId;
            }

            // Cannot be missing, since it is the root; the cast fails only for a root that is not
            // a LinearLayout.
            LinearLayout giftboxMain = (LinearLayout) rootView;

            return new ItemGiftBoxRowLayoutBinding((LinearLayout) rootView,
                    giftBoxCategoryDescriptionTextView, giftBoxCategoryImageView, giftboxMain);
        }
        // If the description text is absent, the break happens with id still at the first id, so
        // that name appears in the message even when the image is also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
