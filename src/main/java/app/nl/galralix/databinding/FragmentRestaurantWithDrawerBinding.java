/*
 * Wraps fragment_restaurant_with_drawer, giving typed access to a location container, a marker
 * image, an overlay, a RecyclerView and a nested location-button binding. inflate builds the tree
 * and passes its root to bind. bind resolves each child id or throws, naming the first one that is
 * missing. The root serves twice: it becomes both the private root returned by getRoot and the
 * public mainView field, so both refer to one RelativeLayout.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

/**
 * A view binding layout for [fragment_restaurant_with_drawer] layout file
 */
@SuppressWarnings({"all", "ConstantConditions"})
public final class FragmentRestaurantWithDrawerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout framelayoutLocationContainer;

    @NonNull
    public final RelativeLayout mainView;

    @NonNull
    public final ImageView mapMarkerView;

    @NonNull
    public final RelativeLayout mapOverlay;

    @NonNull
    public final RecyclerView recyclerView;

    // Nested binding for the included location-button layout, built from the view found under
    // R.id.viewLocationButtonInclude.
    @NonNull
    public final ViewLocationButtonBinding viewLocationButtonInclude;

    private FragmentRestaurantWithDrawerBinding(@NonNull RelativeLayout rootView,
        @NonNull FrameLayout framelayoutLocationContainer, @NonNull RelativeLayout mainView,
        @NonNull ImageView mapMarkerView, @NonNull RelativeLayout mapOverlay,
        @NonNull RecyclerView recyclerView,
        @NonNull ViewLocationButtonBinding viewLocationButtonInclude) {
        this.rootView = rootView;
        this.framelayoutLocationContainer = framelayoutLocationContainer;
        this.mainView = mainView;
        this.mapMarkerView = mapMarkerView;
        this.mapOverlay = mapOverlay;
        this.recyclerView = recyclerView;
        this.viewLocationButtonInclude = viewLocationButtonInclude;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRestaurantWithDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRestaurantWithDrawerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false keeps the returned view as the layout root, which bind needs; parent must
        // be non-null if attachToParent is true, since addView is then called on it.
        View root = inflater.inflate(R.layout.fragment_restaurant_with_drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRestaurantWithDrawerBinding bind(@NonNull View rootView) {
        int id;
        // Each failed check breaks out with id naming the lookup that failed, and the code after
        // the block turns that id into the exception message.
        missingId: {
            id = R.id.framelayout_location_container;
            FrameLayout framelayoutLocationContainer = ViewBindings.findChildViewById(rootView, id);
            if (framelayoutLocationContainer == null) {
                break missingId;
            }

            // mainView is the root itself, not a lookup, so no id is checked for it. This cast
            // runs before the remaining lookups, so a root of the wrong type throws
            // ClassCastException even when a later id is also missing.
            RelativeLayout mainView = (RelativeLayout) rootView;

            id = R.id.mapMarkerView;
            ImageView mapMarkerView = ViewBindings.findChildViewById(rootView, id);
            if (mapMarkerView == null) {
                break missingId;
            }

            id = R.id.map_overlay;
            RelativeLayout mapOverlay = ViewBindings.findChildViewById(rootView, id);
            if (mapOverlay == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.viewLocationButtonInclude;
            View viewLocationButtonInclude = ViewBindings.findChildViewById(rootView, id);
            if (viewLocationButtonInclude == null) {
                break missingId;
            }
            // The include's root is bound by its own binding class, and exceptions from that bind
            // pass through unchanged.
            ViewLocationButtonBinding binding_viewLocationButtonInclude = ViewLocationButtonBinding.bind(viewLocationButtonInclude);

            // mainView is passed as both the root and the mainView argument, so getRoot() and
            // mainView return the same object.
            return new FragmentRestaurantWithDrawerBinding(mainView,
                framelayoutLocationContainer, mainView, mapMarkerView, mapOverlay,
                recyclerView, binding_viewLocationButtonInclude);
        }
        // Converts the last id tried into its package:type/name form; for example, the message
        // ends in id/map_overlay when that lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
