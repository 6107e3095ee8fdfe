/*
 * Wraps an inflated numeric-entity drawer row, exposing its divider, disclosure icon, row
 * container and single text view as typed fields. inflate builds the tree from
 * item_drawer_num_entity and forwards it to bind, which resolves the three children by id in order
 * and throws naming the first absent one. The row container is the root view itself, not a
 * looked-up child.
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

public final class ItemDrawerNumEntityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView imgDisclosure;

    /**
     * Same object as rootView; bind casts the root into this field.
     */
    @NonNull
    public final LinearLayout llDealItem;

    @NonNull
    public final TextView txtEntity;

    private ItemDrawerNumEntityBinding(@NonNull LinearLayout rootView, @NonNull View divider,
            @NonNull ImageView imgDisclosure, @NonNull LinearLayout llDealItem,
            @NonNull TextView txtEntity) {
        this.rootView = rootView;
        this.divider = divider;
        this.imgDisclosure = imgDisclosure;
        this.llDealItem = llDealItem;
        this.txtEntity = txtEntity;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDrawerNumEntityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDrawerNumEntityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater's return value as the new row, not parent; attachment
        // happens in the next step and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_drawer_num_entity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDrawerNumEntityBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.img_disclosure;
            ImageView imgDisclosure = ViewBindings.findChildViewById(rootView, id);
            if (imgDisclosure == null) {
                break missingId;
            }

            // Taken from the root rather than searched for, so only a root that is not a
            // LinearLayout can fail here, with ClassCastException.
            LinearLayout llDealItem = (LinearLayout) rootView;

            id = R.id.txt_entity;
            TextView txtEntity = ViewBindings.findChildViewById(rootView, id);
            if (txtEntity == null) {
                break missingId;
            }

            return new ItemDrawerNumEntityBinding((LinearLayout) rootView, divider, imgDisclosure,
                    llDealItem, txtEntity);
        }
        // If only txt_entity is absent, id equals R.id.txt_entity at the break and its resource
        // name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
