/*
 * Binds the item_search_experience layout, whose root is a LinearLayoutCompat with a label
 * TextView and an AppCompatTextView icon beneath it. bind looks up the two children by id, failing
 * with a NullPointerException that names the first one missing. It then exposes the root twice:
 * through getRoot and through the experienceView field.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemSearchExperienceBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView experienceLabel;

    /**
     * Typed as AppCompatTextView, so a plain TextView with this id would pass the null check but
     * throw ClassCastException on assignment in bind.
     */
    @NonNull
    public final AppCompatTextView experienceUnicodeIcon;

    /**
     * Refers to the same object as rootView, not to a separate child.
     */
    @NonNull
    public final LinearLayoutCompat experienceView;

    private ItemSearchExperienceBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull TextView experienceLabel, @NonNull AppCompatTextView experienceUnicodeIcon,
            @NonNull LinearLayoutCompat experienceView) {
        this.rootView = rootView;
        this.experienceLabel = experienceLabel;
        this.experienceUnicodeIcon = experienceUnicodeIcon;
        this.experienceView = experienceView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchExperienceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchExperienceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching and makes it return the LinearLayoutCompat root;
        // attachToParent true adds it via addView and then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_search_experience, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchExperienceBinding bind(@NonNull View rootView) {
        // The first view that is not found breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.experience_label;
            TextView experienceLabel = ViewBindings.findChildViewById(rootView, id);
            if (experienceLabel == null) {
                break missingId;
            }

            id = R.id.experience_unicode_icon;
            AppCompatTextView experienceUnicodeIcon = ViewBindings.findChildViewById(rootView, id);
            if (experienceUnicodeIcon == null) {
                break missingId;
            }

            // findChildViewById does not match the root itself, so this view is taken by casting
            // the root; it cannot be missing, needs no null check, and leaves id at its last
            // value.
            LinearLayoutCompat experienceView = (LinearLayoutCompat) rootView;

            return new ItemSearchExperienceBinding((LinearLayoutCompat) rootView, experienceLabel,
                    experienceUnicodeIcon, experienceView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
