/*
 * Wraps fragment_search with a search button plus two nested bindings, one for the search-field
 * section and one for the search list element. bind casts the root first, then resolves three
 * child ids, binding each included layout through its own class. If an id is missing, bind throws
 * and names the first one. The root appears twice: rootLayout and getRoot() return the same
 * ConstraintLayout.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

/**
 * A view binding layout for [fragment_search] layout file
 */
@SuppressWarnings({"all", "ConstantConditions"})
public final class FragmentSearchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView searchButton;

    // Nested binding for the included search-field section, not the include's view.
    @NonNull
    public final ViewSectionSearchFieldBinding searchWrapper;

    @NonNull
    public final ElementSearchRecyclerviewBinding viewSearch;

    private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout rootLayout, @NonNull TextView searchButton,
        @NonNull ViewSectionSearchFieldBinding searchWrapper,
        @NonNull ElementSearchRecyclerviewBinding viewSearch) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.searchButton = searchButton;
        this.searchWrapper = searchWrapper;
        this.viewSearch = viewSearch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false keeps the returned view as the layout root for bind; attachToParent true
        // requires a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is used as rootLayout without a lookup. This cast runs before any id check,
            // so a wrong root type throws ClassCastException before any missing id can be
            // reported.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.search_button;
            TextView searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            id = R.id.search_wrapper;
            View searchWrapper = ViewBindings.findChildViewById(rootView, id);
            if (searchWrapper == null) {
                break missingId;
            }
            // The include's root is bound by its own binding class, and any exception from that
            // nested bind passes through unchanged.
            ViewSectionSearchFieldBinding binding_searchWrapper = ViewSectionSearchFieldBinding.bind(searchWrapper);

            id = R.id.view_search;
            View viewSearch = ViewBindings.findChildViewById(rootView, id);
            if (viewSearch == null) {
                break missingId;
            }
            // The search list is also an include, so its root goes to
            // ElementSearchRecyclerviewBinding.bind; exceptions from that call pass through as
            // well.
            ElementSearchRecyclerviewBinding binding_viewSearch = ElementSearchRecyclerviewBinding.bind(viewSearch);

            return new FragmentSearchBinding((ConstraintLayout) rootView, rootLayout, searchButton,
                binding_searchWrapper, binding_viewSearch);
        }
        // The last id tried is turned into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
