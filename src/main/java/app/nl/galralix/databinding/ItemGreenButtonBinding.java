/*
 * Wraps an inflated button item whose FrameLayout root holds a content container, an icon and a
 * label. inflate builds the tree from item_green_button and forwards it to bind, which resolves
 * the children by id in order and throws naming the first missing one. buttonMainView is the root
 * itself, so getRoot() and that field return the same view.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemGreenButtonBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RelativeLayout buttonContentView;

    @NonNull
    public final ImageView buttonIcon;

    /**
     * Aliases rootView; never looked up by id.
     */
    @NonNull
    public final FrameLayout buttonMainView;

    @NonNull
    public final TextView buttonText;

    private ItemGreenButtonBinding(@NonNull FrameLayout rootView,
            @NonNull RelativeLayout buttonContentView, @NonNull ImageView buttonIcon,
            @NonNull FrameLayout buttonMainView, @NonNull TextView buttonText) {
        this.rootView = rootView;
        this.buttonContentView = buttonContentView;
        this.buttonIcon = buttonIcon;
        this.buttonMainView = buttonMainView;
        this.buttonText = buttonText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGreenButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: nothing is attached and no container layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGreenButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so inflate returns the new FrameLayout rather than parent; a true
        // attachToParent then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_green_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGreenButtonBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.button_content_view;
            // The view with this id must be a RelativeLayout, otherwise the generic assignment
            // throws ClassCastException.
            RelativeLayout buttonContentView = ViewBindings.findChildViewById(rootView, id);
            if (buttonContentView == null) {
                break missingId;
            }

            id = R.id.button_icon;
            ImageView buttonIcon = ViewBindings.findChildViewById(rootView, id);
            if (buttonIcon == null) {
                break missingId;
            }

            // Taken from the root, so no id is recorded for it; the cast throws ClassCastException
            // if the root is not a FrameLayout.
            FrameLayout buttonMainView = (FrameLayout) rootView;

            id = R.id.button_text;
            TextView buttonText = ViewBindings.findChildViewById(rootView, id);
            if (buttonText == null) {
                break missingId;
            }

            return new ItemGreenButtonBinding((FrameLayout) rootView, buttonContentView, buttonIcon,
                    buttonMainView, buttonText);
        }
        // If icon and text are both absent, the break at the icon check leaves id at
        // R.id.button_icon, so only that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
