/*
 * Wraps the empty-row layout item_empty, whose root LinearLayout is the only view it exposes; bind
 * needs no id lookups and just casts the root.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.nl.galralix.R;

public final class ItemEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView and getRoot(); both hold the cast root.
     */
    @NonNull
    public final LinearLayout emptyItem;

    private ItemEmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyItem) {
        this.rootView = rootView;
        this.emptyItem = emptyItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs inflation; the row itself is returned and added below only when
        // requested, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEmptyBinding bind(@NonNull View rootView) {
        // Rejects a null argument up front with the message rootView, before the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a LinearLayout.
        LinearLayout emptyItem = (LinearLayout) rootView;

        return new ItemEmptyBinding((LinearLayout) rootView, emptyItem);
    }
}
