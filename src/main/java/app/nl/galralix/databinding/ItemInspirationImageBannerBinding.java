/*
 * Binds the item_inspiration_image_banner layout: a ConstraintLayout root whose only bound child
 * is a ComposeView for Compose content. The one-parameter inflate leaves the root detached, and
 * the three-parameter one can add it to a parent. Both end in bind, which fails with a
 * NullPointerException naming view_inspiration_image_banner when that descendant is absent.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemInspirationImageBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComposeView viewInspirationImageBanner;

    private ItemInspirationImageBannerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ComposeView viewInspirationImageBanner) {
        this.rootView = rootView;
        this.viewInspirationImageBanner = viewInspirationImageBanner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInspirationImageBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInspirationImageBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is never attached by the inflater, so the returned View is the
        // ConstraintLayout root itself; a true attachToParent with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.item_inspiration_image_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInspirationImageBannerBinding bind(@NonNull View rootView) {
        // The first view that is not found breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.view_inspiration_image_banner;
            ComposeView viewInspirationImageBanner = ViewBindings.findChildViewById(rootView, id);
            if (viewInspirationImageBanner == null) {
                break missingId;
            }

            // Reached only when the lookup returned non-null; the cast to ConstraintLayout throws
            // ClassCastException if bind was given a root of another type.
            return new ItemInspirationImageBannerBinding((ConstraintLayout) rootView, viewInspirationImageBanner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
